/*
 * Stand-in for Google Play Billing, whose service no registry here serves: a callback of the
 * billing client.
 */
package com.android.billingclient.api;

import java.util.List;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList);
}
