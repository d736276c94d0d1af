/*
 * Loads and shows an app-open ad from the Google Mobile Ads SDK each time the app process comes to
 * the foreground. The constructor subscribes to activity callbacks, which keep currentActivity
 * pointing at the activity the ad is shown on. It also subscribes to process lifecycle events, so
 * onStart publishes this instance through CJni.appOpenManager, tries to show an ad and then stamps
 * startTime. fetchAd loads a new ad only when no ad younger than four hours is held, and a load
 * that finishes within 2.1 s of that stamp is shown at once. Showing is gated by the static
 * isShowingAd and by CJni.startAdShowed, which must be 0; the callbacks update both.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "fff";
    private static final String AD_UNIT_ID = AppConfig.admobAppOpenId;
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private final MyApplication application;
    private Activity currentActivity;
    /**
     * Static, so every instance sees the same value; it is set only once the SDK reports the ad on
     * screen.
     */
    private static boolean isShowingAd = false;
    /**
     * Stays 0 until the first load, so isLoadedWithinHours is false and no ad counts as available
     * before then.
     */
    private long loadTime = 0;
    /**
     * Set after the show attempt in onStart, so the check inside that attempt still uses the
     * previous start's stamp.
     */
    private long startTime = 0;

    public AppOpenManager(MyApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        CJni.appOpenManager = this;
        showAdIfAvailable();
        startTime = new Date().getTime();
        Log.e("fff", "onStart");
    }


    /**
     * Example: with startTime 1500 ms ago and seconds 2.1, 1500 < 1000 * 2.1 = 2100, so the result
     * is true; the product is computed as a float.
     */
    private boolean wasStartedWithin(float seconds) {
        long dateDifference = (new Date()).getTime() - startTime;
        Log.e("fff", "#############dateDifference = " + dateDifference);
        long numMilliSecondsPerSecond = 1000;
        return (dateDifference < (numMilliSecondsPerSecond * seconds));
    }

    /**
     * An available ad makes this a no-op, so repeated calls never stack loads while a fresh ad is
     * held.
     */
    public void fetchAd() {
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAppOpenAdLoaded(AppOpenAd ad) {
                        AppOpenManager.this.appOpenAd = ad;
                        AppOpenManager.this.loadTime = (new Date()).getTime();
                        Log.e("fff", "#############fetchAd loaded");
                        // Only a load that lands shortly after the app came to the foreground is
                        // shown; a later load just waits for the next showAdIfAvailable call.
                        if (wasStartedWithin(2.1f)) {
                            showAdIfAvailable();
                            // Set whether or not the ad was actually shown in the call above.
                            CJni.startAdShowed = 1;
                            Log.e("fff", "#####1 startAdShowed =" + CJni.startAdShowed);
                        }
                        // Set after every successful load, even right after showAdIfAvailable has
                        // cleared it.
                        CJni.startAdReady = 1;
                        Log.e("fff", "#####1 startAdReady =" + CJni.startAdReady);
                    }

                    @Override
                    public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {
                        Log.e("fff", "#############fetchAd loadAdError = " + loadAdError);
                    }
                };
        AdRequest request = buildAdRequest();
        AppOpenAd.load(this.application, AD_UNIT_ID, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    private AdRequest buildAdRequest() {
        return new AdRequest.Builder().build();
    }

    private boolean isLoadedWithinHours(long hours) {
        // Example: hours 4 gives 4 * 3600000 = 14,400,000 ms, so an ad loaded 5 hours ago is
        // stale.
        return (new Date()).getTime() - this.loadTime < hours * 3600000L;
    }

    public boolean isAdAvailable() {
        Log.e("fff", "isAdAvailable appOpenAd = " + appOpenAd);
        Log.e("fff", "isAdAvailable isLoadedWithinHours(4) = " + isLoadedWithinHours(4));
        return appOpenAd != null && isLoadedWithinHours(4);
    }


    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only the current activity's destruction clears the reference.
        if (activity == currentActivity) currentActivity = null;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    public void showAdIfAvailable() {
        Log.e("fff", "showAdIfAvailable");
        Log.e("fff", "isShowingAd = " + isShowingAd);
        // Both flags are set before show is called, so a second call before
        // onAdShowedFullScreenContent arrives is blocked by startAdShowed rather than by
        // isShowingAd.
        if (!isShowingAd && isAdAvailable() && CJni.startAdShowed == 0) {
            Log.e("fff", "#####Will show ad.");
            CJni.startAdReady = 0;
            CJni.startAdShowed = 1;
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // After dismissal the used ad is dropped and a replacement is
                            // preloaded; startAdShowed stays 1, and in this class only the failure
                            // callback resets it.
                            AppOpenManager.this.appOpenAd = null;
                            isShowingAd = false;
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // An ad that failed to show is dropped and may be shown again.
                            AppOpenManager.this.appOpenAd = null;
                            CJni.startAdShowed = 0;
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            appOpenAd.show(currentActivity, fullScreenContentCallback);
            Log.e("fff", "##################currentActivity " + currentActivity);
        } else {
            Log.e("fff", "Can not show ad.");
            // When the block comes only from isShowingAd or startAdShowed while a fresh ad is
            // held, fetchAd returns without loading.
            fetchAd();
        }
    }

}
