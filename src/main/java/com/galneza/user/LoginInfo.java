/*
 * Plain bean whose fields Sjyx.login unpacks into Sjyxrh.login's arguments; sjLogin reads only its
 * app id.
 */
package com.galneza.user;

/** What the game hands to login. */
public class LoginInfo {
	/**
	 * An int, which sjLogin posts as its decimal string.
	 */
	private int appid;
	private String appkey;
	private String agent;
	private String server_id;
	private String oritation;

	public int getAppid() {
		return appid;
	}

	public void setAppid(int appid) {
		this.appid = appid;
	}

	public String getAppkey() {
		return appkey;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public String getAgent() {
		return agent;
	}

	public void setAgent(String agent) {
		this.agent = agent;
	}

	public String getServer_id() {
		return server_id;
	}

	public void setServer_id(String server_id) {
		this.server_id = server_id;
	}

	public String getOritation() {
		return oritation;
	}

	public void setOritation(String oritation) {
		this.oritation = oritation;
	}
}
