/*
 * Hosts the Cocos2d-x game and ties platform services to its lifecycle. onCreate creates the
 * PlatformSdk wrapper, starts and binds PushService and registers a battery receiver. The
 * lifecycle callbacks forward to PlatformHelper, JPush, Sjyx and NGGamePad, and onDestroy releases
 * the binding and the receiver. The static instance set in onCreate backs getContext.
 */
package com.obvifen.game;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.obvifen.platform.PlatformSdk;
import com.galneza.common.Sjyx;

import org.cocos2dx.lib.BatteryReceiver;
import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.NotificationHelper;
import org.cocos2dx.lib.PlatformHelper;
import org.thirdparty.JPush;
import org.thirdparty.NGGamePad;

public class ShushanMainActivity extends Cocos2dxActivity {
	
	static{
		// Runs once when the class loads, so the native "game" library is loaded before the
		// activity's code calls into it.
		System.loadLibrary("game");
	}
	
	private static ShushanMainActivity instance = null;
	
	private static String TAG = ShushanMainActivity.class.getName();
	/**
	 * Only usable after onCreate has set instance.
	 */
	public static Context getContext(){
		return instance.getApplicationContext() ;
	}
	
	private static ServiceConnection mPushServiceConnection = null;
	private BatteryReceiver batteryReceiver = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		JPush.Init(this);
		instance = this;
		//init platform
		PlatformHelper.init(new PlatformSdk(this),ShushanMainActivity.this);

		//init push service binder, a java tool to control notifications, not jpush
		Intent startPushServiceIntent = new Intent(this, PushService.class);
		// The extra carries this class's package name, "com.obvifen.game".
		startPushServiceIntent.putExtra("Name", ShushanMainActivity.class.getPackage().getName());
		// The service is started as well as bound, so by Android's rules it does not stop when the
		// binding is released in onDestroy.
		startService(startPushServiceIntent);
		
		//registe battery status listener
		IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		batteryReceiver = new BatteryReceiver();
		registerReceiver(batteryReceiver, intentFilter);
		
		// Hands the push service's binder to NotificationHelper while connected, and null once the
		// connection drops.
		mPushServiceConnection = new ServiceConnection(){
			@Override
			public void onServiceDisconnected(ComponentName name) {
				NotificationHelper.setNotificationService(name,null);
			}
			
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				NotificationHelper.setNotificationService(name,service);
				NotificationHelper.setForgroundProcName("com.obvifen.linghunqiyue.alpha");	
			}
		};
		
		bindService(startPushServiceIntent, mPushServiceConnection, Context.BIND_AUTO_CREATE);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		PlatformHelper.onResume();
		JPush.OnResume(this);
		Sjyx.onResume(this);
		NGGamePad.Instance().onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		PlatformHelper.onPause();
		JPush.OnPause(this);
		Sjyx.onPause(this);
		NGGamePad.Instance().onPause(this);		
	}

	@Override
	protected void onRestart() {

		super.onRestart();
		Sjyx.onRestart(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Sjyx.onNewIntent(intent);
	}

	@Override
	protected void onStop() {

		super.onStop();
		Sjyx.onstop(this);

	}

	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PlatformHelper.onActivityResult(requestCode, resultCode, data);
		Sjyx.onActivityResult(this,requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		//dispose notice service
		NotificationHelper.unbindService();
		// Nulling the static connection keeps a later onDestroy from unbinding the same connection
		// a second time.
		if(mPushServiceConnection != null){
			unbindService(mPushServiceConnection);
			mPushServiceConnection = null;
		}
		// Pairs with the registration in onCreate.
		unregisterReceiver(batteryReceiver);
		Sjyx.onDestroy(this);

	}
}
