package com.sylatro.erjilkns.ad;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the ad SDK and keeps the personalised-recommendation switch.
 */
public class AdManager {
    private static final String KEY_PERSONALIZED = "personalized";

    public static void init(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(AppConfig.context, AppConfig.getAppId(), callback);
    }

    /** Null until init has succeeded. */
    public static TTAdManager getTtAdManager() {
        return TTAdSdk.getAdManager();
    }

    /** On until the user turns it off on the Me tab. */
    public static boolean isPersonalizedEnabled() {
        return AppConfig.prefs().getBoolean(KEY_PERSONALIZED, true);
    }

    public static void setPersonalizedEnabled(boolean enabled) {
        AppConfig.prefs().edit().putBoolean(KEY_PERSONALIZED, enabled).apply();
    }
}
