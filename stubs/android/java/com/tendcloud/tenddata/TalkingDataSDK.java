/*
 * Stand-in for the TalkingData analytics SDK, whose server no registry here serves: every call
 * logs one line under the tag TalkingData with its name and arguments.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TalkingDataSDK {
    private static final String TAG = "TalkingData";

    /** No advertising device id on this phone. */
    public static String getOAID(Context context) {
        Log.i(TAG, "getOAID");
        return null;
    }

    public static void onEvent(Context context, String eventId, double value, Map<String, Object> params) {
        Log.i(TAG, "onEvent " + eventId + " " + params);
    }

    public static void onPageBegin(Context context, String pageName) {
        Log.i(TAG, "onPageBegin " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.i(TAG, "onPageEnd " + pageName);
    }

    public static void onLevelPass(String profileId, String levelId) {
        Log.i(TAG, "onLevelPass " + profileId + " " + levelId);
    }

    public static void onPay(String profileId, String orderId, int amount, String currencyType,
                             String paymentType, String itemId, int itemCount) {
        Log.i(TAG, "onPay " + profileId + " " + orderId + " " + amount + " " + currencyType + " "
                + paymentType + " " + itemId + " " + itemCount);
    }
}
