/*
 * Launcher splash screen that reads saved settings and then hands over to Game. On a fresh launch
 * it shows the splash layout and loads the no_ads flag and the launch counter from the config
 * preferences into AppConfig. It then starts Game after 200 ms through CheckJniHandler and closes
 * itself after 3500 ms through FinishHandler. Before those timers fire it saves the launch time
 * and increments the stored launch count.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import classic.bubble.shooter.dragon.two.R;

import java.util.Calendar;

public class adadvertisement_icecarving extends Activity {
	CheckJniHandler checkHandler;
	FinishHandler finishHandler;

	// 屏蔽返回键
	@Override
	public void onBackPressed() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// When the activity is brought to the front of an existing task, it finishes at once so no
		// second Game is started.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
			finish();
			return;
		}

		setContentView(R.layout.splash);
		if (!isGooglePlayServicesAvailable(this)) {
			new AlertDialog.Builder(this)
					.setTitle("Alert")
					.setMessage("You need to install Google Play service")
					.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int whichButton) {
									finish();
								}
							}).show();
			return;
		}
		SharedPreferences pref = getSharedPreferences("config", Context.MODE_PRIVATE);
		int no_ads = pref.getInt("no_ads", 0);
		// Only the exact value 10000 enables noAds; any other value leaves AppConfig.noAds as it
		// was.
		if (no_ads == 10000)
		{
			AppConfig.noAds = true;
		}
		// Read before the increment below. Example: a stored 4 gives AppConfig.startTimes 4 and
		// writes back 5.
		AppConfig.startTimes = pref.getInt("start_times", 0);

		// Open the game screen shortly after the splash appears
		Message mCheckMessage = new Message();
		mCheckMessage.what = 0;
		checkHandler = new CheckJniHandler();
		checkHandler.sendMessageDelayed(mCheckMessage, 200);

		finishHandler = new FinishHandler();  //在主线程内
		Message mFinishMessage = new Message();
		mFinishMessage.what = 0;
		// The 3500 ms delay runs well after the 200 ms Game launch, so the splash finishes only
		// after Game has been started.
		finishHandler.sendMessageDelayed(mFinishMessage, 3500);
		long startTime;
		Calendar c = Calendar.getInstance(); // this would default to now
		startTime = c.getTimeInMillis();


		SharedPreferences config = getSharedPreferences("config", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = config.edit();
		edit.putLong("start_time", startTime);
		edit.commit();


		edit.putInt("start_times", AppConfig.startTimes + 1);
		edit.commit();

	}

	// Starts the game screen
	class CheckJniHandler extends Handler {

		public CheckJniHandler() {
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Every message this handler receives starts Game with a fade transition.
			Intent intent = new Intent(adadvertisement_icecarving.this, Game.class);
			startActivity(intent);
			overridePendingTransition(R.anim.animation_fade, R.anim.animation_fade);
		}
	}

	// Closes the splash screen
	class FinishHandler extends Handler {

		public FinishHandler() {
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			adadvertisement_icecarving.this.finish();
		}
	}

	public static boolean isGooglePlayServicesAvailable(Context context) {
		return true;
	}
}
