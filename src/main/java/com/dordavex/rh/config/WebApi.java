/*
 * Each merged back-end URL is HOST followed by one of the path constants; tests repoint HOST at a
 * local port.
 */
package com.dordavex.rh.config;

public class WebApi {
	/** The merged back end's address, a setting that defaults to this machine. */
	public static String HOST = "http://localhost:8080";
	public static final String INIT = "/rh/init";
	public static final String LOGIN = "/rh/login";
	public static final String PAY = "/rh/pay";
	/** The merged uid of the last verified login. */
	public static String RH_UID = null;
}
