/*
 * Callback pair for DordavexSdk.post: the parsed answer on success, or an integer failure code.
 */
package com.dordavex.rh.http;

public interface ApiRequestListener {
	void onSuccess(Object object);

	void onFail(int onStateCode);
}
