/*
 * Process-wide static state shared by every caller; SdkTest resets both fields before each test.
 */
package com.dordavex.rh.config;

/** Merged SDK state: set by init, so lifecycle, login and pay calls before it do nothing. */
public class WatchDog {
	public static boolean ifInitEd = false;
	// "1" own platform, "2" YayaWan, "3" Tencent
	public static String ifOpenSelf = "";
}
