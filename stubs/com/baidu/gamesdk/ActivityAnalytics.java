// Stand-in for the Baidu game SDK's analytics: the service is not here, so it logs.
package com.baidu.gamesdk;

import android.app.Activity;
import android.util.Log;

public class ActivityAnalytics {
	public ActivityAnalytics(Activity activity) {
	}

	public void onResume() {
		Log.i("BDGameSDK", "analytics onResume");
	}

	public void onPause() {
		Log.i("BDGameSDK", "analytics onPause");
	}
}
