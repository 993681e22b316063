/*
 * Lists choice questions in the same item_timu_shoucang_content layout as OperatorAdapter,
 * labelling each row with its number and rendering its HTML problem text.
 */
package com.sylatro.erjilkns.adapter;

import android.text.Html;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sylatro.erjilkns.entity.SelectItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tongkao.kasod.cal.R;

public class SelectItemAdapter extends BaseQuickAdapter<SelectItem, BaseViewHolder> {
    public SelectItemAdapter() {
        super(R.layout.item_timu_shoucang_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectItem item) {
        // An item value of 3 shows as 第3题.
        helper.setText(R.id.typename, "第" + item.item + "题");
        helper.setText(R.id.question, Html.fromHtml(item.problem));
    }
}
