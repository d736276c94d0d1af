/*
 * Stand-in for the Pangle ad SDK: loads full-screen and reward videos. The answer comes on the
 * main looper: for a non-empty code id the ad is loaded, then cached; for an empty one, an error.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    private static final int NO_CODE_ID = -1;

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);

        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    private static boolean hasCode(AdSlot slot) {
        return slot.getCodeId() != null && !slot.getCodeId().isEmpty();
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!hasCode(slot)) {
                listener.onError(NO_CODE_ID, "code id is empty");
                return;
            }
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!hasCode(slot)) {
                listener.onError(NO_CODE_ID, "code id is empty");
                return;
            }
            listener.onRewardVideoAdLoad(new TTRewardVideoAd());
            listener.onRewardVideoCached();
        });
    }
}
