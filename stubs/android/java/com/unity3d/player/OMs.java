/*
 * Stand-in for com.unity3d.player.OMs, which no registry here serves: onStart does nothing.
 */
package com.unity3d.player;

import android.content.Context;

public class OMs {
    public static void onStart(Context context) {
    }
}
