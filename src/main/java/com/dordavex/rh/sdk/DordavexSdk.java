/*
 * Wraps the three merged back-end endpoints behind one lazily made shared instance. init stores
 * the agent, and login and pay resend it, so init has to run first or they send an empty agent.
 * Every request goes through post, which builds a form body, runs the HTTP exchange on a new
 * thread and hands the parsed JSON back through the main-thread handler. Answer then checks the
 * code field and either builds the endpoint's bean through read or passes the code to the caller's
 * onFail.
 */
package com.dordavex.rh.sdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dordavex.rh.bean.InitMessage;
import com.dordavex.rh.bean.LoginMessage;
import com.dordavex.rh.bean.PayMessage;
import com.dordavex.rh.config.WebApi;
import com.dordavex.rh.http.ApiRequestListener;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Client of the merged back end. Each call posts a form on a background thread and answers on
 * the main thread: onSuccess with the bean, or onFail with the back end's code (-1 when the
 * connection failed).
 */
public class DordavexSdk {

	private static DordavexSdk instance = null;
	/**
	 * Created at class load on the main looper, so every callback from post runs on the main
	 * thread, whatever thread started the request.
	 */
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());
	// The agent given to init; login and pay send it too, so the back end knows the channel.
	private String agent = "";

	/**
	 * Creates the instance on the first call and returns that same one afterwards; the agent
	 * stored by init lives on it.
	 */
	public static DordavexSdk getInstance() {
		if (instance == null) {
			instance = new DordavexSdk();
		}
		return instance;
	}

	public void init(Context context, int appid, String agent, final ApiRequestListener l) {
		// Stored before the request is sent, so the agent is kept even if init then fails.
		this.agent = agent;
		post(WebApi.HOST + WebApi.INIT, new Answer(l) {
			@Override
			Object read(JSONObject json) {
				InitMessage im = new InitMessage();
				// optString yields an empty string when the key is absent, so a missing channel
				// never becomes null.
				im.setIfOpenSelf(json.optString("ifOpenSelf"));
				return im;
			}
		}, "appid", appid + "", "agent", agent);
	}

	public void login(Activity activity, int appid, String uid, String serviceId, String userName, String token,
			String money, String laString, String icon, String nick, final ApiRequestListener l) {
		// The form sends the agent stored by init. The channel uid and the other game values go as
		// given, with nulls sent as empty strings.
		post(WebApi.HOST + WebApi.LOGIN, new Answer(l) {
			@Override
			Object read(JSONObject json) {
				LoginMessage lm = new LoginMessage();
				// Always true here, since read runs only for code 0.
				lm.setResult(true);
				lm.setUid(json.optString("uid"));
				lm.setUserName(json.optString("userName"));
				lm.setToken(json.optString("token"));
				lm.setTimestamp(json.optString("timestamp"));
				lm.setSign(json.optString("sign"));
				lm.setMessage(json.optString("message"));
				return lm;
			}
		}, "appid", appid + "", "agent", agent, "uid", uid, "serviceId", serviceId, "userName", userName,
				"token", token, "money", money, "laString", laString, "icon", icon, "nick", nick);
	}

	public void pay(Context context, int appid, String uid, String serviceId, String extraInfo,
			final ApiRequestListener l) {
		// Sends the stored agent with the caller's uid, server id and extraInfo; the answer's
		// orderid, uid and ifOpenSelf become the PayMessage.
		post(WebApi.HOST + WebApi.PAY, new Answer(l) {
			@Override
			Object read(JSONObject json) {
				PayMessage pm = new PayMessage();
				pm.setOrderid(json.optString("orderid"));
				pm.setUid(json.optString("uid"));
				pm.setIfOpenSelf(json.optString("ifOpenSelf"));
				return pm;
			}
		}, "appid", appid + "", "agent", agent, "uid", uid, "serviceId", serviceId, "extraInfo", extraInfo);
	}

	/** Turns an answer whose code is 0 into a bean, and any other code into onFail. */
	private abstract static class Answer implements ApiRequestListener {
		/**
		 * The caller's listener; Answer sits between post and it.
		 */
		private final ApiRequestListener l;

		Answer(ApiRequestListener l) {
			this.l = l;
		}

		/**
		 * Builds the endpoint's bean from an answer already known to carry code 0.
		 */
		abstract Object read(JSONObject json);

		@Override
		public void onSuccess(Object object) {
			JSONObject json = (JSONObject) object;
			// A missing code reads as -1, the same value post reports when no answer arrived. For
			// example, {"code":3} reaches onFail(3), while {"code":0,...} goes through read to
			// onSuccess.
			int code = json.optInt("code", -1);
			if (code == 0) {
				l.onSuccess(read(json));
			} else {
				l.onFail(code);
			}
		}

		@Override
		public void onFail(int onStateCode) {
			// Passes post's -1 straight through.
			l.onFail(onStateCode);
		}
	}

	/**
	 * Posts the form (names and values in turn, a null value sent empty) on a background thread,
	 * and hands the JSON answer to onSuccess on the main thread, or -1 to onFail when there is none.
	 */
	public static void post(final String url, final ApiRequestListener l, final String... form) {
		// Each call starts its own thread, so the network work never blocks the caller.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Stays null on any exception below, and the main-thread step turns a null answer
				// into onFail(-1).
				JSONObject answer = null;
				try {
					StringBuilder body = new StringBuilder();
					// Walks the array in pairs: form[i] is a name and form[i+1] its value, so an
					// odd count throws inside the try and ends as onFail(-1). Names are appended
					// raw, while values are URL-encoded as UTF-8. For example, ("id","7","note","a
					// b&c") becomes id=7&note=a+b%26c.
					for (int i = 0; i < form.length; i += 2) {
						String value = form[i + 1] == null ? "" : form[i + 1];
						body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(value, "UTF-8"));
					}
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					// Allows ten seconds for connecting and ten for reading; a timeout throws and
					// ends as onFail(-1).
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					// Output must be enabled before getOutputStream is called, and writing a body
					// makes the request a POST.
					conn.setDoOutput(true);
					conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = conn.getOutputStream();
					out.write(body.toString().getBytes("UTF-8"));
					out.close();
					// getInputStream throws for an HTTP error status such as 500, so such answers
					// also end as onFail(-1) and never reach Answer.
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					byte[] buf = new byte[4096];
					// Copies until read reports no more bytes. The whole body is then decoded as
					// UTF-8 and must be a JSON object, or parsing throws.
					for (int n; (n = in.read(buf)) > 0;) {
						bytes.write(buf, 0, n);
					}
					in.close();
					answer = new JSONObject(bytes.toString("UTF-8"));
				} catch (Exception e) {
				}
				// Copied into a final local so the main-thread runnable can capture it.
				final JSONObject json = answer;
				// The handoff through mainHandler is what puts every listener call on the main
				// thread, so listeners may touch views.
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (json == null) {
							l.onFail(-1);
						} else {
							l.onSuccess(json);
						}
					}
				});
			}
		}).start();
	}
}
