/*
 * Observer that turns MSDK notices into calls on the Sjyxrh instance for the activity it was built
 * with.
 */
package com.tencent.tmgp.lhls;

import android.app.Activity;

import com.dordavex.rh.sdk.Sjyxrh;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.api.WGPlatformObserver;

/** Receives the MSDK's notices for the Tencent channel. */
public class MsdkCallback implements WGPlatformObserver {
	private Activity activity;

	public MsdkCallback(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void OnLoginNotify(LoginRet ret) {
		// Any login notice, whatever ret holds, ends the wait and hands on to letUserLogin.
		Sjyxrh rh = Sjyxrh.getInstance(activity);
		rh.stopWaiting();
		rh.letUserLogin();
	}

	@Override
	public void OnWakeupNotify(LoginRet ret) {
		// The game was woken up by an account: ask which one to use when it is not the local one.
		LoginRet local = new LoginRet();
		WGPlatform.WGGetLoginRecord(local);
		// ret.open_id must be non-null here, or equals throws.
		if (local.flag == 0 && !ret.open_id.equals(local.open_id)) {
			Sjyxrh.getInstance(activity).showDiffLogin();
		}
	}
}
