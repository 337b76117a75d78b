/* Stand-in for the YayaWan channel SDK: the start animation's callback. */
package com.yayawan.sdk.callback;

public interface YayawanStartAnimationCallback {
	void onSuccess();

	void onError();

	void onCancel();
}
