/*
 * Stand-in for Google Play Billing, whose service no registry here serves: a callback of the
 * billing client.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
    void onBillingServiceDisconnected();
}
