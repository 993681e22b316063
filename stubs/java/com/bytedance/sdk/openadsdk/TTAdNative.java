// Stand-in for the ad SDK's loader (com.bytedance.sdk.openadsdk.TTAdNative): answers on the main thread with
// plain views in place of real ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class TTAdNative {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public interface SplashAdListener {
        void onError(int code, String msg);

        void onSplashAdLoad(TTSplashAd ad);

        void onTimeout();
    }

    public interface BannerAdListener {
        void onError(int code, String msg);

        void onBannerAdLoad(View bannerView);
    }

    TTAdNative(Context context) {
        this.context = context;
    }

    /** The plain ad loads at once, so the timeout is never reached. */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMs) {
        if (TextUtils.isEmpty(slot.codeId)) {
            handler.post(() -> listener.onError(40004, "code id is empty"));
            return;
        }
        // Unlike the SDK, which fetches an ad over the network, this builds a fixed text view and
        // never uses timeoutMs.
        TextView view = plainAd("广告", 0xFF1E88E5, 40);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        handler.post(() -> listener.onSplashAdLoad(new TTSplashAd(view, handler)));
    }

    public void loadBannerAd(AdSlot slot, BannerAdListener listener) {
        if (TextUtils.isEmpty(slot.codeId)) {
            handler.post(() -> listener.onError(40004, "code id is empty"));
            return;
        }
        TextView view = plainAd("广告 横幅", 0xFFFB8C00, 18);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, slot.imageHeight > 0 ? slot.imageHeight : -2));
        handler.post(() -> listener.onBannerAdLoad(view));
    }

    private TextView plainAd(String text, int colour, int textSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(textSp);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(colour);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
