/* Stand-in for the YayaWan channel SDK (sign-in and billing), not the real one: login asks a user
 * name in a dialog, the animation ends at once (with an error on a closing screen), and billing answers unpaid unless a test's own
 * call sets paying. */
package com.yayawan.sdk.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.yayawan.sdk.callback.YayaWanPaymentCallback;
import com.yayawan.sdk.callback.YayaWanUserCallback;
import com.yayawan.sdk.callback.YayawanStartAnimationCallback;
import com.yayawan.sdk.domain.Order;
import com.yayawan.sdk.domain.User;

import java.util.HashMap;
import java.util.UUID;

public class YayaWan {
	/** The last login's callback, through which a run reports the logout the real SDK's own screen offers. */
	public static YayaWanUserCallback userCallback = null;
	/** Only a test's own call sets this; billing otherwise answers unpaid. */
	public static boolean paying = false;
	private static final HashMap<String, Long> uids = new HashMap<String, Long>();
	private static User user = null;

	public static void init(Activity activity) {
	}

	public static void stop(Activity activity) {
	}

	public static void animation(Activity activity, YayawanStartAnimationCallback callback) {
		if (activity.isFinishing()) {
			callback.onError();
			return;
		}
		callback.onSuccess();
	}

	public static void login(Activity activity, final YayaWanUserCallback callback) {
		userCallback = callback;
		final EditText name = new EditText(activity);
		new AlertDialog.Builder(activity).setTitle("YayaWan").setView(name)
				.setPositiveButton("登录", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						String userName = name.getText().toString();
						if (!uids.containsKey(userName)) {
							uids.put(userName, uids.size() + 1L);
						}
						user = new User();
						user.uid = uids.get(userName);
						user.userName = userName;
						user.nick = userName;
						user.token = UUID.randomUUID().toString();
						callback.onSuccess(user, 0);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						callback.onCancel();
					}
				}).show();
	}

	public static void payment(Activity activity, Order order, YayaWanPaymentCallback callback) {
		if (paying) {
			callback.onSuccess(user, order, 0);
		} else {
			callback.onCancel();
		}
	}
}
