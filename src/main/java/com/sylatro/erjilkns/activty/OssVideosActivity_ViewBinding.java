/*
 * Fills the video screen's fields from the inflated layout: the grid, the favorite icon, the top
 * bar, the player and the banner container. It also sends taps on the favorite and report
 * containers to onViewClick, which tells them apart by view id. The required lookups throw when a
 * view with the id is missing or has the wrong type. The click listeners are debounced, so a burst
 * of taps delivers only one click.
 */
package com.sylatro.erjilkns.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import tongkao.kasod.cal.R;

public class OssVideosActivity_ViewBinding implements Unbinder {
  public OssVideosActivity_ViewBinding(final OssVideosActivity target, View source) {
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.ivShoucang = Utils.findRequiredViewAsType(source, R.id.ivShoucang, "field 'ivShoucang'", ImageView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    // The click is attached to the surrounding favorite container; ivShoucang only shows the state
    // that refreshFavorite sets.
    Utils.findRequiredView(source, R.id.layoutShoucang, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    Utils.findRequiredView(source, R.id.layoutJubao, "method 'onViewClick'").setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Nothing is cleared, so the fields and click listeners stay attached after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
