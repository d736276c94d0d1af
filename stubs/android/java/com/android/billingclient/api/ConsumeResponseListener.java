/*
 * Stand-in for Google Play Billing, whose service no registry here serves: a callback of the
 * billing client.
 */
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
