/* Stand-in for the JPush push service client: the calls the game makes, doing nothing. */
package org.thirdparty;

import android.app.Activity;

public class JPush {
	public static void Init(Activity activity) {
	}

	public static void OnResume(Activity activity) {
	}

	public static void OnPause(Activity activity) {
	}
}
