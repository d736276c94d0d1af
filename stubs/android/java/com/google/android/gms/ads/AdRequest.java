/*
 * Stand-in for the AdMob SDK (Google Mobile Ads): an ad request. It carries nothing here, and
 * no-fill is the code that a load without a unit id reports.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
