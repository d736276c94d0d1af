/*
 * Stand-in for the ironSource SDK, which no registry here serves. init() with a non-empty app
 * key makes the named ad units live; an empty key, none. A live rewarded video or offerwall is
 * available; an interstitial is ready once loaded. Every result comes later, on the main looper.
 * Offerwall credits come only from creditOfferwall(), a test's own call.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.EnumSet;
import java.util.Set;

/**
 * Keeps all ad state in static fields; unlike the ironSource SDK, it fetches nothing from a
 * server, and showing a rewarded video or offerwall leaves it available.
 */
public class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER }

    private static final Set<AD_UNIT> liveUnits = EnumSet.noneOf(AD_UNIT.class);
    private static String appKey = "";
    private static boolean interstitialReady;
    private static int totalCredits;
    private static RewardedVideoListener rewardedVideoListener;
    private static InterstitialListener interstitialListener;
    private static OfferwallListener offerwallListener;

    private static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** The units belong to the app key: a new key starts from none. */
    public static void init(Activity activity, String key, AD_UNIT... adUnits) {
        if (!appKey.equals(key)) {
            liveUnits.clear();
            interstitialReady = false;
            totalCredits = 0;
            appKey = key == null ? "" : key;
        }
        if (appKey.isEmpty()) {
            return;
        }
        for (AD_UNIT unit : adUnits) {
            if (liveUnits.add(unit) && unit == AD_UNIT.REWARDED_VIDEO) {
                later(() -> {
                    if (rewardedVideoListener != null) {
                        rewardedVideoListener.onRewardedVideoAvailabilityChanged(true);
                    }
                });
            }
        }
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void setOfferwallListener(OfferwallListener listener) {
        offerwallListener = listener;
    }

    public static void loadInterstitial() {
        later(() -> {
            interstitialReady = liveUnits.contains(AD_UNIT.INTERSTITIAL);
            if (interstitialListener == null) {
                return;
            }
            if (interstitialReady) {
                interstitialListener.onInterstitialAdReady();
            } else {
                interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(509, "No ads to show"));
            }
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /**
     * Returns silently when not ready, where the ironSource SDK calls onInterstitialAdShowFailed.
     */
    public static void showInterstitial(String placementName) {
        if (!interstitialReady) {
            return;
        }
        interstitialReady = false;
        later(() -> {
            interstitialListener.onInterstitialAdOpened();
            interstitialListener.onInterstitialAdShowSucceeded();
            interstitialListener.onInterstitialAdClosed();
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return liveUnits.contains(AD_UNIT.REWARDED_VIDEO);
    }

    /**
     * Returns silently when unavailable, where the ironSource SDK calls
     * onRewardedVideoAdShowFailed.
     */
    public static void showRewardedVideo(String placementName) {
        if (!isRewardedVideoAvailable()) {
            return;
        }
        later(() -> {
            rewardedVideoListener.onRewardedVideoAdOpened();
            rewardedVideoListener.onRewardedVideoAdStarted();
            rewardedVideoListener.onRewardedVideoAdEnded();
            rewardedVideoListener.onRewardedVideoAdRewarded(new Placement(placementName));
            rewardedVideoListener.onRewardedVideoAdClosed();
        });
    }

    public static boolean isOfferwallAvailable() {
        return liveUnits.contains(AD_UNIT.OFFERWALL);
    }

    /**
     * Returns silently when unavailable, where the ironSource SDK calls onOfferwallShowFailed.
     */
    public static void showOfferwall(String placementName) {
        if (!isOfferwallAvailable()) {
            return;
        }
        later(() -> {
            offerwallListener.onOfferwallOpened();
            offerwallListener.onOfferwallClosed();
        });
    }

    /** A test's own call: the offerwall credits this many coins to the user. */
    public static void creditOfferwall(int credits) {
        later(() -> {
            totalCredits += credits;
            offerwallListener.onOfferwallAdCredited(credits, totalCredits, false);
        });
    }

    public static void shouldTrackNetworkState(Context context, boolean track) {
    }

    /**
     * Empty, unlike the ironSource SDK, whose onResume and onPause follow the activity's
     * lifecycle.
     */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
