/*
 * Binds SimplePlayer's two annotated fields to views found under the given root. Each lookup
 * throws if its id is missing or the view has another type, and unbind leaves both fields set.
 */
package com.sylatro.erjilkns.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import tongkao.kasod.cal.R;

public class SimplePlayer_ViewBinding implements Unbinder {

  public SimplePlayer_ViewBinding(SimplePlayer target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
  }

  @Override
  public void unbind() {
  }
}
