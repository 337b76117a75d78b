/*
 * Checks the demo screen on the YayaWan channel against the stub YayaWan SDK, which asks for a
 * user name in a dialog and answers unpaid unless YayaWan.paying is set. Every test starts with
 * startDemo("2") and init(). login() fills that dialog and waits for the result in the "kk" log.
 * The tests then cover the start animation, cancelled and verified logins, billing with a
 * multiple, logout started from the SDK side and the lifecycle.
 */
package com.galneza.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import com.dordavex.rh.config.WebApi;
import com.example.sjsdk_lib.R;
import com.galneza.common.ApiListenerInfo;
import com.galneza.common.Sjyx;
import com.galneza.pay.SjyxPaymentInfo;
import com.yayawan.sdk.domain.Order;
import com.yayawan.sdk.main.YayaWan;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/** The demo screen on channel "2", YayaWan. */
public class YayaWanTest extends SdkTest {
	/**
	 * The stub gives each name it has not seen the next uid and gives the same uid again to a
	 * known name.
	 */
	private void login(String userName) throws Exception {
		click(R.id.btn_news);
		fillDialog(userName);
		await(() -> lastLog("kk").startsWith("登录结果"));
	}

	@Test
	public void initPlaysTheAnimation() throws Exception {
		startDemo("2");
		init();
		assertEquals("初始化成功！success", ShadowToast.getTextOfLatestToast());

		// An animation that can't play fails init.
		demo.finish();
		// After finish() the screen reports isFinishing(), and that is the case in which the stub
		// animation calls onError. So this click has to end in the failure toast.
		click(R.id.et_card_password);
		await(() -> "初始化失败！".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void loginIsVerifiedAndCancelReportsNothing() throws Exception {
		startDemo("2");
		init();
		click(R.id.btn_news);
		// Cancel on the stub dialog calls onCancel, and settle() lets the pending work run so that
		// the check below sees whatever the cancel caused.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		settle();
		assertFalse(lastLog("kk").startsWith("登录结果"));

		login("yaya");
		// The username is the typed "yaya", while the uid is the merged WebApi.RH_UID, not the
		// stub's own uid.
		assertEquals("登录结果result:success|msg:|username:yaya|uid:" + WebApi.RH_UID, lastLog("kk").split("\\|timeStamp")[0]);
	}

	@Test
	public void payBillsAmountTimesMultipleWithTheMergedOrder() throws Exception {
		startDemo("2");
		init();
		login("yaya");
		click(R.id.btn_gamedata);
		// paying is still false here, so the stub answers onCancel and the demo logs "close".
		await(() -> lastLog("kk").startsWith("充值成功"));
		assertEquals("充值成功close", lastLog("kk"));

		// paying is static and is not reset anywhere in this file.
		YayaWan.paying = true;
		SjyxPaymentInfo info = new SjyxPaymentInfo();
		info.setServerId("79");
		info.setAmount("6");
		// Worked example: amount "6" times multiple 100 gives Order.money 600.
		info.setMultiple(100);
		AtomicReference<Object> paid = new AtomicReference<>();
		Sjyx.payment(demo, info, new ApiListenerInfo() {
			@Override
			public void onSuccess(Object obj) {
				paid.set(obj);
			}
		});
		await(() -> paid.get() != null);
		Order order = (Order) paid.get();
		assertEquals(600, order.money);
		// billNo is the merged order id, so it has to be a key of the back end's merged orders.
		assertTrue(backend.orders.containsKey(order.billNo));

		// No amount: the order can't be billed, and "fail" is reported.
		click(R.id.iv_help);
		await(() -> lastLog("kk").startsWith("充值成功"));
		assertEquals("充值成功fail", lastLog("kk"));
	}

	@Test
	public void logoutFromYayaWanStartsANewLogin() throws Exception {
		startDemo("2");
		init();
		login("yaya");
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		// The stub keeps the callback of the last login. Calling onLogout stands in for the SDK's
		// own logout, and the demo has to open a new, showing login dialog.
		YayaWan.userCallback.onLogout();
		AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(first, second);
		assertTrue(second.isShowing());
	}

	@Test
	public void animationButtonAndLifecycleRun() throws Exception {
		startDemo("2");
		init();
		click(R.id.btn_activity);
		// The stub animation calls onSuccess at once when the screen is not finishing, so the log
		// can be read without waiting.
		assertEquals("动画播放成功！", lastLog("kk"));
		controller.pause().resume();
	}
}
