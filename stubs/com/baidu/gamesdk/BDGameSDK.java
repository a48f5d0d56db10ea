// Stand-in for the Baidu game SDK (sign-in, billing, floating window): its servers are not here.
package com.baidu.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

public class BDGameSDK {
	private static boolean inited;
	private static String uid, token;
	// The billing service is not here: every order stays unpaid.
	private static int payResult = -31;
	/** Kept where the floating window and the session server would fire them. */
	public static IResponse<Void> changeAccountListener, sessionInvalidListener;

	public static void init(Activity activity, BDGameSDKSetting setting, IResponse<Void> response) {
		NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		inited = info != null && info.isConnected();
		Log.i("BDGameSDK", "init " + setting.appID + " " + setting.domain + " " + setting.orientation + ": " + inited);
		response.onResponse(inited ? 0 : -1, inited ? "" : "无法连接服务器", null);
	}

	public static void login(IResponse<Void> response) {
		if (!inited) {
			response.onResponse(-1, "未初始化", null);
			return;
		}
		// Unlike the Baidu SDK, which signs the player in through its account service, this login
		// contacts nothing. uid is the top 24 bits of a random UUID and token is its low half in
		// hex, both new on every call.
		UUID u = UUID.randomUUID();
		uid = String.valueOf(u.getMostSignificantBits() >>> 40);
		token = Long.toHexString(u.getLeastSignificantBits());
		response.onResponse(0, "", null);
	}

	public static String getLoginUid() {
		return uid;
	}

	public static String getLoginAccessToken() {
		return token;
	}

	public static void pay(PayOrderInfo order, String notifyUrl, IResponse<PayOrderInfo> response) {
		Log.i("BDGameSDK", "pay " + order);
		response.onResponse(payResult, payResult == 0 ? "" : "无支付服务", order);
	}

	public static void setSuspendWindowChangeAccountListener(IResponse<Void> listener) {
		changeAccountListener = listener;
	}

	public static void setSessionInvalidListener(IResponse<Void> listener) {
		sessionInvalidListener = listener;
	}

	public static void destroy() {
		inited = false;
		uid = token = null;
		changeAccountListener = sessionInvalidListener = null;
	}
}
