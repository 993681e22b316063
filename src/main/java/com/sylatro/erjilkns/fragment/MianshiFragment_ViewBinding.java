/*
 * Binds MianshiFragment's list field to the RecyclerView with id list in the given root view; the
 * required lookup fails if the id is absent or of another type.
 */
package com.sylatro.erjilkns.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tongkao.kasod.cal.R;

public class MianshiFragment_ViewBinding implements Unbinder {

  public MianshiFragment_ViewBinding(MianshiFragment target, View source) {
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
