/*
 * Robolectric tests that drive the welcome screen and the DragonCall2 game activity. They check
 * outcomes through log lines, toasts, started intents and killed-process records. Most tests begin
 * with start(), which replays the launcher path and keeps the controller in game so lifecycle
 * steps can be driven later. Results sent to Lua are read back from the "Lua" log tag in the form
 * "id <- value".
 */
package com.vellezo.DragonCall2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Process;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.baidu.gamesdk.BDGameSDK;
import com.vellezo.DragonCall2.util.WifiAndNetUtil;
import com.vellezo.DragonCall2.view.LuaGLSurfaceView;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DragonCall2Test {
	private final Application app = RuntimeEnvironment.getApplication();
	private ActivityController<DragonCall2> game;

	// WelcomeActivity starts the game as the launcher does
	private DragonCall2 start() {
		// Reusing the intent the welcome screen started gives the game activity whatever that
		// screen put on it.
		Intent i = shadowOf(Robolectric.setupActivity(WelcomeActivity.class)).getNextStartedActivity();
		game = Robolectric.buildActivity(DragonCall2.class, i).setup();
		return game.get();
	}

	private static String last(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		// With no messages under the tag, this index is -1 and get throws, so callers must trigger
		// a log line first.
		return logs.get(logs.size() - 1).msg;
	}

	private static void assertRestarted(DragonCall2 g) {
		// A restart is recognised by a CLEAR_TOP activity intent together with a kill of the
		// current process.
		assertTrue((shadowOf(g).getNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void startUpOpensGameOnlyWithNetwork() {
		WelcomeActivity w = Robolectric.setupActivity(WelcomeActivity.class);
		assertEquals(DragonCall2.class.getName(), shadowOf(w).getNextStartedActivity().getComponent().getClassName());
		assertTrue(w.isFinishing());
		// With no active network, the welcome screen must stay open and toast instead of launching
		// the game.
		shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		w = Robolectric.setupActivity(WelcomeActivity.class);
		assertNull(shadowOf(w).getNextStartedActivity());
		assertFalse(w.isFinishing());
		assertEquals("启动失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void gameScreenShowsLuaViewAndStartsServices() {
		DragonCall2 g = start();
		assertTrue(((ViewGroup) g.findViewById(android.R.id.content)).getChildAt(0) instanceof LuaGLSurfaceView);
		assertTrue((g.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertEquals(WifiAndNetUtil.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		// get(0) reads the first TalkingDataGA line, the init call with the app id and channel the
		// activity passes.
		assertEquals("init YOUR_TD_APP_ID 多酷", ShadowLog.getLogsForTag("TalkingDataGA").get(0).msg);
	}

	@Test
	public void loginSendsUidAndTokenToLua() {
		start();
		DragonCall2.doLogin(7);
		// Expected JSON: status "1", the SDK uid as uin, and the access token followed by "@@3" as
		// sessionId.
		assertEquals("7 <- {\"status\":\"1\",\"params\":{\"uin\":\"" + BDGameSDK.getLoginUid() + "\",\"sessionId\":\""
				+ BDGameSDK.getLoginAccessToken() + "@@3\"}}", last("Lua"));
	}

	@Test
	public void payReportsResultToLua() throws Exception {
		start();
		DragonCall2.showPay(6, "dc_s12", 5);
		// For showPay(6, "dc_s12", 5), the order must carry a 32-hex-digit serial, product 60龙币,
		// 600 cents (6 × 100), ratio 1 and ext 12.
		assertTrue(last("BDGameSDK").matches("pay serial=[0-9a-f]{32} product=60龙币 cents=600 ratio=1 ext=12"));
		// Under the default unpaid result, callback 5 receives 0 and a failure toast is shown.
		assertEquals("5 <- 0", last("Lua"));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付失败： "));
		// the test alone makes the billing stand-in answer paid
		Field result = BDGameSDK.class.getDeclaredField("payResult");
		result.setAccessible(true);
		// 0 is the code BDGameSDK.pay reports as paid. The finally block puts back the initial
		// -31, so orders made after this are unpaid again.
		result.setInt(null, 0);
		try {
			DragonCall2.showPay(6, "dc_s12", 5);
			assertEquals("5 <- 1", last("Lua"));
			assertTrue(ShadowToast.getTextOfLatestToast().startsWith("支付成功"));
		} finally {
			result.setInt(null, -31);
		}
	}

	@Test
	public void accountSwitchRestartsGame() {
		DragonCall2 g = start();
		// Each of the codes 0, -20 and -21 must restart the game. Clearing the kill record first
		// makes each pass check its own kill.
		for (int code : new int[] {0, -20, -21}) {
			ShadowProcess.clearKilledProcesses();
			// This is the listener the activity registered with the SDK during setup.
			BDGameSDK.changeAccountListener.onResponse(code, "", null);
			assertRestarted(g);
		}
	}

	@Test
	public void sessionExpiryRestartsOnlyOnZero() {
		DragonCall2 g = start();
		// A non-zero code must neither start an activity nor kill the process.
		BDGameSDK.sessionInvalidListener.onResponse(1, "", null);
		assertNull(shadowOf(g).getNextStartedActivity());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		BDGameSDK.sessionInvalidListener.onResponse(0, "", null);
		assertRestarted(g);
	}

	@Test
	public void adPageClosesWhenGameComesBack() {
		start();
		// Pausing and then resuming closes the ad page, and the game reports that with a "继续游戏"
		// toast.
		game.pause().resume();
		assertEquals("继续游戏", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void leavingGameDestroysSdk() {
		start();
		game.pause().stop().destroy();
		// After destroy the SDK is no longer initialised, so login fails and Lua gets status "0".
		DragonCall2.doLogin(3);
		assertEquals("3 <- {\"status\":\"0\"}", last("Lua"));
	}

	@Test
	public void networkWatchToastsOnlyWhenOffline() {
		start();
		// The service is built from the intent the activity started; create() registers its
		// receiver.
		Robolectric.buildService(WifiAndNetUtil.class, shadowOf(app).getNextStartedService()).create();
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		// Idling the main looper delivers the broadcast before the toast is checked.
		shadowOf(Looper.getMainLooper()).idle();
		// The default mobile network counts as connected, so no toast shows. Once mobile is
		// removed below, no connected type is left.
		assertNull(ShadowToast.getLatestToast());
		shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
	}
}
