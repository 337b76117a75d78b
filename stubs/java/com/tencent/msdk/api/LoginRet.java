/* Stand-in for Tencent's MSDK sign-in service: a login record; flag 0 is a valid login. */
package com.tencent.msdk.api;

public class LoginRet {
	public int flag = -1;
	public int platform;
	public String open_id;
	public String token;
}
