/*
 * Static entry points, named for cocos, that answer device queries, route numeric message codes to
 * the shared Game instance and report events to TalkingData analytics. cocosGetValue reads locale,
 * screen shape or the two start-ad counters, and cocosSendMessage forwards most codes to
 * game.cppMsgSendToJava while handling level codes itself. The static game field is state shared
 * by every method and must be assigned before cocosSendMessage runs, because that method
 * dereferences it directly; the other methods skip their work while it is null. The string helpers
 * log their input and, where game is set and the input is non-empty, turn it into a TalkingData
 * event or page record.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;

import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CJni {
    /**
     * Message codes compared in cocosSendMessage. Many of them, such as the buy-item codes 51 to
     * 109, ANDROID_MSG_QUIT and ANDROID_MSG_SHOW_OFFWALL, have no branch of their own and reach
     * the final else, which forwards them to the game unchanged.
     */
    static final int ANDROID_MSG_SHARE = 1;
    static final int ANDROID_MSG_GOOD = 0;
    static final int ANDROID_MSG_GOTO_RATE = 30;
    static final int ANDROID_MSG_SHOW_DIALOG = 2;
    static final int ANDROID_MSG_SHOW_TAP_AD = 9;
    static final int ANDROID_MSG_SHOW_MORE = 7;
    static final int ANDROID_MSG_QUIT = 11;
    static final int ANDROID_MSG_SHOW_RATE = 6;
    static final int ANDROID_MSG_SHOW_OFFWALL = 10;
    static final int ANDROID_MSG_BUY_ITEM1 = 51;
    static final int ANDROID_MSG_BUY_ITEM2 = 52;
    static final int ANDROID_MSG_BUY_ITEM3 = 53;
    static final int ANDROID_MSG_BUY_ITEM4 = 54;
    static final int ANDROID_MSG_BUY_ITEM5 = 55;
    static final int ANDROID_MSG_BUY_ITEM6 = 56;
    static final int ANDROID_MSG_BUY_ITEM7 = 57;
    static final int ANDROID_MSG_BUY_ITEM8 = 58;
    static final int ANDROID_MSG_BUY_ITEM9 = 59;
    static final int ANDROID_MSG_BUY_ITEM10 = 60;
    static final int ANDROID_MSG_BUY_ITEM11 = 61;
    static final int ANDROID_MSG_BUY_ITEM12 = 62;
    static final int ANDROID_MSG_BUY_ITEM13 = 63;
    static final int ANDROID_MSG_BUY_ITEM14 = 64;
    static final int ANDROID_MSG_BUY_ITEM15 = 65;
    static final int ANDROID_MSG_BUY_ITEM16 = 66;
    static final int ANDROID_MSG_BUY_ITEM17 = 67;
    static final int ANDROID_MSG_BUY_ITEM18 = 68;
    static final int ANDROID_MSG_BUY_ITEM19 = 69;
    static final int ANDROID_MSG_BUY_ITEM20 = 70;
    static final int ANDROID_MSG_BUY_ITEM21 = 71;
    static final int ANDROID_MSG_BUY_ITEM22 = 72;
    static final int ANDROID_MSG_BUY_ITEM23 = 73;
    static final int ANDROID_MSG_BUY_ITEM24 = 74;
    static final int ANDROID_MSG_BUY_ITEM25 = 75;
    static final int ANDROID_MSG_BUY_ITEM26 = 76;
    static final int ANDROID_MSG_BUY_ITEM27 = 77;
    static final int ANDROID_MSG_BUY_ITEM28 = 78;
    static final int ANDROID_MSG_BUY_ITEM29 = 79;
    static final int ANDROID_MSG_BUY_ITEM30 = 80;
    static final int ANDROID_MSG_BUY_ITEM31 = 81;
    static final int ANDROID_MSG_BUY_ITEM32 = 82;
    static final int ANDROID_MSG_BUY_ITEM33 = 83;
    static final int ANDROID_MSG_BUY_ITEM34 = 84;
    static final int ANDROID_MSG_BUY_ITEM35 = 85;
    static final int ANDROID_MSG_BUY_ITEM36 = 86;
    static final int ANDROID_MSG_BUY_ITEM37 = 87;
    static final int ANDROID_MSG_BUY_ITEM38 = 88;
    static final int ANDROID_MSG_BUY_ITEM39 = 89;
    static final int ANDROID_MSG_BUY_ITEM40 = 90;
    static final int ANDROID_MSG_BUY_ITEM41 = 91;
    static final int ANDROID_MSG_BUY_ITEM42 = 92;
    static final int ANDROID_MSG_BUY_ITEM43 = 93;
    static final int ANDROID_MSG_BUY_ITEM44 = 94;
    static final int ANDROID_MSG_BUY_ITEM45 = 95;
    static final int ANDROID_MSG_BUY_ITEM46 = 96;
    static final int ANDROID_MSG_BUY_ITEM47 = 97;
    static final int ANDROID_MSG_BUY_ITEM48 = 98;
    static final int ANDROID_MSG_BUY_ITEM49 = 99;
    static final int ANDROID_MSG_BUY_ITEM50 = 100;
    static final int ANDROID_MSG_BUY_ITEM51 = 101;
    static final int ANDROID_MSG_BUY_ITEM52 = 102;
    static final int ANDROID_MSG_BUY_ITEM53 = 103;
    static final int ANDROID_MSG_BUY_ITEM54 = 104;
    static final int ANDROID_MSG_BUY_ITEM55 = 105;
    static final int ANDROID_MSG_BUY_ITEM56 = 106;
    static final int ANDROID_MSG_BUY_ITEM57 = 107;
    static final int ANDROID_MSG_BUY_ITEM58 = 108;
    static final int ANDROID_MSG_BUY_ITEM59 = 109;
    static final int ANDROID_MSG_SHOW_VIDEO_AD = 8;
    static final int ANDROID_MSG_HIDE_NATIVE_AD_LEFT = 23;
    static final int ANDROID_MSG_SHOW_NATIVE_AD_LEFT = 22;
    static final int ANDROID_MSG_HIDE_NATIVE_AD_MID = 21;
    static final int ANDROID_MSG_SHOW_NATIVE_AD_MID = 20;
    static final int ANDROID_MSG_SHOW_NATIVE_AD_SMALL = 24;
    static final int ANDROID_MSG_HIDE_NATIVE_AD_SMALL = 25;
    static final int ANDROID_MSG_SHOW_START_AD = 35;
    static final int ANDROID_MSG_SHOW_AD = 3;
    /**
     * Keys for cocosGetValue. They live in a separate number space from the message codes, so 1
     * here means the screen-shape query, not a share.
     */
    static final int VALUE_START_AD_READY = 0;
    static final int VALUE_SCREEN_LONG = 1;
    static final int VALUE_PHONE_LANG = 3;
    static final int VALUE_START_AD_SHOWED = 2;
    static final int ANDROID_MSG_LOAD_ADS = 201;
    static final int ANDROID_MSG_SHOW_LEADERBOARDS = 202;
    static final int ANDROID_MSG_SHOW_OUR_APP_GAME = 100;
    /**
     * Returned as-is by cocosGetValue for keys VALUE_START_AD_READY and VALUE_START_AD_SHOWED.
     */
    public static int startAdReady;
    public static int startAdShowed;
    static boolean templateDelicious;
    /**
     * Set to true by message 100 in cocosSendMessage; nothing in this class sets it back to false.
     */
    public static boolean ourAppGameRequested = false;
    /**
     * Shared host instance used for resources, activity launches and message forwarding; null
     * disables most work here.
     */
    public static Game game;
    public static AppOpenManager appOpenManager;

    /**
     * Returns -1 for an unknown key, and also for the language and screen keys while game is null
     * or the language is not in the table.
     */
    public static int cocosGetValue(int inActionType) {
        int inStartAnalytics = -1;
        if(inActionType == VALUE_START_AD_READY)
        {
            inStartAnalytics = startAdReady;
            Log.e("fff", "################# startAdReady =" + inStartAnalytics);
        }
        if(inActionType == VALUE_START_AD_SHOWED)
        {
            inStartAnalytics = startAdShowed;
            Log.e("fff", "################# startAdShowed =" + inStartAnalytics);
        }
        // Maps the two-letter language code to an index from 0 to 29. Both "id" and "in" give 22
        // because Java's Locale may report Indonesian under the legacy code "in". Each call also
        // sends a "lang" analytics event.
        if(inActionType == VALUE_PHONE_LANG) {
            if(game != null) {
                // interned so the literal comparisons below match by reference
                String s = game.getResources().getConfiguration().locale.getLanguage().intern();
                if (s == "en") inStartAnalytics = 0;
                if (s == "pt") inStartAnalytics = 1;
                if (s == "es") inStartAnalytics = 2;
                if (s == "fr") inStartAnalytics = 3;
                if (s == "ar") inStartAnalytics = 4;
                if (s == "ja") inStartAnalytics = 5;
                if (s == "de") inStartAnalytics = 6;
                if (s == "ko") inStartAnalytics = 7;
                if (s == "hi") inStartAnalytics = 8;
                if (s == "zh") inStartAnalytics = 9;
                if (s == "ru") inStartAnalytics = 10;
                if (s == "fa") inStartAnalytics = 11;
                if (s == "tl") inStartAnalytics = 12;
                if (s == "nl") inStartAnalytics = 13;
                if (s == "ms") inStartAnalytics = 14;
                if (s == "bn") inStartAnalytics = 15;
                if (s == "th") inStartAnalytics = 16;
                if (s == "tr") inStartAnalytics = 17;
                if (s == "ur") inStartAnalytics = 18;
                if (s == "uk") inStartAnalytics = 19;
                if (s == "hu") inStartAnalytics = 20;
                if (s == "it") inStartAnalytics = 21;
                if (s == "id" || s == "in") inStartAnalytics = 22;
                if (s == "vi") inStartAnalytics = 23;
                if (s == "pl") inStartAnalytics = 24;
                if (s == "ro") inStartAnalytics = 25;
                if (s == "sv") inStartAnalytics = 26;
                if (s == "el") inStartAnalytics = 27;
                if (s == "hy") inStartAnalytics = 28;
                if (s == "my") inStartAnalytics = 29;
                // The event carries the language, the default locale string such as "en_US" and
                // the configuration country, even when the language maps to -1.
                String localeStr=       Locale.getDefault().toString();
                String country =  game.getResources().getConfiguration().locale.getCountry();
                Map<String, Object> var = new HashMap<String, Object>();
                var.put("lang",  s);
                var.put("local",  localeStr);
                var.put("country",  country);
                TalkingDataSDK.onEvent(game, "lang", 0, var);


            }
        }
        if(inActionType == VALUE_SCREEN_LONG) {
            if(game != null) {
                DisplayMetrics dm = game.getResources().getDisplayMetrics();
                // Despite their names, these hold the pixel width and height. The two log lines
                // below share one label, and the first one prints the height.
                float density  = dm.widthPixels;
                float densityDpi = dm.heightPixels;
                // Height over width, compared with 1.8888…, which is 17/9. A 1080x2340 portrait
                // screen gives 2.1667 and returns 1 (long); a 1080x1920 screen gives 1.7778 and
                // returns 0. A landscape screen has a ratio below 1 and always returns 0.
                float  m  = densityDpi/density;
                Log.e("fff", "##### heigth = "+densityDpi );
                Log.e("fff", "##### heigth = "+density );
                if(m > 1.888888888f)
                {
                    Log.e("fff", "##### long" );
                    inStartAnalytics = 1;
                }
                else
                {
                    Log.e("fff", "##### short" );
                    inStartAnalytics = 0;
                }
           }
        }
        return inStartAnalytics;
    }

    /**
     * All the explicit branches except code 100 end in the same cppMsgSendToJava call as the final
     * else, so they differ only in what they log. Codes 20000 to 50000 are never forwarded.
     */
    public static void cocosSendMessage(int inActionType) {
        Log.e("fff", "##### cocosSendMessage " + inActionType);
        if(inActionType == ANDROID_MSG_GOOD)
        {
            game.cppMsgSendToJava(inActionType);

            Log.e("fff", "##### ANDROID_MSG_GOOD" );
        }
        else if(inActionType == ANDROID_MSG_SHARE)
        {
            game.cppMsgSendToJava(inActionType);
            Log.e("fff", "##### ANDROID_MSG_SHARE" );
        }
        else if(inActionType == ANDROID_MSG_SHOW_AD)
        {
            game.cppMsgSendToJava(inActionType);

            Log.e("fff", "##### ANDROID_MSG_SHOW_AD" );
        }
        else if(inActionType == ANDROID_MSG_SHOW_RATE)
        {
            game.cppMsgSendToJava(inActionType);

            Log.e("fff", "##### ANDROID_MSG_SHOW_RATE" );
        }
        else if(inActionType == ANDROID_MSG_SHOW_MORE)
        {
            game.cppMsgSendToJava(inActionType);

            Log.e("fff", "##### ANDROID_MSG_SHOW_MORE" );
        }
        else if(inActionType == ANDROID_MSG_SHOW_DIALOG){
            game.cppMsgSendToJava(inActionType);

            Log.e("fff", "##### ANDROID_MSG_SHOW_DIALOG" );
        }
        else if(inActionType == ANDROID_MSG_SHOW_VIDEO_AD){
            game.cppMsgSendToJava(inActionType);
            Log.e("fff", "##### ANDROID_MSG_SHOW_VIDEO_AD" );
        }
        else if(inActionType ==ANDROID_MSG_SHOW_TAP_AD){
            game.cppMsgSendToJava(inActionType);
        }else if(inActionType == ANDROID_MSG_SHOW_OUR_APP_GAME){
            // Only records the request; no message goes to the game for this code.
            ourAppGameRequested = true;

        }
        else if(inActionType == ANDROID_MSG_SHOW_NATIVE_AD_MID)
        {
            game.cppMsgSendToJava(inActionType);
            Log.e("fff", "##### ANDROID_MSG_SHOW_NATIVE_AD_MID" );
        }
        else if(inActionType == ANDROID_MSG_HIDE_NATIVE_AD_MID)
        {
            Log.e("fff", "##### ANDROID_MSG_HIDE_NATIVE_AD_MID" );
            game.cppMsgSendToJava(inActionType);

        }
        else if(inActionType == ANDROID_MSG_SHOW_NATIVE_AD_LEFT)
        {
            Log.e("fff", "##### ANDROID_MSG_SHOW_NATIVE_AD_LEFT" );
            game.cppMsgSendToJava(inActionType);

        }
        else if(inActionType == ANDROID_MSG_HIDE_NATIVE_AD_LEFT)
        {
            Log.e("fff", "##### ANDROID_MSG_HIDE_NATIVE_AD_LEFT" );
            game.cppMsgSendToJava(inActionType);
        }
        else if(inActionType >= 20000 && inActionType <= 50000) {
            // level codes; only 30000-39999 (a passed level) is acted on
            if(inActionType < 30000) {
                    String ss = String.format("%04d" ,inActionType - 20000);
                } else if (inActionType < 40000) {
                    // For example, 30012 calls winLevel(12) and reports the level pass as "0012".
                    // The value 50000 itself is inside the outer range but matches no inner
                    // branch, so it is ignored.
                    game.winLevel(inActionType - 30000);
                int iii= inActionType - 30000;
                    TalkingDataSDK.onLevelPass("", String.format("%04d", iii));
                }  else if (inActionType < 50000) {
                    String ss = String.format("%04d" ,inActionType - 40000);
                }
        }
        else{
            game.cppMsgSendToJava(inActionType);
        }
    }

    /**
     * Stores the level in the shared AppConfig field and does nothing else.
     */
    public static void setCurrentLevel(int i) {
        Log.e("fff", "setCurrentLevel "+i);
        AppConfig.currentLevel =i;
    }

    /**
     * Logs only. Like onUse and onReward, it forwards nothing to analytics.
     */
    public static void onExchange(String api, int count) {
        Log.e("fff", "onExchange  "+api);
        Log.e("fff", "onExchange  "+count);
    }

    public static void onUse(String api, int count) {
        Log.e("fff", "onUse  "+api);
        Log.e("fff", "onUse  "+count);
    }

    public static void onReward(String reason, int count) {
        Log.e("fff", "onReward  "+reason);
        Log.e("fff", "onReward  "+count);
    }

    /**
     * Sends the event with a single "type" parameter. An empty param sends nothing, and a null
     * param throws on length().
     */
    public static void onEvent(String event, String param) {
        Log.e("fff", "onEvent"+event+param);
        if(game != null && param.length() > 0) {
            Map<String, Object> var = new HashMap<String, Object>();
            var.put("type",  param);
            TalkingDataSDK. onEvent(game, event, 0, var);    }
    }

    public static void logString(String s) {
        Log.e("fff",s);
    }

    /**
     * Parses param as pairs such as "a@1#b@2" into {a=1, b=2}. A piece without "@" is skipped, any
     * text after a second "@" is dropped ("a@1@2" gives a=1), and a repeated key keeps its last
     * value. The event is sent even if no pair was parsed.
     */
    public static void onEventNew(String event, String param) {
        Log.e("fff", "onEventNew event "+event);
        Log.e("fff", "onEventNew param = "+param);
        if(game != null && param.length() > 0) {
            Map<String, Object> var = new HashMap<String, Object>();
            String lstr[] = param.split("#");
            if(lstr.length>0){
                for(int i=0 ;i<lstr.length;i++){
                    String lstrf[] =lstr[i].split("@");
                    if(lstrf.length>=2) {
                        Log.e("fff", "onEventNew key "+lstrf[0]);
                        Log.e("fff", "onEventNew v "+lstrf[1]);
                        var.put(lstrf[0], lstrf[1]);
                    }
                }
            }
           // Sent with whatever map was built, which may be empty.
           TalkingDataSDK. onEvent(game, event, 0, var);
        }
    }

    /**
     * Opens the string as a URI with the system view action. A failure such as no app handling the
     * URI, or a null string, is caught and ignored, so the caller gets no error signal.
     */
    public static void openUrl(String s) {
        try {
            Uri uri = Uri.parse(s);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if(game != null) {
                game.startActivity(intent);
                Log.e("openUrl", s);
            }
        }catch(Exception e){

        }
    }

    /**
     * Hands the string to the static Game.sendStatistics, but only once a game instance has been
     * set.
     */
    public static void sendStatistics(String s) {

        Log.e("fff", "sendStatistics"+s);
        if(game != null) {
            Game.sendStatistics(s);
        }
    }

    /**
     * Like sendStatistics, but it also records the name as a TalkingData event with no parameters.
     * An empty name sends to neither.
     */
    public static void sendStatisticsNew(String name) {
        Log.e("fff", "sendStatistics"+name);
        if(game != null &&  name.length() > 0) {
            Game.sendStatistics(name);
            Map<String, Object> var = new HashMap<String, Object>();
            TalkingDataSDK. onEvent(game, name, 0, var);
        }
    }

    /**
     * Starts TalkingData page tracking under this name. It is meant to be paired with onPageEnd
     * under the same name.
     */
    public static void onPageBegin(String name) {
        Log.e("fff", "onPageBegin"+name);
        if(game != null) {
            TalkingDataSDK. onPageBegin(game,name);
        }
    }
    /**
     * Closes the page span opened by onPageBegin under the same name, and is skipped while game is
     * null.
     */
    public static void onPageEnd(String name) {
        Log.e("fff", "onPageEnd"+name);
        if(game != null) {
            TalkingDataSDK. onPageEnd(game,name);
        }
    }
}
