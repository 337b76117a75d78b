/*
 * Plain holder with a getter and setter per field and no logic. DordavexSdk.login fills result,
 * uid, userName, token, timestamp, sign and message from the back end's JSON answer. The other
 * fields stay null unless some other caller sets them. Because failed answers go to onFail instead
 * of producing a bean, a bean from login exists only for an answer with code 0.
 */
package com.dordavex.rh.bean;

/** A channel login to verify, or the merged back end's verified login. */
public class LoginMessage {
	/**
	 * In a verified login this is the uid read back from the answer, which may differ from the uid
	 * sent in the request.
	 */
	private String uid;
	private String userName;
	private String token;
	private String sign;
	private String timestamp;
	private String message;
	private String userType;
	private String verifySign;
	private String icon;
	private String laString;
	private String money;
	private String nick;
	/**
	 * Defaults to false. A bean built by DordavexSdk.login always has it true, because only a
	 * code-0 answer reaches its read step.
	 */
	private boolean result;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(String timestamp) {
		this.timestamp = timestamp;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getUserType() {
		return userType;
	}

	public void setUserType(String userType) {
		this.userType = userType;
	}

	public String getVerifySign() {
		return verifySign;
	}

	public void setVerifySign(String verifySign) {
		this.verifySign = verifySign;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getLaString() {
		return laString;
	}

	public void setLaString(String laString) {
		this.laString = laString;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}
}
