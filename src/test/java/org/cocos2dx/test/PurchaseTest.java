/*
 * Tests the purchase path from game messages to the stub Play Billing client. The stub's purchase
 * screen always comes back unpaid, so a test that wants a sale calls
 * BillingClient.completePurchase itself. A paid item must then be reported in the cocos and
 * TalkingData logs and turn ads off, both in memory and in the "config" preferences.
 */
package org.cocos2dx.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;

import org.cocos2dx.cpp.AppConfig;
import org.cocos2dx.cpp.BillingActivity;
import org.cocos2dx.cpp.Game;
import org.cocos2dx.cpp.adadvertisement_icecarving;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

public class PurchaseTest extends PhoneTestBase {
    private void assertBought(Game game, int item) {
        // For item 3, this expects "notifyItemBought(3)" and "onPay user order3 1 USD google play
        // coin3 1".
        assertTrue(log("cocos").contains("notifyItemBought(" + item + ")"));
        assertTrue(log("TalkingData").contains("onPay user order" + item + " 1 USD google play coin" + item + " 1"));
        assertEquals(10000, game.getSharedPreferences("config", Context.MODE_PRIVATE).getInt("no_ads", 0));
        assertTrue(AppConfig.noAds);
    }

    @Test
    public void unpaidPurchaseScreenBuysNothing() throws Exception {
        startGame(2);
        send(53);
        assertEquals(3, BillingActivity.pendingItem);
        assertEquals(0, count("cocos", "notifyItemBought"));
        assertEquals(0, count("TalkingData", "onPay"));
        assertFalse(AppConfig.noAds);
    }

    @Test
    public void completedPurchaseIsConsumedNotifiedAndSwitchesAdsOffForGood() throws Exception {
        Game game = startGame(2);
        send(53);
        // The product id is "cn" followed by the item number. The purchase reaches the last client
        // built, and only if that client is connected. The second that follows lets the posted
        // answers run.
        BillingClient.completePurchase("cn3");
        phone.seconds(1);
        assertBought(game, 3);

        // With ads off, message 3 must neither log show_in_ad nor notify a big ad.
        send(3);
        assertEquals(0, count("TalkingData", "onEvent show_in_ad"));
        assertEquals(0, count("cocos", "notifyShowOurBigAd"));

        // Only the in-memory flag is cleared here. A fresh adadvertisement_icecarving activity
        // must set it again from what was stored.
        AppConfig.noAds = false;
        Robolectric.buildActivity(adadvertisement_icecarving.class).setup();
        assertTrue(AppConfig.noAds);
    }

    @Test
    public void lastMessageBuysItem59() throws Exception {
        startGame(2);
        send(109);
        assertEquals(59, BillingActivity.pendingItem);
    }

    @Test
    public void itemsOutOfRangeOrWithoutDetailsAreNotBought() throws Exception {
        // The Game activity is only created, never started.
        ActivityController<Game> controller = Robolectric.buildActivity(Game.class).create();
        Game game = controller.get();
        // Set to 0 explicitly, because the value restored between tests need not be 0.
        BillingActivity.pendingItem = 0;
        game.buyItem(5);
        // Runs the main looper's posted work before the next calls.
        shadowOf(Looper.getMainLooper()).idle();
        game.buyItem(0);
        // The items 0 and 60 lie outside the range reached by the messages above, which selected
        // items 3 and 59.
        game.buyItem(60);
        assertEquals(0, BillingActivity.pendingItem);
        assertEquals(Arrays.asList(), log("cocos"));
        controller.destroy();
    }

    @Test
    public void purchaseOwnedAtStartIsRestored() throws Exception {
        // No client is connected yet, so the purchase is only stored as owned. The purchase query
        // at startup must find it and restore it.
        BillingClient.completePurchase("cn7");
        Game game = startGame(2);
        assertBought(game, 7);
    }
}
