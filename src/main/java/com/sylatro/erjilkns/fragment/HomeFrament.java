/*
 * Shows the home tab: a list of JisuanjiModel items loaded from LocalDatabase and eight fixed menu
 * views. A tap on either kind only records what was hit, a view id or a list position, and then
 * calls dispatchClick. handleClick reads those fields, starts the matching activity and resets
 * both to -1, and a pending menu id wins over a list position. Menus 1 and 6 to 8 pass a label
 * string to HangCeDatiActivity or MianshiDatiActivity, menus 2 and 3 open TimuShoucangActivity and
 * CuotiActivity, and menus 4 and 5 open PrivacyActivity with codes 3 and 2.
 */
package com.sylatro.erjilkns.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylatro.erjilkns.base.BaseFragment;
import com.sylatro.erjilkns.activty.ArticleDetailActivity;
import com.sylatro.erjilkns.activty.CuotiActivity;
import com.sylatro.erjilkns.activty.HangCeDatiActivity;
import com.sylatro.erjilkns.activty.MianshiDatiActivity;
import com.sylatro.erjilkns.activty.PrivacyActivity;
import com.sylatro.erjilkns.activty.TimuShoucangActivity;
import com.sylatro.erjilkns.adapter.JisuanjiAdapter;
import com.sylatro.erjilkns.data.LocalDatabase;
import com.sylatro.erjilkns.entity.JisuanjiModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tongkao.kasod.cal.R;

public class HomeFrament extends BaseFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;
    private JisuanjiAdapter adapter;

    /**
     * -1 means nothing is pending. onViewClick sets the id, the list listener sets the position,
     * and handleClick clears both after acting.
     */
    private int clickedViewId = -1;
    private int clickedPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("题库");
        // The list comes from LocalDatabase, and handleClick later looks items up by position in
        // this same adapter.
        adapter = new JisuanjiAdapter(LocalDatabase.getJisuanjiModels());
        list.setLayoutManager(new LinearLayoutManager(requireActivity()));
        list.setAdapter(adapter);

        // Only the position is stored here. The item is fetched in handleClick, so the lookup uses
        // the adapter's data as it is at that moment.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            clickedPosition = position;
            dispatchClick();
        });

    }

    /**
     * The binding class attaches this to all eight qibMenu views. Storing the view id lets
     * handleClick choose the destination.
     */
    @OnClick
    public void onViewClick(View view) {
        clickedViewId = view.getId();
        dispatchClick();
    }

    @Override
    protected void handleClick() {
        // This check comes first, so a menu id outranks a list position. An id that matches no
        // case still clears both fields below.
        if (clickedViewId != -1) {
            switch (clickedViewId) {
                case R.id.qibMenu1:
                    HangCeDatiActivity.startActivity(getActivity(), "选择题");
                    break;
                case R.id.qibMenu2:
                    startActivity(new Intent(getActivity(), TimuShoucangActivity.class));
                    break;
                case R.id.qibMenu3:
                    startActivity(new Intent(getActivity(), CuotiActivity.class));
                    break;
                case R.id.qibMenu4:
                    PrivacyActivity.startPrivacyPage(getActivity(), 3);
                    break;
                case R.id.qibMenu5:
                    PrivacyActivity.startPrivacyPage(getActivity(), 2);
                    break;
                case R.id.qibMenu6:
                    MianshiDatiActivity.startActivity(getActivity(), "字处理题");
                    break;
                case R.id.qibMenu7:
                    MianshiDatiActivity.startActivity(getActivity(), "电子表格题");
                    break;
                case R.id.qibMenu8:
                    MianshiDatiActivity.startActivity(getActivity(), "演示文稿题");
                    break;
            }

        } else if (clickedPosition != -1) {
            // The item's title and content become the two arguments to
            // ArticleDetailActivity.start.
            JisuanjiModel jisuanjiModel = adapter.getItem(clickedPosition);
            ArticleDetailActivity.start(requireActivity(), jisuanjiModel.title, jisuanjiModel.content);
        }
        // Both fields must be reset here. Otherwise a stale menu id would keep winning over later
        // list taps.
        clickedViewId = -1;
        clickedPosition = -1;
    }


}
