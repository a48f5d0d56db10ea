/*
 * Wraps TalkingData game analytics. init stores the activity in a static field and starts the SDK,
 * and onResume and onPause later report that same activity, so init must run first.
 */
package com.vellezo.td;

import android.app.Activity;

import com.tendcloud.tenddata.TalkingDataGA;

/**
 * TalkingData游戏统计
 */
public class TD {
	private static Activity activity;

	public static void init(Activity act, String appId, String channel) {
		activity = act;
		TalkingDataGA.init(act, appId, channel);
	}

	public static void onResume() {
		TalkingDataGA.onResume(activity);
	}

	public static void onPause() {
		TalkingDataGA.onPause(activity);
	}
}
