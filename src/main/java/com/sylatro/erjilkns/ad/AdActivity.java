package com.sylatro.erjilkns.ad;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.sylatro.erjilkns.activty.LauncherActivity;
import com.sylatro.erjilkns.base.BaseActivity;

/**
 * Screens with banner ads. Coming back after adIntervalMs or more in the background shows the
 * splash again through LauncherActivity; the timings are shared by all these screens.
 */
public abstract class AdActivity extends BaseActivity {
    /** Marks a LauncherActivity start that only shows the splash again. */
    public static final String EXTRA_SPLASH_AGAIN = "splash_again";

    public static long adIntervalMs = 5 * 60 * 1000;
    public static long resumeTime;
    public static long pauseTime;
    /** Set by LauncherActivity; the first resume after it never shows the splash. */
    public static boolean isFirstLaunch;

    /** Fills each container with a banner while ads are on. */
    protected void showBannerAd(ViewGroup container, ViewGroup container2) {
        if (AppConfig.adDisabled || !TTAdSdk.isInitSuccess()) {
            return;
        }
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(AppConfig.getCodeId())
                .setImageAcceptedSize(ScreenUtils.getScreenWidthPx(this), ScreenUtils.getScreenWidthPx(this) * 3 / 20)
                .build();
        TTAdNative loader = AdManager.getTtAdManager().createAdNative(this);
        for (ViewGroup target : new ViewGroup[]{container, container2}) {
            if (target == null) {
                continue;
            }
            loader.loadBannerAd(slot, new TTAdNative.BannerAdListener() {
                public void onError(int code, String msg) {
                    target.setVisibility(View.GONE);
                }

                public void onBannerAdLoad(View bannerView) {
                    if (isFinishing()) {
                        return;
                    }
                    target.removeAllViews();
                    target.addView(bannerView);
                    target.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseTime = System.currentTimeMillis();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeTime = System.currentTimeMillis();
        if (isFirstLaunch) {
            isFirstLaunch = false;
        } else if (!AppConfig.adDisabled && pauseTime > 0 && resumeTime - pauseTime >= adIntervalMs) {
            startActivity(new Intent(this, LauncherActivity.class).putExtra(EXTRA_SPLASH_AGAIN, true));
        }
    }
}
