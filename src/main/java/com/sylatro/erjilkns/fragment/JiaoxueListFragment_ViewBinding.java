/*
 * Binds the list RecyclerView into the fragment's field. The required lookup throws if the layout
 * lacks it, and unbind releases nothing.
 */
package com.sylatro.erjilkns.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tongkao.kasod.cal.R;

public class JiaoxueListFragment_ViewBinding implements Unbinder {
  public JiaoxueListFragment_ViewBinding(JiaoxueListFragment target, View source) {
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {}
}
