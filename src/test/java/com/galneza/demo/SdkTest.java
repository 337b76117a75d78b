/*
 * Base class for the demo tests under Robolectric. startDemo starts a Backend server and points
 * both HOST settings at it. It then clears all static SDK state, since those statics outlive one
 * test and would carry an init or login into the next, and builds the demo activity. Network
 * answers arrive through the main looper, so await idles that looper while it polls a condition.
 */
package com.galneza.demo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dordavex.rh.config.WatchDog;
import com.dordavex.rh.config.WebApi;
import com.dordavex.rh.sdk.Sjyxrh;
import com.example.sjsdk_lib.R;
import com.galneza.config.AppConfig;
import com.tencent.msdk.api.WGPlatform;
import com.yayawan.sdk.main.YayaWan;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Runs the apps against the back-end stand-in, on a fresh SDK state each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTest {
	protected Backend backend;
	protected ActivityController<MainActivity1> controller;
	protected MainActivity1 demo;

	/** Starts the back end on the channel, then the demo screen. */
	protected void startDemo(String channel) throws Exception {
		startBackend(channel);
		controller = Robolectric.buildActivity(MainActivity1.class).setup();
		demo = controller.get();
	}

	protected void click(int id) {
		demo.findViewById(id).performClick();
	}

	/** Taps init and waits for its toast. */
	protected void init() throws Exception {
		click(R.id.et_card_password);
		await(() -> ShadowToast.getTextOfLatestToast() != null);
	}

	/** The back end serves app 48 and maps the demo's agent (from dordavex.properties) to channel. */
	protected void startBackend(String channel) throws Exception {
		// Port 0 asks for any free port, which port() then reports.
		backend = new Backend(0, Backend.pairs("48:123456"), Backend.pairs("demo:" + channel));
		// One Backend serves both address settings, so merged and own-platform calls reach the
		// same server.
		WebApi.HOST = AppConfig.HOST = "http://localhost:" + backend.port();
		// These statics keep their values across tests in one JVM, so each is reset to its
		// starting value.
		WebApi.RH_UID = null;
		WatchDog.ifInitEd = false;
		WatchDog.ifOpenSelf = "";
		Sjyxrh.sjyx = null;
		YayaWan.paying = false;
		// Clears any MSDK login left by an earlier test.
		WGPlatform.WGLogout();
	}

	@After
	public void stopBackend() {
		// startDemo may not have run, or may have failed before the server existed.
		if (backend != null) {
			backend.stop();
		}
	}

	/** Lets the main thread run until done holds, for at most five seconds. */
	protected static void await(BooleanSupplier done) throws InterruptedException {
		// 500 rounds of idle plus a 10 ms sleep give about five seconds. The idle runs the
		// runnables that post queued on the main looper; without it, queued callbacks would not
		// run.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// Fails the test if the condition never held within the limit.
		assertTrue(done.getAsBoolean());
	}

	/** Lets the main thread take what the back end answers within half a second. */
	protected static void settle() throws InterruptedException {
		long end = System.currentTimeMillis() + 500;
		// The condition depends only on the clock, so this always waits the full half second while
		// idling the looper.
		await(() -> System.currentTimeMillis() > end);
	}

	/** The latest message logged under tag, or "". */
	protected static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		return logs.isEmpty() ? "" : logs.get(logs.size() - 1).msg;
	}

	/** Types the texts into the latest dialog's fields, then presses its positive button. */
	protected static AlertDialog fillDialog(String... texts) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		Object view = shadowOf(dialog).getView();
		for (int i = 0; i < texts.length; i++) {
			// When the view is a single EditText every text goes into it; a group takes the texts
			// in child order, which for sjLogin's form means account, then password.
			TextView field = view instanceof EditText ? (EditText) view : (EditText) ((ViewGroup) view).getChildAt(i);
			field.setText(texts[i]);
		}
		// Pressing the positive button sends what was typed.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		return dialog;
	}
}
