/*
 * Fills VideoShoucangActivity's topbar and list fields from the given root. Each lookup throws
 * when its id is missing or the view has another type, and unbind leaves both fields set.
 */
package com.sylatro.erjilkns.activty;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tongkao.kasod.cal.R;

public class VideoShoucangActivity_ViewBinding implements Unbinder {

  public VideoShoucangActivity_ViewBinding(VideoShoucangActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
