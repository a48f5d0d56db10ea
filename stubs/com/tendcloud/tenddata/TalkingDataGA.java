// Stand-in for TalkingData game analytics: the analytics service is not here, so it logs what it receives.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class TalkingDataGA {
	public static void init(Context context, String appId, String channelId) {
		Log.i("TalkingDataGA", "init " + appId + " " + channelId);
	}

	public static void onResume(Activity activity) {
		Log.i("TalkingDataGA", "onResume " + activity.getLocalClassName());
	}

	public static void onPause(Activity activity) {
		Log.i("TalkingDataGA", "onPause " + activity.getLocalClassName());
	}
}
