package org.cocos2dx.cpp;

/**
 * Global mutable settings read at call time, so changing a field affects the next load or show
 * call.
 */
public class AppConfig {

    public static String id = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
    public static String in_Twostory ="YOUR_TALKINGDATA_APP_ID";
    public static String in_InFirecrackersWorker = "YOUR_PANGLE_SLOT_ID_1";
    public static String in_BackupSpaceKey = "YOUR_IRONSOURCE_APP_KEY";
    public static String in_IdeSee = "YOUR_ADMOB_INTERSTITIAL_MID_UNIT_ID";
    public static String in_DifficultySuppose = "YOUR_ADMOB_INTERSTITIAL_HIGH_UNIT_ID";
    public static String in_BreatheFair = "YOUR_ADMOB_AD_UNIT_ID";
    public static String in_Secretary = "YOUR_ADMOB_REWARDED_UNIT_ID";
    public static String in_FutureConnect = "YOUR_ADMOB_REWARDED_HIGH_UNIT_ID";
    public static String in_ReturnOcean = "YOUR_ADMOB_REWARDED_MID_UNIT_ID";
    /**
     * Copies id's value once at class initialization; reassigning id later leaves this unchanged.
     * It must exceed five characters or in_Clique is never loaded.
     */
    public static String in_Homework = id;
    public static int in_May =0;
    public static int in_Fan =2;
    public static int in_Triangulation =0;
    public static int in_Canoe =0;
    public static int in_For =0;
    public static int in_Washroom =1;
    /**
     * Interstitials show only when in_EndingCalendrical is true and this is false.
     */
    public static boolean in_AdadvertisementIcecarvingAds = false;
    public static boolean in_Help = false;
    public static boolean in_E_businessLift = false;
    public static boolean in_EndingCalendrical=true;
    public static String in_Open ="10";
    public static String in_ClassicalRetell = "",in_LessonExport="",in_SonPda="",in_Concrete = "",in_Column="",in_Result="";
    public static String in_LoseFall ="YOUR_PANGLE_SLOT_ID_2", in_EggRealize="", in_One_to_onePopularId="YOUR_PANGLE_SLOT_ID_3",in_InCustomEdi="YOUR_PANGLE_APP_ID";


}
