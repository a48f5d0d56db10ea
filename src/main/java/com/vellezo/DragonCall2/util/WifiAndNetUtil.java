/*
 * Runs as a started, unbound Android service. While it is alive, it listens for
 * connectivity-change broadcasts and shows a long toast when neither Wi-Fi nor mobile data is
 * connected. The receiver is registered in onCreate and unregistered in onDestroy, so the warnings
 * stop once the service is destroyed.
 */
package com.vellezo.DragonCall2.util;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.widget.Toast;

/**
 * 监听网络变化，WIFI和移动网络都断开时提示
 */
public class WifiAndNetUtil extends Service {
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
			if (!isConnected(cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI))
					&& !isConnected(cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE))) {
				Toast.makeText(getApplicationContext(), "网络不可用，请检查网络设置", Toast.LENGTH_LONG).show();
			}
		}
	};

	private static boolean isConnected(NetworkInfo info) {
		// A network type the device lacks (null info) counts as disconnected.
		return info != null && info.isConnected();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(mReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means no client can bind, so the service only works when started.
		return null;
	}
}
