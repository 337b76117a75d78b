/*
 * Adapts the Sjyx SDK to the Cocos2d-x IQdSDKAbstract interface that PlatformHelper drives. The
 * constructor initializes the SDK against the given activity, which later calls reuse for thread
 * posting. Login and payment build request objects from PlatformConfig and post the SDK call to
 * the UI thread; a successful login is reported back to the game through loginSuc on the GL
 * thread. mLoginState tracks login: 0 idle or failed, 2 in progress, 1 logged in.
 */
package com.obvifen.platform;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.obvifen.game.ShushanMainActivity;
import com.galneza.common.ApiListenerInfo;
import com.galneza.common.LoginMessageInfo;
import com.galneza.common.Sjyx;
import com.galneza.common.UserApiListenerInfo;
import com.galneza.pay.SjyxPaymentInfo;
import com.galneza.sdk.InitData;
import com.galneza.user.LoginInfo;

import java.util.ArrayList;

import org.cocos2dx.lib.IQdSDKAbstract;
import org.cocos2dx.lib.PlatformHelper;

public class PlatformSdk extends IQdSDKAbstract {
	//当前上下文
	private Activity mContext = null ;
	//登陆状态
	private int mLoginState = 0;
	private static final String TAG = PlatformSdk.class.getName();

	/**
	 *  参数说明
	 * @param activity ： activity主程序
	 */
	public PlatformSdk(Activity activity) {
		// Initialization runs inside the constructor, so the SDK is set up as soon as
		// ShushanMainActivity creates this object.
		_Qdinit(activity);
		
	}

	/**
	 * 初始化函数
	 */
	@Override
	public void _Qdinit(Activity activity) {
		// The activity is kept for every later SDK call and must be a ShushanMainActivity, since
		// loginSuc casts it to post to the GL thread.
		mContext = activity ;
		Sjyx.applicationInit(mContext);
		Sjyx.setUserListener(new UserApiListenerInfo(){
			@Override
			public void onLogout(Object arg0) {

			}

		});

		Sjyx.initInterface(mContext, PlatformConfig.AppID, PlatformConfig.AppKey,"", true, new InitData.InitListener() {
			@Override
			public void fail(String arg0) {
				Log.e("mylog", "-----msg:"+arg0);

			}
			@Override
			public void Success(String arg0) {
				Log.e("mylog", "-----msg:"+arg0);
			}


		});
	}

	@Override
	public void _Qdexit() {
		Sjyx.exit(mContext);

		
	}
	@Override
	public void _QdonResume() {
		super._QdonResume();
	}
	@Override
	public void _QdonPause() {
		super._QdonPause();
	}
	
	
	
	@Override
	public void _QddoSdkQuit() {
		super._QddoSdkQuit();
	}
	@Override
	public void _QdonActivityResult(int requestCode, int resultCode, Intent data) {
		
		super._QdonActivityResult(requestCode, resultCode, data);
		
	}

	@Override
	public void _QdopenPay(int chargeId, int amount, int price, int pid,
						   int sid, int rid, String platformUserId, String platformUserName, String serverName,
						   String moneyName, float exchange, String roleName, String extra,
						   String ext1, String ext2, String ext3) {
		SjyxPaymentInfo paymentInfo = new SjyxPaymentInfo();
		paymentInfo.setAppId(PlatformConfig.AppID);
		paymentInfo.setAppKey(PlatformConfig.AppKey);
		paymentInfo.setAgent("");
		paymentInfo.setServerId(sid+"");
		// The SDK amount is taken from price; amount and chargeId are not passed on.
		paymentInfo.setAmount(price+"");
		paymentInfo.setExtraInfo(extra);
		paymentInfo.setUid("");
		paymentInfo.setRolename(roleName);
		paymentInfo.setLevel("");//层级
		// The cast truncates toward zero, e.g. an exchange of 10.7 becomes a multiple of 10.
		paymentInfo.setMultiple((int)exchange);
		mContext.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Sjyx.payment(mContext,  paymentInfo, new ApiListenerInfo(){
					@Override
					public void onSuccess(Object arg0) {
						super.onSuccess(arg0);
						if(arg0!=null)
						{
							Log.e("mylog", "充值界面关闭"+arg0.toString());
						}
					}

				});
			}
		});
		
	
	}
	
	@Override
	public void _QdSendStatistic(int type, String param1) {

		
	}

	@Override
	public void _Qdlogout(String param1) {

		// Returning to 0 lets the next _QdopenLogin start a fresh login.
		mLoginState = 0;

	}

	@Override
	public void _Qdlogin(String param1, String param2, String param3,
						 Object param4) {

	}

	@Override
	public void _QdopenUserPanel() {

	}

	@Override
	public void _QdopenLogin() {
		// Guards against overlapping logins: in state 2 (in progress) or 1 (logged in) the call
		// does nothing, so e.g. a second tap during a pending login is ignored.
		if(mLoginState == 0)
		{
			final LoginInfo loginInfo  = new LoginInfo();
			loginInfo.setAppid(PlatformConfig.AppID);

			loginInfo.setAppkey(PlatformConfig.AppKey);
			loginInfo.setAgent("");
			loginInfo.setServer_id("");
			loginInfo.setOritation("landscape");//横屏


			// Set before the UI-thread post so calls arriving before the callback already see a
			// login in progress.
			mLoginState = 2;//正在登陆
			mContext.runOnUiThread(new Runnable() {
				@Override
				public void run() {

					Sjyx.login(mContext, loginInfo, new ApiListenerInfo() {

						@Override
						public void onSuccess(Object arg0) {
							if(arg0!=null){
								LoginMessageInfo msg = (LoginMessageInfo) arg0;
								String result = msg.getResult() ;
								String uid = msg.getUid();
								String token =  msg.getToken() ;
								// Only a result of "success" counts; any other result, or a null
								// message, drops the state back to 0 so a retry is allowed.
								if (result.equals("success")){
									mLoginState = 1;
									loginSuc(uid,token);
								}else{
									mLoginState = 0;//登录失败

								}
							}else {
								mLoginState = 0;//登录失败

							}
						}

					});
				}

			});
		}
	}

	@Override
	public int _QdgetLoginState(String param1) {

		return 0;
	}

	@Override
	public String _QdgetError(String param1) {

		return null;
	}
	
	@Override
	public void _QdplayAnimation() {

	}
	@Override
	public void _QdsetUserInfo(int pid, int sid, int rid,
							   String platformUserId, String platformUserName, String serverName, String roleName,
							   int roleLevel, String extraInfo) {

	}
	@Override
	public String _QdgetChannelId() {

		return "";
	}
	@Override
	public String _QdgetPlatformAppId() {

		return "";
	}
	
	

	
	
	
	//参数说明uid :token
	private void loginSuc(String uid, String token) {
		
		Log.e("mylog", "loginSuc");
		// Builds a flat key, value list, e.g. ["uid", uid, "token", token], which is the form
		// PlatformHelper.loginResult receives.
		ArrayList<String> keyvalues = new ArrayList<String>();
		keyvalues.add("uid");
		keyvalues.add(uid);
		keyvalues.add("token");
		keyvalues.add(token);

		final String[] _keyValues = keyvalues.toArray(new String[keyvalues.size()]);
		((ShushanMainActivity)this.mContext).runOnGLThread(new Runnable() {
			@Override
			public void run() {
				// Delivered on the GL thread rather than the UI thread where the SDK callback ran,
				// with code 1 and empty message strings.
				PlatformHelper.loginResult(1, "", "", "", _keyValues);
			}
		});
	}

}
