/*
 * Static facade that games call. Lifecycle, init, login, pay and exit all forward to Sjyxrh. The
 * sj methods instead talk to the own platform's back end at AppConfig.HOST through
 * DordavexSdk.post, and report back through the game's own listener types. Login and payment
 * results always arrive through onSuccess, even on failure, with the outcome carried inside the
 * value; only init has a separate fail callback.
 */
package com.galneza.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dordavex.rh.http.ApiRequestListener;
import com.dordavex.rh.sdk.DordavexSdk;
import com.dordavex.rh.sdk.Sjyxrh;
import com.galneza.config.AppConfig;
import com.galneza.pay.SjyxPaymentInfo;
import com.galneza.sdk.InitData;
import com.galneza.user.LoginInfo;

import org.json.JSONObject;

/**
 * The SDK calls that games make. The public calls hand on to the merged SDK; the sj calls are the
 * own platform (channel "1"), which the merged SDK runs when the back end names it.
 */
public class Sjyx {

	/**
	 * Set by setUserListener and null until then; it is public and static, so any code may read
	 * it.
	 */
	public static UserApiListenerInfo userApiListenerInfo = null;

	public static void applicationInit(Context context) {
		Sjyxrh.getInstance(context).applicationInit(context);
	}

	public static void initInterface(Context context, int appId, String appKey, String agent, boolean screen,
			InitData.InitListener listener) {
		Sjyxrh.init(context, appId, screen, agent, listener);
	}

	public static void login(Activity activity, LoginInfo info, ApiListenerInfo listener) {
		// Unpacks LoginInfo into the positional arguments that Sjyxrh.login takes.
		Sjyxrh.login(activity, info.getAppid(), info.getAppkey(), info.getServer_id(), info.getOritation(), listener);
	}

	public static void payment(Activity activity, SjyxPaymentInfo info, ApiListenerInfo listener) {
		// Unpacks the order into Sjyxrh.pay's positional arguments, in the order listed.
		Sjyxrh.pay(activity, info.getAppId(), info.getAppKey(), info.getAgent(), info.getServerId(), info.getAmount(),
				info.getOritation(), info.getExtraInfo(), info.getUid(), info.getIsTest(), info.getGameMoney(),
				info.getMultiple(), listener);
	}

	/**
	 * Always answers success once Sjyxrh.exit returns.
	 */
	public static String exit(Context context) {
		Sjyxrh.exit(context);
		return "success";
	}

	public static void setUserListener(UserApiListenerInfo listener) {
		userApiListenerInfo = listener;
	}

	public static void setExtData(Context context, String id, String type, String roleId, String roleName,
			String roleLevel, String zoneId, String zoneName, String balance, String vip, String partyName) {
		Sjyxrh.getInstance(context).setExtData(context, type);
	}

	public static void onResume(Activity activity) {
		Sjyxrh.getInstance(activity).onResume(activity);
	}

	public static void onPause(Activity activity) {
		Sjyxrh.getInstance(activity).onPause(activity);
	}

	public static void onRestart(Activity activity) {
		Sjyxrh.getInstance(activity).onRestart(activity);
	}

	public static void onstop(Activity activity) {
		Sjyxrh.getInstance(activity).onstop(activity);
	}

	public static void onDestroy(Activity activity) {
		Sjyxrh.getInstance(activity).onDestroy(activity);
	}

	public static void onNewIntent(Intent intent) {
		Sjyxrh.onNewIntent(intent);
	}

	public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
	}

	/** Own platform init: the back end checks the app id and key. */
	public static void sjInitInterface(Context context, int appid, String appkey, String agent, boolean screen,
			final InitData.InitListener listener) {
		// Posts appid and appkey. The listener hears Success with the back end's message on code
		// 0, fail with that message on any other code, and fail with "network error -1" when no
		// answer came.
		DordavexSdk.post(AppConfig.HOST + "/sj/init", new ApiRequestListener() {
			@Override
			public void onSuccess(Object object) {
				JSONObject json = (JSONObject) object;
				// A missing code counts as -1 and so as failure.
				if (json.optInt("code", -1) == 0) {
					listener.Success(json.optString("message"));
				} else {
					listener.fail(json.optString("message"));
				}
			}

			@Override
			public void onFail(int onStateCode) {
				listener.fail("network error " + onStateCode);
			}
		}, "appid", appid + "", "appkey", appkey);
	}

	/** Own platform login: a dialog asks the account and password, and the back end checks them. */
	public static void sjLogin(Context context, final LoginInfo loginInfo, final ApiListenerInfo listener) {
		// The fields are created here so that the button's listener can read their text when the
		// button is pressed.
		final EditText account = new EditText(context);
		account.setHint("账号");
		final EditText password = new EditText(context);
		password.setHint("密码");
		// Masks the typed password.
		password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		LinearLayout form = new LinearLayout(context);
		form.setOrientation(LinearLayout.VERTICAL);
		form.addView(account);
		form.addView(password);
		// The dialog cannot be cancelled, so it closes only through its button, and the request
		// goes out only when that button is pressed.
		new AlertDialog.Builder(context).setTitle("登录").setView(form).setCancelable(false)
				.setPositiveButton("登录", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Sends the account, password and app id exactly as typed, with no local
						// checks; an empty field is sent as an empty value.
						DordavexSdk.post(AppConfig.HOST + "/sj/login", new ApiRequestListener() {
							@Override
							public void onSuccess(Object object) {
								JSONObject json = (JSONObject) object;
								LoginMessageInfo info = new LoginMessageInfo();
								// Any code but 0 marks the login as failed. The other fields are
								// still copied from the answer, as empty strings when absent.
								info.setResult(json.optInt("code", -1) == 0 ? "success" : "fail");
								info.setMessage(json.optString("message"));
								info.setUid(json.optString("uid"));
								info.setUserName(json.optString("userName"));
								info.setToken(json.optString("token"));
								info.setTimestamp(json.optString("timestamp"));
								info.setSign(json.optString("sign"));
								// Failures also arrive through onSuccess; the game tells them
								// apart by getResult.
								listener.onSuccess(info);
							}

							@Override
							public void onFail(int onStateCode) {
								LoginMessageInfo info = new LoginMessageInfo();
								info.setResult("fail");
								info.setMessage("network error " + onStateCode);
								// On a network failure the result is fail and the message is
								// "network error -1".
								listener.onSuccess(info);
							}
						}, "account", account.getText().toString(), "password", password.getText().toString(),
								"appid", loginInfo.getAppid() + "");
					}
				}).show();
	}

	/** Own platform billing: the back end records the order and answers its status. */
	public static void sjPayment(Activity activity, SjyxPaymentInfo info, final ApiListenerInfo listener) {
		// Posts the order's bill number, amount, uid, server id and app id, then passes the
		// answer's status string to onSuccess. A missing status and a missing answer both give
		// fail.
		DordavexSdk.post(AppConfig.HOST + "/sj/pay", new ApiRequestListener() {
			@Override
			public void onSuccess(Object object) {
				listener.onSuccess(((JSONObject) object).optString("status", "fail"));
			}

			@Override
			public void onFail(int onStateCode) {
				listener.onSuccess("fail");
			}
		}, "billNo", info.getBillNo(), "amount", info.getAmount(), "uid", info.getUid(), "serverId",
				info.getServerId(), "appId", info.getAppId() + "");
	}
}
