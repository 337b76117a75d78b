/* Stand-in for Tencent's MSDK sign-in service: its logger, writing to the Android log. */
package com.tencent.msdk.tools;

import android.util.Log;

public class Logger {
	public static void d(String msg) {
		Log.d("MSDK", msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
