/*
 * Lists the video files under a tag from OSS storage in a three-column grid and plays the selected
 * one in an embedded player. The user can mark a video as a favorite, stored as a LitePal row
 * keyed by the object key. initViews reads the tag and the start position, and loadData requests
 * the listing. The result is passed to the UI thread, where bindData sorts it by the numbers in
 * the file names, picks the start entry and calls playVideo. A tap on a grid cell changes
 * currentVideo and plays again. favorited and savedVideo cache the table row for currentVideo, and
 * refreshFavorite rebuilds them.
 */
package com.sylatro.erjilkns.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylatro.erjilkns.ad.AppConfig;
import com.sylatro.erjilkns.ad.AdActivity;
import com.sylatro.erjilkns.adapter.SelectableAdapter;
import com.sylatro.erjilkns.decoration.GridSpacingDecoration;
import com.sylatro.erjilkns.data.oss.OssClient;
import com.sylatro.erjilkns.data.oss.OssFileInfo;
import com.sylatro.erjilkns.entity.VideoEntityVo;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tongkao.kasod.cal.R;

public class OssVideosActivity extends AdActivity {
    @BindView(R.id.list)
    RecyclerView list;
    private SelectableAdapter adapter;
    @BindView(R.id.ivShoucang)
    ImageView ivShoucang;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * These two fields are valid only for the currentVideo seen by the last refreshFavorite;
     * deleting a favorite relies on savedVideo from that call.
     */
    private boolean favorited = false;
    private VideoEntityVo savedVideo;
    private String tag;
    /**
     * Index into the sorted listing, taken from the intent with a default of 0; later taps change
     * only the adapter's selection, not this field.
     */
    private int position;
    private OssFileInfo currentVideo;

    /**
     * The loading dialog opened here is closed by bindData or by playVideo on every path.
     */
    private void loadData() {
        showLoadingDialog("加载中，请稍后");
        OssClient.getInstance().listFiles(tag, videos -> {
            onResult(videos);
        });
    }

    private void playVideo() {
        // Playback goes ahead only when the config flag is "1" or AppConfig.playUnlocked is set;
        // otherwise only the loading dialog closes.
        if (!"1".equals(AppConfig.getPlayFlag()) && !AppConfig.playUnlocked) {
            dismissLoadingDialog();
            return;
        }
        // The favorite icon is refreshed before the player starts, so it matches the video being
        // shown.
        refreshFavorite();
        // Any earlier playback is released before setUp reuses the same player view for the new
        // URL.
        if (null != videoPlayer) {
            videoPlayer.release();
        }

        topBar.setTitle(currentVideo.getBaseName());
        // A signed URL is requested from the object key every time a video plays.
        String videoUrl = OssClient.getInstance().getSignedUrl(currentVideo.getObjectKey());
        videoPlayer.setPlayerType(222);
        videoPlayer.setUp(videoUrl, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(currentVideo.getBaseName());
        videoPlayer.setController(controller);
        videoPlayer.start();
        dismissLoadingDialog();
    }

    private void onResult(Object object) {
        // View and adapter updates must run on the UI thread, so the listing result is posted
        // there before bindData touches them.
        runOnUiThread(() -> bindData(object));
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * The position parameter shadows the field of the same name; only the adapter's
     * selectedPosition records the tap.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        currentVideo = (OssFileInfo) adapter.getItem(position);
        this.adapter.selectedPosition = position;
        // The whole list is redrawn so the old highlight is cleared and the new one is drawn.
        this.adapter.notifyDataSetChanged();
        playVideo();
    }

    private void bindData(Object videos) {
        // A listing with no video at position only closes the loading dialog.
        if (null != videos && position < ((List) videos).size()) {
            // The list is sorted before position is applied, so the intent index refers to the
            // numbered order.
            List<OssFileInfo> data = (List<OssFileInfo>) videos;
            sortVideos(data);
            currentVideo = data.get(position);
            this.adapter.selectedPosition = position;
            this.adapter.setList(data);
            playVideo();
        } else {
            dismissLoadingDialog();
        }
    }

    @OnClick
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.layoutShoucang:
                // Favoriting toggles a local row keyed by the object key. refreshFavorite then
                // rebuilds both the flag and the icon from the table.
                if (favorited) {
                    savedVideo.delete();
                } else {
                    saveFavorite();
                }
                refreshFavorite();
                break;
            case R.id.layoutJubao:
                showSuccessTip(list, "举报成功");
                break;
        }
    }

    private void saveFavorite() {
        VideoEntityVo entityVo = new VideoEntityVo();
        entityVo.setDbId(currentVideo.getObjectKey());
        entityVo.setTitle(currentVideo.getBaseName());
        entityVo.save();
        showSuccessTip(list, "收藏成功");
    }

    /**
     * Orders entries by the integer before the first dot of each file name. For example, "9.mp4"
     * sorts before "10.mp4" because 9 < 10, whereas plain string order would put "10" first. Each
     * name must start with digits before its first dot, because Integer.valueOf throws otherwise.
     */
    private void sortVideos(List<OssFileInfo> data) {
        Collections.sort(data, (o1, o2) -> {
            String name1 = o1.getFileName();
            String name2 = o2.getFileName();
            String[] items1 = name1.split("\\.");
            String[] items2 = name2.split("\\.");
            Integer id1 = Integer.valueOf(items1[0]);
            Integer id2 = Integer.valueOf(items2[0]);
            if (id1 > id2) {
                return 1;
            } else if (id1 < id2) {
                return -1;
            }
            return 0;
        });
    }

    /**
     * The tag selects the storage listing, and idx becomes the position of the video played first
     * after sorting.
     */
    public static void startVideo(final Context context, final String tag, final int idx) {
        Intent intent = new Intent(context, OssVideosActivity.class);
        intent.putExtra("tag", tag);
        intent.putExtra("position", idx);
        context.startActivity(intent);
    }

    /**
     * Resets the flag, the row and the icon to the not-favorited state, then scans every saved
     * row. The first row whose dbId matches the current object key, ignoring case, marks it as
     * favorited.
     */
    private void refreshFavorite() {
        favorited = false;
        savedVideo = null;
        ivShoucang.setBackgroundResource(R.mipmap.video_shoucang_normal);
        List<VideoEntityVo> videos = LitePal.findAll(VideoEntityVo.class);
        // An empty table leaves the reset state as it is, which is the correct result for any
        // video.
        if (videos.size() <= 0) {
            return;
        }
        for (VideoEntityVo videoEntityVo : videos) {
            if (currentVideo.getObjectKey().equalsIgnoreCase(videoEntityVo.getDbId())) {
                ivShoucang.setBackgroundResource(R.mipmap.video_shoucang_selected);
                favorited = true;
                savedVideo = videoEntityVo;
                break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ossvideo_ui;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        tag = getIntent().getStringExtra("tag");
        position = getIntent().getIntExtra("position", 0);
        // Three columns, matching the column count passed to the spacing decoration along with
        // spacing values of 10.
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.addItemDecoration(new GridSpacingDecoration(3, 10, 10));
        adapter = new SelectableAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        list.setAdapter(adapter);
        loadData();
        showBannerAd(bannerView, findViewById(R.id.bannerView2));
    }

    @Override
    protected void onDestroy() {
        // The player manager is a singleton, so its current player is released before the activity
        // is destroyed.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // Back first leaves full-screen playback; only a second press reaches the base class's
        // back handling.
        if (null != videoPlayer && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.doOnBackPressed();
        }
    }
}
