/*
 * Plain bean made of getter and setter pairs. Sjyx.payment passes its app id, key, agent, server
 * id, amount, orientation, extra info, uid, test flag, game money and multiple to Sjyxrh.pay.
 * Sjyx.sjPayment sends its bill number, amount, uid, server id and app id to the own back end.
 */
package com.galneza.pay;

/** An order: what the game hands to payment, and what the merged back end's order adds. */
public class SjyxPaymentInfo {
	private int appId;
	private String appKey;
	private String agent;
	private String serverId;
	private String billNo;
	/**
	 * A string, posted to the own back end exactly as set.
	 */
	private String amount;
	private String oritation;
	private String subject;
	private String extraInfo;
	private String uid;
	private String isTest;
	private String gameMoney;
	/**
	 * An int, unlike the other number-like fields, which are kept as strings.
	 */
	private int multiple;
	private String rolename;
	private String level;
	/**
	 * Uses the same key as PayMessage.ifOpenSelf, which names the channel that bills the order.
	 */
	private String ifOpenSelf;

	public int getAppId() {
		return appId;
	}

	public void setAppId(int appId) {
		this.appId = appId;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getAgent() {
		return agent;
	}

	public void setAgent(String agent) {
		this.agent = agent;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getOritation() {
		return oritation;
	}

	public void setOritation(String oritation) {
		this.oritation = oritation;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(String extraInfo) {
		this.extraInfo = extraInfo;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getIsTest() {
		return isTest;
	}

	public void setIsTest(String isTest) {
		this.isTest = isTest;
	}

	public String getGameMoney() {
		return gameMoney;
	}

	public void setGameMoney(String gameMoney) {
		this.gameMoney = gameMoney;
	}

	public int getMultiple() {
		return multiple;
	}

	public void setMultiple(int multiple) {
		this.multiple = multiple;
	}

	public void setRolename(String rolename) {
		this.rolename = rolename;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getIfOpenSelf() {
		return ifOpenSelf;
	}

	public void setIfOpenSelf(String ifOpenSelf) {
		this.ifOpenSelf = ifOpenSelf;
	}
}
