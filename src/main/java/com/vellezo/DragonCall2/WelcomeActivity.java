/*
 * Initializes the Baidu game SDK with the app id and key from Constant, the release domain and
 * landscape orientation. Only when init reports code 0 does it open DragonCall2 and finish itself,
 * so the game activity starts with the SDK already set up. Any other code shows a toast and leaves
 * this screen open.
 */
package com.vellezo.DragonCall2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.BDGameSDKSetting;
import com.baidu.gamesdk.IResponse;

public class WelcomeActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 初始化设置
		BDGameSDKSetting mBDGameSDKSetting = new BDGameSDKSetting();
		mBDGameSDKSetting.setAppID(Constant.appid); 
		mBDGameSDKSetting.setAppKey(Constant.appkey);
		mBDGameSDKSetting.setDomain(BDGameSDKSetting.Domain.RELEASE);
		mBDGameSDKSetting.setOrientation(BDGameSDKSetting.Orientation.LANDSCAPE);
		BDGameSDK.init(WelcomeActivity.this, mBDGameSDKSetting, new IResponse<Void>() {

			@Override
			public void onResponse(int resultCode, String resultDesc, Void extraData) {
				switch (resultCode) {
					case 0:
						Log.i("SDK", "初始化成功");
						Intent i = new Intent();
						i.setClass(WelcomeActivity.this, DragonCall2.class);
						startActivity(i);
						Log.i("SDK", "WelcomeActivity.this.finish();");
						// Finishing removes this screen from the back stack, so pressing back in
						// the game does not return here.
						WelcomeActivity.this.finish();
						break;
					default:
						Toast.makeText(WelcomeActivity.this, "启动失败", Toast.LENGTH_LONG).show();
						Log.i("SDK", "初始化失败");
						break;
				}
			}
		});
	}

}
