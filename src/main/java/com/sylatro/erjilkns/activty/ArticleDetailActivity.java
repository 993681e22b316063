/*
 * Receives a title and an HTML string through the start intent, rewrites the HTML on a worker
 * thread with Jsoup, then hands the result back to the main thread to load into the web view. A
 * loading dialog is shown before the thread starts and dismissed on both the success path and the
 * failure path. start builds the intent whose extra keys initViews reads back.
 */
package com.sylatro.erjilkns.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.sylatro.erjilkns.ad.AdActivity;
import com.sylatro.erjilkns.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import tongkao.kasod.cal.R;

/**
 * Shows HTML passed in the start intent after rewriting it for the screen, then sets up the two
 * banner containers through showBannerAd.
 */
public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The keys "title" and "content" must match the ones written in start; a missing extra
        // comes back as null.
        String title = getIntent().getStringExtra("title");
        topBar.setTitle(title);
        String content = getIntent().getStringExtra("content");
        loadContent(content);
        showBannerAd(bannerView, findViewById(R.id.bannerView2));
    }

    private void loadContent(final String html){
        showLoadingDialog("加载中...");
        // Parsing and rewriting run off the main thread; every view change after that goes through
        // topBar.post so it runs on the main thread.
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    // Fit images to the page width, drop links and reply blocks
                    Document document = Jsoup.parse(html);
                    Elements imgs = document.getElementsByTag("img");
                    for(Element ele : imgs){
                        // Inline styles are removed first so that the width and height attributes
                        // set next decide the image size.
                        ele.removeAttr("style");
                        ele.attr("width", "100%").attr("height", "auto");
                    }
                    Elements links = document.getElementsByTag("a");
                    for(Element ele : links){
                        // Links keep their text but lose their target, so tapping them goes
                        // nowhere.
                        ele.removeAttr("href");
                    }
                    Elements replyReads = document.getElementsByClass("reply-read");
                    if(replyReads != null){
                        replyReads.remove();
                    }
                    final String processedHtml = document.toString();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            // With a null base URL, relative links and image paths in the page
                            // have no base to resolve against.
                            webView.loadDataWithBaseURL(null, processedHtml, "text/html", "utf-8", null);
                        }
                    });
                }catch (Exception e){
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                            showFailureTip(topBar, "加载失败，请重试！");
                        }
                    });
                }

            }
        }.start();
    }

    public static void start(Context context, String title, String content){
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }
}
