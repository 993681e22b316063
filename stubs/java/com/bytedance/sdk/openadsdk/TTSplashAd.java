// Stand-in for the ad SDK's splash ad (com.bytedance.sdk.openadsdk.TTSplashAd): a plain view that ends with
// onAdTimeOver after a 3 s countdown, and a tap reports onAdClicked.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.view.View;

public class TTSplashAd {
    static final long COUNTDOWN_MS = 3000;
    /** Interaction type of a plain ad that opens a page; type 4 would be an app download. */
    private static final int TYPE_BROWSER = 2;

    private final View view;
    private final Handler handler;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(View view, Handler handler) {
        this.view = view;
        this.handler = handler;
    }

    public View getSplashView() {
        return view;
    }

    public int getInteractionType() {
        return TYPE_BROWSER;
    }

    /** Reports the show and starts the countdown; taking the view off the screen stops the countdown. */
    public void setSplashInteractionListener(AdInteractionListener listener) {
        Runnable timeOver = listener::onAdTimeOver;
        view.setOnClickListener(v -> listener.onAdClicked(v, TYPE_BROWSER));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                handler.removeCallbacks(timeOver);
            }
        });
        listener.onAdShow(view, TYPE_BROWSER);
        handler.postDelayed(timeOver, COUNTDOWN_MS);
    }

    /** Plain ads download nothing, so the listener is never called. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
