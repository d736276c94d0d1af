/*
 * Holds static, mutable settings: ad unit ids and app keys, and the two flags that gate
 * interstitials. AdsActivity reads them on each load or show, so a change takes effect on the next
 * such call.
 */
package org.cocos2dx.cpp;

public class AppConfig {

    public static String id = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    public static String talkingDataAppId ="YOUR_TALKINGDATA_APP_ID";
    public static String pangleFullScreenCodeId = "YOUR_PANGLE_SLOT_ID_1";
    /**
     * Passed to each IronSource.init call in AdsActivity.onCreate.
     */
    public static String ironSourceAppKey = "YOUR_IRONSOURCE_APP_KEY";
    /**
     * Used by loadInterstitialAdMid and loadInterstitialAdHigh with no length check, unlike
     * admobInterstitialId.
     */
    public static String admobInterstitialMidId = "YOUR_ADMOB_INTERSTITIAL_MID_UNIT_ID";
    public static String admobInterstitialHighId = "YOUR_ADMOB_INTERSTITIAL_HIGH_UNIT_ID";
    public static String admobAppOpenId = "YOUR_ADMOB_AD_UNIT_ID";
    /**
     * The three rewarded ids are requested by loadRewardedVideoAd at create and after every
     * rewarded close.
     */
    public static String admobRewardedId = "YOUR_ADMOB_REWARDED_UNIT_ID";
    public static String admobRewardedHighId = "YOUR_ADMOB_REWARDED_HIGH_UNIT_ID";
    public static String admobRewardedMidId = "YOUR_ADMOB_REWARDED_MID_UNIT_ID";
    /**
     * Copies id's value once at class initialization; reassigning id later leaves this unchanged.
     * It must exceed five characters or interstitialAd is never loaded.
     */
    public static String admobInterstitialId = id;
    public static int startTimes =0;
    public static int in_Fan =2;
    public static int in_Triangulation =0;
    public static int in_Canoe =0;
    public static int in_For =0;
    public static int currentLevel =1;
    /**
     * Interstitials show only when interstitialsEnabled is true and this is false.
     */
    public static boolean noAds = false;
    public static boolean landscape = false;
    public static boolean in_E_businessLift = false;
    /**
     * Checked before noAds; when false, showInterstitialAd and showIronSourceInterstitial return
     * at once.
     */
    public static boolean interstitialsEnabled=true;
    public static String in_Open ="10";
    public static String in_ClassicalRetell = "",in_LessonExport="",in_SonPda="",in_Concrete = "",in_Column="",in_Result="";
    public static String pangleRewardCodeId ="YOUR_PANGLE_SLOT_ID_2", in_EggRealize="", in_One_to_onePopularId="YOUR_PANGLE_SLOT_ID_3",pangleAppId="YOUR_PANGLE_APP_ID";


}
