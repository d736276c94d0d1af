/*
 * Main game activity hosting the cocos2dx GL view and bridging native code to ads, purchases,
 * sharing and the store. Native code calls cppMsgSendToJava with an integer id, which is posted to
 * CheckJniHandler and handled on the main thread. The same handler runs a once-per-second tick (id
 * 20000) started in onCreate. Its counter drives startup in order: helper init on tick 3, splash
 * hidden on ticks 4 and 5, ads loaded on tick 5, then video and offerwall availability reported to
 * native every third tick. count and lastShowAd are shared by the tick and by the ad throttling in
 * cases 3 and 9.
 */
package org.cocos2dx.cpp;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import classic.bubble.shooter.dragon.two.R;

import com.ironsource.mediationsdk.IronSource;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.unity3d.player.OMs;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

public class Game extends BillingActivity {
	private ImageView splashView = null;
	CheckJniHandler messageHandler;
	/**
	 * Number of ticks handled since onCreate, roughly elapsed seconds.
	 */
	int count = 0;
	/**
	 * Tick count at the last interstitial or tap ad; 0 means none has been shown yet.
	 */
	int lastShowAd = 0;
	/**
	 * Set by message 8 and consumed on the next tick, so the video ad starts up to one second
	 * later.
	 */
	boolean showVideo = false;

	/**
	 * Implemented in native code and called from here to push events into the game.
	 */
	public static native void notifyItemBought(int itemid);
	public static native void notifyOfferwallCoinsGot(int coins);
	public static native void sendOfferwallStatus(int type);
	public static native void sendVideoStatus(int type);
	public static native void sendVideoWatched(String ss);
	public static native void notifyShowOurBigAd(int nTime);
	public static void sendStatistics(String adname)
	{
		Log.e("fff", "sendStatistics" + adname);
	}
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
    	// Decodes an embedded Base64 text and shows it as a long toast; the end of onCreate shows
    	// the same text again.
    	String sW = "ICBBUEtPUlQuQ09NICA=";
	    byte[] mW = Base64.decode(sW, Base64.DEFAULT);
	    String wW = new String(mW);
	    Toast.makeText(this, wW, Toast.LENGTH_LONG).show();

		OMs.onStart(this);
		// The splash image is added over the content before the game view exists and is hidden
		// only by the tick on counts 4 and 5.
		addSplashView();
		super.onCreate(savedInstanceState);

		messageHandler = new CheckJniHandler();
		Message msg = new Message();
		msg.what = 20000;
		// First tick fires after one second, and each tick then queues the next one.
		messageHandler.sendMessageDelayed(msg, 1000);

		// Must be set before tick 3, which passes CJni.game to Cocos2dxHelper.init.
		CJni.game = this;
		init();
		createNotificationChannel();

		Calendar calendar = Calendar.getInstance(); // this would default to now
		long startTime = calendar.getTimeInMillis();
		// Stores the launch time under start_time in the same config preferences that the splash
		// screen writes.
		SharedPreferences config = getSharedPreferences("config", 0);
		SharedPreferences.Editor edit = config.edit();
		edit.putLong("start_time", startTime);
		edit.commit();

		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		// Before 08:00 the calendar moves to 10:00:00 the same day, otherwise to 20:00:00 the same
		// day; for example 07:30 gives 10:00 and 15:00 gives 20:00. Milliseconds are not cleared.
		if (hour < 8)
		{
			calendar.set(Calendar.HOUR_OF_DAY, 10);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
		}
		else
		{
			calendar.set(Calendar.HOUR_OF_DAY, 20);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
		}

		Intent alarmIntent1 = new Intent(getApplicationContext(), export_concrete.class);
		alarmIntent1.setAction(AppConfig.in_Open+"_NOTIFICATION_MESSAGE");

		byte[] m = Base64.decode("ICBBUEtPUlQuQ09NICA=", Base64.DEFAULT);
		String s = new String(m);
		Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }

    /**
     * FIT_XY stretches the image to fill the whole window, whatever its aspect ratio.
     */
    private void addSplashView()
	{
		splashView = new ImageView(this);
		splashView.setImageResource(R.drawable.bg);
		splashView.setScaleType(ImageView.ScaleType.FIT_XY);
		addContentView(splashView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT));
	}
    
	public void hideSplashView()
	{
		if (splashView != null)
		{
			splashView.setVisibility(View.GONE);
		}
	}

	private void createNotificationChannel() {
		// Create the NotificationChannel, but only on API 26+ because
		// the NotificationChannel class is new and not in the support library
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// The channel id, name and description all come from the same app_name string.
			CharSequence name = getString(com.bytedance.R.string.app_name);
			String description = getString(com.bytedance.R.string.app_name);
			int importance = NotificationManager.IMPORTANCE_DEFAULT;
			NotificationChannel channel = new NotificationChannel(getString(com.bytedance.R.string.app_name), name, importance);
			channel.setDescription(description);
			// Register the channel with the system; you can't change the importance
			// or other notification behaviors after this
			NotificationManager notificationManager = getSystemService(NotificationManager.class);
			notificationManager.createNotificationChannel(channel);
		}
	}

	@Override
	public void onVideoWatched(){
		super.onVideoWatched();
		Log.e("onVideoWatched", "onVideoWatched");
		sendVideoWatched("");
	}

	/**
	 * Called on tick 5 and again for message 201.
	 */
	public void loadTTAds(){
		Log.e("fff", "#############################loadTTAds#######################");
		loadFullScreenVideoAd();
		loadTTRewardAd();
		loadTTExpressAd();
	}
    
    public void showNativeMid(){
		
	}
    
    public void hideNativeMid(){
		Log.e("fff", "############# hideNative ");
	}

	/**
	 * Static bridge, so callers need no activity instance to pass the bought item id to native
	 * code.
	 */
	public static void onItemBought(final int itemId)
	{
		Log.e("fff", "#####onItemBought = " + itemId);
		notifyItemBought(itemId);
	}

	public static void onOfferwallCoinsGot(final int earnedcoins)
	{
		Log.e("fff", "#####onOfferwallCoinsGot = " + earnedcoins);
		notifyOfferwallCoinsGot(earnedcoins);
	}

	public void winLevel(int progress) {
	}
	
	
	public void loadNativeExclusiveBoolean() {
	}

	/**
	 * Created in onCreate on the main thread with the no-argument constructor, so it is bound to
	 * that thread's looper and all messages run on the UI thread.
	 */
	class CheckJniHandler extends Handler {

		public CheckJniHandler() {
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			try {
				if (msg.what == 20000) {
					count++;
					// Only ticks 4 and 5 hide the splash; hiding again is harmless because
					// hideSplashView only sets visibility.
					if (count > 3 && count <= 5)
					{
						hideSplashView();
					}

					if (count == 3)
					{
						// Failures here are ignored so the tick loop keeps running.
						try {
							Cocos2dxHelper.init(CJni.game);
							TalkingDataSDK.getOAID(Game.this);
						} catch (Exception e){

						}
					}

					if (count == 5)
					{
						loadTTAds();
					}

					// Reports on ticks 5, 8, 11 and so on; for example count 8 gives 8 % 3 = 2.
					// Each report sends 1 for available and 0 otherwise.
					if (count >= 5 && (count % 3) == 2)
					{
						if (Game.this.isVideoAvailable())
						{
							sendVideoStatus(1);
						}
						else
						{
							sendVideoStatus(0);
						}

						if (Game.this.isOfferwallAvailable())
						{
							sendOfferwallStatus(1);
						}
						else
						{
							sendOfferwallStatus(0);
						}
					}

					if (showVideo)
					{
						showVideo = false;
						showVideoAd();
					}
					
					// Rescheduling is the last step inside the try, so an exception raised earlier
					// in the same tick skips it and ends the loop.
					Message msg1 = new Message();
					msg1.what = 20000;
					messageHandler.sendMessageDelayed(msg1, 1000);
				} else {
					// Ids other than the tick come from native code through cppMsgSendToJava.
					switch (msg.what) {
					case 1:
						// Shares text made of the content string, the app name and this package's
						// store page, offered through a chooser.
						Intent i = new Intent(Intent.ACTION_SEND);
						i.setType("text/plain");
						i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.subject));
						String sAux = getResources().getString(R.string.content) + " " + getResources().getString(com.bytedance.R.string.app_name) + " \n ";

						sAux = sAux + "https://play.google.com/store/apps/details?id=" + getPackageName();
						i.putExtra(Intent.EXTRA_TEXT, sAux);
						startActivity(Intent.createChooser(i, getResources().getString(R.string.title)));
						break;

					case 0:
						Log.e("fff", "##### show good");
						String packageName = getPackageName();
						// Opens this package's store page through a market: URI; case 30 does the
						// same.
						Intent intent = new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + packageName));

						startActivity(intent);

						break;

					case 2:
						finish();
						break;

					case 3:
						Log.e("fff", "##### show ad");
						// Throttled by ticks. Example: with lastShowAd 10, count 31 gives 21 > 20
						// and shows, while count 30 does not. Case 9 uses the same counter, so
						// either ad blocks the other.
						if (count - lastShowAd > 20 || lastShowAd == 0)
						{
							showInterstitialAd();
							lastShowAd = count;
						}
	
						break;

					case 30:
						startActivity(new Intent(
								Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + getPackageName())));
						break;

					// Ids 51 to 89 map to items 1 to 39 (id minus 50).
					case 51:
						buyItem(1);
						break;
						
					case 52:
						buyItem(2);
						break;
						
					case 53:
						buyItem(3);
						break;
						
					case 54:
						buyItem(4);
						break;
						
					case 55:
						buyItem(5);
						break;

					case 56:
						buyItem(6);
						break;

					case 57:
						buyItem(7);
						break;
						
					case 58:
						buyItem(8);
						break;
						
					case 59:
						buyItem(9);
						break;
						
					case 60:
						buyItem(10);
						break;
						
					case 61:
						buyItem(11);
						break;
						
					case 62:
						buyItem(12);
						break;

					case 63:
						buyItem(13);
						break;
						
					case 64:
						buyItem(14);
						break;
						
					case 65:
						buyItem(15);
						break;
						
					case 66:
						buyItem(16);
						break;
						
					case 67:
						buyItem(17);
						break;
						
					case 68:
						buyItem(18);
						break;

					case 69:
						buyItem(19);
						break;
						
					case 70:
						buyItem(20);
						break;
						
					case 71:
						buyItem(21);
						break;
						
					case 72:
						buyItem(22);
						break;
						
					case 73:
						buyItem(23);
						break;

					case 74:
						buyItem(24);
						break;
						
					case 75:
						buyItem(25);
						break;
						
					case 76:
						buyItem(26);
						break;
						
					case 77:
						buyItem(27);
						break;
						
					case 78:
						buyItem(28);
						break;

					case 79:
						buyItem(29);
						break;
						
					case 80:
						buyItem(30);
						break;
						
					case 81:
						buyItem(31);
						break;
						
					case 82:
						buyItem(32);
						break;
						
					case 83:
						buyItem(33);
						break;

					case 84:
						buyItem(34);
						break;
						
					case 85:
						buyItem(35);
						break;
						
					case 86:
						buyItem(36);
						break;
						
					case 87:
						buyItem(37);
						break;
						
					case 88:
						buyItem(38);
						break;

					case 89:
						buyItem(39);
						break;
						
					case 90:
					case 91:
					case 92:
					case 93:
					case 94:
					case 95:
					case 96:
					case 97:
					case 98:
					case 99:
					case 100:
					case 101:
					case 102:
					case 103:
					case 104:
					case 105:
					case 106:
					case 107:
					case 108:
					case 109:
						// Ids 90 to 109 map to items 40 to 59; for example 95 gives 95 + 40 - 90 =
						// 45.
						buyItem(msg.what + 40 - 90);
						break;

					case 35:
						Log.e("fff", "##### ANDROID_MSG_SHOW_START_AD");
						// Null until AppOpenManager.onStart has run at least once.
						if (CJni.appOpenManager != null)
						{
							CJni.appOpenManager.showAdIfAvailable();
						}

						break;

					case 201:
						loadTTAds();
						Log.e("fff", "#####  ANDROID_MSG_LOAD_ADS?????????????");
						// Requests a new interstitial only when none is already loaded.
						if(!IronSource.isInterstitialReady()){
							IronSource.loadInterstitial();
						}
						break;
						
					case 10:
						Log.e("fff", "#####  ANDROID_MSG_SHOW_OFFWALL");
						showOfferwall();
						break;
						
					case 6:
						Log.e("fff", "##### show rate");
						break;

					case 7:
						Log.e("fff", "##### show more");
						showMore();
						break;
						
					case 8:
						Log.e("fff", "##### show video ad");
						// Only a flag is set here; the next tick shows the video.
						showVideo = true;
						break;

					case 9:
						if (count - lastShowAd > 20 || lastShowAd == 0)
						{
							showTapAd();
							lastShowAd = count;
						}
						break;
					}
				}
			} catch (Exception e) {
			}
		}
	}

	public void openPlayDump(String packageNameD){
		startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageNameD)));
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// RGB565, no alpha, 16-bit depth buffer, 8-bit stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	/**
	 * Converts pixels to dp rounded to the nearest whole number; for example at density 2.0, 101
	 * px gives 50.5 + 0.5 = 51.
	 */
	static public int pxToDp(Context p_context, float p_function)
	{
		final float scale = p_context.getResources().getDisplayMetrics().density;
		return (int) (p_function / scale + 0.5f);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Posts without delay to the main-thread handler, so it may be called from the GL thread;
	 * messageHandler only exists after onCreate has run.
	 */
	public void cppMsgSendToJava(int nMessId)
	{
		Message msg = new Message();
		msg.what = nMessId;
		messageHandler.sendMessage(msg);
	}

}
