/* Stand-in for Tencent's MSDK sign-in service: the game's observer of its notices. */
package com.tencent.msdk.api;

public interface WGPlatformObserver {
	void OnLoginNotify(LoginRet ret);

	/** The game was woken up by the account in ret. */
	void OnWakeupNotify(LoginRet ret);
}
