/*
 * Binds TikuFragment's list field to the RecyclerView with id list in the root view; the required
 * lookup fails on a missing or mismatched view.
 */
package com.sylatro.erjilkns.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tongkao.kasod.cal.R;

public class TikuFragment_ViewBinding implements Unbinder {

  public TikuFragment_ViewBinding(TikuFragment target, View source) {
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
