/*
 * Checks the demo screen on the Tencent channel, driving it through Robolectric against the stub
 * MSDK in WGPlatform and the run's back end. Each test calls startDemo("3") and init() before
 * anything else. login() covers the QwLogin picker and waits for the login result in the "kk" log.
 * The later tests build on that login to cover the merged order, wake-up by another account and
 * the lifecycle calls.
 */
package com.galneza.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import com.dordavex.rh.config.WebApi;
import com.dordavex.rh.sdk.QwLogin;
import com.example.sjsdk_lib.R;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.unipay.AndroidPaySample;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The demo screen on channel "3", Tencent QQ and WeChat. */
public class TencentTest extends SdkTest {
	/** Taps login, then the QwLogin button of the given module. */
	private void login(int module) throws Exception {
		// The login button has to start QwLogin rather than log in itself, and that activity is
		// built from the very intent the demo started, so its extras reach it.
		click(R.id.btn_news);
		Intent started = shadowOf(demo).getNextStartedActivity();
		assertEquals(QwLogin.class.getName(), started.getComponent().getClassName());
		QwLogin qw = Robolectric.buildActivity(QwLogin.class, started).setup().get();
		// The two buttons sit in the first child of the content view. The text checks pin index 0
		// to QQ and index 1 to WeChat, so login(0) signs in through QQ and login(1) through
		// WeChat.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) qw.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("QQ登录", ((Button) buttons.getChildAt(0)).getText().toString());
		assertEquals("微信登录", ((Button) buttons.getChildAt(1)).getText().toString());
		buttons.getChildAt(module).performClick();
		// QwLogin has to close itself after the tap, and the result comes afterwards, so the "kk"
		// log is awaited instead of read at once.
		assertTrue(qw.isFinishing());
		await(() -> lastLog("kk").startsWith("登录结果"));
	}

	@Test
	public void initSetsUpTheMsdk() throws Exception {
		startDemo("3");
		init();
		assertEquals("初始化成功！success", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loginRecordIsVerifiedAndAnInvalidOneLogsOut() throws Exception {
		startDemo("3");
		init();
		login(1);
		// The text after "|timeStamp" changes from run to run, so only the part before it is
		// compared. On this channel the username is empty and the uid is the merged WebApi.RH_UID,
		// not the WeChat open id.
		assertEquals("登录结果result:success|msg:|username:|uid:" + WebApi.RH_UID, lastLog("kk").split("\\|timeStamp")[0]);

		// In the stub, WGLogout leaves a fresh LoginRet with flag -1, and WGLoginWithLocalInfo
		// hands that record to the observer, so the game gets an invalid login.
		WGPlatform.WGLogout();
		WGPlatform.WGLoginWithLocalInfo();
		assertEquals("UserLogin error!!!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void payOpensTheBillingScreenWithTheMergedOrder() throws Exception {
		startDemo("3");
		init();
		login(0);
		click(R.id.btn_strategy);
		// Two waits: one for the merged order on the back end and one for the started billing
		// screen that carries its id.
		await(() -> !backend.orders.isEmpty());
		await(() -> shadowOf(demo).peekNextStartedActivity() != null);
		Intent pay = shadowOf(demo).getNextStartedActivity();
		// This test makes only one order, so the first key of backend.orders is the id the billing
		// intent has to carry.
		assertEquals(backend.orders.keySet().iterator().next(), pay.getStringExtra("rhorderid"));
		assertEquals("1", pay.getStringExtra("amount"));
		// The stub billing screen reports "close" to Sjyxrh.apiRListener in onCreate, and the demo
		// logs it after "充值成功".
		Robolectric.buildActivity(AndroidPaySample.class, pay).setup();
		assertEquals("充值成功close", lastLog("kk"));
	}

	@Test
	public void anotherAccountWakingTheGameAsksWhichToUse() throws Exception {
		startDemo("3");
		init();
		login(0);
		// The stub WGPlatform treats an intent with an "openid" extra as a wake-up by that
		// account, and the game asks with the "异账号提示" dialog.
		controller.newIntent(new Intent().putExtra("openid", "other"));
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("异账号提示", shadowOf(ask).getTitle().toString());
		ask.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// Idling the main looper runs the work the click posted before the record is read.
		shadowOf(Looper.getMainLooper()).idle();
		LoginRet record = new LoginRet();
		WGPlatform.WGGetLoginRecord(record);
		// The record shows the neutral button switched to the waking account.
		assertEquals("other", record.open_id);

		controller.newIntent(new Intent().putExtra("openid", "third"));
		// The positive button keeps the current account, so the record still holds "other", not
		// "third".
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		WGPlatform.WGGetLoginRecord(record);
		assertEquals("other", record.open_id);
	}

	@Test
	public void resumeAndDestroyReachTheMsdk() throws Exception {
		startDemo("3");
		init();
		// The log is cleared so that the "MsdkStart" line read below comes from this resume and
		// not from start-up.
		ShadowLog.clear();
		controller.pause().resume();
		assertEquals("do not start auto login", lastLog("MsdkStart"));
		// The destroy path only has to run without an exception; nothing is asserted on it.
		controller.pause().stop().destroy();
	}
}
