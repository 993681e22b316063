/*
 * Fills WebActivity's topBar and webView fields from the given root, throwing if either id is
 * missing or has the wrong type; unbind does nothing.
 */
package com.sylatro.erjilkns.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylatro.erjilkns.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tongkao.kasod.cal.R;

public class WebActivity_ViewBinding implements Unbinder {

  public WebActivity_ViewBinding(WebActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
  }
}
