/*
 * Static own-platform settings; tests repoint HOST and swap appKey, restoring it afterwards.
 */
package com.galneza.config;

/** The own platform's app and back end. */
public class AppConfig {
	public static int appId = 48;
	public static String appKey = "123456";
	/** The own platform's back-end address, a setting that defaults to this machine. */
	public static String HOST = "http://localhost:8080";
}
