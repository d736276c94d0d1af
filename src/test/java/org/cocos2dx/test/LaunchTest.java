/*
 * Tests the launch splash activity. It paints the bg drawable, counts launches and stores the
 * start time in the "config" preferences, and reads the no-ads threshold. After one second it
 * starts Game with a fade and finishes itself later. Back presses do not close it, and a copy
 * launched with FLAG_ACTIVITY_BROUGHT_TO_FRONT finishes at once without counting a launch.
 */
package org.cocos2dx.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import classic.bubble.shooter.dragon.two.R;

import org.cocos2dx.cpp.AppConfig;
import org.cocos2dx.cpp.Game;
import org.cocos2dx.cpp.adadvertisement_icecarving;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

public class LaunchTest extends PhoneTestBase {
    /**
     * This is the preferences file the splash and Game write, so tests can seed values before
     * launch and read them afterward.
     */
    private static SharedPreferences config() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    @Test
    public void launchShowsSplashCountsAndOpensGame() throws Exception {
        phone.start();
        adadvertisement_icecarving splash = phone.activity(adadvertisement_icecarving.class);
        View root = ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(R.drawable.bg, shadowOf(root.getBackground()).getCreatedFromResId());
        assertEquals(1, config().getInt("start_times", 0));
        assertTrue(config().getLong("start_time", 0) > 0);
        assertFalse(AppConfig.noAds);

        // One second in, Game is running and the splash has asked for the fade transition but has
        // not finished yet.
        phone.seconds(1);
        assertNotNull(phone.activity(Game.class));
        assertEquals(R.anim.animation_fade, shadowOf(splash).getPendingTransitionEnterAnimationResourceId());
        assertFalse(splash.isFinishing());

        // Four seconds after launch the splash activity is gone.
        phone.seconds(3);
        assertNull(phone.activity(adadvertisement_icecarving.class));
    }

    @Test
    public void noAdsFlagOfExactly10000SwitchesInterstitialsOff() {
        // 9999 is one below the cutoff, so noAds stays false, while 10000 turns it on.
        config().edit().putInt("no_ads", 9999).commit();
        Robolectric.buildActivity(adadvertisement_icecarving.class).setup();
        assertFalse(AppConfig.noAds);

        config().edit().putInt("no_ads", 10000).commit();
        Robolectric.buildActivity(adadvertisement_icecarving.class).setup();
        assertTrue(AppConfig.noAds);
        // Each of the two setups counted a launch.
        assertEquals(2, config().getInt("start_times", 0));
    }

    @Test
    public void backIsIgnoredAndBroughtToFrontOnlyFinishes() {
        adadvertisement_icecarving splash = Robolectric.buildActivity(adadvertisement_icecarving.class).setup().get();
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        Intent front = new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        adadvertisement_icecarving again = Robolectric.buildActivity(adadvertisement_icecarving.class, front).create().get();
        // The brought-to-front copy finishes during create and adds no launch, so start_times
        // stays at 1 from the first splash.
        assertTrue(again.isFinishing());
        assertEquals(1, config().getInt("start_times", 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Exactly one Game start follows within a second. The second lookup returning null shows
        // that no duplicate start was queued.
        assertEquals(Game.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
