/*
 * Stand-in for the Pangle ad SDK, which no registry here serves: keeps the configuration that
 * init() was given and hands out the ad manager.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdConfig config;
    private static final TTAdManager manager = new TTAdManager();

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
