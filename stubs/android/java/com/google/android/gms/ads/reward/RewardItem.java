/*
 * Stand-in for the AdMob SDK (Google Mobile Ads): the reward that a watched video earns.
 */
package com.google.android.gms.ads.reward;

public class RewardItem {
}
