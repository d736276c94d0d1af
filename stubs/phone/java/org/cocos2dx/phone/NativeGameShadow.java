/*
 * Stand-in for the native game, the C++ side of Game's native methods, which is not built here:
 * a Robolectric shadow of Game whose native methods log each call under the tag cocos.
 */
package org.cocos2dx.phone;

import android.util.Log;

import org.cocos2dx.cpp.Game;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(Game.class)
public class NativeGameShadow extends ShadowActivity {
    private static final String TAG = "cocos";

    @Implementation
    protected static void notifyItemBought(int itemid) {
        Log.i(TAG, "notifyItemBought(" + itemid + ")");
    }

    @Implementation
    protected static void notifyOfferwallCoinsGot(int coins) {
        Log.i(TAG, "notifyOfferwallCoinsGot(" + coins + ")");
    }

    @Implementation
    protected static void sendOfferwallStatus(int type) {
        Log.i(TAG, "sendOfferwallStatus(" + type + ")");
    }

    @Implementation
    protected static void sendVideoStatus(int type) {
        Log.i(TAG, "sendVideoStatus(" + type + ")");
    }

    @Implementation
    protected static void sendVideoWatched(String ss) {
        Log.i(TAG, "sendVideoWatched(" + ss + ")");
    }

    @Implementation
    protected static void notifyShowOurBigAd(int nTime) {
        Log.i(TAG, "notifyShowOurBigAd(" + nTime + ")");
    }
}
