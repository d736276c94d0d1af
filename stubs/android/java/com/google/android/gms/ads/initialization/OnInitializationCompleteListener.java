/*
 * Stand-in for the AdMob SDK (Google Mobile Ads): told when initialisation completes.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
