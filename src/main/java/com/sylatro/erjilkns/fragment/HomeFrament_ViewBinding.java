/*
 * Wires the fragment's views. The top bar and the list are looked up in the inflated layout and
 * assigned to its fields, and each of the eight menu views gets a listener that forwards to
 * onViewClick. The lookups go through Utils.findRequiredView and findRequiredViewAsType. These
 * throw if an id is missing from the layout or has the wrong type, and the error names the quoted
 * field or method.
 */
package com.sylatro.erjilkns.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tongkao.kasod.cal.R;

public class HomeFrament_ViewBinding implements Unbinder {
  public HomeFrament_ViewBinding(final HomeFrament target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.qibMenu1, "method 'onViewClick'");
    // DebouncingOnClickListener shares one enabled flag across all of its instances and turns it
    // back on through a main-thread post. So two quick taps, even on different menus, reach
    // onViewClick only once.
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
    view = Utils.findRequiredView(source, R.id.qibMenu3, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qibMenu4, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qibMenu5, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qibMenu6, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qibMenu7, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {target.onViewClick(v);
      }
    });
    // Every menu uses the same callback, and the tapped view's id is what later selects the
    // action.
    view = Utils.findRequiredView(source, R.id.qibMenu8, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {target.onViewClick(v);
      }
    });
  }

  /**
   * Releases nothing, so the assigned fields and listeners stay in place.
   */
  @Override
  public void unbind() {}
}
