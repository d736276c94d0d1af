/*
 * Checks what a started Game sets up: the native bridge's game reference, the GL surface with a
 * splash image on top, the notification channel, the saved start time and billing. It then steps
 * the clock to watch the splash hide and the first ad status reports arrive.
 */
package org.cocos2dx.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.cocos2dx.cpp.BillingActivity;
import org.cocos2dx.cpp.CJni;
import org.cocos2dx.cpp.Game;
import org.junit.Test;

import java.util.Arrays;

public class GameStartTest extends PhoneTestBase {
    @Test
    public void gameStartsEngineAdsBillingAndTicks() throws Exception {
        Game game = startGame(2);
        assertSame(game, CJni.game);
        ViewGroup content = game.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof GLSurfaceView);
        // The splash is the last child of the content view, so it is drawn over the GL surface.
        View splash = content.getChildAt(content.getChildCount() - 1);
        assertTrue(splash instanceof ImageView);
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertNotNull(game.getSystemService(NotificationManager.class).getNotificationChannel("bubble shooter"));
        assertTrue(game.getSharedPreferences("config", Context.MODE_PRIVATE).getLong("start_time", 0) > 0);

        // Game was opened at second 1, so its fourth tick comes at second 5 and its fifth at 6.
        phone.seconds(3);
        // The splash is already hidden here, yet no Pangle load and no call into the game has
        // happened.
        assertEquals(View.GONE, splash.getVisibility());
        assertEquals(0, count("fff", "#############################loadTTAds"));
        assertEquals(Arrays.asList(), log("cocos"));

        phone.seconds(1);
        assertEquals(1, count("fff", "#############################loadTTAds"));
        // The next tick loads the Pangle ads once and reports status 1 for both video and
        // offerwall.
        assertEquals(Arrays.asList("sendVideoStatus(1)", "sendOfferwallStatus(1)"), log("cocos"));
        phone.seconds(3);
        // Three more seconds add two more calls into the game, four in all.
        assertEquals(4, log("cocos").size());

        // billing is set up: the store's 59 products can be bought
        BillingActivity.pendingItem = 0;
        // buyItem passes the item number on to BillingActivity.pendingItem.
        game.buyItem(59);
        assertEquals(59, BillingActivity.pendingItem);
    }
}
