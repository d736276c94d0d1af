/*
 * Stand-in for the Pangle ad SDK: makes the loader of ads for a context.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
