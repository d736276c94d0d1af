/*
 * Stand-in for the AdMob SDK (Google Mobile Ads): the status that initialisation reports.
 */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
