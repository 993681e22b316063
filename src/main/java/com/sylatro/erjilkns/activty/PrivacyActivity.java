/*
 * Shows one of four documents in a WebView, chosen by the integer "type" extra. For 0 the privacy
 * policy is fetched from a server, with a bundled asset used as the fallback. For 1 and 2 a
 * bundled asset is loaded directly, and any other value loads the tips page. After each page
 * finishes loading, the WebViewClient calls JavaScript functions in the page to insert the company
 * name and the app name. A notice is also inserted for one channel. JavaScript is enabled and the
 * client is set before any load starts, so those calls reach every page, including fallbacks.
 */
package com.sylatro.erjilkns.activty;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.sylatro.erjilkns.base.BaseActivity;
import com.sylatro.erjilkns.entity.PolicyModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import tongkao.kasod.cal.R;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    private void onBackClick(View view) {
        finish();
    }

    /**
     * flag becomes the "type" extra: 0 for the privacy policy, 1 for the user agreement, 2 for the
     * syllabus, and any other value for the tips page.
     */
    public static void startPrivacyPage(Context context, int flag) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", flag);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    /**
     * Posts a form carrying the app's package identifier to the policy endpoint and shows either
     * the returned content or the bundled policy page.
     */
    private void loadPolicy() {
        showLoadingDialog("加载中...");
        RxHttpFormParam request = RxHttp.postForm("api/getPolicy");
        request.add("umengid", "tongkao.kasod.cal");
        // RxLife delivers the result on the main thread and ties the subscription to this
        // activity's lifecycle, so the WebView is touched only from the UI thread.
        request.asClass(PolicyModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<PolicyModel>() {
                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(PolicyModel policyModel) {
                        dismissLoadingDialog();
                        // A non-200 code, a missing obj or empty privContent all fall through to
                        // the bundled policy page below.
                        if (policyModel.code == 200) {
                            if (null != policyModel.obj) {
                                String content = policyModel.obj.privContent;
                                if (!TextUtils.isEmpty(content)) {
                                    // Html.fromHtml followed by toString turns the content into
                                    // plain text, decoding entities and dropping tags. That text
                                    // is then handed to the WebView as HTML.
                                    content = Html.fromHtml(content).toString();
                                    webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
                                    return;
                                }
                            }
                        }
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows the same bundled page as an unusable response.
                        dismissLoadingDialog();
                        webView.loadUrl("file:///android_asset/privacy_policy.html");

                    }
                });
    }

    @Override
    protected void initViews() {
        int flag = getIntent().getIntExtra("type", 0);
        // evaluateJavascript in onPageFinished calls page functions, which needs JavaScript
        // enabled before the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs after every completed load, including the asset fallbacks, so each loaded
                // document is expected to define the functions called here; their return values
                // are ignored by the empty callbacks.
                super.onPageFinished(view, url);
                String company = getString(R.string.companyname);
                webView.evaluateJavascript("setCompany('" + company + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
                String appName = getString(R.string.app_name);
                webView.evaluateJavascript("textModify('" + appName + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });

                String channel = getString(R.string.channel);
                // The extra notice is inserted only when the channel resource equals this one
                // value; other channels show the page without it.
                if (channel.equals("vivo")) {
                    webView.evaluateJavascript("setNotice('为向您提供更便携、更准确的信息展示、搜索及推送服务，我们会根据您的设备信息和您的浏览使用信息，提取您的偏好特征，并基于特征标签产出间接人群画像，用于展示、推送信息和可能的商业广告。穿山甲有可能会启用定向推送向用户推送广告，用户可以在我的-个性化推荐-关闭个性化推荐。')",
                            new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {

                                }
                            });
                }
            }

        });
        if (flag == 0) {
            topBar.setTitle("隐私政策");
            loadPolicy();
        } else if (flag == 1) {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        } else if (flag == 2) {
            topBar.setTitle("考试大纲");
            webView.loadUrl("file:///android_asset/dagang.htm");
        } else {
            // Reached for every flag other than 0, 1 and 2, including negative values.
            topBar.setTitle("考试技巧");
            webView.loadUrl("file:///android_asset/jiqiao.html");
        }
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
    }

}
