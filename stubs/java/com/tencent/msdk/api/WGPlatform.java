/* Stand-in for Tencent's MSDK sign-in service, not the real one: it keeps the observer and a
 * local login record; a login on a platform records a new account there and notifies the
 * observer, and an intent carrying an "openid" extra wakes the game up with that account. */
package com.tencent.msdk.api;

import android.app.Activity;
import android.content.Intent;

import com.tencent.msdk.WeGame;

import java.util.UUID;

public class WGPlatform {
	private static WGPlatformObserver observer = null;
	private static LoginRet record = new LoginRet();
	private static LoginRet wakeup = null;

	public static void Initialized(Activity activity, MsdkBaseInfo baseInfo) {
	}

	public static void WGSetPermission(int permissions) {
	}

	public static void WGSetObserver(WGPlatformObserver msdkObserver) {
		observer = msdkObserver;
	}

	public static boolean IsDifferentActivity(Activity activity) {
		return false;
	}

	public static void onResume() {
	}

	public static void onDestory(Activity activity) {
	}

	public static void WGLogin(int platform) {
		record = account(platform, "openid-" + UUID.randomUUID());
		observer.OnLoginNotify(record);
	}

	public static void WGLoginWithLocalInfo() {
		observer.OnLoginNotify(record);
	}

	public static boolean WGGetLoginRecord(LoginRet ret) {
		ret.flag = record.flag;
		ret.platform = record.platform;
		ret.open_id = record.open_id;
		ret.token = record.token;
		return record.flag == 0;
	}

	public static void WGLogout() {
		record = new LoginRet();
	}

	/** true takes the account that woke the game up, false keeps the local one. */
	public static boolean WGSwitchUser(boolean toWakeup) {
		if (toWakeup && wakeup != null) {
			record = wakeup;
			observer.OnLoginNotify(record);
		}
		wakeup = null;
		return true;
	}

	public static void handleCallback(Intent intent) {
		String openId = intent == null ? null : intent.getStringExtra("openid");
		if (openId != null && observer != null) {
			wakeup = account(intent.getIntExtra("platform", WeGame.QQPLATID), openId);
			observer.OnWakeupNotify(wakeup);
		}
	}

	private static LoginRet account(int platform, String openId) {
		LoginRet ret = new LoginRet();
		ret.flag = 0;
		ret.platform = platform;
		ret.open_id = openId;
		ret.token = "token-" + UUID.randomUUID();
		return ret;
	}
}
