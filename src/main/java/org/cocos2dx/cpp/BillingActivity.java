/*
 * Sells consumable in-app items through Play Billing and hands each consumed purchase to the game.
 * onCreate builds and connects the client, and a successful connection triggers querySkuDetails
 * and queryPurchases. querySkuDetails fills flowParams, where slot n-1 holds the launch params for
 * sku "cn"+n. buyItem(n) launches those params. Purchases arriving through onPurchasesUpdated or
 * queryPurchases go to handlePurchase, which maps the sku back to n in the static pendingItem and
 * consumes the purchase. Only a successful consume notifies the game, reports the payment to
 * TalkingData, writes the no_ads preference and sets AppConfig.noAds.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Inherits the ad activity chain, so its onCreate runs the ad setup before billing starts. The
 * activity itself is the PurchasesUpdatedListener handed to the billing client builder.
 */
public class BillingActivity extends AdsActivity implements PurchasesUpdatedListener {
    /**
     * Log tag for every billing message in this class.
     */
    public static final String TAG = "10fff";
    /**
     * Each SKU_n holds "cn" followed by n, and n is the item number used throughout. buyItem takes
     * n, flowParams stores it at index n-1 and pendingItem carries it back. The declarations are
     * not in numeric order, but names and values always agree, covering 1 through 59.
     */
    static final String SKU_4 = "cn4";
    static final String SKU_40 = "cn40";
    static final String SKU_41 = "cn41";
    static final String SKU_42 = "cn42";
    static final String SKU_43 = "cn43";
    static final String SKU_44 = "cn44";
    static final String SKU_45 = "cn45";
    static final String SKU_46 = "cn46";
    static final String SKU_47 = "cn47";
    static final String SKU_48 = "cn48";
    static final String SKU_49 = "cn49";
    static final String SKU_3 = "cn3";
    static final String SKU_30 = "cn30";
    static final String SKU_31 = "cn31";
    static final String SKU_32 = "cn32";
    static final String SKU_33 = "cn33";
    static final String SKU_34 = "cn34";
    static final String SKU_35 = "cn35";
    static final String SKU_36 = "cn36";
    static final String SKU_37 = "cn37";
    static final String SKU_38 = "cn38";
    static final String SKU_39 = "cn39";
    static final String SKU_7 = "cn7";
    static final String SKU_1 = "cn1";
    static final String SKU_10 = "cn10";
    static final String SKU_11 = "cn11";
    static final String SKU_12 = "cn12";
    static final String SKU_13 = "cn13";
    static final String SKU_14 = "cn14";
    static final String SKU_15 = "cn15";
    static final String SKU_16 = "cn16";
    static final String SKU_17 = "cn17";
    static final String SKU_18 = "cn18";
    static final String SKU_19 = "cn19";
    static final String SKU_2 = "cn2";
    static final String SKU_20 = "cn20";
    static final String SKU_21 = "cn21";
    static final String SKU_22 = "cn22";
    static final String SKU_23 = "cn23";
    static final String SKU_24 = "cn24";
    static final String SKU_25 = "cn25";
    static final String SKU_26 = "cn26";
    static final String SKU_27 = "cn27";
    static final String SKU_28 = "cn28";
    static final String SKU_29 = "cn29";
    static final String SKU_8 = "cn8";
    static final String SKU_6 = "cn6";
    static final String SKU_5 = "cn5";
    static final String SKU_50 = "cn50";
    static final String SKU_51 = "cn51";
    static final String SKU_52 = "cn52";
    static final String SKU_53 = "cn53";
    static final String SKU_54 = "cn54";
    static final String SKU_55 = "cn55";
    static final String SKU_56 = "cn56";
    static final String SKU_57 = "cn57";
    static final String SKU_58 = "cn58";
    static final String SKU_59 = "cn59";
    static final String SKU_9 = "cn9";
    /**
     * Static item number shared by the whole class. buyItem sets it before launching,
     * handlePurchase overwrites it from the purchased sku, and the consume callback reads it when
     * reporting. It starts at 1 before any purchase.
     */
    public static int pendingItem = 1 ;

    /**
     * Created once in initBillingClient. onDestroy dereferences it, so it must be built before the
     * activity can be destroyed.
     */
    private BillingClient billingClient;
    /**
     * 59 slots, one per item, indexed by item number minus one. A slot stays null until the
     * sku-details response includes that sku, and buyItem quietly does nothing for a null slot.
     */
    private BillingFlowParams[] flowParams = new BillingFlowParams[59];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the inherited ad SDKs are set up before the billing
        // connection starts.
        initBillingClient();
    }

    /**
     * Accepts only item numbers 1 to 59. For example, itemId 7 reads flowParams[6], built from
     * "cn7", while 0 or 60 return at once. The purchase result does not come back here; it arrives
     * later in onPurchasesUpdated.
     */
    public void buyItem(int itemId) {
        if (itemId > 59 || itemId <= 0) {
            return;
        }
        // Null while sku details have not arrived, the connection failed, or the store did not
        // return this sku.
        BillingFlowParams flowParams = this.flowParams[itemId - 1];
        if (flowParams == null) {
            return;
        }
        // Set before launching, so the number survives until a result comes in. handlePurchase
        // then reassigns it from the actual sku before consuming.
        pendingItem = itemId;
        // The response code returned by launchBillingFlow is discarded here, so a failed launch
        // has no visible effect beyond pendingItem having changed.
        launchBillingFlow(BillingActivity.this, flowParams);
    }

    private void initBillingClient() {
        // 1、初始化
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build();

        // The connection is started only when the client is not already ready. A newly built
        // client has not connected yet, so in practice this branch runs on every create.
        if (!billingClient.isReady()) {
            // 2、连接
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingServiceDisconnected() {
                    // A disconnect is only logged; nothing in this class starts a new connection
                    // afterwards.
                    Log.i(TAG, "onBillingServiceDisconnected");
                }

                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    int responseCode = billingResult.getResponseCode();
                    String debugMessage = billingResult.getDebugMessage();
                    // Only an OK setup queries anything. On any other code, flowParams stays empty
                    // and every buyItem call returns early.
                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                        // Both queries are asynchronous, so their callbacks may arrive in either
                        // order. Purchases replayed by queryPurchases do not need flowParams,
                        // because handlePurchase works from the purchase itself.
                        querySkuDetails();
                        // 查询购买情况
                        queryPurchases();
                    }
                }
            });
        }
    }

    /**
     * Asks for owned in-app purchases and passes each one to handlePurchase. An item that was paid
     * for but never consumed, for example because the app closed before the consume response, is
     * granted on the next successful connect.
     */
    public void queryPurchases() {
        // The readiness check only logs; the query below is issued either way.
        if (!billingClient.isReady()) {
            Log.i(TAG, "queryPurchases: BillingClient is not ready");
        }
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                // The result code is not inspected. A null list is skipped, and an empty list just
                // logs zero purchases.
                if (list != null) {
                    Log.i(TAG, "processPurchases: " + list.size() + " purchase(s)");
                    for (int i = 0; i < list.size(); i++) {
                        Purchase purchase = list.get(i);
                        handlePurchase(purchase);
                    }
                }

            }
        });

    }

    /**
     * Requests details for all 59 skus in one call. The response then fills flowParams through the
     * per-sku branches below.
     */
    public void querySkuDetails() {
        // A raw list of sku strings, "cn1" through "cn59", in numeric order.
        List skuList = new ArrayList();
        skuList.add(SKU_1);
        skuList.add(SKU_2);
        skuList.add(SKU_3);
        skuList.add(SKU_4);
        skuList.add(SKU_5);
        skuList.add(SKU_6);
        skuList.add(SKU_7);
        skuList.add(SKU_8);
        skuList.add(SKU_9);
        skuList.add(SKU_10);
        skuList.add(SKU_11);
        skuList.add(SKU_12);
        skuList.add(SKU_13);
        skuList.add(SKU_14);
        skuList.add(SKU_15);
        skuList.add(SKU_16);
        skuList.add(SKU_17);
        skuList.add(SKU_18);
        skuList.add(SKU_19);
        skuList.add(SKU_20);
        skuList.add(SKU_21);
        skuList.add(SKU_22);
        skuList.add(SKU_23);
        skuList.add(SKU_24);
        skuList.add(SKU_25);
        skuList.add(SKU_26);
        skuList.add(SKU_27);
        skuList.add(SKU_28);
        skuList.add(SKU_29);
        skuList.add(SKU_30);
        skuList.add(SKU_31);
        skuList.add(SKU_32);
        skuList.add(SKU_33);
        skuList.add(SKU_34);
        skuList.add(SKU_35);
        skuList.add(SKU_36);
        skuList.add(SKU_37);
        skuList.add(SKU_38);
        skuList.add(SKU_39);
        skuList.add(SKU_40);
        skuList.add(SKU_41);
        skuList.add(SKU_42);
        skuList.add(SKU_43);
        skuList.add(SKU_44);
        skuList.add(SKU_45);
        skuList.add(SKU_46);
        skuList.add(SKU_47);
        skuList.add(SKU_48);
        skuList.add(SKU_49);
        skuList.add(SKU_50);
        skuList.add(SKU_51);
        skuList.add(SKU_52);
        skuList.add(SKU_53);
        skuList.add(SKU_54);
        skuList.add(SKU_55);
        skuList.add(SKU_56);
        skuList.add(SKU_57);
        skuList.add(SKU_58);
        skuList.add(SKU_59);

        // INAPP type, matching the queryPurchases call and the consumable handling in
        // handlePurchase.
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.INAPP).setSkusList(skuList).build();

        billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                // A null result ends the callback without changing any slot.
                if (billingResult == null) {
                    return;
                }
                int responseCode = billingResult.getResponseCode();
                String debugMessage = billingResult.getDebugMessage();
                switch (responseCode) {
                    // Only this case writes flowParams. A null details list breaks out and leaves
                    // the slots as they were.
                    case BillingClient.BillingResponseCode.OK:
                        skuList.size();
                        if (skuDetailsList == null) {
                            break;
                        }
                        Map map = new HashMap();
                        // Each returned SkuDetails fills only its own slot. Skus missing from the
                        // response keep their earlier value, which is null the first time. A later
                        // response overwrites matching slots.
                        for (SkuDetails skuDetails : skuDetailsList) {
                            map.put(skuDetails.getSku(), skuDetails);
                            String sku = skuDetails.getSku();
                            Log.i(TAG, skuDetails.toString());


                            // The sku values are distinct, so each returned sku matches at most
                            // one branch. For example, "cn13" matches only SKU_13 and fills
                            // flowParams[12].
                            if (SKU_1.equals(sku)) {
                                flowParams[0] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_2.equals(sku)) {
                                flowParams[1] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_3.equals(sku)) {
                                flowParams[2] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_4.equals(sku)) {
                                flowParams[3] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_5.equals(sku)) {
                                flowParams[4] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_6.equals(sku)) {
                                flowParams[5] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_7.equals(sku)) {
                                flowParams[6] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_8.equals(sku)) {
                                flowParams[7] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_9.equals(sku)) {
                                flowParams[8] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_10.equals(sku)) {
                                flowParams[9] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_11.equals(sku)) {
                                flowParams[10] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_12.equals(sku)) {
                                flowParams[11] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }

                            if (SKU_13.equals(sku)) {
                                flowParams[12] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_14.equals(sku)) {
                                flowParams[13] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_15.equals(sku)) {
                                flowParams[14] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_16.equals(sku)) {
                                flowParams[15] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_17.equals(sku)) {
                                flowParams[16] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_18.equals(sku)) {
                                flowParams[17] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_19.equals(sku)) {
                                flowParams[18] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_20.equals(sku)) {
                                flowParams[19] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_21.equals(sku)) {
                                flowParams[20] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_22.equals(sku)) {
                                flowParams[21] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_23.equals(sku)) {
                                flowParams[22] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_24.equals(sku)) {
                                flowParams[23] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_25.equals(sku)) {
                                flowParams[24] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_26.equals(sku)) {
                                flowParams[25] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }

                            if (SKU_27.equals(sku)) {
                                flowParams[26] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_28.equals(sku)) {
                                flowParams[27] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_29.equals(sku)) {
                                flowParams[28] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_30.equals(sku)) {
                                flowParams[29] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_31.equals(sku)) {
                                flowParams[30] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_32.equals(sku)) {
                                flowParams[31] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_33.equals(sku)) {
                                flowParams[32] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_34.equals(sku)) {
                                flowParams[33] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_35.equals(sku)) {
                                flowParams[34] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_36.equals(sku)) {
                                flowParams[35] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }

                            if (SKU_37.equals(sku)) {
                                flowParams[36] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_38.equals(sku)) {
                                flowParams[37] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_39.equals(sku)) {
                                flowParams[38] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_40.equals(sku)) {
                                flowParams[39] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_41.equals(sku)) {
                                flowParams[40] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_42.equals(sku)) {
                                flowParams[41] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_43.equals(sku)) {
                                flowParams[42] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_44.equals(sku)) {
                                flowParams[43] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }

                            if (SKU_45.equals(sku)) {
                                flowParams[44] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_46.equals(sku)) {
                                flowParams[45] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_47.equals(sku)) {
                                flowParams[46] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_48.equals(sku)) {
                                flowParams[47] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_49.equals(sku)) {
                                flowParams[48] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_50.equals(sku)) {
                                flowParams[49] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_51.equals(sku)) {
                                flowParams[50] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_52.equals(sku)) {
                                flowParams[51] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_53.equals(sku)) {
                                flowParams[52] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_54.equals(sku)) {
                                flowParams[53] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_55.equals(sku)) {
                                flowParams[54] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_56.equals(sku)) {
                                flowParams[55] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_57.equals(sku)) {
                                flowParams[56] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_58.equals(sku)) {
                                flowParams[57] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                            if (SKU_59.equals(sku)) {
                                flowParams[58] = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
                            }
                        }
                        map.size();
                        break;
                    // These error codes end the callback silently, with no retry and no log. Only
                    // codes outside this list reach the default branch.
                    case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                    case BillingClient.BillingResponseCode.USER_CANCELED:
                    case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                    case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                    case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                    case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                    case BillingClient.BillingResponseCode.ERROR:
                        break;
                    default:
                        // Logs the unexpected code together with its debug message.
                        Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                }
            }
        });
    }

    /**
     * Returns the library's launch response code. OK only means the purchase screen was shown; the
     * outcome arrives in onPurchasesUpdated.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams flowParams) {
        boolean ready = billingClient.isReady();
        BillingResult billingResult = billingClient.launchBillingFlow(activity, flowParams);
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();
        return responseCode;
    }

    /**
     * The connection is ended only while the client still reports ready. This runs after the
     * inherited teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (billingClient.isReady()) {
            billingClient.endConnection();
        }
    }


    /**
     * Writes one int into the private "config" preferences file. commit writes synchronously on
     * the calling thread, and its boolean result is ignored.
     */
    public void putIntPreference(String id, int defTime) {
        SharedPreferences sharedPreferences = getSharedPreferences("config", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(id, defTime);
        editor.commit();
    }

    /**
     * Receives the results of flows started by buyItem.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        if (billingResult == null) {
            return;
        }
        int responseCode = billingResult.getResponseCode();
        String debugMessage = billingResult.getDebugMessage();

        // Only OK is handled. USER_CANCELED and every other code drop the update, and pendingItem
        // keeps the value set by buyItem.
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                // Every purchase in an OK update goes through handlePurchase, which filters by
                // state itself.
                if (list != null) {
                    for (Purchase purchase : list) {
                        handlePurchase(purchase);
                    }
                }
                break;
        }
    }

    private void handlePurchase(Purchase purchase) {
        // Purchases in any state other than PURCHASED, such as pending ones, return here. They are
        // neither consumed nor granted.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
            return;
        }
        // The consume request names the purchase only by its token.
        ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
        /**
         * 因为我们商品是消耗型的 , 游戏内购买所以在处理到了购买的结果的时候，首先要对该交易凭据进行消费处理。
         * 对购买的商品消耗 , 如果不对其进行消耗再次购买是失败的
         */
        ArrayList<String> skus = purchase.getSkus();
        // Each sku that matches a constant sets pendingItem to its number. For example, ["cn5"]
        // gives 5. If a purchase lists several matching skus, the last one wins. An unknown sku
        // leaves pendingItem as it was, such as the value from buyItem or from a previous
        // purchase.
        if (skus != null) {
            for (int i = 0; i < skus.size(); i++) {
                Log.e(TAG, "######## " + skus.get(i));
                String sku = skus.get(i);
                // BillingActivity.pendingItem and the bare pendingItem below are the same static
                // field.
                if (SKU_1.equals(sku)) {
                    BillingActivity.pendingItem =  1;
                }

                if (SKU_2.equals(sku)) {
                    pendingItem = 2 ;
                }
                if (SKU_3.equals(sku)) {
                    pendingItem = 3 ;
                }
                if (SKU_4.equals(sku)) {
                    pendingItem = 4 ;
                }
                if (SKU_5.equals(sku)) {
                    pendingItem =  5;
                }
                if (SKU_6.equals(sku)) {
                    pendingItem =  6;
                }
                if (SKU_7.equals(sku)) {
                    pendingItem =  7;
                }
                if (SKU_8.equals(sku)) {
                    pendingItem =  8;
                }
                if (SKU_9.equals(sku)) {
                    pendingItem =  9;
                }
                if (SKU_10.equals(sku)) {
                    pendingItem =  10;
                }

                if (SKU_11.equals(sku)) {
                    pendingItem =  11 ;
                }

                if (SKU_12.equals(sku)) {
                    pendingItem =  12 ;
                }

                if (SKU_13.equals(sku)) {
                    pendingItem =  13;
                }
                if (SKU_14.equals(sku)) {
                    pendingItem =  14;
                }
                if (SKU_15.equals(sku)) {
                    pendingItem =  15;
                }
                if (SKU_16.equals(sku)) {
                    pendingItem =  16;
                }
                if (SKU_17.equals(sku)) {
                    pendingItem =  17;
                }
                if (SKU_18.equals(sku)) {
                    pendingItem =  18;
                }
                if (SKU_19.equals(sku)) {
                    pendingItem =  19;
                }
                if (SKU_20.equals(sku)) {
                    pendingItem =  20;
                }

                if (SKU_21.equals(sku)) {
                    pendingItem =  21 ;
                }

                if (SKU_22.equals(sku)) {
                    pendingItem =  22 ;
                }

                if (SKU_23.equals(sku)) {
                    pendingItem = 23 ;
                }

                if (SKU_24.equals(sku)) {
                    pendingItem =  24 ;
                }

                if (SKU_25.equals(sku)) {
                    pendingItem =  25 ;
                }

                if (SKU_26.equals(sku)) {
                    pendingItem =  26 ;
                }

                if (SKU_27.equals(sku)) {
                    pendingItem =  27 ;
                }

                if (SKU_28.equals(sku)) {
                    pendingItem =  28 ;
                }

                if (SKU_29.equals(sku)) {
                    pendingItem = 29 ;
                }

                if (SKU_30.equals(sku)) {
                    pendingItem = 30 ;
                }

                if (SKU_31.equals(sku)) {
                    pendingItem =  31 ;
                }

                if (SKU_32.equals(sku)) {
                    pendingItem =  32 ;
                }

                if (SKU_33.equals(sku)) {
                    pendingItem =  33 ;
                }

                if (SKU_34.equals(sku)) {
                    pendingItem =  34 ;
                }

                if (SKU_35.equals(sku)) {
                    pendingItem = 35 ;
                }

                if (SKU_36.equals(sku)) {
                    pendingItem =  36 ;
                }

                if (SKU_37.equals(sku)) {
                    pendingItem = 37 ;
                }

                if (SKU_38.equals(sku)) {
                    pendingItem = 38 ;
                }

                if (SKU_39.equals(sku)) {
                    pendingItem = 39 ;
                }

                if (SKU_40.equals(sku)) {
                    pendingItem =  40 ;
                }

                if (SKU_41.equals(sku)) {
                    pendingItem =  41 ;
                }

                if (SKU_42.equals(sku)) {
                    pendingItem =  42 ;
                }

                if (SKU_43.equals(sku)) {
                    pendingItem =  43 ;
                }

                if (SKU_44.equals(sku)) {
                    pendingItem = 44 ;
                }

                if (SKU_45.equals(sku)) {
                    pendingItem = 45 ;
                }

                if (SKU_46.equals(sku)) {
                    pendingItem = 46 ;
                }

                if (SKU_47.equals(sku)) {
                    pendingItem =  47 ;
                }

                if (SKU_48.equals(sku)) {
                    pendingItem =  48 ;
                }

                if (SKU_49.equals(sku)) {
                    pendingItem =  49 ;
                }

                if (SKU_50.equals(sku)) {
                    pendingItem =  50 ;
                }

                if (SKU_51.equals(sku)) {
                    pendingItem = 51 ;
                }

                if (SKU_52.equals(sku)) {
                    pendingItem = 52 ;
                }

                if (SKU_53.equals(sku)) {
                    pendingItem = 53 ;
                }

                if (SKU_54.equals(sku)) {
                    pendingItem =  54;
                }

                if (SKU_55.equals(sku)) {
                    pendingItem =  55;
                }

                if (SKU_56.equals(sku)) {
                    pendingItem =  56 ;
                }

                if (SKU_57.equals(sku)) {
                    pendingItem =  57;
                }

                if (SKU_58.equals(sku)) {
                    pendingItem =  58 ;
                }

                if (SKU_59.equals(sku)) {
                    pendingItem = 59 ;
                }

            }
        }

        // Reads pendingItem when the consume response arrives, not when this method ran. If
        // another purchase is handled before this response, the other purchase's number is the one
        // reported.
        ConsumeResponseListener listener = new ConsumeResponseListener()

        {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String outToken) {
                // Only an OK consume grants anything. A failed consume grants nothing, and the
                // purchase stays owned, so the next queryPurchases call offers it again.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.e(TAG, "onConsumeResponse pendingItem "+pendingItem);
                    // 处理消费成功的返回

                    Game.notifyItemBought(pendingItem);
                    // 即时上报--支付成功，--TalkingDataSDK
                    TalkingDataSDK.onPay("user", "order" + pendingItem,1, "USD", "google play", "coin" + pendingItem, 1);
                    // Runs for every consumed item, whatever its sku. It stores 10000 under
                    // "no_ads" and sets AppConfig.noAds, which makes showInterstitialAd and
                    // showIronSourceInterstitial in AdsActivity return early for the rest of the
                    // process.
                    BillingActivity.this.putIntPreference("no_ads", 10000);
                    AppConfig.noAds = true;
                }

            }
        }

                ;

        // Asynchronous. Everything the player receives happens in the listener above, after the
        // store confirms the consume.
        billingClient.consumeAsync(consumeParams, listener);
    }
}
