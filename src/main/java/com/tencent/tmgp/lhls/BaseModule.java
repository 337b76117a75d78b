/*
 * Plain pair of public fields set by the constructor; QwLogin reads both.
 */
package com.tencent.tmgp.lhls;

/** A login module: the name on its button and the MSDK platform it logs in on. */
public class BaseModule {
	public String name;
	public int platform;

	public BaseModule(String name, int platform) {
		this.name = name;
		this.platform = platform;
	}
}
