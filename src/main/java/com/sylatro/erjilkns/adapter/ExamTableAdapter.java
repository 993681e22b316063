package com.sylatro.erjilkns.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sylatro.erjilkns.entity.ExamTableEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tongkao.kasod.cal.R;

/**
 * Row layout item_beikao_content must contain the title text view and the iv ImageView that convert
 * fills for each entry.
 */
public class ExamTableAdapter extends BaseQuickAdapter<ExamTableEntity, BaseViewHolder> {

    public ExamTableAdapter() {
        super(R.layout.item_beikao_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamTableEntity item) {
        helper.setText(R.id.title, item.question);
        Glide.with(helper.itemView).load(item.img).placeholder(R.mipmap.img_default).into((ImageView) helper.getView(R.id.iv));
    }
}
