/*
 * Shows a push notification for the game: popNotificationNow is overridden from QdPushService to
 * build a notification that lights up, dismisses itself when tapped and opens ShushanMainActivity.
 */
package com.obvifen.game;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import com.obvifen.pushservice.QdPushService;
import com.vsofo.vpaysmszf.R;

public class PushService extends QdPushService {
	
	@Override
	protected void popNotificationNow(int id, String ticker, String text) {
		Notification notification = new Notification();
		notification.flags |= Notification.FLAG_SHOW_LIGHTS;
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.defaults = Notification.DEFAULT_ALL;
		notification.icon = R.drawable.ic_launcher_vpaysmszf;
		notification.when = System.currentTimeMillis();
		
		// SINGLE_TOP means a tap while the activity is already on top reaches it through
		// onNewIntent instead of creating a new instance.
		Intent intent = new Intent(this,ShushanMainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, 0);
		notification.setLatestEventInfo(this,ticker,text,contentIntent);
		// Posting again with the same id replaces the earlier notification.
		getNotificationManager().notify(id, notification);
	}
}
