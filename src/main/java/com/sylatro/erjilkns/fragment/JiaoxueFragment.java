/*
 * Builds the video tab from two storage folders listed through OssClient. One list shows only the
 * first three files after sorting by leading chapter number, and the other shows the whole folder.
 * Listing callbacks hop to the UI thread before they touch an adapter. Taps on list items or on
 * the two menu views only store the choice and call dispatchClick. handleClick then either plays
 * the selected file through a URL from getSignedUrl, gated by AppConfig, or opens
 * OssVideosActivity on a fixed folder, and finally clears the stored choice.
 */
package com.sylatro.erjilkns.fragment;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylatro.erjilkns.ad.AppConfig;
import com.sylatro.erjilkns.base.BaseFragment;
import com.sylatro.erjilkns.activty.OssVideosActivity;
import com.sylatro.erjilkns.activty.SimplePlayer;
import com.sylatro.erjilkns.adapter.HomeItemAdapter;
import com.sylatro.erjilkns.data.oss.OssClient;
import com.sylatro.erjilkns.data.oss.OssFileInfo;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tongkao.kasod.cal.R;

public class JiaoxueFragment extends BaseFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;

    /**
     * highFreqAdapter feeds list1 and passAdapter feeds list2. Both are created in initViews
     * before loadVideoLists starts.
     */
    private HomeItemAdapter highFreqAdapter;
    private HomeItemAdapter passAdapter;

    /**
     * Pending click state. A selected item takes priority over a menu id in handleClick, which
     * resets both.
     */
    private int clickedViewId = -1;
    private OssFileInfo selectedItem;

    /**
     * Starts two independent listings. Each callback touches only its own adapter, so the order in
     * which the results come back does not matter.
     */
    private void loadVideoLists() {
        OssClient.getInstance().listFiles("video/计算机二级/高频考点",
                data -> onHighFreqLoaded(data));
        OssClient.getInstance().listFiles("video/计算机二级/通关教程",
                data -> onPassLoaded(data));
    }

    /**
     * Sorts in place, ascending, by the integer before the first dot of each file name. For
     * example 10.x, 2.x, 1.x become 1.x, 2.x, 10.x, whereas plain string order would put 10 before
     * 2. Every name must begin with a parseable integer that ends at the first dot or at the end
     * of the name, or Integer.valueOf throws.
     */
    private void sortByChapterNumber(List fileInfos) {
        Collections.sort(fileInfos, new Comparator<OssFileInfo>() {
            @Override
            public int compare(OssFileInfo fileInfo, OssFileInfo fileInfo2) {
                String fileName1 = fileInfo.getFileName();
                String fileName2 = fileInfo2.getFileName();

                String[] split1 = fileName1.split("\\.");
                String[] split2 = fileName2.split("\\.");

                Integer num1 = Integer.valueOf(split1[0]);
                Integer num2 = Integer.valueOf(split2[0]);

                // Compares the values directly, giving ascending order. Equal numbers keep their
                // relative order because Collections.sort is stable.
                if (num1 > num2) {
                    return 1;
                } else if (num1 < num2) {
                    return -1;
                } else {
                    return 0;
                }

            }
        });
    }

    /**
     * Adapter updates are posted to the main thread, whatever thread the callback uses. A result
     * that comes back after the fragment has left its activity is dropped.
     */
    private void onHighFreqLoaded(Object data) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> showHighFreqItems(data));
        }
    }

    /**
     * Same handling as onHighFreqLoaded, but for the second folder.
     */
    private void onPassLoaded(Object data) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> showPassItems(data));
        }
    }

    /**
     * A null result leaves the list as it was. Otherwise at most three items are shown: for five
     * files numbered 4, 1, 5, 2, 3 the list shows 1, 2, 3.
     */
    private void showHighFreqItems(Object data) {
        if (data != null) {
            List fileInfos = (List) data;
            sortByChapterNumber(fileInfos);
            if (fileInfos.size() > 3) {
                // subList is a view onto the sorted list, not a copy.
                highFreqAdapter.setList(fileInfos.subList(0, 3));
            } else {
                highFreqAdapter.setList(fileInfos);
            }
        }
    }

    private void showPassItems(Object data) {
        if (data != null) {
            List fileInfos = (List) data;
            sortByChapterNumber(fileInfos);
            // Shows the whole sorted folder with no limit.
            passAdapter.setList(fileInfos);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jiaoxue_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("视频");
        highFreqAdapter = new HomeItemAdapter();
        passAdapter = new HomeItemAdapter();
        list1.setLayoutManager(new LinearLayoutManager(requireContext()));
        list2.setLayoutManager(new LinearLayoutManager(requireContext()));
        list1.setAdapter(highFreqAdapter);
        list2.setAdapter(passAdapter);
        // Listing starts before the click listeners are set. Items can only be tapped once a
        // result has been shown.
        loadVideoLists();

        highFreqAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Stores the item itself rather than its position, because each list has its own
            // adapter.
            selectedItem = (OssFileInfo) highFreqAdapter.getItem(position);
            dispatchClick();
        });

        passAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedItem = (OssFileInfo) passAdapter.getItem(position);
            dispatchClick();
        });

    }


    @OnClick
    public void onViewClick(View view) {
        clickedViewId = view.getId();
        dispatchClick();
    }

    @Override
    protected void handleClick() {
        super.handleClick();
        if (selectedItem != null) {
            // 未解锁时直接返回，并清除当前选择
            if (!"1".equals(AppConfig.getPlayFlag()) && !AppConfig.playUnlocked) {
                selectedItem = null;
                return;
            }
            // The URL returned by getSignedUrl for the item's object key is passed to
            // SimplePlayer, with the base name as the title.
            String url = OssClient.getInstance().getSignedUrl(selectedItem.getObjectKey());
            SimplePlayer.start(requireContext(), selectedItem.getBaseName(), url);

        } else if (clickedViewId == R.id.qibMenu1) {
            // Both menus open OssVideosActivity at index 0 of a fixed folder path.
            OssVideosActivity.startVideo(getActivity(), "video/计算机二级/公共基础", 0);
        } else if (clickedViewId == R.id.qibMenu2) {
            OssVideosActivity.startVideo(getActivity(), "video/计算机二级/真题讲解", 0);

        }
        // Clears the choice so that the next dispatched click starts from nothing pending.
        selectedItem = null;
        clickedViewId = -1;
    }
}
