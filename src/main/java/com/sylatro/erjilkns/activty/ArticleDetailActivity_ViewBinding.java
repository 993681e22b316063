package com.sylatro.erjilkns.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatro.erjilkns.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tongkao.kasod.cal.R;

public class ArticleDetailActivity_ViewBinding implements Unbinder {
  /**
   * bannerView only needs to be some ViewGroup. The second banner container is looked up by id in
   * initViews, not bound here.
   */
  public ArticleDetailActivity_ViewBinding(ArticleDetailActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
  }
}
