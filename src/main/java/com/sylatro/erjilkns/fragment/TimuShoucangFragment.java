/*
 * Lists favourited questions of one type in a single column. The "typename" argument picks either
 * the multiple-choice adapter or the operation-question adapter, and loadData fills the chosen one
 * from LocalDatabase. Tapping an item opens the matching answering screen in favourites mode with
 * that item's id. Only the adapter selected by choiceMode is created, so the other stays null and
 * every later step branches on the same flag.
 */
package com.sylatro.erjilkns.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sylatro.erjilkns.activty.HangCeDatiActivity;
import com.sylatro.erjilkns.activty.MianshiDatiActivity;
import com.sylatro.erjilkns.adapter.OperatorAdapter;
import com.sylatro.erjilkns.adapter.SelectItemAdapter;
import com.sylatro.erjilkns.base.BaseFragment;
import com.sylatro.erjilkns.decoration.GridSpacingDecoration;
import com.sylatro.erjilkns.data.LocalDatabase;
import com.sylatro.erjilkns.entity.OpratorItem;
import com.sylatro.erjilkns.entity.SelectItem;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tongkao.kasod.cal.R;

/**
 * 收藏的题目列表
 */
public class TimuShoucangFragment extends BaseFragment {

    /**
     * Only a default; initViews overwrites it from the arguments before using it.
     */
    private String typeName = "选择题";
    private boolean choiceMode = true;
    private SelectItemAdapter choiceAdapter;
    private OperatorAdapter operatorAdapter;

    @BindView(R.id.list)
    RecyclerView list;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_timu_shoucang;
    }

    @Override
    protected void initViews() {
        // Requires an arguments bundle holding a "typename" string; if either is missing, the
        // equals call on the next line throws a NullPointerException.
        typeName = getArguments().getString("typename");
        // Only the exact text 选择题 selects choice mode; any other value switches to operation
        // questions.
        choiceMode = typeName.equals("选择题");

        list.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        list.addItemDecoration(new GridSpacingDecoration(1,1, 10));

        if (choiceMode) {
            choiceAdapter = new SelectItemAdapter();
            choiceAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> onChoiceItemClick(adapter, view, position));
            list.setAdapter(choiceAdapter);
        } else {
            operatorAdapter = new OperatorAdapter();
            operatorAdapter.setOnItemClickListener((BaseQuickAdapter<?, ?> adapter, View view, int position) -> onOperatorItemClick(adapter, view, position));
            list.setAdapter(operatorAdapter);
        }
        loadData();
    }

    /**
     * The item's id is turned into text by concatenation, and the type is fixed to 选择题 to match
     * choice mode.
     */
    private void onChoiceItemClick(BaseQuickAdapter adapter, View view, int position) {
        SelectItem item = (SelectItem) adapter.getItem(position);
        HangCeDatiActivity.startFavorites(getActivity(), "" + item.id,"选择题");
    }

    /**
     * Same flow for operation questions, opening the other answering screen with the fixed type
     * 操作题.
     */
    private void onOperatorItemClick(BaseQuickAdapter adapter, View view, int position) {
        OpratorItem item = (OpratorItem) adapter.getItem(position);
        MianshiDatiActivity.startFavorite(getActivity(), String.valueOf(item.id), "操作题");
    }

    /**
     * A raw List is used because the two queries return different item types; the flag picks the
     * adapter that was actually created, so the data goes to the non-null one.
     */
    private void loadData() {
        List data = choiceMode ? LocalDatabase.getFavoriteSelectItems() : LocalDatabase.getFavoriteOperators();
        (choiceMode ? choiceAdapter : operatorAdapter).setList(data);
    }

}
