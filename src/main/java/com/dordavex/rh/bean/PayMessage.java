/*
 * Holder for the pay answer. DordavexSdk.pay fills all three fields with optString, so a key
 * missing from the answer becomes an empty string rather than null.
 */
package com.dordavex.rh.bean;

/** The merged back end's order: its id, the merged uid and the channel that bills it. */
public class PayMessage {
	private String orderid;
	private String uid;
	private String ifOpenSelf;

	public String getOrderid() {
		return orderid;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getIfOpenSelf() {
		return ifOpenSelf;
	}

	public void setIfOpenSelf(String ifOpenSelf) {
		this.ifOpenSelf = ifOpenSelf;
	}
}
