/*
 * Lists the videos stored locally through LitePal in a three-column grid and plays one on tap.
 * Loading runs on a background thread that reads every VideoEntityVo row and copies its id and
 * title into OssFileInfo items. It then returns to the UI thread to fill the adapter and close the
 * loading dialog. A tap turns the item's id into a URL through OssClient and opens SimplePlayer
 * with it.
 */
package com.sylatro.erjilkns.activty;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sylatro.erjilkns.adapter.SelectableAdapter;
import com.sylatro.erjilkns.base.BaseActivity;
import com.sylatro.erjilkns.decoration.GridSpacingDecoration;
import com.sylatro.erjilkns.data.oss.OssClient;
import com.sylatro.erjilkns.data.oss.OssFileInfo;
import com.sylatro.erjilkns.entity.VideoEntityVo;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;


import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tongkao.kasod.cal.R;

public class VideoShoucangActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    private SelectableAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_shoucang;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("视频收藏");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        adapter = new SelectableAdapter();
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        list.setLayoutManager(new GridLayoutManager(context, 3));
        // The decoration's column count of 3 matches the grid's span count.
        list.addItemDecoration(new GridSpacingDecoration(3, 10, 10));
        list.setAdapter(adapter);
        startLoading();
    }

    private void startLoading() {
        showLoadingDialog("正在加载");
        new Thread(() -> loadVideos()).start();
    }

    private void loadVideos() {
        List<OssFileInfo> ossFileInfos = new ArrayList<>();
        // Runs off the UI thread, so the adapter and dialog changes below go through
        // runOnUiThread.
        List<VideoEntityVo> videoEntityVos = LitePal.findAll(VideoEntityVo.class);
        if (videoEntityVos.size() > 0) {
            for (VideoEntityVo vo : videoEntityVos) {
                OssFileInfo fileInfo = new OssFileInfo();
                // The stored database id becomes the key that onItemClick later passes to
                // OssClient.getUrl.
                fileInfo.setId(vo.getDbId());
                fileInfo.setTitle(vo.getTitle());
                ossFileInfos.add(fileInfo);
            }
            activity.runOnUiThread(() -> showVideos(ossFileInfos));
        } else {
            // With no stored rows the adapter is left empty and only the loading dialog is closed.
            activity.runOnUiThread(this::dismissLoadingDialog);
        }
    }

    private void showVideos(List<OssFileInfo> ossFileInfos) {
        adapter.setList(ossFileInfos);
        dismissLoadingDialog();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OssFileInfo fileInfo = (OssFileInfo) adapter.getItem(position);
        String url = OssClient.getInstance().getUrl(fileInfo.getId());

        SimplePlayer.start(context, fileInfo.getTitle(), url);
    }

    private void onBackClick(View view) {
        finish();
    }
}
