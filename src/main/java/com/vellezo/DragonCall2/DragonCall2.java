/*
 * Hosts the Cocos2d-x game activity and connects it to the Baidu game SDK. onCreate sets a static
 * activity reference, starts the network service and registers the SDK listeners. The static
 * methods doLogin and showPay start SDK flows and send each outcome as a string to a Lua function
 * handle through LuaJavaBridge. Account switches and session expiry all lead to restartGame, which
 * relaunches the activity and kills the process. The static context is only set in onCreate, so
 * the static methods need an instance to have been created first.
 */
package com.vellezo.DragonCall2;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.vellezo.DragonCall2.util.FactoryBean;
import com.vellezo.DragonCall2.util.LuaJavaBridge;
import com.vellezo.DragonCall2.util.WifiAndNetUtil;
import com.vellezo.DragonCall2.view.LuaGLSurfaceView;
import com.vellezo.td.TD;
import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;

import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONObject;

public class DragonCall2 extends Cocos2dxActivity {

	/**
	 * Set in onCreate so the static methods below can start activities and show toasts; it holds
	 * the most recently created instance.
	 */
	private static Cocos2dxActivity context = null;

	static {
		// Loads the native game library once, when the class is first initialized and before any
		// instance exists.
		System.loadLibrary("game");
	}

	/** 百度统计和广告页面 */
	private ActivityAdPage mActivityAdPage;
	private ActivityAnalytics mActivityAnalytics;
	/** 登录结果的Lua回调函数 */
	public static int logincallback = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.d("SDK", "onCreate");
		super.onCreate(savedInstanceState);

		context = this;

		FactoryBean.init(context, R.class.getName() + ".R");

		startService(new Intent(context, WifiAndNetUtil.class));

		context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		TD.init(this, "YOUR_TD_APP_ID", "多酷");
		// Must run in onCreate, because onResume, onPause, onStop and onDestroy use the two fields
		// it creates without a null check.
		bdInit();
	}

	private void bdInit() {
		mActivityAnalytics = new ActivityAnalytics(this);
		mActivityAdPage = new ActivityAdPage(this, new ActivityAdPage.Listener() {

			// 广告页面关闭时会执行此动作
			@Override
			public void onClose() {
				Toast.makeText(getApplicationContext(), "继续游戏", Toast.LENGTH_LONG).show();
			}
		});

		// 切换账号监听器
		BDGameSDK.setSuspendWindowChangeAccountListener(new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData) {
				// Every branch ends in restartGame: -20 has no break and falls into default, so a
				// cancelled, failed or successful switch all relaunch the game.
				switch (resultCode) {
					case -21:
						Log.i("SDK", "切换失败");
						restartGame();
						break;
					case -20:
						// 取消切换账号，继续按失败处理
						Log.i("SDK", "取消切换账号");
					default:
						Log.i("SDK", "切换账号失败则当前登录处于注销状态");
						restartGame(); // 当切换账号登录失败后，会处于一个未登录状态，要把登录状态表现到游戏界面上。这样才能调用登录接口来继续操作。
						break;
					case 0:
						Log.i("SDK", "切换成功");
						restartGame();
						break;
				}
			}
		});

		// 设置会话失效监听器
		BDGameSDK.setSessionInvalidListener(new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData) {
				if (resultCode == 0) {
					Log.i("SDK", "会话失效，请重新登录");
					restartGame();
				}
			}
		});
	}

	// 游戏重启
	private static void restartGame() {
		// Reuses the intent that launched this activity, then kills the process, so the game
		// starts over and drops all in-process state.
		Intent i = context.getIntent();
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(i);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static void doLogin(final int callback) {
		Log.d("SDK", "doLogin");
		// The listener below uses the captured parameter, not this static field.
		logincallback = callback;
		BDGameSDK.login(new IResponse<Void>() {
			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData) {
				try {
					JSONObject resultObj = new JSONObject();
					// The Lua handler gets a JSON string: on code 0 it is status "1" with params
					// {uin, sessionId}, and on any other code it is only status "0".
					switch (resultCode) {
						// 处理登录结果
						case -20:
							Log.i("SDK", "取消登录");
							resultObj.put("status", "0");
							LuaJavaBridge.callLuaFunctionWithString(callback, resultObj.toString());
							break;
						case 0:
							Log.i("SDK", "登录成功");
							JSONObject params = new JSONObject();
							params.put("uin", BDGameSDK.getLoginUid());
							// The access token is sent with the literal suffix "@@3", so token abc
							// becomes "abc@@3".
							params.put("sessionId", BDGameSDK.getLoginAccessToken() + "@@" + 3);
							resultObj.put("status", "1");
							resultObj.put("params", params);
							LuaJavaBridge.callLuaFunctionWithString(callback, resultObj.toString());
							break;
						default:
							Log.i("SDK", "会话失败" + resultCode);
							resultObj.put("status", "0");
							LuaJavaBridge.callLuaFunctionWithString(callback, resultObj.toString());
							break;
					}
				} catch (Exception e) {
					// A JSON error only prints a stack trace, and in that case the Lua callback is
					// not invoked.
					e.printStackTrace();
				}
			}
		});
	}

	public static void showPay(int buyPrice, String zoneName, final int callback) {
		Log.d("SDK", "showPay-buyPrice:" + buyPrice + "-----zoneName:" + zoneName);
		// Takes everything after the first "_s", so "zone_s12" gives "12". If there is no "_s",
		// indexOf returns -1 and the result is the whole name minus its first character.
		String scode = zoneName.substring(zoneName.indexOf("_s") + 2, zoneName.length());
		Log.i("SDK", scode);

		PayOrderInfo payOrderInfo = new PayOrderInfo();

		// A random UUID with its dashes removed (32 hex characters) serves as the order serial.
		String cpOrderId = UUID.randomUUID().toString().replace("-", "");
		payOrderInfo.setCooperatorOrderSerial(cpOrderId);
		// For buyPrice 6 the product reads "60龙币" and the total is 600 cents.
		payOrderInfo.setProductName(buyPrice * 10 + "龙币");
		payOrderInfo.setTotalPriceCent(buyPrice * 100);
		payOrderInfo.setRatio(1);
		// 此字段的值会在支付结果回调时返回
		payOrderInfo.setExtInfo(scode);
		BDGameSDK.pay(payOrderInfo, null, new IResponse<PayOrderInfo>() {
			@Override
			public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData) {
				try {
					Log.i("SDK", "extraData1:" + payOrderInfo.getExtInfo());
					Log.i("SDK", "PayOrderInfo extraData2:" + extraData.getExtInfo());
					String resultStr = "";
					// Codes -32 and 0 report "1" to Lua, and -31 and -30 report "0"; any other
					// code leaves the callback uncalled.
					switch (resultCode) {
						// 订单已经提交，支付结果未知
						case -32:
							resultStr = "订单已经提交，支付结果未知";
							LuaJavaBridge.callLuaFunctionWithString(callback, "1");
							break;
						// 支付失败
						case -31:
							resultStr = "支付失败： " + resultDesc;
							LuaJavaBridge.callLuaFunctionWithString(callback, "0");
							break;
						// 支付取消
						case -30:
							resultStr = "取消支付";
							LuaJavaBridge.callLuaFunctionWithString(callback, "0");
							break;
						// 支付成功
						case 0:
							resultStr = "支付成功:" + resultDesc;
							LuaJavaBridge.callLuaFunctionWithString(callback, "1");
							break;
						default:
							break;
					}
					Toast.makeText(context, resultStr, Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		// Cocos2dxActivity calls this to get its GL view, so returning LuaGLSurfaceView replaces
		// the default surface.
		return new LuaGLSurfaceView(DragonCall2.this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		mActivityAdPage.onResume();
		mActivityAnalytics.onResume();
		TD.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		TD.onPause();
		mActivityAdPage.onPause();
		mActivityAnalytics.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		mActivityAdPage.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mActivityAdPage.onDestroy();
		// Releases the SDK together with this activity.
		BDGameSDK.destroy();
	}
}
