/*
 * Lazily creates one shared instance. Its list holds modules for the MSDK platform ids QQPLATID
 * and WXPLATID, in that order, which is the button order QwLogin shows.
 */
package com.tencent.tmgp.lhls;

import com.tencent.msdk.WeGame;

import java.util.ArrayList;

public class ModuleManager {
	private static ModuleManager instance = null;
	public ArrayList<BaseModule> modules = new ArrayList<BaseModule>();

	private ModuleManager() {
		modules.add(new BaseModule("QQ登录", WeGame.QQPLATID));
		modules.add(new BaseModule("微信登录", WeGame.WXPLATID));
	}

	public static ModuleManager getInstance() {
		if (instance == null) {
			instance = new ModuleManager();
		}
		return instance;
	}
}
