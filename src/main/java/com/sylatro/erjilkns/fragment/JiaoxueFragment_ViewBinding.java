/*
 * Assigns the top bar and both lists from the layout to the fragment's fields, and gives each of
 * the two menu views a listener that forwards to onViewClick. The required-view lookups throw,
 * naming the field or method, if a view is missing or has the wrong type. unbind does nothing.
 */
package com.sylatro.erjilkns.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tongkao.kasod.cal.R;

public class JiaoxueFragment_ViewBinding implements Unbinder {
  public JiaoxueFragment_ViewBinding(final JiaoxueFragment target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
    target.list2 = Utils.findRequiredViewAsType(source, R.id.list2, "field 'list2'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.qibMenu1, "method 'onViewClick'");
    // The debouncing listener lets only one click through until the main thread has run its
    // re-enable post, so a quick double tap starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qibMenu2, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {}
}
