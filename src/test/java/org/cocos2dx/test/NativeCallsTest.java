/*
 * Covers the calls between the native game and Java. These include numbered messages that open the
 * store page, share or quit, and value queries that depend on screen size and locale. It also
 * covers level codes, analytics forwarded to TalkingData, and URL opening. Robolectric qualifiers
 * set language, region and screen size per test, and intents that leave the app collect in
 * phone.otherIntents.
 */
package org.cocos2dx.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.android.billingclient.api.BillingClient;

import org.cocos2dx.cpp.AppConfig;
import org.cocos2dx.cpp.CJni;
import org.cocos2dx.cpp.Game;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

public class NativeCallsTest extends PhoneTestBase {
    private static final String MARKET = "market://details?id=classic.bubble.shooter.dragon.two";

    @Test
    public void rateShareAndOurAppMessages() throws Exception {
        Game game = startGame(2);
        send(0);
        send(30);
        send(1);
        send(100);
        List<Intent> intents = phone.otherIntents;
        // Four messages yield three intents: two store-page views, then the share chooser. The
        // remaining message sets ourAppGameRequested instead of starting anything.
        assertEquals(3, intents.size());
        for (Intent rate : intents.subList(0, 2)) {
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals(MARKET, rate.getDataString());
        }
        Intent chooser = intents.get(2);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Let's play together", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("I am playing bubble shooter \n https://play.google.com/store/apps/details?id="
                + game.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(CJni.ourAppGameRequested);
    }

    @Test
    public void hooksLogOnlyAndUnknownIdsAreIgnored() throws Exception {
        Game game = startGame(2);
        // 12345 is an id with no meaning. None of these ids may start an intent, finish the game,
        // set the our-app flag or log an event.
        for (int id : new int[] {6, 7, 20, 21, 22, 23, 24, 25, 202, 11, 12345}) {
            send(id);
        }
        assertTrue(phone.otherIntents.isEmpty());
        assertFalse(game.isFinishing());
        assertFalse(CJni.ourAppGameRequested);
        assertEquals(0, count("TalkingData", "onEvent"));
    }

    @Test
    public void quitFinishesGameAndEndsBilling() throws Exception {
        startGame(2);
        send(2);
        assertNull(phone.activity(Game.class));
        // The purchase of "cn3" completes after the game has quit, so the game is not told about
        // it.
        BillingClient.completePurchase("cn3");
        phone.seconds(1);
        assertEquals(0, count("cocos", "notifyItemBought"));

        // the next start restores it
        phone.start().seconds(2);
        // On the next start that pending purchase reaches the game as item 3, once.
        assertEquals(1, count("cocos", "notifyItemBought(3)"));
    }

    @Test
    @Config(qualifiers = "fr-rFR-w1080dp-h2340dp")
    public void queriesOnATallFrenchPhone() throws Exception {
        startGame(2);
        // On this 1080x2340 screen query 1 gives 1, while the 1080x1920 phone below gives 0. Query
        // 3 gives 3 for French.
        assertEquals(1, CJni.cocosGetValue(1));
        assertEquals(3, CJni.cocosGetValue(3));
        // The last TalkingData event is the lang report, carrying language, country and a local
        // field.
        String lang = log("TalkingData").get(log("TalkingData").size() - 1);
        assertTrue(lang, lang.startsWith("onEvent lang {") && lang.contains("lang=fr")
                && lang.contains("country=FR") && lang.contains("local="));
    }

    @Test
    @Config(qualifiers = "sw-w1080dp-h1920dp")
    public void queriesOnAShortPhoneInAnUnlistedLanguage() throws Exception {
        startGame(2);
        assertEquals(0, CJni.cocosGetValue(1));
        // An unlisted language gives -1 for query 3, and the unknown query 99 also gives -1.
        assertEquals(-1, CJni.cocosGetValue(3));
        assertEquals(-1, CJni.cocosGetValue(99));
    }

    @Test
    @Config(qualifiers = "in-rID")
    public void indonesianCountsUnderTheLegacyLanguageCode() throws Exception {
        startGame(2);
        // The "in" qualifier still maps to 22 for query 3.
        assertEquals(22, CJni.cocosGetValue(3));
    }

    @Test
    public void onlyPassedLevelCodesAreReported() throws Exception {
        startGame(2);
        int before = log("TalkingData").size();
        CJni.cocosSendMessage(20005);
        CJni.cocosSendMessage(30012);
        CJni.cocosSendMessage(40005);
        // Only 30012 is logged as a pass, written as "0012" after two spaces. 20005 and 40005 log
        // nothing.
        assertEquals(Arrays.asList("onLevelPass  0012"), log("TalkingData").subList(before, log("TalkingData").size()));
    }

    @Test
    public void analyticsCallsReachTalkingData() throws Exception {
        startGame(2);
        int before = log("TalkingData").size();
        // An empty label logs nothing, so the first expected line comes from the labelled call.
        CJni.onEvent("tap", "");
        CJni.onEvent("tap", "play");
        // "a@1#b@2#c" splits on # into key@value pairs, and "c" has no @ so it is dropped.
        CJni.onEventNew("buy", "a@1#b@2#c");
        CJni.sendStatisticsNew("menu");
        CJni.onPageBegin("shop");
        CJni.onPageEnd("shop");
        // setCurrentLevel only stores the level in AppConfig and writes no TalkingData line.
        CJni.setCurrentLevel(7);
        assertEquals(Arrays.asList("onEvent tap {type=play}", "onEvent buy {a=1, b=2}", "onEvent menu {}",
                "onPageBegin shop", "onPageEnd shop"), log("TalkingData").subList(before, log("TalkingData").size()));
        assertEquals(7, AppConfig.currentLevel);
    }

    @Test
    public void openUrlViewsTheUrlAndSwallowsFailures() throws Exception {
        startGame(2);
        CJni.openUrl("https://example.org/more");
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.org/more", view.getDataString());
        // A null URL starts no activity, and no exception reaches the caller.
        CJni.openUrl(null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
