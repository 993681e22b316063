package com.sylatro.erjilkns.ad;

import android.content.Context;
import android.content.SharedPreferences;

import tongkao.kasod.cal.R;

/**
 * Ad, analytics and per-store settings. The switches are set by LauncherActivity from the config
 * server; the per-store values are kept in the app's preferences.
 */
public class AppConfig {
    /** True turns every ad off. */
    public static boolean adDisabled = false;
    public static int vacation = 0;
    /** Analytics app key. */
    public static String appKey;
    /** Set by a purchase only; there is none here, so playback follows the play flag. */
    public static boolean playUnlocked = false;
    public static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        appKey = context.getString(R.string.umeng_app_key);
    }

    static SharedPreferences prefs() {
        return context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    /**
     * Ad SDK app id, also the key of this app's config on the config server. The system property
     * ad.appId, when set, names another.
     */
    public static String getAppId() {
        return System.getProperty("ad.appId", context.getString(R.string.ad_app_id));
    }

    /** Splash and banner slot id; the system property ad.codeId, when set, names another. */
    public static String getCodeId() {
        return System.getProperty("ad.codeId", context.getString(R.string.ad_code_id));
    }

    public static void setAppName(String value) {
        store("appName", value);
    }

    public static void setHuawei(String value) {
        store("huawei", value);
    }

    public static void setVivo(String value) {
        store("vivo", value);
    }

    public static void setXiaomi(String value) {
        store("xiaomi", value);
    }

    public static void setOppo(String value) {
        store("oppo", value);
    }

    /** The value for every store other than huawei, vivo, xiaomi and oppo. */
    public static void setThree(String value) {
        store("three", value);
    }

    /** The stored value for the build's channel, "" until one is stored. */
    public static String getPlayFlag() {
        String channel = context.getString(R.string.channel);
        switch (channel) {
            case "huawei":
            case "vivo":
            case "xiaomi":
            case "oppo":
                return prefs().getString(channel, "");
            default:
                return prefs().getString("three", "");
        }
    }

    /** A null value removes the stored one. */
    private static void store(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
