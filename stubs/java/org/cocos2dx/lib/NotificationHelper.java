/* Stand-in for the Cocos2d-x engine's notification helper: keeps the push service's binder and
 * the process name. */
package org.cocos2dx.lib;

import android.content.ComponentName;
import android.os.IBinder;

public class NotificationHelper {
	public static IBinder service = null;
	public static String procName = null;

	public static void setNotificationService(ComponentName name, IBinder binder) {
		service = binder;
	}

	public static void setForgroundProcName(String name) {
		procName = name;
	}

	public static void unbindService() {
		service = null;
	}
}
