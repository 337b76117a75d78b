/*
 * Holds the one value DordavexSdk.init reads from the init answer's ifOpenSelf key.
 */
package com.dordavex.rh.bean;

/** The merged back end's init answer: the channel the app runs on. */
public class InitMessage {
	private String ifOpenSelf;

	public String getIfOpenSelf() {
		return ifOpenSelf;
	}

	public void setIfOpenSelf(String ifOpenSelf) {
		this.ifOpenSelf = ifOpenSelf;
	}
}
