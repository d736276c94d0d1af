/*
 * Exercises the ad logic through the shared phone harness. Each test adjusts AppConfig ids or
 * flags, starts the game, sends numbered messages with send, moves the simulated clock with
 * phone.seconds, and then counts lines in the "TalkingData", "cocos", "fff" and "TToast" logs.
 * Emptying one network's ids makes a request fall through to the next configured source, or to the
 * game's own ad when no source is left.
 */
package org.cocos2dx.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.IronSource;

import org.cocos2dx.cpp.AppConfig;
import org.junit.Test;

public class AdsTest extends PhoneTestBase {
    private static final String SHOW_IN_AD = "onEvent show_in_ad";

    /**
     * Empty ids switch off all three AdMob interstitial tiers.
     */
    private static void noAdmobInterstitials() {
        AppConfig.admobInterstitialId = "";
        AppConfig.admobInterstitialMidId = "";
        AppConfig.admobInterstitialHighId = "";
    }

    /**
     * Empty ids switch off all three AdMob rewarded tiers.
     */
    private static void noAdmobVideos() {
        AppConfig.admobRewardedId = "";
        AppConfig.admobRewardedHighId = "";
        AppConfig.admobRewardedMidId = "";
    }

    @Test
    public void interstitialShowsLoadedAdAtMostOncePer20Ticks() throws Exception {
        startGame(2);
        send(3);
        assertEquals(1, count("TalkingData", SHOW_IN_AD));
        assertTrue(log("TalkingData").contains("onEvent show_in_ad {type=admob1}"));

        // The first ad was shown at the current second. After 19 seconds the throttle still
        // blocks. One more second makes the gap 20, and the next request shows.
        phone.seconds(19);
        send(3);
        assertEquals(1, count("TalkingData", SHOW_IN_AD));
        phone.seconds(1);
        send(3);
        assertEquals(2, count("TalkingData", SHOW_IN_AD));
        assertEquals(0, count("cocos", "notifyShowOurBigAd"));
    }

    @Test
    public void withNoNetworkFillOurOwnAdShowsAndTicksReportNothingReady() throws Exception {
        noAdmobInterstitials();
        noAdmobVideos();
        AppConfig.ironSourceAppKey = "";
        AppConfig.pangleFullScreenCodeId = "";
        AppConfig.pangleRewardCodeId = "";
        // Six seconds instead of two reach the startup ticks that report video and offerwall
        // status, and both report 0 because no source is left.
        startGame(6);
        assertTrue(log("cocos").contains("sendVideoStatus(0)"));
        assertTrue(log("cocos").contains("sendOfferwallStatus(0)"));

        send(3);
        assertTrue(log("cocos").contains("notifyShowOurBigAd(0)"));
        assertEquals("onEvent show_in_ad {type=our}", log("TalkingData").get(log("TalkingData").size() - 1));
    }

    @Test
    public void noAdsFlagOrEndingCalendricalStopInterstitials() throws Exception {
        startGame(2);
        AppConfig.noAds = true;
        send(3);
        // 21 seconds is past the 20-second gap, so only interstitialsEnabled being false keeps the
        // second request from showing.
        phone.seconds(21);
        AppConfig.noAds = false;
        AppConfig.interstitialsEnabled = false;
        send(3);
        assertEquals(0, count("TalkingData", SHOW_IN_AD));
        assertEquals(0, count("cocos", "notifyShowOurBigAd"));
    }

    @Test
    public void tapAdTakesTheInterstitialThrottle() throws Exception {
        startGame(2);
        // A tap ad starts the same throttle, so the interstitial right after it is refused.
        send(9);
        send(3);
        assertEquals(0, count("TalkingData", SHOW_IN_AD));
    }

    @Test
    public void rewardedVideoShowsOnNextTickAndRewards() throws Exception {
        startGame(2);
        // The video is not shown at once. It appears on the tick one second later, and the reward
        // is logged as step 1 and passed to the game.
        send(8);
        phone.seconds(1);
        assertEquals(1, count("TalkingData", "onEvent show_video_ad"));
        assertTrue(log("TalkingData").contains("onEvent video_watched {step=1}"));
        assertTrue(log("cocos").contains("sendVideoWatched()"));
    }

    @Test
    public void pangleRewardVideoCompletionRewards() throws Exception {
        noAdmobVideos();
        AppConfig.ironSourceAppKey = "";
        // With AdMob and ironSource cleared, the rewarded video comes from Pangle and is logged as
        // type tt.
        startGame(6);
        send(8);
        phone.seconds(1);
        assertTrue(log("TalkingData").contains("onEvent show_video_ad {type=tt}"));
        assertTrue(log("TalkingData").contains("onEvent video_watched {step=1}"));
        assertTrue(log("cocos").contains("sendVideoWatched()"));
    }

    @Test
    public void offerwallShowsAndItsCreditReachesTheGame() throws Exception {
        startGame(2);
        send(10);
        assertTrue(log("TalkingData").contains("onEvent show_offerwall {step=1}"));
        // Simulates an offerwall credit of 25 coins. The game receives it on the next tick.
        IronSource.creditOfferwall(25);
        phone.seconds(1);
        assertTrue(log("cocos").contains("notifyOfferwallCoinsGot(25)"));
    }

    @Test
    public void loadAdsRunsThePangleLoads() throws Exception {
        startGame(2);
        assertFalse(log("fff").contains("############loadFullScreenVideoAd####"));
        // Message 201 starts the Pangle loads. The rewarded load reports through TToast, which
        // only writes to the log, so that result is checked under the "TToast" tag.
        send(201);
        assertTrue(log("fff").contains("############FullVideoAd loaded"));
        assertTrue(log("TToast").contains("toast msg: rewardVideoAd loaded"));
    }
}
