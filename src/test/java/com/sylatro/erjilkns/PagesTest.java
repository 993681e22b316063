package com.sylatro.erjilkns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylatro.erjilkns.activty.AboutActivity;
import com.sylatro.erjilkns.activty.BeikaoActivity;
import com.sylatro.erjilkns.activty.FeedbackActivity;
import com.sylatro.erjilkns.activty.PrivacyActivity;
import com.sylatro.erjilkns.activty.SettingActivity;
import com.sylatro.erjilkns.activty.VideoShoucangActivity;
import com.sylatro.erjilkns.activty.WebActivity;
import com.sylatro.erjilkns.view.ProgressView;
import com.sylatro.erjilkns.ad.ServerTestBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import tongkao.kasod.cal.R;

@RunWith(RobolectricTestRunner.class)
public class PagesTest extends ServerTestBase {

    /** Lets ButterKnife's debounced clicks come back on after each tap. */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String opened(Activity activity) {
        return next(activity).getComponent().getClassName();
    }

    @Test
    public void meTabOpensItsFourScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.tab6);
        tap(main, R.id.layoutCollection);
        assertEquals(VideoShoucangActivity.class.getName(), opened(main));
        tap(main, R.id.layoutFeedback);
        assertEquals(FeedbackActivity.class.getName(), opened(main));
        tap(main, R.id.layoutPrivacy);
        assertEquals(PrivacyActivity.class.getName(), opened(main));
        tap(main, R.id.layoutAbout);
        assertEquals(AboutActivity.class.getName(), opened(main));
    }

    @Test
    public void settingsOpenPrivacyAboutAndFeedback() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        tap(settings, R.id.layoutPrivacy);
        Intent privacy = next(settings);
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(0, privacy.getIntExtra("type", -1));
        tap(settings, R.id.layoutAbout);
        assertEquals(AboutActivity.class.getName(), opened(settings));
        tap(settings, R.id.layoutFeedback);
        assertEquals(FeedbackActivity.class.getName(), opened(settings));
    }

    @Test
    public void feedbackAsksForContentThenSubmitsAndCloses() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        tap(feedback, R.id.btnSubmit);
        assertEquals("请输入您的反馈建议", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.etContent)).setText("题目解析很清楚");
        tap(feedback, R.id.btnSubmit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutShowsTheVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V1.1", ((TextView) about.findViewById(R.id.tvVersion)).getText().toString());
    }

    private static String asset(String name) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void bundledPagesLoadAndGetTheNames() throws Exception {
        String[] pages = {null, "user_agreement.html", "dagang.htm", "jiqiao.html"};
        for (int type = 1; type <= 3; type++) {
            PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class,
                    new Intent().putExtra("type", type)).setup().get();
            WebView webView = page.findViewById(R.id.webView);
            ShadowWebView web = shadowOf(webView);
            String url = "file:///android_asset/" + pages[type];
            assertEquals(url, web.getLastLoadedUrl());
            assertTrue(asset(pages[type]).contains("<script src=\"names.js\"></script>"));
            web.getWebViewClient().onPageFinished(webView, url);
            // the channel of this build is vivo, so the notice is set last
            assertTrue(web.getLastEvaluatedJavascript().startsWith("setNotice('"));
        }
        String names = asset("names.js");
        assertTrue(names.contains("function setCompany") && names.contains("function textModify")
                && names.contains("function setNotice"));
    }

    @Test
    public void webPageLoadsItsUrlWithProgressAndClosesWithoutOne() {
        WebActivity page = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("url", "file:///android_asset/jiqiao.html")).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        assertEquals("file:///android_asset/jiqiao.html", shadowOf(webView).getLastLoadedUrl());
        ProgressView progress = (ProgressView) webView.getChildAt(0);
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, progress.getVisibility());

        WebActivity empty = Robolectric.buildActivity(WebActivity.class, new Intent().putExtra("url", "")).setup().get();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void guideListsFifteenEntriesAndOpensOne() {
        BeikaoActivity guide = Robolectric.buildActivity(BeikaoActivity.class).setup().get();
        RecyclerView list = guide.findViewById(R.id.list);
        assertEquals(15, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent web = next(guide);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://mp.weixin.qq.com/s/uBqncaPP6aLZCH07B0o-GA", web.getStringExtra("url"));
    }
}
