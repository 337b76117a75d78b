/* Stand-in for the Cocos2d-x engine's battery receiver: logs the level it would hand the engine. */
package org.cocos2dx.lib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.util.Log;

public class BatteryReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("BatteryReceiver", "level " + intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1));
	}
}
