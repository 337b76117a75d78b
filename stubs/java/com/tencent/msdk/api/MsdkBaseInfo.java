/* Stand-in for Tencent's MSDK sign-in service: the app's ids and keys given at set-up. */
package com.tencent.msdk.api;

public class MsdkBaseInfo {
	public String qqAppId;
	public String qqAppKey;
	public String wxAppId;
	public String wxAppKey;
	public String offerId;
}
