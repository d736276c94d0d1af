/*
 * Stand-in for Google Play Billing, whose service no registry here serves. It answers as a store
 * account that pays for nothing: the purchase screen always comes back cancelled, and only
 * completePurchase(), a test's own call, buys a product. What is bought stays owned until
 * consumed, across clients, as the store keeps it. Every answer comes later, on the main looper.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
    }

    private static final Map<String, Purchase> owned = new LinkedHashMap<>();
    private static int orders;
    private static BillingClient lastBuilt;

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    private static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return new BillingResult(responseCode, debugMessage);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            lastBuilt = new BillingClient(listener);
            return lastBuilt;
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        later(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            details.add(new SkuDetails(sku));
        }
        later(() -> detailsListener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details));
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener purchasesListener) {
        List<Purchase> purchases = new ArrayList<>(owned.values());
        later(() -> purchasesListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        later(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "not paid"), null));
        return result(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        String token = params.getPurchaseToken();
        later(() -> {
            boolean wasOwned = owned.remove(token) != null;
            consumeListener.onConsumeResponse(wasOwned ? result(BillingResponseCode.OK, "")
                    : result(BillingResponseCode.ERROR, "not owned"), token);
        });
    }

    /**
     * A test's own call: the user pays for the product. It is owned from now on, and a connected
     * client hears of it as the purchase screen's answer.
     */
    public static void completePurchase(String sku) {
        Purchase purchase = new Purchase(sku, "token-" + (++orders) + "-" + sku);
        owned.put(purchase.getPurchaseToken(), purchase);
        BillingClient client = lastBuilt;
        if (client != null && client.ready) {
            later(() -> client.listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""),
                    Collections.singletonList(purchase)));
        }
    }
}
