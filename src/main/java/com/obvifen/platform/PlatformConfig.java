/*
 * Constants for the Sjyx SDK; PlatformSdk reads AppID and AppKey for init, login and payment.
 */
package com.obvifen.platform;

public class PlatformConfig {
	
	public static final int AppID = 303 ;
	public static final String AppKey = "YOUR_APP_KEY";
	public static final String wxkey = "YOUR_WX_KEY";
	//渠道ID
	public static final String YunceChannelID = "";
	public static final String YunceAppKey = "";
}
