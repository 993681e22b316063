package com.sylatro.erjilkns.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes for ad requests: px as the display reports them, dp divided by its density.
 */
public class ScreenUtils {
    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidthPx(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeightPx(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        return getScreenWidthPx(context) / metrics(context).density;
    }

    public static float getExpressViewHeightDp(Context context, int heightPx) {
        return heightPx / metrics(context).density;
    }
}
