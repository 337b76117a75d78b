/*
 * Builds a vertical list holding one button per module from the ModuleManager singleton, each
 * labelled with its module's name. Tapping a button starts the MSDK login on that module's
 * platform and closes this screen at once. The login result arrives later through the MSDK
 * observer, not here.
 */
package com.dordavex.rh.sdk;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tencent.msdk.api.WGPlatform;
import com.tencent.tmgp.lhls.BaseModule;
import com.tencent.tmgp.lhls.ModuleManager;

/** The Tencent channel's login screen: one button a login module. */
public class QwLogin extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		for (final BaseModule module : ModuleManager.getInstance().modules) {
			Button button = new Button(this);
			button.setText(module.name);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					WGPlatform.WGLogin(module.platform);
					finish();
				}
			});
			layout.addView(button);
		}
		setContentView(layout);
	}
}
