/* Stand-in for the gamepad device library: the calls the game makes, doing nothing. */
package org.thirdparty;

import android.app.Activity;

public class NGGamePad {
	private static final NGGamePad instance = new NGGamePad();

	public static NGGamePad Instance() {
		return instance;
	}

	public void onResume(Activity activity) {
	}

	public void onPause(Activity activity) {
	}
}
