/*
 * Wires MeFragment's views when built with the fragment and its root view. It stores the top bar
 * and the notice image into the fragment's fields, and it routes clicks on five views to the
 * fragment's single onViewClick handler, which gets the clicked view and must tell the five apart.
 * The lookups use ButterKnife's required-view helpers, which fail when an id is absent from the
 * layout, so every id used here must exist in the inflated layout.
 */
package com.sylatro.erjilkns.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tongkao.kasod.cal.R;

public class MeFragment_ViewBinding implements Unbinder {

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    View view;
    // One lookup serves two purposes: the notice view is both kept as a field and given a click
    // listener, and castView checks that it really is an ImageView.
    view = Utils.findRequiredView(source, R.id.qib_user_notice, "field 'qib_user_notice' and method 'onViewClick'");
    target.qib_user_notice = Utils.castView(view, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, so a quick double
    // tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The four layout rows from here on are not stored in fields; only their clicks are wired,
    // each to the same handler as the notice image.
    view = Utils.findRequiredView(source, R.id.layoutCollection, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutFeedback, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAbout, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  /**
   * Nothing is released here, so the fragment keeps its view references after unbinding.
   */
  @Override
  public void unbind() {
  }
}
