/*
 * Lists the SelectItems that LocalDatabase returns as flagged, in one column, and hands two banner
 * containers to showBannerAd. A tap starts HangCeDatiActivity on the tapped position. A long press
 * opens a one-entry dialog whose choice clears the item's flag, saves it and reloads the list from
 * the database.
 */
package com.sylatro.erjilkns.activty;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sylatro.erjilkns.ad.AdActivity;
import com.sylatro.erjilkns.adapter.SelectItemAdapter;
import com.sylatro.erjilkns.data.LocalDatabase;
import com.sylatro.erjilkns.decoration.GridSpacingDecoration;
import com.sylatro.erjilkns.entity.SelectItem;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;


import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tongkao.kasod.cal.R;

public class CuotiActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private SelectItemAdapter selectAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cuoti_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("错题重做");
        topBar.addLeftBackImageButton().setOnClickListener((view) -> onCloseClick(view));

        selectAdapter = new SelectItemAdapter();
        selectAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // Long press gets its own listener, so it can offer deletion while a short tap still goes
        // to onItemClick.
        selectAdapter.setOnItemLongClickListener((adapter, view, position) -> onItemLongClick(adapter, view, position));
        list.setLayoutManager(new GridLayoutManager(this, 1));
        list.addItemDecoration(new GridSpacingDecoration(1, 1, 10));
        List<SelectItem> hangceList = LocalDatabase.getFlaggedSelectItems();
        selectAdapter.setList(hangceList);
        list.setAdapter(selectAdapter);

        showBannerAd(bannerView, findViewById(R.id.bannerView2));
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position){
        // Only the list position is passed, not the item, so HangCeDatiActivity receives the index
        // within the flagged list as it stood when tapped.
        HangCeDatiActivity.startWrongQuestions(this, position);
    }

    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position){
        SelectItem item = (SelectItem) adapter.getItem(position);
        showDeleteDialog(item);
        // Returning true marks the long press as handled.
        return true;
    }

    private void showDeleteDialog(final SelectItem item){
        final String[] items = {"删除"};
        AlertDialog.Builder listDialog = new AlertDialog.Builder(context);
        // The dialog has a single entry, so which is always 0, and onDeleteConfirmed does not read
        // it.
        listDialog.setItems(items, (dialog, which) -> onDeleteConfirmed(item, dialog, which));
        listDialog.show();
    }

    private void onDeleteConfirmed(SelectItem item, DialogInterface dialog, int which){
        // The flag is cleared in memory and then written through updateSelectItemFlag before the
        // list is read again.
        item.flag = 0;
        LocalDatabase.updateSelectItemFlag(item);
        // The list is reread from the database instead of removing the row from the adapter, so
        // the screen shows what was saved.
        List<SelectItem> hangceList = LocalDatabase.getFlaggedSelectItems();
        selectAdapter.setList(hangceList);
    }
}
