/* Stand-in for the YayaWan channel SDK: a signed-in user. */
package com.yayawan.sdk.domain;

public class User {
	public long uid;
	public String userName;
	public String token;
	public String icon;
	public String lasttime;
	public String money;
	public String nick;
}
