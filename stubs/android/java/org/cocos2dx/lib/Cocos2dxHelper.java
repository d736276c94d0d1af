/*
 * Stand-in for the cocos2d-x engine's helper: init() keeps the activity the engine runs in.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {
    private static Activity activity;

    public static void init(Activity activity) {
        Cocos2dxHelper.activity = activity;
    }
}
