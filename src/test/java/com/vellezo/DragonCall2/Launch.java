/*
 * Runs the whole launch path once under Robolectric, with logs streamed to stdout: welcome screen,
 * game activity, network service, a login, a purchase and a pause/resume. Price and zone come from
 * the price and zone system properties, which default to 6 and dc_s12. Results show up as printed
 * Lua log lines and toast texts.
 */
package com.vellezo.DragonCall2;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.vellezo.DragonCall2.util.WifiAndNetUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The start: plays the host's and the Lua side's part, run by mvn -q test -Dtest=Launch -Dprice=6 -Dzone=dc_s12 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() {
		ShadowLog.stream = System.out;
		WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
		Intent game = shadowOf(welcome).getNextStartedActivity();
		ActivityController<DragonCall2> c = Robolectric.buildActivity(DragonCall2.class, game).setup();
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// Creating the service registers its network receiver, as it would be on a device.
		Robolectric.buildService(WifiAndNetUtil.class, service).create();
		DragonCall2.doLogin(1);
		// Callback ids 1 and 2 tag the Lua log lines, so the login and payment results can be told
		// apart.
		DragonCall2.showPay(Integer.parseInt(System.getProperty("price", "6")), System.getProperty("zone", "dc_s12"), 2);
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		// Pause then resume closes the ad page, and the second printed toast shows the game's
		// reaction.
		c.pause().resume();
		System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
	}
}
