/*
 * Base class with an empty onSuccess, so a listener that does not override it ignores every
 * result.
 */
package com.galneza.common;

/** Receives a login or payment result; callers override what they need. */
public class ApiListenerInfo {
	public void onSuccess(Object obj) {
	}
}
