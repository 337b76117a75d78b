/* Stand-in for the YayaWan channel SDK: the login callback. */
package com.yayawan.sdk.callback;

import com.yayawan.sdk.domain.User;

public interface YayaWanUserCallback {
	void onSuccess(User user, int paramInt);

	void onLogout();

	void onError(int paramInt);

	void onCancel();
}
