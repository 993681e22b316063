package com.sylatro.erjilkns.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sylatro.erjilkns.entity.JisuanjiModel;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tongkao.kasod.cal.R;

/**
 * Both constructors use fragmet_home_item, so that layout must contain the tvTitle view set in convert.
 */
public class JisuanjiAdapter extends BaseQuickAdapter<JisuanjiModel, BaseViewHolder> {

    public JisuanjiAdapter(List<JisuanjiModel> data) {
        super(R.layout.fragmet_home_item, data);
    }

    public JisuanjiAdapter() {
        super(R.layout.fragmet_home_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, JisuanjiModel item) {
        helper.setText(R.id.tvTitle, item.title);
    }
}
