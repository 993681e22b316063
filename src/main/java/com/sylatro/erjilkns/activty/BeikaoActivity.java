/*
 * Shows a fixed list of fifteen article entries, built in code, each with an image address, a
 * question title and a link, in a one-column RecyclerView. initViews builds the adapter and
 * attaches it, and only then calls loadData to fill it. Tapping an entry opens WebActivity on that
 * entry's url.
 */
package com.sylatro.erjilkns.activty;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sylatro.erjilkns.adapter.ExamTableAdapter;
import com.sylatro.erjilkns.base.BaseActivity;
import com.sylatro.erjilkns.decoration.GridSpacingDecoration;
import com.sylatro.erjilkns.entity.ExamTableEntity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;


import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tongkao.kasod.cal.R;

public class BeikaoActivity extends BaseActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;

    /**
     * Created in initViews and needed by loadData, so loadData must not run before initViews has
     * assigned it.
     */
    private ExamTableAdapter examAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_beikao_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("备考指南");
        topBar.addLeftBackImageButton().setOnClickListener((view) -> onCloseClick(view));

        examAdapter = new ExamTableAdapter();
        // The lambda passes the clicked adapter on to onItemClick, so the handler reads the item
        // from that adapter rather than from examAdapter directly.
        examAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // A span count of 1 makes the grid a plain vertical list with one entry per row.
        list.setLayoutManager(new GridLayoutManager(this, 1));
        // The three numbers are passed to GridSpacingDecoration as they stand; CuotiActivity
        // passes 1, 1, 10 to the same class.
        list.addItemDecoration(new GridSpacingDecoration(1, 10, 10));
        list.setAdapter(examAdapter);
        // Runs last because setList in loadData needs examAdapter to exist; the adapter is already
        // attached to the RecyclerView, so the entries appear once it is filled.
        loadData();
    }

    private void onCloseClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position){
        // The cast holds because loadData puts only ExamTableEntity objects into the adapter;
        // position indexes that same list, so position 0 is en1.
        ExamTableEntity en = (ExamTableEntity) adapter.getItem(position);
        // Only the url field is passed on; the entry's image and question are not used here.
        WebActivity.start(this, en.url);
    }

    private void loadData(){
        // This local list shadows the RecyclerView field of the same name, so inside loadData the
        // name list always means the ArrayList being built.
        List<ExamTableEntity> list = new ArrayList<>();
        // Every entry sets the same three fields, img, question and url, and nothing else;
        // onItemClick in this class reads only url.
        ExamTableEntity en1 = new ExamTableEntity();
        en1.img = "https://ss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=3032757732,2941108487&fm=26&gp=0.jpg";
        en1.question = "公务员考试究竟考什么";
        en1.url = "https://mp.weixin.qq.com/s/Xy-8uycew4k5uVUpHc_ISw";
        ExamTableEntity en2 = new ExamTableEntity();
        en2.img = "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=3449648155,2190782713&fm=26&gp=0.jpg";
        en2.question = "公务员考试中哪三类岗位很辛苦，你会报考吗？";
        en2.url = "https://mp.weixin.qq.com/s/c8xXpcK2DDek-oo-2LrSuQ";
        ExamTableEntity en3 = new ExamTableEntity();
        en3.img = "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3092399149,2967317816&fm=26&gp=0.jpg";
        en3.question = "公务员考试需要背下这些公式";
        en3.url = "https://mp.weixin.qq.com/s/uBqncaPP6aLZCH07B0o-GA";
        ExamTableEntity en4 = new ExamTableEntity();
        en4.img = "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=2269232454,2185023859&fm=26&gp=0.jpg";
        en4.question = "公务员考试政审不通过最奇葩的理由！涨知识了！";
        en4.url = "https://mp.weixin.qq.com/s/He7X03JpWqkkyP9UmfQLTw";
        ExamTableEntity en5 = new ExamTableEntity();
        en5.img = "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=1667148405,3375352362&fm=26&gp=0.jpg";
        en5.question = "公务员考试行测想要80分，这些公式要熟记";
        en5.url = "https://mp.weixin.qq.com/s/8UAcV4h6uI7wYbZw9xLM1A";
        ExamTableEntity en6 = new ExamTableEntity();
        en6.img = "https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=3193184526,3850316320&fm=26&gp=0.jpg";
        en6.question = "公务员考试七年终于上岸，我做对了什么？";
        en6.url = "https://mp.weixin.qq.com/s/xjkrS1rx3Y_jaQCJOTEUxg";
        ExamTableEntity en7 = new ExamTableEntity();
        en7.img = "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=1592630266,767310360&fm=26&gp=0.jpg";
        en7.question = "公务员考试拼的是智商吗？";
        en7.url = "https://mp.weixin.qq.com/s/h9rxPryNp_Kkq1Wz_iNLcw";
        ExamTableEntity en8 = new ExamTableEntity();
        en8.img = "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2941201569,1519307025&fm=26&gp=0.jpg";
        en8.question = "想进机关就去参加公务员考试，千万别做临时工！";
        en8.url = "https://mp.weixin.qq.com/s/e9HmRkm0s1F3PP_0roTVcQ";
        ExamTableEntity en9 = new ExamTableEntity();
        en9.img = "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=3977105124,2219058409&fm=26&gp=0.jpg";
        en9.question = "说一说国家公务员考试";
        en9.url = "https://mp.weixin.qq.com/s/b6e77nj0Hl82FGa57YK6sA";
        ExamTableEntity en10 = new ExamTableEntity();
        en10.img = "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=2856244173,4161627489&fm=26&gp=0.jpg";
        en10.question = "公务员考试第一，她却因“试卷雷同”被淘汰";
        en10.url = "https://mp.weixin.qq.com/s/xdL9xbY7lzi5GmX3PEp2Eg";
        ExamTableEntity en11 = new ExamTableEntity();
        en11.img = "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=1935718289,2898136004&fm=26&gp=0.jpg";
        en11.question = "公务员考试笔试结束后，还有这些事要做。";
        en11.url = "https://mp.weixin.qq.com/s/cpiIi_INSUdFn22NHbvdfw";
        ExamTableEntity en12 = new ExamTableEntity();
        en12.img = "https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=4028725502,4100700863&fm=26&gp=0.jpg";
        en12.question = "公务员考试需要掌握必要的行测答题小技巧";
        en12.url = "https://mp.weixin.qq.com/s/nHqhuHVJKf6L3Ga6qCl6TA";
        ExamTableEntity en13 = new ExamTableEntity();
        en13.img = "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=1269205613,1325220563&fm=26&gp=0.jpg";
        en13.question = "揭秘公务员考试：黑幕、猫腻、找关系？考官告诉你真相";
        en13.url = "https://mp.weixin.qq.com/s/7dQ3WOSkk3APzQX8bVftcg";
        ExamTableEntity en14 = new ExamTableEntity();
        en14.img = "https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=2868252822,2455967852&fm=26&gp=0.jpg";
        en14.question = "公务员考试图形推理满分技巧透析";
        en14.url = "https://mp.weixin.qq.com/s/4Ihd7fgtmhczZyAm-FGBDQ";
        ExamTableEntity en15 = new ExamTableEntity();
        en15.img = "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3733535381,1464472378&fm=11&gp=0.jpg";
        en15.question = "多地公务员考试时间变化，2020省考联考会推迟吗？";
        en15.url = "https://mp.weixin.qq.com/s/A7OCHPjbqC3wtyfAdWnODw";
        // The order of these adds is the display order and fixes the positions onItemClick
        // receives: en1 is position 0 and en15 is position 14.
        list.add(en1);
        list.add(en2);
        list.add(en3);
        list.add(en4);
        list.add(en5);
        list.add(en6);
        list.add(en7);
        list.add(en8);
        list.add(en9);
        list.add(en10);
        list.add(en11);
        list.add(en12);
        list.add(en13);
        list.add(en14);
        list.add(en15);
        // Hands all fifteen entries to the adapter in one call, replacing whatever it held before,
        // so calling loadData again shows the same list rather than adding to it.
        examAdapter.setList(list);
    }
}
