/* Stand-in for the Cocos2d-x engine's platform bridge: keeps the game's SDK for the engine's part
 * of a run, hands lifecycle calls on to it, and logs the login result the engine would receive. */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.Arrays;

public class PlatformHelper {
	public static IQdSDKAbstract sdk = null;

	public static void init(IQdSDKAbstract platformSdk, Activity activity) {
		sdk = platformSdk;
	}

	public static void onResume() {
		sdk._QdonResume();
	}

	public static void onPause() {
		sdk._QdonPause();
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
		sdk._QdonActivityResult(requestCode, resultCode, data);
	}

	public static void loginResult(int code, String msg, String param1, String param2, String[] keyValues) {
		Log.i("PlatformHelper", "loginResult " + code + " " + Arrays.toString(keyValues));
	}
}
