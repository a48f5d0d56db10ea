// Stand-in for the Baidu game SDK's ad page: it shows when the game comes back after a pause; with no ad service here it closes at once.
package com.baidu.gamesdk;

import android.app.Activity;

public class ActivityAdPage {
	public interface Listener {
		void onClose();
	}

	private final Listener listener;
	private boolean paused;

	public ActivityAdPage(Activity activity, Listener listener) {
		this.listener = listener;
	}

	public void onResume() {
		if (paused) {
			paused = false;
			listener.onClose();
		}
	}

	public void onPause() {
		paused = true;
	}

	public void onStop() {
	}

	public void onDestroy() {
	}
}
