/*
 * Finds the top bar and the RecyclerView in the given view by id and stores them in the activity's
 * topBar and list fields, throwing when either one is absent or is of another type.
 */
package com.sylatro.erjilkns.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tongkao.kasod.cal.R;

public class BeikaoActivity_ViewBinding implements Unbinder {
  public BeikaoActivity_ViewBinding(BeikaoActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
