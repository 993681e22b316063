package com.sylatro.erjilkns.ad;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.sylatro.erjilkns.base.BaseActivity;

/**
 * Screens with banner ads. Coming back after adIntervalMs or more in the background shows the
 * splash ad again over the screen; the timings are shared by all these screens.
 */
public abstract class AdActivity extends BaseActivity {
    public static long adIntervalMs = 5 * 60 * 1000;
    /** Times on the elapsed-realtime clock, which a change of the wall clock does not move. */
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
        pauseTime = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeTime = SystemClock.elapsedRealtime();
        if (isFirstLaunch) {
            isFirstLaunch = false;
        } else if (!AppConfig.adDisabled && TTAdSdk.isInitSuccess() && pauseTime > 0 && resumeTime - pauseTime >= adIntervalMs) {
            showSplashAgain();
        }
    }

    /** Covers the screen with a splash ad until it is skipped or its countdown ends. */
    private void showSplashAgain() {
        FrameLayout cover = new FrameLayout(this);
        addContentView(cover, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Runnable close = () -> ((ViewGroup) cover.getParent()).removeView(cover);
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(AppConfig.getCodeId())
                .setImageAcceptedSize(ScreenUtils.getScreenWidthPx(this), ScreenUtils.getScreenHeightPx(this))
                .build();
        AdManager.getTtAdManager().createAdNative(this).loadSplashAd(slot, new TTAdNative.SplashAdListener() {
            public void onError(int code, String msg) {
                close.run();
            }

            public void onSplashAdLoad(TTSplashAd splashAd) {
                cover.addView(splashAd.getSplashView());
                splashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    public void onAdClicked(View view, int type) {
                    }

                    public void onAdShow(View view, int type) {
                    }

                    public void onAdSkip() {
                        close.run();
                    }

                    public void onAdTimeOver() {
                        close.run();
                    }
                });
            }

            public void onTimeout() {
                close.run();
            }
        }, 3000);
    }
}
