/*
 * Drives the demo activity on channel 1 against the Backend server started by SdkTest. Results are
 * observed through toasts, the kk log tag and the server's order maps. Each test starts a fresh
 * server and demo. Most tests call init first, because login and pay need the SDK initialised.
 */
package com.galneza.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.Button;

import com.dordavex.rh.config.WebApi;
import com.example.sjsdk_lib.R;
import com.galneza.config.AppConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The demo screen on channel "1", the own platform. */
public class OwnPlatformTest extends SdkTest {
	/** Logs in through the own platform's dialog and answers what the demo logged of the result. */
	private String login(String account, String password) throws Exception {
		// Counts the existing kk entries first, so the wait below ends only on a new entry and not
		// on a result left by an earlier login.
		int logged = ShadowLog.getLogsForTag("kk").size();
		click(R.id.btn_news);
		fillDialog(account, password);
		await(() -> ShadowLog.getLogsForTag("kk").size() > logged);
		return lastLog("kk");
	}

	@Test
	public void showsElevenWordedButtons() throws Exception {
		startDemo("1");
		int[] ids = { R.id.et_card_password, R.id.iv_delete_password, R.id.btn_news, R.id.btn_strategy,
				R.id.rl_halving_h, R.id.iv_help, R.id.btn_gamedata, R.id.ll_title, R.id.btn_activity,
				R.id.rl_pay_info, R.id.tv_goods_name };
		// Every id must be a Button with non-empty text; a missing view or a view of another type
		// fails the test by exception.
		for (int id : ids) {
			assertFalse(((Button) demo.findViewById(id)).getText().toString().isEmpty());
		}
	}

	@Test
	public void initUsesThePropertiesAgentAndTheOwnKey() throws Exception {
		startDemo("1");
		// The back end knows only the agent of dordavex.properties, so "" must fall back to it.
		click(R.id.et_card_password);
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("初始化成功！init success", ShadowToast.getTextOfLatestToast());

		// A wrong key makes the own platform's init fail; the finally block restores the key so
		// later tests see the default.
		AppConfig.appKey = "wrong";
		try {
			click(R.id.et_card_password);
			await(() -> "初始化失败！".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			AppConfig.appKey = "123456";
		}

		// With the merged back end down, init reports its failure too.
		backend.stop();
		// Compares toast counts rather than text, since the latest toast already shows the same
		// failure message from the previous step.
		int toasts = ShadowToast.shownToastCount();
		click(R.id.et_card_password);
		await(() -> ShadowToast.shownToastCount() > toasts);
		assertEquals("初始化失败！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loginGivesOneMergedUidAnAccountAndChecksThePassword() throws Exception {
		startDemo("1");
		init();
		String first = login("alice", "secret");
		// Read after the first login; the logged uid must equal it.
		String uid = WebApi.RH_UID;
		// The expected prefix has an empty message, the typed account as user name, the merged uid
		// and a timestamp starting with 1.
		assertTrue(first, first.startsWith("登录结果result:success|msg:|username:alice|uid:" + uid + "|timeStamp:1"));
		// Cutting the log at timeStamp drops the part that varies, so a second login as alice must
		// give the same uid.
		assertEquals(first.split("\\|timeStamp")[0], login("alice", "secret").split("\\|timeStamp")[0]);
		// A different account gets a different merged uid.
		assertFalse(uid.equals(login("carol", "secret").split("uid:")[1]));
		// A wrong password gives result fail.
		assertTrue(login("alice", "guess").startsWith("登录结果result:fail"));
	}

	@Test
	public void payIsRefusedBeforeLoginThenBilledUnpaid() throws Exception {
		startDemo("1");
		init();
		// Before any login, pay reports fail and the back end records no order.
		click(R.id.btn_strategy);
		await(() -> lastLog("kk").startsWith("充值成功"));
		assertEquals("充值成功fail", lastLog("kk"));
		assertTrue(backend.orders.isEmpty());

		login("bob", "pw");
		click(R.id.btn_strategy);
		await(() -> lastLog("kk").startsWith("充值成功"));
		assertEquals("充值成功close", lastLog("kk"));
		// Takes the order the back end now holds, then checks its merged uid and the own
		// platform's bill for it.
		String orderId = backend.orders.keySet().iterator().next();
		assertEquals(WebApi.RH_UID, backend.orders.get(orderId).get("uid"));
		Map<String, String> billed = backend.ownOrders.get(orderId);
		assertEquals("1", billed.get("amount"));
		assertEquals("79", billed.get("serverId"));
	}

	@Test
	public void exitAndBackFinish() throws Exception {
		startDemo("1");
		// The exit button finishes the screen.
		click(R.id.rl_halving_h);
		assertTrue(demo.isFinishing());

		// A second instance checks that the back key is consumed and also finishes the screen.
		MainActivity1 other = Robolectric.buildActivity(MainActivity1.class).setup().get();
		assertTrue(other.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(other.isFinishing());
	}
}
