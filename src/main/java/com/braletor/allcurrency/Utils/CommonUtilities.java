package com.braletor.allcurrency.Utils;

/**
 * Settings read across the app. The ad ids are placeholders, as no real ids are known; a blank id
 * makes that ad fail. Key is set by the home button that opened Main.
 */
public class CommonUtilities {
    public static String BG_AppID = "placeholder-app-id";
    public static String TestDeviceFB = "placeholder-test-device";
    public static String TestDeviceID = "placeholder-test-device";
    public static String BG_Intertitial_KEY = "placeholder-fb-interstitial";
    public static String BG_Native_KEY = "placeholder-fb-native";
    public static String BG_BANNER_ON_HOME = "placeholder-fb-banner";
    public static String AM_INTERTITIAL = "placeholder-admob-interstitial";
    public static String AM_BANNER_ON_HOME = "placeholder-admob-banner";
    /**
     * Null until a home button sets it. Main shows the converter for any value other than
     * "country".
     */
    public static String Key;
    /** The reference-rate feed that Main parses, in the ECB's euro foreign exchange XML format. */
    public static String RATES_URL = "https://www.ecb.europa.eu/stats/eurofxref/eurofxref-hist-90d.xml";
}
