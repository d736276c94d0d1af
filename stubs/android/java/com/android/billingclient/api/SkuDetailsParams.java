/*
 * Stand-in for Google Play Billing: which products' details to ask for.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * The type is kept but never read, so this stub answers for every listed id, while Play Billing
 * answers only for products of that type.
 */
public class SkuDetailsParams {
    private String skuType;
    private List<String> skusList = new ArrayList<>();

    List<String> getSkusList() {
        return skusList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final SkuDetailsParams params = new SkuDetailsParams();

        public Builder setType(String type) {
            params.skuType = type;
            return this;
        }

        public Builder setSkusList(List<String> skus) {
            params.skusList = new ArrayList<>(skus);
            return this;
        }

        public SkuDetailsParams build() {
            return params;
        }
    }
}
