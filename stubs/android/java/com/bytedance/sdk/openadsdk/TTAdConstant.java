/*
 * Stand-in for the Pangle ad SDK: the scene an ad is shown in.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public enum RitScenes { GAME_GIFT_BONUS }
}
