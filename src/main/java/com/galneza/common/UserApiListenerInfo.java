/*
 * Base class with an empty onLogout; games override it and register it through
 * Sjyx.setUserListener.
 */
package com.galneza.common;

/** Told when the user logs out from a channel's own screen. */
public class UserApiListenerInfo {
	public void onLogout(Object obj) {
	}
}
