/*
 * Stand-in for the ironSource SDK: the integration check, which has nothing to check here.
 */
package com.ironsource.mediationsdk.integration;

import android.app.Activity;

public class IntegrationHelper {
    public static void validateIntegration(Activity activity) {
    }
}
