/*
 * Fills the settings screen's top bar field and sends taps on the privacy, about and feedback rows
 * to onViewClick, which tells them apart by view id. Required lookups throw when a view with the
 * id is missing. Each row's listener is debounced, so a burst of taps opens only one screen.
 */
package com.sylatro.erjilkns.activty;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tongkao.kasod.cal.R;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    // All three rows share one handler method, so adding a row means adding both a binding here
    // and a branch in onViewClick.
    Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.layoutAbout, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.layoutFeedback, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Nothing is released, so the listeners stay attached to the rows after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
