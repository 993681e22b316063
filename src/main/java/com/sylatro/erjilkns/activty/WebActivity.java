/*
 * Opens a URL from the launching intent in a progress web view under a fixed title; start stores
 * the URL under the same key that initViews reads.
 */
package com.sylatro.erjilkns.activty;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.sylatro.erjilkns.base.BaseActivity;
import com.sylatro.erjilkns.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tongkao.kasod.cal.R;

public class WebActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initViews() {
        String url = getIntent().getStringExtra("url");
        // A null or empty URL finishes the screen and returns before the top bar or web view are
        // touched.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        topBar.setTitle("详情");
        // The back button only finishes the screen; it does not step back through the web view's
        // history.
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView.loadUrl(url);
    }
}
