/*
 * Runs an Android activity that starts AdMob and ironSource, keeps three AdMob interstitials and
 * three AdMob rewarded videos loaded, and lets the game ask for a rewarded video, an interstitial
 * or the ironSource offerwall. showVideoAd and showInterstitialAd first prefer a loaded high, then
 * mid, AdMob unit. Otherwise they draw a number from 0 to 99 to order the base AdMob unit,
 * ironSource and the inherited Pangle ("tt") formats. AdMob closes and ironSource interstitial
 * closes start a fresh load, so those ads refill without the caller's help. Rewards from either
 * network end in onVideoWatched, and both show methods log each ad they show as a TalkingData
 * event tagged with its network.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * The AdMob rewarded callbacks below are implemented by this class itself, while the ironSource
 * listeners are anonymous classes set in onCreate.
 */
public class AdsActivity extends PangleAdActivity implements RewardedVideoAdListener {
	private RewardedVideoAd rewardedVideoAd = null;
	private RewardedVideoAd rewardedVideoAdHigh = null;
	private RewardedVideoAd rewardedVideoAdMid = null;
	/**
	 * The three interstitials are static, so they are shared across activity instances; each load
	 * method replaces the object rather than reloading the existing one.
	 */
	static InterstitialAd interstitialAd;
	static InterstitialAd interstitialAdHigh;
	static InterstitialAd interstitialAdMid;
	/**
	 * Counts showInterstitialAd calls that pass both gates, whether a network ad or the game's own
	 * ad was shown.
	 */
	int interstitialCount = 0;
	/**
	 * Static counter raised once per showVideoAd call, even when no video was available to show.
	 */
	static int nTapAdCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {//admob init
			// The completion listener is empty, so nothing waits for initialization; the loads
			// below start right away.
			MobileAds.initialize(this, new OnInitializationCompleteListener() {
				@Override
				public void onInitializationComplete(InitializationStatus initializationStatus) {
				}
			});
		} catch (Exception e) {
			Log.e("fff", e.toString());
		}
		// Builds interstitialAd, interstitialAdHigh and interstitialAdMid. interstitialAd stays null
		// when its unit id is too short, which is why every use null-checks it.
		loadInterstitialAd();
		loadInterstitialAdHigh();
		loadInterstitialAdMid();

		try {
			// All three listeners point at this activity, so any of the three rewarded ads reaches
			// the same onRewarded and onRewardedVideoAdClosed.
			rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
			rewardedVideoAd.setRewardedVideoAdListener(this);
			rewardedVideoAdHigh = MobileAds.getRewardedVideoAdInstance(this);
			rewardedVideoAdHigh.setRewardedVideoAdListener(this);
			rewardedVideoAdMid = MobileAds.getRewardedVideoAdInstance(this);
			rewardedVideoAdMid.setRewardedVideoAdListener(this);
		} catch (Exception e) {
		}
		// Must run after the three instances are assigned, since loadRewardedVideoAd calls loadAd
		// on each one.
		loadRewardedVideoAd();//Load admob rewarded videos

		/********* ironSource ********/
		SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
		IronSource.init(this, AppConfig.ironSourceAppKey,  IronSource.AD_UNIT.OFFERWALL, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
		IronSource.init(this, AppConfig.ironSourceAppKey, IronSource.AD_UNIT.REWARDED_VIDEO);
		IronSource.init(this, AppConfig.ironSourceAppKey,  IronSource.AD_UNIT.INTERSTITIAL);
		IronSource.init(this, AppConfig.ironSourceAppKey,  IronSource.AD_UNIT.OFFERWALL);
		IronSource.init(this, AppConfig.ironSourceAppKey,  IronSource.AD_UNIT.BANNER);

		// Checks the ironSource integration and writes the result to the log.
		IntegrationHelper.validateIntegration(this);

		// Only the reward callback acts; it goes to onVideoWatched, the same hook AdMob's
		// onRewarded uses, so both networks credit the player through one path.
		IronSource.setRewardedVideoListener(new RewardedVideoListener() {

			@Override
			public void onRewardedVideoAdOpened() {
			}

			@Override
			public void onRewardedVideoAdClosed() {
			}

			@Override
			public void onRewardedVideoAvailabilityChanged(boolean available) {
			}

			@Override
			public void onRewardedVideoAdStarted() {
			}

			@Override
			public void onRewardedVideoAdEnded() {
			}

			@Override
			public void onRewardedVideoAdClicked(Placement placement) {
			}

			/**
			 Invoked when the user completed the video and should be rewarded.
			 */

			@Override
			public void onRewardedVideoAdRewarded(Placement placement) {
				onVideoWatched();
			}

			// A failed show is not passed on; showVideoAd has already logged the video as shown by
			// then.
			@Override
			public void onRewardedVideoAdShowFailed(IronSourceError ironSourceError) {
			}
		});
		//ironSource Interstitial
		IronSource.setInterstitialListener(new InterstitialListener() {
			@Override
			public void onInterstitialAdReady() {
			}
			@Override
			public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
			}
			@Override
			public void onInterstitialAdOpened() {
			}
			@Override
			public void onInterstitialAdClosed() {
				// Reloading on close keeps an ironSource interstitial ready for the next
				// isInterstitialReady check; a failed load is not retried here.
				IronSource.loadInterstitial();
			}
			@Override
			public void onInterstitialAdShowSucceeded() {
			}
			@Override
			public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {
			}
			@Override
			public void onInterstitialAdClicked() {
			}
		});
		// First ironSource interstitial load; later loads come only from onInterstitialAdClosed.
		IronSource.loadInterstitial();
		// Lets ironSource follow connectivity changes for its ad state.
		IronSource.shouldTrackNetworkState(this, true);

		// ironSource Offerwall
		IronSource.setOfferwallListener(new OfferwallListener() {

			@Override
			public void onOfferwallAvailable(boolean isAvailable) {

			}

			@Override
			public void onOfferwallOpened() {

			}

			/*
			 * Passes the credited amount on to the game.
			 */

			@Override
			public boolean onOfferwallAdCredited(int reward, int totalCredits, boolean totalCreditsFlag) {
				// reward is the amount of this one credit, not totalCredits, so the game receives
				// each increment once per callback.
				Game.onOfferwallCoinsGot(reward);
				// Returns true for every credit.
				return true;
			}

			@Override
			public void onGetOfferwallCreditsFailed(IronSourceError error) {

			}

			@Override
			public void onOfferwallClosed() {

			}

			@Override
			public void onOfferwallShowFailed(IronSourceError error) {

			}
		});

	}
	private void loadRewardedVideoAd() {
		// Each unit gets a fresh request. This runs at create and after any rewarded close, so all
		// three units are requested again each time, whichever one closed.
		rewardedVideoAd.loadAd(AppConfig.admobRewardedId,new AdRequest.Builder().build());
		rewardedVideoAdHigh.loadAd(AppConfig.admobRewardedHighId,new AdRequest.Builder().build());
		rewardedVideoAdMid.loadAd(AppConfig.admobRewardedMidId,new AdRequest.Builder().build());
	}
	@Override
	public void onRewarded(RewardItem reward) {
		// Reached from whichever of the three AdMob rewarded ads paid out.
		onVideoWatched();
	}
	@Override
	public void onRewardedVideoCompleted() {

	}
	@Override
	public void onRewardedVideoStarted() {

	}
	@Override
	public void onRewardedVideoAdClosed() {
		// Reloads all three units, including ones that were still loaded.
		loadRewardedVideoAd();
	}
	@Override
	public void onRewardedVideoAdLeftApplication() {

	}
	@Override
	public void onRewardedVideoAdFailedToLoad(int i) {

	}
	@Override
	public void onRewardedVideoAdLoaded() {

	}
	@Override
	public void onRewardedVideoAdOpened() {

	}
/**
 * Overrides the inherited hook and logs a "video_watched" TalkingData event with step "1"; rewards
 * from AdMob and ironSource both land here.
 */
@Override
public void onVideoWatched(){
	Map<String, Object> map = new HashMap<String, Object>();
	map.put("step","1");
	TalkingDataSDK.onEvent(this, "video_watched", 0, map);
}
	public void showOfferwall(){
		// When the offerwall is not available nothing is shown or logged; isOfferwallAvailable
		// reports the same check to callers.
		if (IronSource.isOfferwallAvailable()) {
			IronSource.showOfferwall("DefaultOfferWall");
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("step","1");
			TalkingDataSDK.onEvent(this, "show_offerwall", 0, map);
		}
	}
	/**
	 * Shows at most one rewarded video. A loaded rewardedVideoAdHigh wins, then rewardedVideoAdMid.
	 * Otherwise a roll of 0-99 picks the order.
	 */
	public void showVideoAd(){
		// map1 gets one type entry per call: "admob" for any of the three AdMob units, or "iron",
		// or "tt".
		Map<String, Object> map1 = new HashMap<String, Object>();
		if(rewardedVideoAdHigh.isLoaded()) {
			// The event is logged right after show(), before the ad reports whether it opened.
			rewardedVideoAdHigh.show();
			map1.put("type", "admob");
			TalkingDataSDK.onEvent(this, "show_video_ad", 0, map1);
		}
		else if(rewardedVideoAdMid.isLoaded()) {
			rewardedVideoAdMid.show();
			map1.put("type", "admob");
			TalkingDataSDK.onEvent(this, "show_video_ad", 0, map1);
		}
		else {
			// For example, a draw of 73 falls in 50-89, so ironSource is tried first, then
			// rewardedVideoAd, then the tt reward video.
			Random r = new Random();
			// 0-49 (50%) tries rewardedVideoAd, ironSource, tt; 50-89 (40%) ironSource, rewardedVideoAd, tt;
			// 90-99 (10%) tt, rewardedVideoAd, ironSource.
			int random = r.nextInt(100);
			if (random < 50)
			{
				if(rewardedVideoAd.isLoaded()) {
					rewardedVideoAd.show();
					map1.put("type", "admob");
					TalkingDataSDK.onEvent(this, "show_video_ad", 0, map1);
				}
				else if(IronSource.isRewardedVideoAvailable()){
					IronSource.showRewardedVideo("DefaultRewardedVideo");
					map1.put("type", "iron");
					TalkingDataSDK.onEvent(this, "show_video_ad", 0, map1);
				}
				else  if(rewardVideoReady){
					showTTRewardAd();
					map1.put("type", "tt");
					TalkingDataSDK.onEvent(this, "show_video_ad", 0, map1);
				}
			} else if (random < 90) {

				if(IronSource.isRewardedVideoAvailable()){
					IronSource.showRewardedVideo("DefaultRewardedVideo");
					map1.put("type", "iron");
					TalkingDataSDK.onEvent(this, "show_video_ad", 0, map1);
				}
				else if(rewardedVideoAd.isLoaded()) {
					rewardedVideoAd.show();
					map1.put("type", "admob");
					TalkingDataSDK.onEvent(this, "show_video_ad", 0, map1);
				}
			
				else  if(rewardVideoReady){
					showTTRewardAd();
					map1.put("type", "tt");
					TalkingDataSDK.onEvent(this, "show_video_ad", 0, map1);
				}
			} else {
				if(rewardVideoReady){
					showTTRewardAd();
					map1.put("type", "tt");
					TalkingDataSDK.onEvent(this, "show_video_ad", 0, map1);
				
				}
				else if(rewardedVideoAd.isLoaded()) {
					rewardedVideoAd.show();
					map1.put("type", "admob");
					TalkingDataSDK.onEvent(this, "show_video_ad", 0, map1);
				}

				else if(IronSource.isRewardedVideoAvailable()){
					IronSource.showRewardedVideo("DefaultRewardedVideo");
					map1.put("type", "iron");
					TalkingDataSDK.onEvent(this, "show_video_ad", 0, map1);
				}
			}
		}
		// Counted even when every branch found nothing ready, so nTapAdCount tracks calls, not
		// shown videos.
		nTapAdCount++;
	}

	public void showInterstitialAd() {
		Log.e("fff", "##### showInterstitialAd ad");
		// With interstitialsEnabled false the call returns before any reload, count, fallback or
		// event.
		if (AppConfig.interstitialsEnabled == false) {
			return ;
		}
		if(AppConfig.noAds)
			return;

		// Restarts only idle ads: one that is loaded or still loading is left alone, and a null
		// interstitialAd (short id) is skipped. A load started here finishes later, so it cannot
		// serve this call.
		if (interstitialAd != null && interstitialAd.isLoaded() == false && interstitialAd.isLoading() == false) {
			loadInterstitialAd();
		}
		if (interstitialAdHigh != null && interstitialAdHigh.isLoaded() == false && interstitialAdHigh.isLoading() == false) {
			loadInterstitialAdHigh();
		}
		if (interstitialAdMid != null && interstitialAdMid.isLoaded() == false && interstitialAdMid.isLoading() == false) {
			loadInterstitialAdMid();
		}

		Log.e("fff", "##### showInterstitialAd 1");
		// Records whether any network ad was shown; it decides the fallback below.
		boolean bShow = false;
		Map<String, Object> map = new HashMap<String, Object>();
		// A loaded interstitialAdHigh wins, then interstitialAdMid. Otherwise a 50/40/10 roll orders
		// interstitialAd, ironSource and the two tt formats.
		if (interstitialAdHigh != null && interstitialAdHigh.isLoaded()) {
			interstitialAdHigh.show();
			Log.e("fff", "##### showInterstitialAd admob1");
			// The type tags are "admob1" for the high unit, "admob2" for mid and "admob3" for the
			// base interstitialAd.
			map.put("type", "admob1");
			TalkingDataSDK.onEvent(this, "show_in_ad", 0, map);
			bShow = true;
		} else if (interstitialAdMid != null && interstitialAdMid.isLoaded()) {
			interstitialAdMid.show();
			Log.e("fff", "##### showInterstitialAd admob2");
			map.put("type", "admob2");
			TalkingDataSDK.onEvent(this, "show_in_ad", 0, map);
			bShow = true;
		} else {
			// For example, a draw of 95 tries the tt full-screen video first; if
			// fullScreenVideoReady is false it goes on to interstitialAd, ironSource and then the
			// tt express ad.
			Random r = new Random();
			// 0-49 tries interstitialAd, ironSource, tt_v, tt_e; 50-89 ironSource, interstitialAd, tt_v,
			// tt_e; 90-99 tt_v, interstitialAd, ironSource, tt_e.
			int random = r.nextInt(100);
			if (random < 50)
			{
				if (interstitialAd != null && interstitialAd.isLoaded()) {
					interstitialAd.show();
					map.put("type", "admob3");
					TalkingDataSDK.onEvent(this, "show_in_ad", 0, map);
					bShow = true;
				} else if(IronSource.isInterstitialReady()){
					IronSource.showInterstitial("DefaultInterstitial");
					map.put("type", "iron");
					TalkingDataSDK.onEvent(this, "show_in_ad", 0, map);
					bShow = true;
				}
				else if (fullScreenVideoReady) {
					showFullScreenVideoAd();
					map.put("type", "tt_v");
					TalkingDataSDK.onEvent(this, "show_in_ad", 0, map);
					bShow = true;
				} else if ( nativeExpressReady) {
					showTTExpressAd();
					map.put("type", "tt_e");
					TalkingDataSDK.onEvent(this, "show_in_ad", 0, map);
					bShow = true;
				}
			} else if (random < 90) {
				if(IronSource.isInterstitialReady()){
					IronSource.showInterstitial("DefaultInterstitial");
					map.put("type", "iron");
					TalkingDataSDK.onEvent(this, "show_in_ad", 0, map);
					bShow = true;
				}
				else if (interstitialAd != null && interstitialAd.isLoaded()) {
					interstitialAd.show();
					map.put("type", "admob3");
					TalkingDataSDK.onEvent(this, "show_in_ad", 0, map);
					bShow = true;
				}

				else if (fullScreenVideoReady) {
					showFullScreenVideoAd();
					map.put("type", "tt_v");
					TalkingDataSDK.onEvent(this, "show_in_ad", 0, map);
					bShow = true;
				} else if ( nativeExpressReady) {
					showTTExpressAd();
					map.put("type", "tt_e");
					TalkingDataSDK.onEvent(this, "show_in_ad", 0, map);
					bShow = true;
				}
			} else {
				if (fullScreenVideoReady) {
					showFullScreenVideoAd();
					map.put("type", "tt_v");
					TalkingDataSDK.onEvent(this, "show_in_ad", 0, map);
					bShow = true;
				} else if (interstitialAd != null && interstitialAd.isLoaded()) {
					interstitialAd.show();
					map.put("type", "admob3");
					TalkingDataSDK.onEvent(this, "show_in_ad", 0, map);
					bShow = true;
				}

				else if(IronSource.isInterstitialReady()){
					IronSource.showInterstitial("DefaultInterstitial");
					map.put("type", "iron");
					TalkingDataSDK.onEvent(this, "show_in_ad", 0, map);
					bShow = true;
				}
				else if ( nativeExpressReady) {
					showTTExpressAd();
					map.put("type", "tt_e");
					TalkingDataSDK.onEvent(this, "show_in_ad", 0, map);
					bShow = true;
				}
			}

		}
		// no network ad was available, fall back to the game's own ad
		if(bShow==false) {
			// Passes 0 to the game. Since this fallback also logs type "our", each call past the
			// gates logs exactly one show_in_ad event.
			Game.notifyShowOurBigAd(0);
			Log.e("fff", "############our_ad_showed###########");
			map.put("type", "our");
			TalkingDataSDK.onEvent(this, "show_in_ad", 0, map);
		}
			// Raised once per call past the gates, including calls that fell back to the game's
			// own ad.
			interstitialCount++;
	}
	public void showIronSourceInterstitial(){

		if (AppConfig.interstitialsEnabled == false) {
			return ;
		}
		if(AppConfig.noAds)
			return;

		// If ironSource is not ready nothing happens: no event, no fallback ad.
		if(IronSource.isInterstitialReady()){
			IronSource.showInterstitial("DefaultInterstitial");
		}
	}
	/**
	 * Shows the first loaded of interstitialAdHigh, interstitialAdMid, interstitialAd. It skips both
	 * gates. When none is loaded it restarts all three loads without checking isLoading.
	 */
	public void showAdmobInterstitial(){
		Log.e("fff","showAdmobInterstitial");
		// Unlike showInterstitialAd, this logs no TalkingData event and never falls back to the
		// game's own ad.
		if (interstitialAdHigh != null && interstitialAdHigh.isLoaded()) {
			interstitialAdHigh.show();
		} else if (interstitialAdMid != null && interstitialAdMid.isLoaded()) {
			interstitialAdMid.show();
		} else if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			if(interstitialAd != null) loadInterstitialAd();
			if(interstitialAdMid != null)loadInterstitialAdMid();
			if(interstitialAdHigh != null)loadInterstitialAdHigh();
		}
	}


	public void loadInterstitialAd(){
		// Ids of five characters or fewer count as unset. interstitialAd then keeps its previous value,
		// which is null if it was never built.
		if(AppConfig.admobInterstitialId ==null || AppConfig.admobInterstitialId.length()<=5  )return;
		// Builds a new object on each call, replacing the old one and its listener; onAdClosed
		// relies on this to get a fresh ad.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AppConfig.admobInterstitialId);

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.e("fff", "####################### admob onAdLoaded");
			}

			// No retry on failure. The next showInterstitialAd call restarts it, since the
			// ad is then neither loaded nor loading.
			@Override
			public void onAdFailedToLoad(int i) {
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				// Goes through the id check again, then builds and loads a replacement, so after
				// each close a new ad is on its way.
				loadInterstitialAd();
			}
		});
	}
	/**
	 * Loads interstitialAdHigh from admobInterstitialHighId. It never checks the id, unlike
	 * loadInterstitialAd, so interstitialAdHigh is always non-null after this.
	 */
	public void loadInterstitialAdHigh(){
		Log.e("","###### loadInterstitialAdHigh");
		interstitialAdHigh = new InterstitialAd(this);
		interstitialAdHigh.setAdUnitId(AppConfig.admobInterstitialHighId);
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAdHigh.loadAd(adRequest);
		interstitialAdHigh.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.e("fff", "###### admob hi onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(int i) {
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				// Same replace-on-close pattern as loadInterstitialAd, without the id check.
				loadInterstitialAdHigh();
			}
		});
	}

	/**
	 * Loads interstitialAdMid from admobInterstitialMidId. Like loadInterstitialAdHigh, it has no id
	 * check and always replaces interstitialAdMid.
	 */
	public void loadInterstitialAdMid(){
		Log.e("","###### loadInterstitialAdMid");
		interstitialAdMid = new InterstitialAd(this);
		interstitialAdMid.setAdUnitId(AppConfig.admobInterstitialMidId);
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAdMid.loadAd(adRequest);
		interstitialAdMid.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.e("fff", "###### admob mid onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(int i) {
			}

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				loadInterstitialAdMid();
			}
		});
	}
	public void showTapAd(){}
	public void showMore(){}
	/**
	 * Same check showOfferwall makes before showing.
	 */
	public boolean isOfferwallAvailable(){
		return IronSource.isOfferwallAvailable();
	}
	public boolean isVideoAvailable(){
		// Does not stop at the first hit: all eight sources are queried so each ready one is
		// logged, and the result is true if any of them is ready.
		boolean bFound = false;
		if (rewardedVideoAd.isLoaded()) {
			Log.e("fff", "admob is Ready");
			bFound = true;
		}
		if (rewardedVideoAdHigh.isLoaded()) {
			Log.e("fff", "admob hi is Ready");
			bFound = true;
		}
		if (rewardedVideoAdMid.isLoaded()) {
			Log.e("fff", "admob mid is Ready");
			bFound = true;
		}
		if (IronSource.isRewardedVideoAvailable()) {
			Log.e("fff", "IronSource is Ready");
			bFound = true;
		}
		if (isFacebookVideoReady()) {
			Log.e("fff", "faceook is Ready");
			bFound = true;
		}
		if (isFacebookVideoMidReady()) {
			Log.e("fff", "faceook is Ready");
			bFound = true;
		}
		if (isFacebookVideoLowReady()) {
			Log.e("fff", "faceook is Ready");
			bFound = true;
		}
		if (rewardVideoReady) {
			Log.e("fff", "Pangle is Ready");
			bFound = true;
		}
		return bFound;
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	protected void onResume() {
		// super.onResume and IronSource.onResume share one try, so an exception from super skips
		// IronSource.onResume and is dropped.
		try {
			super.onResume();
			IronSource.onResume(this);
		}catch (Exception e){
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		// Forwards the pause to ironSource after the activity's own pause, paired with
		// IronSource.onResume in onResume.
		IronSource.onPause(this);
	}
	@Override
	public void onStop() {
		super.onStop();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
