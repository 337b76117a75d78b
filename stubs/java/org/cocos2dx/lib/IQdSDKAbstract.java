/* Stand-in for the Cocos2d-x engine's platform SDK interface: the calls the engine makes of the game's SDK. */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Intent;

public abstract class IQdSDKAbstract {
	public abstract void _Qdinit(Activity activity);

	public abstract void _Qdexit();

	public void _QdonResume() {
	}

	public void _QdonPause() {
	}

	public void _QddoSdkQuit() {
	}

	public void _QdonActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public abstract void _QdopenPay(int chargeId, int amount, int price, int pid, int sid, int rid,
			String platformUserId, String platformUserName, String serverName, String moneyName, float exchange,
			String roleName, String extra, String ext1, String ext2, String ext3);

	public abstract void _QdSendStatistic(int type, String param1);

	public abstract void _Qdlogout(String param1);

	public abstract void _Qdlogin(String param1, String param2, String param3, Object param4);

	public abstract void _QdopenUserPanel();

	public abstract void _QdopenLogin();

	public abstract int _QdgetLoginState(String param1);

	public abstract String _QdgetError(String param1);

	public abstract void _QdplayAnimation();

	public abstract void _QdsetUserInfo(int pid, int sid, int rid, String platformUserId, String platformUserName,
			String serverName, String roleName, int roleLevel, String extraInfo);

	public abstract String _QdgetChannelId();

	public abstract String _QdgetPlatformAppId();
}
