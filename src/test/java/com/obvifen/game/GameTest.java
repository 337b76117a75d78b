/*
 * Checks the game activity on channel "1". The test plays the engine's part by calling
 * PlatformHelper.sdk directly and reads its results from the log lines the PlatformHelper stub
 * writes. start() brings up the back end and the activity and waits for the init answer in
 * "mylog". The login, pay, exit and lifecycle tests all run after start(). The push test builds
 * PushService on its own, without the game.
 */
package com.obvifen.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.dordavex.rh.config.WebApi;
import com.galneza.demo.SdkTest;
import com.obvifen.platform.PlatformSdk;
import com.obvifen.pushservice.QdPushService;
import com.vsofo.vpaysmszf.R;

import org.cocos2dx.lib.BatteryReceiver;
import org.cocos2dx.lib.PlatformHelper;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Map;

/** The game on channel "1", with the run doing the engine's part through PlatformHelper.sdk. */
public class GameTest extends SdkTest {
	/**
	 * The controller of the activity built by the last start(), which the lifecycle test drives.
	 */
	private ActivityController<ShushanMainActivity> game;

	private void start() throws Exception {
		startBackend("1");
		game = Robolectric.buildActivity(ShushanMainActivity.class).setup();
		// The init answer comes back later, and the "-----msg:" line in "mylog" marks its arrival.
		await(() -> lastLog("mylog").startsWith("-----msg:"));
	}

	/** Opens the login, types the account in the own platform's dialog and waits for the outcome. */
	private AlertDialog login(String account, String password) throws Exception {
		// The latest dialog is kept so the check below proves that _QdopenLogin showed a new one.
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		PlatformHelper.sdk._QdopenLogin();
		assertNotSame(before, ShadowAlertDialog.getLatestAlertDialog());
		// The filled dialog is returned so that callers can later tell whether another login
		// dialog appeared.
		return fillDialog(account, password);
	}

	@Test
	public void startInitsTheSdkAndThePushService() throws Exception {
		start();
		assertTrue(PlatformHelper.sdk instanceof PlatformSdk);
		// "init success" is the message the own back end's /sj/init returns for a known app id and
		// key.
		assertEquals("-----msg:init success", lastLog("mylog"));
		Application app = RuntimeEnvironment.getApplication();
		Intent push = shadowOf(app).getNextStartedService();
		assertEquals(PushService.class.getName(), push.getComponent().getClassName());
		// The push service is started with the game's package name in its "Name" extra.
		assertEquals("com.obvifen.game", push.getStringExtra("Name"));
		assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
		// At start the game binds exactly one service connection and registers a BatteryReceiver.
		assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(r -> r.broadcastReceiver instanceof BatteryReceiver));
	}

	@Test
	public void loginOnceUntilLogoutOrFailure() throws Exception {
		start();
		AlertDialog dialog = login("hero", "pw");
		await(() -> lastLog("PlatformHelper").startsWith("loginResult"));
		// The stub logs the code and then the key-value array through Arrays.toString. "[uid, X,
		// token, " therefore means the keys and values alternate, starting with uid and the merged
		// uid, and code 1 marks this successful login.
		assertTrue(lastLog("PlatformHelper").startsWith("loginResult 1 [uid, " + WebApi.RH_UID + ", token, "));

		// Logged in, the engine's login call does nothing; after logout, or a failed login, it starts one.
		PlatformHelper.sdk._QdopenLogin();
		// Still logged in, so no new dialog is shown.
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		PlatformHelper.sdk._Qdlogout("");
		// The back end already holds "pw" for "hero", so "wrong" is refused as a wrong password.
		AlertDialog failed = login("hero", "wrong");
		// Until the failed answer has been handled, opening a login shows nothing new. The call is
		// repeated inside the wait until a dialog other than the failed one appears.
		await(() -> {
			PlatformHelper.sdk._QdopenLogin();
			return ShadowAlertDialog.getLatestAlertDialog() != failed;
		});
	}

	@Test
	public void payOrdersForTheServerAndBillsThePrice() throws Exception {
		start();
		login("hero", "pw");
		await(() -> lastLog("PlatformHelper").startsWith("loginResult"));
		// The arguments include amount 60, price 6, sid 79, exchange 10 and extra "extra-1"; the
		// checks below trace where they end up.
		PlatformHelper.sdk._QdopenPay(1, 60, 6, 1, 79, 1, "", "", "", "元宝", 10f, "role", "extra-1", "", "", "");
		// The own-platform order is awaited, and the merged order is read after it, so the merged
		// one has to be made first.
		await(() -> !backend.ownOrders.isEmpty());
		Map<String, String> order = backend.orders.values().iterator().next();
		// The server id 79 reaches the merged order as "serviceId", and the extra reaches it as
		// "extraInfo".
		assertEquals("79", order.get("serviceId"));
		assertEquals("extra-1", order.get("extraInfo"));
		// The own order bills the price 6, not the amount 60, which is the price 6 times exchange
		// 10.
		assertEquals("6", backend.ownOrders.values().iterator().next().get("amount"));
	}

	@Test
	public void exitAndLifecycleHandOnAndDestroyUnbindsOnce() throws Exception {
		start();
		// Exit and the two forwarded calls only have to run without an exception.
		PlatformHelper.sdk._Qdexit();
		game.get().onNewIntent(new Intent());
		game.get().onActivityResult(1, 0, null);
		game.pause().stop().destroy();
		// Exactly one unbound connection: the one bound at start is released once over pause, stop
		// and destroy.
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getUnboundServiceConnections().size());
	}

	@Test
	public void pushShowsTheLatestNotificationOfAnIdAfterItsDelay() throws Exception {
		PushService service = Robolectric.buildService(PushService.class).create().get();
		// The binder the service returns is cast to QdPushService.PushBinder to push directly.
		QdPushService.PushBinder binder = (QdPushService.PushBinder) service.onBind(new Intent());
		// Both pushes use id 7 and a 60000 ms delay, and the second carries the expected text.
		binder.pushNotification(7, "old", "old text", 60000);
		binder.pushNotification(7, "Shushan", "energy is full", 60000);
		NotificationManager manager = service.getSystemService(NotificationManager.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
		// At 59 s nothing is shown yet.
		assertEquals(0, shadowOf(manager).size());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// By 61 s the delay has passed. Id 7 holds a single notification, and its content shows
		// that the later push is the one that stays.
		assertEquals(1, shadowOf(manager).size());
		Notification shown = shadowOf(manager).getNotification(7);
		assertEquals("Shushan", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("energy is full", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(R.drawable.ic_launcher_vpaysmszf, shown.icon);
		// Tapping the notification opens the game's main activity.
		Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
		assertEquals(ShushanMainActivity.class.getName(), tap.getComponent().getClassName());
	}
}
