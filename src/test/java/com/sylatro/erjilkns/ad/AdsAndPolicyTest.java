/*
 * Robolectric tests, run against the local config server that ServerTestBase starts, that drive
 * MainActivity and its sub-screens through clicks and looper time. They check that the privacy
 * page shows the server's policy and otherwise the bundled asset, and that the personalised-ads
 * switch on tab6 changes its icon and keeps its state after a restart. They also check that an ad
 * screen shows a banner, and that returning from the background adds a splash layer only after
 * AdActivity.adIntervalMs, until the stubbed 3 s countdown ends, and not at all when ads are
 * disabled.
 */
package com.sylatro.erjilkns.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.sylatro.erjilkns.MainActivity;
import com.sylatro.erjilkns.activty.CuotiActivity;
import com.sylatro.erjilkns.activty.PrivacyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.concurrent.TimeUnit;

import tongkao.kasod.cal.R;

@RunWith(RobolectricTestRunner.class)
public class AdsAndPolicyTest extends ServerTestBase {

    /** The policy page as the Me tab opens it. */
    private static ShadowWebView openPolicy() throws Exception {
        // Follows the real navigation: tab6, then layoutPrivacy. The Intent that MainActivity
        // started is passed to PrivacyActivity, so the page gets whatever extras the click put in
        // it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab6).performClick();
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.layoutPrivacy).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.webView));
        // The policy arrives asynchronously. A server answer shows up as loadDataWithBaseURL and
        // the fallback shows up as loadUrl, so either one ends the wait, and runUntil fails the
        // test if neither appears.
        runUntil(() -> web.getLastLoadDataWithBaseURL() != null || web.getLastLoadedUrl() != null);
        return web;
    }

    @Test
    public void policyComesFromTheServerElseTheBundledPage() throws Exception {
        ShadowWebView web = openPolicy();
        assertTrue(web.getLastLoadDataWithBaseURL().data.startsWith("<h3>隐私政策（服务器版）</h3>"));

        // An empty policies object leaves nothing to show from the server, so the second page must
        // load the asset URL.
        serve("{policies:{}}");
        assertEquals("file:///android_asset/privacy_policy.html", openPolicy().getLastLoadedUrl());
    }

    private static int noticeIcon(MainActivity main) {
        main.findViewById(R.id.tab6).performClick();
        ShadowLooper.idleMainLooper();
        // The shadow reports which resource the icon drawable was built from, and that resource is
        // how the switch state is read.
        return shadowOf(((ImageView) main.findViewById(R.id.qib_user_notice)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void personalisedSwitchFlipsAndSurvivesRestart() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.mipmap.icon_set_notice_open, noticeIcon(main));
        main.findViewById(R.id.qib_user_notice).performClick();
        assertEquals(R.mipmap.icon_set_notice_close, noticeIcon(main));
        // The click must reach AdManager as well as the icon, not just redraw it.
        assertFalse(AdManager.isPersonalizedEnabled());

        main.finish();
        // A new MainActivity instance has no in-memory state from the first one, so the closed
        // icon here can only come from stored state.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.mipmap.icon_set_notice_close, noticeIcon(restarted));
    }

    /** 2 while a splash covers the screen's content. */
    private static int layers(ActivityController<?> screen) {
        return ((ViewGroup) screen.get().findViewById(android.R.id.content)).getChildCount();
    }

    /** Leaves the screen for this long, then comes back to it. */
    private static int backAfter(ActivityController<?> screen, long ms) {
        screen.pause();
        // Moves the looper clock on while paused, so the app sees this much time spent away.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        screen.resume();
        ShadowLooper.idleMainLooper();
        return layers(screen);
    }

    @Test
    public void bannerWhileAdsOnAndSplashAgainAfterTheInterval() {
        // The SDK stub succeeds whenever the app id is non-empty, so the callbacks can ignore the
        // result.
        AdManager.init(new TTAdSdk.InitCallback() {
            public void success() {
            }

            public void fail(int code, String msg) {
            }
        });
        AdActivity.isFirstLaunch = true;
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, layers(main));

        // the interval spent on the main screen, then another ad screen and back: no splash
        ShadowLooper.idleMainLooper(AdActivity.adIntervalMs, TimeUnit.MILLISECONDS);
        main.pause();
        ActivityController<CuotiActivity> screen = Robolectric.buildActivity(CuotiActivity.class).setup();
        ShadowLooper.idleMainLooper();
        ViewGroup banner = screen.get().findViewById(R.id.bannerView);
        // The text is the label that the stubbed banner loader produces.
        assertEquals("广告 横幅", ((TextView) banner.getChildAt(0)).getText().toString());
        assertEquals(1, layers(screen));
        screen.pause();
        main.resume();
        assertEquals(1, layers(main));

        // back on the main screen from the background: a splash only after the interval, until its countdown ends
        assertEquals(1, backAfter(main, AdActivity.adIntervalMs - 1000));
        assertEquals(2, backAfter(main, AdActivity.adIntervalMs));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(1, layers(main));

        // Even after a full interval, a disabled-ads flag gives no splash.
        AppConfig.adDisabled = true;
        assertEquals(1, backAfter(main, AdActivity.adIntervalMs));
    }
}
