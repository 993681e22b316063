/*
 * Drives screens under Robolectric the way a user would: it taps views, then checks the intent
 * each tap started, the toast shown, or the state of a web view. Started intents are read back in
 * the order the taps made them. While ScriptsShadow is installed it keeps every script a web view
 * evaluates in one static list, so a check clears that list before the step whose scripts it
 * reads.
 */
package com.sylatro.erjilkns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylatro.erjilkns.activty.AboutActivity;
import com.sylatro.erjilkns.activty.BeikaoActivity;
import com.sylatro.erjilkns.activty.FeedbackActivity;
import com.sylatro.erjilkns.activty.PrivacyActivity;
import com.sylatro.erjilkns.activty.SettingActivity;
import com.sylatro.erjilkns.activty.StartActivity;
import com.sylatro.erjilkns.activty.VideoShoucangActivity;
import com.sylatro.erjilkns.activty.WebActivity;
import com.sylatro.erjilkns.ad.ServerTestBase;
import com.sylatro.erjilkns.view.ProgressView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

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
        // Runs work posted to the main thread, so what the click queued has happened before the
        // caller asserts.
        ShadowLooper.idleMainLooper();
    }

    private static Intent next(Activity activity) {
        // Each call takes the oldest intent not yet read, so calls must follow the order of the
        // taps; it gives null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String opened(Activity activity) {
        return next(activity).getComponent().getClassName();
    }

    @Test
    public void meTabOpensItsFourScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tab6 is page 5, the Me page; its rows are then found through the activity because the
        // shown fragment's views are part of the activity's hierarchy.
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
        // The default -1 makes a missing extra fail the check; 0 is the page type the settings
        // link sends.
        assertEquals(0, privacy.getIntExtra("type", -1));
        tap(settings, R.id.layoutAbout);
        assertEquals(AboutActivity.class.getName(), opened(settings));
        tap(settings, R.id.layoutFeedback);
        assertEquals(FeedbackActivity.class.getName(), opened(settings));
    }

    @Test
    public void feedbackAsksForContentThenSubmitsAndCloses() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // With the content field still empty, submitting shows the prompt and keeps the screen
        // open.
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

    /** Keeps every script a web view evaluates, not just the last. */
    @Implements(WebView.class)
    public static class ScriptsShadow extends ShadowWebView {
        /**
         * Static and shared across tests, hence the clear before each page's check.
         */
        static final List<String> scripts = new ArrayList<>();

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            scripts.add(script);
            // Calling through keeps the shadow's own record of the last script.
            super.evaluateJavascript(script, callback);
        }
    }

    @Test
    @Config(shadows = ScriptsShadow.class)
    public void bundledPagesLoadAndGetTheNames() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Reads the text of the last dialog shown, the one whose content view is tvContent.
        TextView content = ShadowDialog.getLatestDialog().findViewById(R.id.tvContent);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        Intent agreement = next(start); // the dialog's first link
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // qibMenu5 and qibMenu4 are on the home page, page 0, which is current after setup; their
        // intents are read in tap order.
        tap(main, R.id.qibMenu5);
        Intent syllabus = next(main);
        tap(main, R.id.qibMenu4);
        Intent[] opened = {agreement, syllabus, next(main)};
        String[] pages = {"user_agreement.html", "dagang.htm", "jiqiao.html"};
        for (int i = 0; i < pages.length; i++) {
            // Each intent starts the page screen on its own, so the check covers what each opener
            // put in it.
            PrivacyActivity page = Robolectric.buildActivity(PrivacyActivity.class, opened[i]).setup().get();
            WebView webView = page.findViewById(R.id.webView);
            String url = "file:///android_asset/" + pages[i];
            assertEquals(url, shadowOf(webView).getLastLoadedUrl());
            ScriptsShadow.scripts.clear();
            // Robolectric's web view loads nothing, so the test fires onPageFinished itself to
            // make the page scripts run.
            shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
            // The first two scripts are fixed; a third must exist too, or get(2) below throws.
            assertEquals(List.of("setCompany('计算机二级题库工作室')", "textModify('计算机二级题库')"),
                    ScriptsShadow.scripts.subList(0, 2));
            // the channel of this build is vivo, so the notice is set last
            assertTrue(ScriptsShadow.scripts.get(2).startsWith("setNotice('"));
        }
    }

    @Test
    public void webPageLoadsItsUrlWithProgressAndClosesWithoutOne() {
        // The guide screen serves only as the context that starts each WebActivity.
        BeikaoActivity guide = Robolectric.buildActivity(BeikaoActivity.class).setup().get();
        WebActivity.start(guide, "file:///android_asset/jiqiao.html");
        WebActivity page = Robolectric.buildActivity(WebActivity.class, next(guide)).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        assertEquals("file:///android_asset/jiqiao.html", shadowOf(webView).getLastLoadedUrl());
        // The progress strip is the first child that ProgressWebView adds in its constructor.
        ProgressView progress = (ProgressView) webView.getChildAt(0);
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // At 100 or more the strip hides; at 40 it stays visible.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, progress.getVisibility());

        // An empty URL makes the page finish at once.
        WebActivity.start(guide, "");
        WebActivity empty = Robolectric.buildActivity(WebActivity.class, next(guide)).setup().get();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void guideListsFifteenEntriesAndOpensOne() {
        BeikaoActivity guide = Robolectric.buildActivity(BeikaoActivity.class).setup().get();
        RecyclerView list = guide.findViewById(R.id.list);
        assertEquals(15, list.getAdapter().getItemCount());
        list.measure(0, 0);
        // Laying the list out in a tall frame creates the view holders; without a layout,
        // findViewHolderForAdapterPosition would return null.
        list.layout(0, 0, 480, 4000);
        // Position 2 is the third entry; its click starts WebActivity with the entry's link as the
        // url extra.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent web = next(guide);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://mp.weixin.qq.com/s/uBqncaPP6aLZCH07B0o-GA", web.getStringExtra("url"));
    }
}
