/* Stand-in for the YayaWan channel SDK: the payment callback. */
package com.yayawan.sdk.callback;

import com.yayawan.sdk.domain.Order;
import com.yayawan.sdk.domain.User;

public interface YayaWanPaymentCallback {
	void onSuccess(User user, Order order, int paramInt);

	void onError(int paramInt);

	void onCancel();
}
