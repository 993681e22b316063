/*
 * Shows one storage folder as a three-column grid. The folder path comes from the "tag" argument
 * and is listed through OssClient while a loading dialog is up. The result is sorted by leading
 * chapter number on the UI thread. Tapping a cell records its position and calls dispatchClick,
 * and handleClick then opens OssVideosActivity on the same folder path at that position.
 */
package com.sylatro.erjilkns.fragment;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sylatro.erjilkns.base.BaseFragment;
import com.sylatro.erjilkns.activty.OssVideosActivity;
import com.sylatro.erjilkns.adapter.SelectableAdapter;
import com.sylatro.erjilkns.decoration.GridSpacingDecoration;
import com.sylatro.erjilkns.data.oss.OssClient;
import com.sylatro.erjilkns.data.oss.OssFileInfo;


import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tongkao.kasod.cal.R;

public class JiaoxueListFragment extends BaseFragment {
    @BindView(R.id.list)
    RecyclerView list;
    private SelectableAdapter adapter;
    /**
     * Folder path read in initViews and used both for the listing and in handleClick.
     */
    private String category;

    /**
     * Starts at 0 and is set by onItemClicked just before dispatchClick.
     */
    private int selectedPosition;

    private void onItemClicked(BaseQuickAdapter baseAdapter, View view, int position) {
        selectedPosition = position;
        dispatchClick();
    }

    /**
     * A result that comes back after the fragment has left its activity is dropped.
     */
    private void onDataLoaded(Object data) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> showData(data));
        }
    }

    /**
     * The dialog is dismissed before the null check, so a null result still closes it and the grid
     * stays as it was.
     */
    private void showData(Object data) {
        dismissLoadingDialog();
        if (data != null) {
            List fileInfos = (List) data;
            sortByChapterNumber(fileInfos);
            adapter.setList(fileInfos);
        }
    }

    private void loadData() {
        // Paired with dismissLoadingDialog in showData, which runs only if the activity is still
        // attached when the result arrives.
        showLoadingDialog("");
        OssClient.getInstance().listFiles(category,
                data -> onDataLoaded(data));

    }

    /**
     * Sorts in place, ascending, by the integer before the first dot. For example 3.a, 12.b, 1.c
     * become 1.c, 3.a, 12.b. A name that lacks a leading number makes Integer.valueOf throw.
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

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jiaoxue_list_ui;
    }

    @Override
    protected void initViews() {
        // The fragment must be created with arguments that hold a "tag" entry. Without any
        // arguments, getArguments() returns null and this line throws.
        category = getArguments().getString("tag");
        adapter = new SelectableAdapter();
        adapter.setOnItemClickListener((baseAdapter, view, position) -> {
            onItemClicked(baseAdapter, view, position);
        });
        list.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The 3 passed here matches the grid's span count on the line above.
        list.addItemDecoration(new GridSpacingDecoration(3, 10, 10));
        list.setAdapter(adapter);
        loadData();
    }

    /**
     * The position is an index into the sorted list shown in this grid.
     */
    @Override
    protected void handleClick() {
        OssVideosActivity.startVideo(getActivity(), category, selectedPosition);
    }
}
