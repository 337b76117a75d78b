/* Stand-in for the Cocos2d-x engine's activity: a plain Activity, with no renderer. */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
	/** Runs the Runnable at once, in place of the engine's GL thread. */
	public void runOnGLThread(Runnable runnable) {
		runnable.run();
	}
}
