/*
 * A full-screen Android activity that drives a game SDK through the static Sjyx facade, with one
 * button for each SDK action: initialisation, login, sending role data, payments of several
 * amounts, an intro animation and exit. Results come back through listener callbacks, which only
 * log or show a toast. Every lifecycle callback and onActivityResult is passed on to Sjyx after
 * the superclass call, so the SDK sees the same lifecycle as the host. onCreate sets up the SDK
 * and a logout listener before any button can be pressed, and all eleven buttons share the click
 * handler oc.
 */
package com.galneza.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.example.sjsdk_lib.R;
import com.galneza.common.ApiListenerInfo;
import com.galneza.common.LoginMessageInfo;
import com.galneza.common.Sjyx;
import com.galneza.common.UserApiListenerInfo;
import com.galneza.pay.SjyxPaymentInfo;
import com.galneza.sdk.InitData;
import com.galneza.user.LoginInfo;
import com.yayawan.sdk.callback.YayawanStartAnimationCallback;
import com.yayawan.sdk.main.YayaWan;

public class MainActivity1 extends Activity {
	private Button button1;
	private Button button2;
	private Button button3;
	private Button button4;
	private Button button5;
	private Button button6;
	private Button button7;
	private Button button8;
	private Button button9;
	private Button button10;
	private Button button11;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because Android throws once
		// content has been set, so these two window calls must stay first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_mobilecard);
		// initView looks up views with findViewById, which only finds them after setContentView
		// has inflated the layout, so this call must come after it.
		initView();
		Sjyx.applicationInit(this);
		// This listener is registered once, for the life of the activity. On logout it builds the
		// same LoginInfo as the button3 branch and opens login again, so a logged-out user gets
		// the login screen without pressing anything.
		Sjyx.setUserListener(new UserApiListenerInfo() {

			@Override
			public void onLogout(Object object) {
				super.onLogout(object);

				// 注销后重新登录，初始化登录界面传递的值。
				LoginInfo loginInfo = new LoginInfo();
				// The same app id and key are passed to initInterface and to every payment below,
				// so changing them in one place means changing them everywhere.
				loginInfo.setAppid(48);
				loginInfo.setAppkey("123456");
				loginInfo.setAgent("");
				loginInfo.setServer_id("");
				loginInfo.setOritation("landscape"); // 登录页面为横屏

				Sjyx.login(MainActivity1.this, loginInfo, new ApiListenerInfo() {

					/*
					 * result 标示是否成功 uid 用户ID userName 用户名 timestamp 授权时间戳 token
					 * 用户授权唯一码
					 */
					@Override
					public void onSuccess(Object object) {
						// A null result is ignored. Any other object is cast to LoginMessageInfo,
						// and a different type would throw ClassCastException. Only onSuccess is
						// overridden, so the other ApiListenerInfo callbacks keep their inherited
						// behaviour.
						if (object != null) {
							LoginMessageInfo msgInfo = (LoginMessageInfo) object;
							String result = msgInfo.getResult();
							String msg = msgInfo.getMessage();
							String userName = msgInfo.getUserName();
							String uid = msgInfo.getUid();
							String timeStamp = msgInfo.getTimestamp();
							Log.i("kk", "登录结果result:" + result + "|msg:" + msg
									+ "|username:" + userName + "|uid:" + uid
									+ "|timeStamp:" + timeStamp);
						}
					}
				});
			}
		});
	}

	/**
	 * Binds eleven buttons and attaches oc to each one. If an id is missing from the layout,
	 * findViewById returns null and the setOnClickListener call on it throws NullPointerException.
	 */
	private void initView() {
		button1 = findViewById(R.id.et_card_password);
		button2 = findViewById(R.id.iv_delete_password);
		button3 = findViewById(R.id.btn_news);
		button4 = findViewById(R.id.btn_strategy);
		button5 = findViewById(R.id.rl_halving_h);
		button6 = findViewById(R.id.iv_help);
		button7 = findViewById(R.id.btn_gamedata);
		button8 = findViewById(R.id.ll_title);
		button9 = findViewById(R.id.btn_activity);
		button10 = findViewById(R.id.rl_pay_info);
		button11 = findViewById(R.id.tv_goods_name);
		button1.setOnClickListener(oc);
		button4.setOnClickListener(oc);
		button2.setOnClickListener(oc);
		button3.setOnClickListener(oc);
		button5.setOnClickListener(oc);
		button6.setOnClickListener(oc);
		button7.setOnClickListener(oc);
		button8.setOnClickListener(oc);
		button9.setOnClickListener(oc);
		button10.setOnClickListener(oc);
		button11.setOnClickListener(oc);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag;
		// Back finishes the activity, then calls Sjyx.exit, and returns true to consume the key so
		// the default back handling does not run as well. The string that exit returns is ignored
		// here, unlike in the button5 branch.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			Sjyx.exit(this);
			flag = true;
		} else {
			flag = super.onKeyDown(keyCode, event);
		}
		return flag;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Passes every result through, whatever its request code, so the SDK gets results for any
		// request codes it uses.
		Sjyx.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Sjyx.onResume(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Sjyx.onDestroy(this);
	}	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Unlike the other hooks, only the intent is passed on, not the activity.
		Sjyx.onNewIntent(intent);
	}
	@Override
	protected void onPause() {
		super.onPause();
		Sjyx.onPause(this);
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		Sjyx.onRestart(this);
	}
	@Override
	protected void onStop() {
		super.onStop();
		Sjyx.onstop(this);
	}

	/**
	 * Picks the action by comparing the clicked view with each button field in turn. A view that
	 * matches none of them does nothing.
	 */
	View.OnClickListener oc = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.equals(button1)) {
				// On success the toast adds the SDK's message to the text. On failure the error
				// string is dropped and only a fixed text is shown.
				Sjyx.initInterface(MainActivity1.this, 48, "123456", "",true,
						new InitData.InitListener() {
							@Override
							public void Success(String message) {
								Toast.makeText(MainActivity1.this, "初始化成功！"+ message,
										Toast.LENGTH_SHORT).show();
							}

							@Override
							public void fail(String error) {
								Toast.makeText(MainActivity1.this, "初始化失败！",
										Toast.LENGTH_SHORT).show();
							}

						});
			} else if (v.equals(button3)) {
				// 初始化登录界面传递的值。
				LoginInfo loginInfo = new LoginInfo();
				loginInfo.setAppid(48);
				loginInfo.setAppkey("123456");
				loginInfo.setAgent("");
				loginInfo.setServer_id("");
				loginInfo.setOritation("landscape"); // 登录页面为横屏

				Sjyx.login(MainActivity1.this, loginInfo, new ApiListenerInfo() {

					/*
					 * result 标示是否成功 uid 用户ID userName 用户名 timestamp 授权时间戳 token
					 * 用户授权唯一码
					 */
					@Override
					public void onSuccess(Object object) {
						if (object != null) {
							LoginMessageInfo msgInfo = (LoginMessageInfo) object;
							String result = msgInfo.getResult();
							String msg = msgInfo.getMessage();
							String userName = msgInfo.getUserName();
							String uid = msgInfo.getUid();
							String timeStamp = msgInfo.getTimestamp();
							Log.i("kk", "登录结果result:" + result + "|msg:" + msg
									+ "|username:" + userName + "|uid:" + uid
									+ "|timeStamp:" + timeStamp);
						}
					}
				});
			} else if (v.equals(button2)) {
				// Sends a fixed set of role values labelled enterServer. All arguments are string
				// literals and nothing is read back.
				Sjyx.setExtData(MainActivity1.this,  "", "enterServer",
						"123", "七仔", "80", "1", "55区", "25", "vip9", "测试工会");

			}else if (v.equals(button9)) {
				// Plays the animation. Each of the three outcomes is only logged.
				YayaWan.animation(MainActivity1.this, new YayawanStartAnimationCallback() {
					
					@Override
					public void onSuccess() {
						Log.i("kk","动画播放成功！");
					}
					
					@Override
					public void onError() {
						Log.i("kk","动画播放onError！");
					}
					
					@Override
					public void onCancel() {
						Log.i("kk","动画播放cancel！");
					}
				});
			} else if (v.equals(button4)) {
				// A new SjyxPaymentInfo is built on every click. The setters can run in any order
				// because the object is only used when payment is called, and button7 shows this
				// by setting the multiple first.
				SjyxPaymentInfo paymentInfo= new SjyxPaymentInfo();
				paymentInfo.setAppId(48);
				paymentInfo.setAppKey("123456");
				paymentInfo.setAgent("");
				paymentInfo.setServerId("79");
				paymentInfo.setRolename("测试角色");
				paymentInfo.setLevel("26");
				paymentInfo.setAmount("1");
				paymentInfo.setMultiple(100); //设置乘的倍数
				paymentInfo.setExtraInfo("");
				paymentInfo.setUid("");
				// Only success is handled here, by logging toString of the result. A null result
				// logs nothing.
				Sjyx.payment(MainActivity1.this, paymentInfo,new ApiListenerInfo(){
					@Override
					public void onSuccess(Object object) {
						if (object != null) {
							Log.i("kk","充值成功"+object.toString());								
						}							
					}
				});
			
			} else if (v.equals(button7)) {
				
				// Same request as button4 except that the amount is "6".
				SjyxPaymentInfo paymentInfo= new SjyxPaymentInfo();
				paymentInfo.setMultiple(100); //设置乘的倍数
				paymentInfo.setAppId(48);
				paymentInfo.setAppKey("123456");
				paymentInfo.setAgent("");
				paymentInfo.setServerId("79");
				paymentInfo.setRolename("测试角色");
				paymentInfo.setLevel("26");
				paymentInfo.setAmount("6");
				paymentInfo.setExtraInfo("");
				paymentInfo.setUid("");
				Sjyx.payment(MainActivity1.this, paymentInfo,new ApiListenerInfo(){
					@Override
					public void onSuccess(Object object) {
						if (object != null) {
							Log.i("kk","充值成功"+object.toString());								
						}							
					}
				});

			} else if (v.equals(button8)) {
				
				// Same request as button4 except that the amount is "30".
				SjyxPaymentInfo paymentInfo= new SjyxPaymentInfo();
				paymentInfo.setAppId(48);
				paymentInfo.setAppKey("123456");
				paymentInfo.setAgent("");
				paymentInfo.setServerId("79");
				paymentInfo.setRolename("测试角色");
				paymentInfo.setLevel("26");
				paymentInfo.setAmount("30");
				paymentInfo.setExtraInfo("");
				paymentInfo.setUid("");
				paymentInfo.setMultiple(100); //设置乘的倍数
				
				Sjyx.payment(MainActivity1.this, paymentInfo,new ApiListenerInfo(){
					@Override
					public void onSuccess(Object object) {
						if (object != null) {
							Log.i("kk","充值成功"+object.toString());								
						}							
					}
				});

			} else if (v.equals(button5)) {
				// exit returns a String. Only the exact, case-sensitive "success" stops YayaWan
				// and finishes the activity. Putting the literal first keeps a null return from
				// throwing, and any other value leaves the activity running.
				String isSuccess = Sjyx.exit(MainActivity1.this);
				if ("success".equals(isSuccess)) {
					YayaWan.stop(MainActivity1.this);
					MainActivity1.this.finish();
				}

			} else if (v.equals(button10)) {

			} else if (v.equals(button11)) {

			} else if (v.equals(button6)) {
				
				// Same request as button4 except that the amount is an empty string.
				SjyxPaymentInfo paymentInfo= new SjyxPaymentInfo();
				paymentInfo.setAppId(48);
				paymentInfo.setAppKey("123456");
				paymentInfo.setAgent("");
				paymentInfo.setServerId("79");
				paymentInfo.setRolename("测试角色");
				paymentInfo.setLevel("26");
				paymentInfo.setAmount("");
				paymentInfo.setExtraInfo("");
				paymentInfo.setUid("");
				paymentInfo.setMultiple(100); //设置乘的倍数
				
				Sjyx.payment(MainActivity1.this, paymentInfo,new ApiListenerInfo(){
					@Override
					public void onSuccess(Object object) {
						if (object != null) {
							Log.i("kk","充值成功"+object.toString());								
						}							
					}
				});

			}
		}
	};
	
}
