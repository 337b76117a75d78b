/*
 * Bridges a game to a merged login and payment back end and to three channel SDKs, choosing the
 * channel from the code the back end returns at init. init asks DordavexSdk for that code. That
 * result, like each later SDK callback, is posted through sendData to the static handler, so
 * handleControl runs on the handler's thread. handleControl stores the code in WatchDog.ifOpenSelf
 * ("1" Sjyx, "2" YayaWan, "3" WGPlatform with QwLogin). It then turns channel logins into a
 * DordavexSdk.login check and merged orders into a channel payment. Calls must go init, then
 * login, then pay: login does nothing until WatchDog.ifInitEd is set, and pay reads the uid that a
 * verified login stores in WebApi.RH_UID.
 */
package com.dordavex.rh.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.dordavex.rh.bean.InitMessage;
import com.dordavex.rh.bean.LoginMessage;
import com.dordavex.rh.bean.PayMessage;
import com.dordavex.rh.config.WatchDog;
import com.dordavex.rh.config.WebApi;
import com.dordavex.rh.http.ApiRequestListener;
import com.galneza.common.ApiListenerInfo;
import com.galneza.common.LoginMessageInfo;
import com.galneza.common.Sjyx;
import com.galneza.config.AppConfig;
import com.galneza.pay.SjyxPaymentInfo;
import com.galneza.sdk.InitData;
import com.galneza.user.LoginInfo;
import com.tencent.msdk.WeGame;
import com.tencent.msdk.api.LoginRet;
import com.tencent.msdk.api.MsdkBaseInfo;
import com.tencent.msdk.api.WGPlatform;
import com.tencent.msdk.tools.Logger;
import com.tencent.tmgp.lhls.BaseModule;
import com.tencent.tmgp.lhls.ModuleManager;
import com.tencent.tmgp.lhls.MsdkCallback;
import com.tencent.unipay.AndroidPaySample;
import com.yayawan.sdk.callback.YayaWanPaymentCallback;
import com.yayawan.sdk.callback.YayaWanUserCallback;
import com.yayawan.sdk.callback.YayawanStartAnimationCallback;
import com.yayawan.sdk.domain.Order;
import com.yayawan.sdk.domain.User;
import com.yayawan.sdk.main.YayaWan;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;

/**
 * All SDK state lives in static fields. Instances matter only for the lifecycle and WGPlatform
 * methods, and pauseTime is kept per instance.
 */
public class Sjyxrh {

	/**
	 * Shared list from ModuleManager; letUserLogin searches it by module name.
	 */
	private ArrayList<BaseModule> modules = ModuleManager.getInstance().modules;
	public static Sjyxrh sjyx = null;
	public static ProgressDialog mProgressDialog = null;
	public static ProgressDialog mAutoLoginWaitingDlg = null;
	private static Context contxt = null;
	/**
	 * Receives login and payment results for the game; each login or pay call that gets a channel
	 * answer overwrites it.
	 */
	public static ApiListenerInfo apiRListener = null;
	private static InitData.InitListener apiRhIListener = null;
	/**
	 * App id sent to DordavexSdk in init, pay and the login check, in place of the appId arguments
	 * those methods receive.
	 */
	public static int rhappid = 109;
	/**
	 * Set by login through setLoginMessage and passed as the server id when handleControl has a
	 * login verified.
	 */
	public static String rh_serviceId = null;
	private static int rh_appid = 0;
	private static String rh_appkey = null;
	private static String sdk_uid = null;
	
	public static String rh_uid = null;

	private static int sjappid = AppConfig.appId;
	private static String sjappkey = AppConfig.appKey;

	/**
	 * Message codes for sendData; every handled code goes to handleControl, which branches on the
	 * object's type rather than on the code.
	 */
	private static final int init = 1;
	private static final int login = 2;
	private static final int pay = 3;
	private static final int login49 = 4;
	private static final int pay49 = 5;
	private static final int rhlogin = 6;
	private static final int rhpay = 7;
	private static final int rhinit = 8;

	/**
	 * Built with the no-argument constructor, so it is bound to the Looper of the thread that
	 * loads this class, and posted SDK results run on that thread.
	 */
	private static Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case login:
				handleControl(msg.obj, apiRhIListener);
				
				break;
			case pay:
				handleControl(msg.obj, apiRhIListener);
				break;
			case login49:
				handleControl(msg.obj, apiRhIListener);
				
				break;
			case pay49:
				handleControl(msg.obj, apiRhIListener);
				break;
			case rhlogin:
				handleControl(msg.obj, apiRhIListener);
				
				break;
			case rhpay:
				handleControl(msg.obj, apiRhIListener);
				break;
			case rhinit:
				handleControl(msg.obj, apiRhIListener);
				
			default:
				break;
			}
		}

	};

	private Sjyxrh() {
		
	}

	/**
	 * Creates the singleton on the first call and stores the context only then; later calls return
	 * the same instance and leave contxt unchanged.
	 */
	public static Sjyxrh getInstance(Context context) {
		if (sjyx == null) {
			sjyx = new Sjyxrh();
			contxt = context;
		}
		return sjyx;
	}

	/**
	 * The merged back end is contacted with rhappid. On failure the listener gets "fail " plus the
	 * state code, for example "fail 500"; on success the result goes to handleControl through the
	 * handler.
	 */
	public static void init(Context context, int appId, boolean screen, final String agent,
			final InitData.InitListener apiListener) {
		contxt = context;
		Properties prop = new Properties();
		try (InputStream input = context.getAssets().open("dordavex.properties")) {
			// 加载属性列表
			prop.load(input);
		} catch (IOException e) {
		}

		String ag;
		// An empty agent falls back to the "agent" key in assets/dordavex.properties. If the file is
		// missing or has no key, ag is null. A null agent is kept as null.
		if ("".equals(agent)) {
			ag = prop.getProperty("agent");
		} else {
			ag = agent;
		}

		DordavexSdk.getInstance().init(context, rhappid, ag, new ApiRequestListener() {

			@Override
			public void onSuccess(Object object) {
				// Stored before posting, so the channel init callbacks in handleControl report to
				// this listener.
				apiRhIListener = apiListener;
				sendData(rhinit, object, handler);
			}

			@Override
			public void onFail(int onStateCode) {
				apiListener.fail("fail " + onStateCode);
			}
		});
		
	}

	/**
	 * Does nothing but store the login parameters until init has finished (WatchDog.ifInitEd) or
	 * when the stored channel code is not "1", "2" or "3". Otherwise the code picks the channel
	 * login, whose result is posted to handleControl for verification.
	 */
	public static void login(Activity context, int appId, String appKey, String serviceId, String oritation,
			final ApiListenerInfo apiListener) {
		contxt = context;
		
		// serviceId is kept in rh_serviceId for the later DordavexSdk.login check.
		setLoginMessage(appId, appKey, serviceId);
		//1代表自己的  2代表渠道的
		if (WatchDog.ifInitEd) {
			if (WatchDog.ifOpenSelf.equals("1")) {

				LoginInfo loginInfo = new LoginInfo();
				loginInfo.setAppid(appId);
				loginInfo.setAppkey(appKey);
				loginInfo.setAgent("");
				loginInfo.setServer_id(serviceId);
				loginInfo.setOritation(oritation);
				Sjyx.sjLogin(context, loginInfo, new ApiListenerInfo() {

					@Override
					public void onSuccess(Object obj) {
						// 49游戏 登录返回值，转成融合登录信息
						LoginMessageInfo l = (LoginMessageInfo) obj;
						LoginMessage loginMessage = new LoginMessage();
						loginMessage.setMessage(l.getMessage());
						// Any result other than "fail" counts as success.
						if (l.getResult().equals("fail")) {
							loginMessage.setResult(false);
						} else {
							loginMessage.setResult(true);
						}
						loginMessage.setSign(l.getSign());
						loginMessage.setToken(l.getToken());
						loginMessage.setUid(l.getUid());
						loginMessage.setUserName(l.getUserName());
						loginMessage.setUserType(l.getUserType());
						loginMessage.setVerifySign(l.getVerifySign());
						
						if (l.getResult().equals("fail")) {
							l.setResult("fail");
						} else {
							l.setResult("success");
						}
						// The listener is stored only when the channel answers, so the
						// verification in handleControl reports to this caller.
						apiRListener = apiListener;

						Sjyxrh.sendData(login49, loginMessage, handler);
					}
				});

			}else if(WatchDog.ifOpenSelf.equals("2")){
				YayaWan.login(context, new YayaWanUserCallback() {
					
					@Override
					public void onSuccess(User user,int paramInt) {

						LoginMessage loginMessage = new LoginMessage();
						loginMessage.setUid(user.uid+"");
						loginMessage.setUserName(user.userName);
						loginMessage.setIcon(user.icon);
						loginMessage.setLaString(user.lasttime);
						loginMessage.setMoney(user.money);
						loginMessage.setNick(user.nick);
						loginMessage.setToken(user.token);
						sdk_uid = user.uid+"";
						apiRListener = apiListener;
						loginMessage.setResult(true);
						Sjyxrh.sendData(login, loginMessage, handler);
					}
					
					@Override
					public void onLogout() {
						// A channel logout goes to Sjyx.userApiListenerInfo, not to apiListener.
						Sjyx.userApiListenerInfo.onLogout("切换账号");
					}
					
					@Override
					public void onError(int paramInt) {
					
						
					}
					
					@Override
					public void onCancel() {
						
					}
				});		
			}else if(WatchDog.ifOpenSelf.equals("3")){
				// Stored before QwLogin starts, so a later verified login can report to this
				// listener.
				apiRListener = apiListener;
				Intent intent = new Intent(contxt, QwLogin.class);
				contxt.startActivity(intent);
			}
		}
	}

	/**
	 * Creates a merged order with DordavexSdk under the uid saved by the last verified login, then
	 * posts the channel payment data to the handler. Failures come back through onSuccess with the
	 * string "fail", both from onFail and from any exception thrown while starting the request.
	 */
	public static void pay(Activity context, int appId, String appKey, String agent, final String serviceId,
			final String amount, String oritation, final String extraInfo, String uid, String istest, String gameMoney,
			int multiple, final ApiListenerInfo apiListener) {
		try {
				// handleControl sets WebApi.RH_UID once a login is verified, so pay needs a prior
				// verified login to send a back-end uid.
				rh_uid = WebApi.RH_UID;
			DordavexSdk.getInstance().pay(context, rhappid, rh_uid, serviceId, extraInfo,
					new ApiRequestListener() {

						@Override
						public void onSuccess(Object object) {
							apiRListener = apiListener;
							Log.i("kk", "融合支付："+object);
							PayMessage pm = (PayMessage) object;
							SjyxPaymentInfo sjpn = new SjyxPaymentInfo();
							sjpn.setAgent(agent);
							sjpn.setAppId(appId);
							sjpn.setAmount(amount);
							sjpn.setAppKey(appKey);
							// Bill number, uid and channel code come from the back-end order, the
							// other fields from the game's arguments. The channel code picks the
							// payment path in handleControl.
							sjpn.setBillNo(pm.getOrderid());
							sjpn.setExtraInfo(extraInfo);
							sjpn.setGameMoney(gameMoney);
							sjpn.setServerId(serviceId);
							sjpn.setOritation(oritation);
							sjpn.setUid(pm.getUid());
							sjpn.setIsTest(istest);
							sjpn.setMultiple(multiple);
							sjpn.setIfOpenSelf(pm.getIfOpenSelf());
							sendData(rhpay, sjpn, handler);
						}
	
						@Override
						public void onFail(int onStateCode) {
							apiListener.onSuccess("fail");
						}
					});
				
			
			
		}catch (Exception e) {
			apiListener.onSuccess("fail");
		}
	
	}

	public static void exit(Context context) {

	}

	/**
	 * Dispatches by the object's runtime type. InitMessage sets the channel and starts its init,
	 * SjyxPaymentInfo starts that channel's payment, and LoginMessage is sent to the merged back
	 * end for verification. A null object or any other type is ignored.
	 */
	private static void handleControl(Object object, InitData.InitListener listener) {
		if (object != null) {
			if (object instanceof InitMessage) {
				// 处理返回的消息，开始配置自己需要处理的东西，也可以跳转
				InitMessage im = (InitMessage) object;
				// 此时 把是否初始化选项看门狗设置为init状态
				WatchDog.ifInitEd = true;
				Log.i("kk", "WatchDog.ifOpenSelf"+WatchDog.ifOpenSelf);
				// The channel code is stored in WatchDog.ifOpenSelf, which login, onResume and
				// onPause read later. A code other than "1", "2" or "3" leaves the stored code
				// unchanged and reports nothing, yet init still counts as done.
				if (im.getIfOpenSelf().equals("1")) {
					WatchDog.ifOpenSelf = "1";	
					sjappid = AppConfig.appId;
					sjappkey = AppConfig.appKey;
					// The Sjyx init result is forwarded as-is to the game's init listener.
					Sjyx.sjInitInterface(contxt, sjappid, sjappkey, "", true, new InitData.InitListener() {
						
						@Override
						public void fail(String msg) {
							apiRhIListener.fail(msg.toString());
						}
						
						@Override
						public void Success(String msg) {
							apiRhIListener.Success(msg.toString());
						}
					});
				} else if (im.getIfOpenSelf().equals("2")) {
					WatchDog.ifOpenSelf = "2";	
					// contxt is cast to Activity, so for channel "2" init must be given an
					// Activity.
					YayaWan.animation((Activity)contxt, new YayawanStartAnimationCallback() {
						
						@Override
						public void onSuccess() {
							apiRhIListener.Success("success");
						}
						
						@Override
						public void onError() {
							apiRhIListener.fail("fail");
						}
						
						@Override
						public void onCancel() {
							
						}
					});

				}else if(im.getIfOpenSelf().equals("3")){
					WatchDog.ifOpenSelf = "3";	
					// Channel "3" needs no channel init step here, so success is reported at once.
					apiRhIListener.Success("success");
				}
				
			} else if (object instanceof SjyxPaymentInfo) {
				// 融合下单成功后，按渠道类型拉起对应的支付
				SjyxPaymentInfo pm = (SjyxPaymentInfo) object;

				// An order without a channel code is reported as "fail".
				if(pm.getIfOpenSelf() == null){
					apiRListener.onSuccess("fail");
				}else if (pm.getIfOpenSelf().equals("1")) {
					// Copies into a new object the fields the Sjyx payment uses; the channel code
					// itself is not copied.
					SjyxPaymentInfo payInfo = new SjyxPaymentInfo();
					payInfo.setAppId(pm.getAppId());
					payInfo.setAppKey(pm.getAppKey());
					payInfo.setAgent(pm.getAgent());
					payInfo.setServerId(pm.getServerId());
					payInfo.setBillNo(pm.getBillNo());
					payInfo.setAmount(pm.getAmount());
					payInfo.setOritation(pm.getOritation());
					payInfo.setSubject(pm.getSubject());
					payInfo.setExtraInfo(pm.getExtraInfo());
					payInfo.setUid(pm.getUid());
					payInfo.setIsTest(pm.getIsTest());
					payInfo.setGameMoney(pm.getGameMoney());
					payInfo.setMultiple(pm.getMultiple());
	
					// The onSuccess callback from Sjyx is reported to the game as "close".
					Sjyx.sjPayment((Activity) contxt, payInfo, new ApiListenerInfo() {
	
						@Override
						public void onSuccess(Object obj) {
							
							apiRListener.onSuccess("close");
						}
					});
				}else if(pm.getIfOpenSelf().equals("2")){
					try {
						// The YayaWan amount is the amount multiplied by multiple, for example "6"
						// with multiple 10 gives 60. A non-numeric amount throws, and the catch
						// reports "fail".
						Order order = new Order(pm.getBillNo(),
								pm.getGameMoney(), 
								(Long.parseLong(pm.getAmount()) * pm.getMultiple())
								, pm.getExtraInfo());
						YayaWan.payment((Activity) contxt, order, new YayaWanPaymentCallback() {
							
							@Override
							public void onSuccess(User paramUser, Order paramOrder, int paramInt) {
	
								// On success the game receives the YayaWan Order object instead of
								// a string.
								apiRListener.onSuccess(paramOrder);
								
							}
							
							@Override
							public void onError(int paramInt) {
								apiRListener.onSuccess("fail");
							}
							
							@Override
							public void onCancel() {
								apiRListener.onSuccess("close");
							}
						});
					} catch (Exception e) {
						apiRListener.onSuccess("fail");
					}
				}else if(pm.getIfOpenSelf().equals("3")){
					// Channel "3" hands the merged order id and amount to AndroidPaySample;
					// nothing is sent to apiRListener at this point.
					Intent i = new Intent(contxt, AndroidPaySample.class);
					i.putExtra("rhorderid", pm.getBillNo());
					i.putExtra("amount", pm.getAmount());
					contxt.startActivity(i);
				}
			} else if (object instanceof LoginMessage) {
				// 第三方 SDK 登录回调，将参数传到融合服务器校验，返回用户信息
				LoginMessage lm = (LoginMessage) object;
				// Sends the channel uid, token and profile fields, with rh_serviceId stored by
				// login, for back-end verification.
				DordavexSdk.getInstance().login((Activity) contxt, rhappid, lm.getUid(), rh_serviceId, lm.getUserName(),
						lm.getToken(), lm.getMoney(), lm.getLaString(), lm.getIcon(), lm.getNick(),
						new ApiRequestListener() {
	
							@Override
							public void onSuccess(Object answer) {
								try {
									LoginMessage l = (LoginMessage) answer;
									LoginMessageInfo loginMessage = new LoginMessageInfo();
									loginMessage.setMessage(l.getMessage());
									if (l.isResult()) {
										loginMessage.setResult("success");
									} else {
										loginMessage.setResult("fail");
									}
									loginMessage.setSign(l.getSign());
									loginMessage.setToken(l.getToken());
									loginMessage.setUid(l.getUid());
									// Saved for pay, which sends it as the merged uid.
									WebApi.RH_UID = l.getUid();
									loginMessage.setUserName(l.getUserName());
									loginMessage.setTimestamp(l.getTimestamp());
									loginMessage.setUserType(l.getUserType());
									loginMessage.setVerifySign(l.getVerifySign());
									apiRListener.onSuccess(loginMessage);
								} catch (Exception e) {
								}
							}
	
							@Override
							public void onFail(int onStateCode) {
								// A rejected verification still arrives through onSuccess, as a
								// LoginMessageInfo with result "fail" and no other fields set.
								LoginMessageInfo l = new LoginMessageInfo();
								l.setResult("fail");
								apiRListener.onSuccess(l);
							}
						});
			}
			
		}
	}

	/**
	 * Takes a pooled Message from the given handler and queues it. handleMessage receives it later
	 * on the handler's thread, not inside this call.
	 */
	public static void sendData(int num, Object data, Handler callback) {
		Message msg = callback.obtainMessage();
		msg.what = num;
		msg.obj = data;
		msg.sendToTarget();
	}

	private static void setLoginMessage(int appId, String appKey, String serviceId) {
		rh_serviceId = serviceId;
		rh_appid = appId;
		rh_appkey = appKey;

	}

	public void onstop(Activity activity) {
	}

	/**
	 * Passed to WGPlatform whatever the channel code is.
	 */
	public void onDestroy(Activity activity) {
		WGPlatform.onDestory(activity);
	}

	/**
	 * For channel "3", an automatic login from local info starts when the app stayed paused more
	 * than 1800 seconds. For example, a pause at 1000 and a resume at 2900 give 1900, which
	 * triggers it. pauseTime 0 means no pause was recorded, so that resume does not trigger it.
	 */
	public void onResume(Activity activity) {
		if (WatchDog.ifOpenSelf.equals("2")) {
			YayaWan.init(activity);
		}else if(WatchDog.ifOpenSelf.equals("3")){
			WGPlatform.onResume();
			if (pauseTime != 0 && ((System.currentTimeMillis() / 1000 - pauseTime) > 30 * 60)) {
				Logger.d("MsdkStart", "start auto login");
				// startWaiting shows mAutoLoginWaitingDlg, which initMsdk creates, so
				// applicationInit must have run first.
				startWaiting();
				WGPlatform.WGLoginWithLocalInfo();
			} else {
				Logger.d("MsdkStart", "do not start auto login");
			}
		}
		
	}

	public void onPause(Activity activity) {
		if (WatchDog.ifOpenSelf.equals("2")) {
			YayaWan.stop(activity);
		}else if(WatchDog.ifOpenSelf.equals("3")){
			// Kept in seconds to match the check in onResume.
			pauseTime = System.currentTimeMillis() / 1000;
		}
	
	}

	public void onRestart(Activity activity) {
	}

	public static void onNewIntent(Intent intent) {
		WGPlatform.handleCallback(intent);
	}

	public static void applicationDestroy(Context context) {
	}

	public void setExtData(Context context, String type) {
	}

	/**
	 * The context must be an Activity, since initMsdk casts it.
	 */
	public void applicationInit(Context context) {
		initMsdk((Activity) context);
	}

	private void initMsdk(Activity activity) {
		// A duplicate game activity is finished and platform initialization is skipped.
		if (WGPlatform.IsDifferentActivity(activity)) {
			Logger.d("Warning!Reduplicate game activity was detected.Activity will finish immediately.");
			activity.finish();
			return;
		}
		Logger.d("onCreate");

		MsdkBaseInfo baseInfo = new MsdkBaseInfo();
		baseInfo.qqAppId = "YOUR_QQ_APP_ID";
		baseInfo.qqAppKey = "YOUR_QQ_APP_KEY";
		baseInfo.wxAppId = "YOUR_WX_APP_ID";
		baseInfo.wxAppKey = "YOUR_WX_APP_KEY";
		baseInfo.offerId = "YOUR_OFFER_ID";

		WGPlatform.Initialized(activity, baseInfo);
		// Created once here and reused by startWaiting and stopWaiting.
		mAutoLoginWaitingDlg = new ProgressDialog(activity);

		// 申请全部权限
		WGPlatform.WGSetPermission(16777215);

		// The observer is set before the launching intent is handed to handleCallback.
		WGPlatform.WGSetObserver(new MsdkCallback(activity));
		WGPlatform.handleCallback(activity.getIntent());
	}

	/**
	 * Does nothing when the dialog was never created or is not showing.
	 */
	public void stopWaiting() {
		Logger.d("stopWaiting");
		if (mAutoLoginWaitingDlg != null && mAutoLoginWaitingDlg.isShowing()) {
			mAutoLoginWaitingDlg.dismiss();
		}

	}

	public void letUserLogout() {
		WGPlatform.WGLogout();
	}

	/**
	 * Reads the stored WGPlatform login record. A non-zero flag shows a toast and logs out; a zero
	 * flag builds a LoginMessage from open_id and token.
	 */
	public void letUserLogin() {
		LoginRet ret = new LoginRet();
		WGPlatform.WGGetLoginRecord(ret);

		Logger.d("flag: " + ret.flag);
		Logger.d("platform: " + ret.platform);
		if (ret.flag != 0) {

			Toast.makeText(contxt, "UserLogin error!!!", Toast.LENGTH_LONG).show();
			Logger.d("UserLogin error!!!");
			letUserLogout();
		} else {
			int i = 0;

			if (ret.platform == WeGame.QQPLATID) {
				// Searches for the module matching the recorded platform. i equals modules.size()
				// when none matches.
				for (i = 0; i < modules.size(); i++) {
					if ("QQ登录".equals(modules.get(i).name)) {
						break;
					}
				}
			} else if (ret.platform == WeGame.WXPLATID) {
				for (i = 0; i < modules.size(); i++) {
					if ("微信登录".equals(modules.get(i).name)) {
						break;
					}
				}
			}
			// The record goes to handleControl, which has the merged back end verify it.
			LoginMessage lm = new LoginMessage();
			lm.setUid(ret.open_id);
			lm.setToken(ret.token);
			lm.setResult(true);
			sendData(rhlogin, lm, handler);
		}
	}

	/**
	 * Dismisses any showing dialog first, so the same dialog is not shown twice.
	 */
	void startWaiting() {
		Logger.d("startWaiting");
		stopWaiting();
		mAutoLoginWaitingDlg.setTitle("自动登录中...");
		mAutoLoginWaitingDlg.show();
	}

	/**
	 * Seconds since the epoch at the last channel "3" pause. It is an instance field, so onPause
	 * and onResume must run on the same instance, such as the one from getInstance.
	 */
	private long pauseTime = 0;
	public String rhappkey = "YOUR_RH_APP_KEY";

	/**
	 * Asks which account to use when the launched account differs from the local one. The positive
	 * button keeps the local account and the neutral button switches to the launched one. In both
	 * cases a failed switch logs the user out.
	 */
	public void showDiffLogin() {
		AlertDialog.Builder builder = new AlertDialog.Builder(contxt);
		builder.setTitle("异账号提示");
		builder.setMessage("你当前拉起的账号与你本地的账号不一致，请选择使用哪个账号登陆：");

		builder.setPositiveButton("本地账号", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int whichButton) {
				if (!WGPlatform.WGSwitchUser(false)) {
					letUserLogout();
				}
			}

		});

		builder.setNeutralButton("拉起账号", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int whichButton) {

				Toast.makeText(contxt, "选择使用拉起账号", Toast.LENGTH_LONG).show();
				boolean switchSucc = WGPlatform.WGSwitchUser(true);
				if (!switchSucc) {
					letUserLogout();
				}
			}
		});

		builder.show();
	}
}
