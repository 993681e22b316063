/*
 * Binds TimuShoucangActivity's fields to views under the given root and routes clicks on both tab
 * views to onViewClick. Each lookup throws if its id is missing or the view has the wrong type, so
 * the layout must contain all five ids.
 */
package com.sylatro.erjilkns.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import tongkao.kasod.cal.R;

public class TimuShoucangActivity_ViewBinding implements Unbinder {

  public TimuShoucangActivity_ViewBinding(final TimuShoucangActivity activity, View source) {
    activity.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    activity.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", QMUIViewPager.class);
    View view;
    // One lookup serves both the field cast and the click listener for the same view.
    view = Utils.findRequiredView(source, R.id.tvXuanze, "field 'tvXuanze' and method 'onViewClick'");
    activity.tvXuanze = Utils.castView(view, R.id.tvXuanze, "field 'tvXuanze'", TextView.class);
    // The debouncing listener filters rapid repeat clicks before it passes the tapped view to
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        activity.onViewClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJianda, "field 'tvJianda' and method 'onViewClick'");
    activity.tvJianda = Utils.castView(view, R.id.tvJianda, "field 'tvJianda'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        activity.onViewClick(source);
      }
    });
    activity.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
