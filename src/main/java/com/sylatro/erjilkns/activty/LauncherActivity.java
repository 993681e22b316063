/*
 * Launch screen that fetches a remote config, writes static ad and mode settings into AppConfig
 * and AdActivity, then shows a splash ad before opening MainActivity. initViews picks loadConfig
 * or loadConfigFallback. Each loader's response, or its final failure, ends in onConfigReady,
 * which calls initAdSdk after 500 ms. initAdSdk either opens MainActivity directly when ads are
 * off, or initializes the SDK and loads the splash. A load error, timeout, skip, countdown end or
 * SDK init failure each call navigateToMain.
 */
package com.sylatro.erjilkns.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.sylatro.erjilkns.MainActivity;
import com.sylatro.erjilkns.ad.AdActivity;
import com.sylatro.erjilkns.ad.AdManager;
import com.sylatro.erjilkns.ad.AppConfig;
import com.sylatro.erjilkns.ad.ScreenUtils;
import com.sylatro.erjilkns.base.BaseActivity;
import com.sylatro.erjilkns.entity.AdConfigModel;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import java.util.Map;

import tongkao.kasod.cal.R;

/**
 * 开屏页 (集成开屏广告)
 */
public class LauncherActivity extends BaseActivity {
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    private TTAdNative splashAdLoader;
    /**
     * Starts at 1 and is raised before each retry, and an error seen once it is above 2 gives up.
     * A loader thus makes at most three requests: errors at 1 and 2 retry, and an error at 3 calls
     * onConfigReady.
     */
    private int retryCount = 1;
    /**
     * When true, loadSplashAd requests ads at 4/5 of the screen height.
     */
    private boolean compactAd = false;

    /**
     * Finishing here also makes the delayed initAdSdk call in onConfigReady skip, since it checks
     * isFinishing.
     */
    private void navigateToMain() {
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    /**
     * 加载配置
     */
    private void loadConfig() {
        RxHttpFormParam configRequest = RxHttp.postForm("api/queryConfigByKey");
        configRequest.add("key", AppConfig.getAppId());
        configRequest.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<AdConfigModel>() {
            public void onComplete() {
            }

            public void onNext(AdConfigModel config) {
                boolean closeAd;
                // With code 200 and a non-null obj: status "0" together with obj[channel] equal to
                // "1.1" turns ads off. Otherwise, for huawei or vivo when closeAd is not -1,
                // closeAd == 1 decides, and for any other case obj[channel] == "1.1" decides.
                // Without code 200 or obj, only closeAd == 1 decides.
                if (config.getCode() == 200) {
                    Map<String, String> obj = config.getObj();
                    if (obj != null) {
                        String status = obj.get("status");
                        if ("0".equals(status) && "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                            closeAd = true;
                        } else {
                            String channel = getString(R.string.channel);
                            boolean isSystemChannel = ("huawei".equals(channel) || "vivo".equals(channel));
                            closeAd = ((config.getCloseAd() != -1) && isSystemChannel) ?
                                    config.getCloseAd() == 1 : "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                        }
                        AppConfig.adDisabled = closeAd;
                        // vacation takes the server value and is forced to 0 when status is "0". A
                        // meizu value of "1" or "2" then overrides both, so status "0" with meizu
                        // "2" ends at 2.
                        AppConfig.vacation = config.getVacation();
                        if ("0".equals(status)) {
                            AppConfig.vacation = 0;
                        }
                        String meizu = obj.get("meizu");
                        if ("1".equals(meizu)) {
                            AppConfig.vacation = 1;
                        } else if ("2".equals(meizu)) {
                            AppConfig.vacation = 2;
                        }
                        // baidu is read as minutes: "5" gives 5*60*1000 = 300000 ms. A non-number
                        // leaves the interval unchanged, and values above 35791 overflow the int
                        // product.
                        String interval = obj.get("baidu");
                        if (!TextUtils.isEmpty(interval)) {
                            try {
                                AdActivity.adIntervalMs = Integer.parseInt(interval) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AppConfig.adDisabled = (config.getCloseAd() == 1);
                    }
                } else {
                    AppConfig.adDisabled = (config.getCloseAd() == 1);
                }
                // Reached only when a response arrives; onComplete does nothing.
                onConfigReady();
            }

            public void onError(Throwable e) {
                if (retryCount > 2) {
                    onConfigReady();
                } else {
                    retryCount++;
                    loadConfig();
                }
            }
        });
    }

    /**
     * 初始化统计
     */
    private void initAnalytics() {
        UMConfigure.init(this, AppConfig.appKey, getString(R.string.channel),
                1, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * 初始化广告SDK
     */
    private void initAdSdk() {
        // Analytics are set up only when ads are on. An SDK that is already initialized goes
        // straight to loading the splash; otherwise a failed init turns ads off and opens
        // MainActivity.
        if (!AppConfig.adDisabled) {
            initAnalytics();
            Log.i("广告TAG", "开始初始化");
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdManager.init(new TTAdSdk.InitCallback() {
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        AppConfig.adDisabled = true;
                        navigateToMain();
                    }

                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }
                });
            }
        } else {
            navigateToMain();
        }
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(metrics);

        float widthDp = ScreenUtils.getScreenWidthDp(this);
        int screenWidth = ScreenUtils.getScreenWidthPx(this);
        int screenHeight = ScreenUtils.getScreenHeightPx(this);
        // Height in dp comes from ScreenUtils for the full pixel height. compactAd scales both
        // values by 4/5, so 2000 px becomes 1600.
        float heightDp = ScreenUtils.getExpressViewHeightDp(this, screenHeight);

        if (compactAd) {
            heightDp = heightDp * 4.0f / 5.0f;
            screenHeight = (int) (screenHeight * 4 / 5.0f);
        }

        splashAdLoader = AdManager.getTtAdManager().createAdNative(this);

        // The express size is given in dp and the image size in pixels.
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(AppConfig.getCodeId())
                .setExpressViewAcceptedSize(widthDp, heightDp)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .build();

        // 3000 is the load timeout in milliseconds; when it expires, onTimeout opens MainActivity.
        splashAdLoader.loadSplashAd(slot, new TTAdNative.SplashAdListener() {
            public void onError(int code, String msg) {
                Log.d("广告TAG", String.valueOf(msg));
                navigateToMain();
            }

            public void onSplashAdLoad(TTSplashAd splashAd) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (splashAd == null) {
                    return;
                }
                View splashView = splashAd.getSplashView();
                // The view is attached only while the activity is alive and the container exists;
                // otherwise MainActivity opens at once, though the listeners below are still set.
                if (splashView != null && mSplashContainer != null && !isFinishing()) {
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(splashView);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // When config has turned ads off, the shown splash is made non-clickable and
                    // disabled.
                    if (AppConfig.adDisabled) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        splashView.setClickable(false);
                        splashView.setEnabled(false);
                    }
                } else {
                    navigateToMain();
                }

                // Skip and countdown end both open MainActivity; click and show only log.
                splashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    public void onAdClicked(View view, int type) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    public void onAdShow(View view, int type) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        navigateToMain();
                    }

                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        navigateToMain();
                    }
                });

                // A download listener is attached only when getInteractionType() returns 4. Its
                // callbacks only set a one-time flag.
                if (splashAd.getInteractionType() == 4) {
                    splashAd.setDownloadListener(new TTAppDownloadListener() {
                        boolean downloadActiveReported = false;

                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!downloadActiveReported) {
                                downloadActiveReported = true;
                            }
                        }

                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        public void onIdle() {
                        }

                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }

            public void onTimeout() {
                navigateToMain();
            }
        }, 3000);
    }

    /**
     * 加载配置（备用）
     */
    private void loadConfigFallback() {
        // Sends the same request as loadConfig, but keyed by a fixed string, and it also stores
        // the app name and per-store values into AppConfig. Its closeAd rule skips loadConfig's
        // status "0" shortcut and goes straight to the channel rule.
        RxHttpFormParam configRequest = RxHttp.postForm("api/queryConfigByKey");
        configRequest.add("key", "tongkao.kasod.cal");
        configRequest.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<AdConfigModel>() {
            public void onComplete() {
            }

            public void onNext(AdConfigModel config) {
                boolean closeAd;
                if (config.getCode() == 200) {
                    Map<String, String> obj = config.getObj();
                    if (obj != null) {
                        AppConfig.setAppName(obj.get("appName"));
                        AppConfig.setHuawei(obj.get("huawei"));
                        AppConfig.setVivo(obj.get("vivo"));
                        AppConfig.setXiaomi(obj.get("xiaomi"));
                        AppConfig.setOppo(obj.get("oppo"));
                        AppConfig.setThree(obj.get("three"));
                        String channel = getString(R.string.channel);
                        boolean isSystemChannel = ("huawei".equals(channel) || "vivo".equals(channel));
                        closeAd = ((config.getCloseAd() != -1) && isSystemChannel) ?
                                config.getCloseAd() == 1 : "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)));
                        AppConfig.adDisabled = closeAd;
                        AppConfig.vacation = config.getVacation();
                        if ("0".equals(obj.get("status"))) {
                            AppConfig.vacation = 0;
                        }
                        String meizu = obj.get("meizu");
                        if ("1".equals(meizu)) {
                            AppConfig.vacation = 1;
                        } else if ("2".equals(meizu)) {
                            AppConfig.vacation = 2;
                        }
                        String interval = obj.get("baidu");
                        if (!TextUtils.isEmpty(interval)) {
                            try {
                                AdActivity.adIntervalMs = Integer.parseInt(interval) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        AppConfig.adDisabled = (config.getCloseAd() == 1);
                    }
                } else {
                    AppConfig.adDisabled = (config.getCloseAd() == 1);
                }
                onConfigReady();
            }

            public void onError(Throwable e) {
                if (retryCount > 2) {
                    onConfigReady();
                } else {
                    retryCount++;
                    loadConfigFallback();
                }
            }
        });
    }

    /**
     * 配置加载完成后的回调
     */
    private void onConfigReady() {
        // An empty code id means there is no splash slot. Ads are then forced off, and initAdSdk
        // goes straight to MainActivity.
        if (TextUtils.isEmpty(AppConfig.getCodeId())) {
            AppConfig.adDisabled = true;
        }
        // initAdSdk runs 500 ms after the config settles, unless the screen is closing by then.
        new Handler().postDelayed(() -> {
            if (!isFinishing()) {
                initAdSdk();
            }
        }, 500L);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        // If the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the screen closes at once
        // without loading config.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Clears AdActivity's static resume and pause times and marks this as the first launch
        // before any config loads.
        AdActivity.resumeTime = 0L;
        AdActivity.pauseTime = 0L;
        AdActivity.isFirstLaunch = true;

        // The fallback loader is used when the app id is "1" or the code id is empty.
        if ("1".equals(AppConfig.getAppId()) || TextUtils.isEmpty(AppConfig.getCodeId())) {
            loadConfigFallback();
        } else {
            loadConfig();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before any content view is set, so both window settings
        // go before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 and 0 after finish removes the closing animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Detaches the splash view from the container before destruction.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
