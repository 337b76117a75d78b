/*
 * A bound service that keeps a map from notification id to its pending runnable on the main-thread
 * handler. pushNotification replaces any pending entry with the same id. The runnable removes
 * itself from the map before calling the subclass's popNotificationNow, so the map holds only
 * notifications not yet shown.
 */
package com.obvifen.pushservice;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.HashMap;

/**
 * The game's notification tool: its binder schedules a notification by id, and the subclass shows
 * it when its delay has passed.
 */
public abstract class QdPushService extends Service {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final HashMap<Integer, Runnable> waiting = new HashMap<Integer, Runnable>();
	private final PushBinder binder = new PushBinder();

	public class PushBinder extends Binder {
		/** Shows the notification after delayMillis; an id already waiting is replaced. */
		public void pushNotification(final int id, final String ticker, final String text, long delayMillis) {
			// Removing and unposting the old runnable means that two calls with id 5 inside the
			// delay show only the second.
			Runnable old = waiting.remove(id);
			if (old != null) {
				handler.removeCallbacks(old);
			}
			Runnable pop = new Runnable() {
				@Override
				public void run() {
					waiting.remove(id);
					popNotificationNow(id, ticker, text);
				}
			};
			waiting.put(id, pop);
			handler.postDelayed(pop, delayMillis);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	protected NotificationManager getNotificationManager() {
		return (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
	}

	protected abstract void popNotificationNow(int id, String ticker, String text);
}
