/*
 * Lists operation questions in the item_timu_shoucang_content layout, and each row shows a
 * category label and the question text rendered from HTML.
 */
package com.sylatro.erjilkns.adapter;

import android.text.Html;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sylatro.erjilkns.entity.OpratorItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tongkao.kasod.cal.R;

public class OperatorAdapter extends BaseQuickAdapter<OpratorItem, BaseViewHolder> {
    public OperatorAdapter() {
        super(R.layout.item_timu_shoucang_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpratorItem item) {
        int typeid = item.typeid;
        // typeid 1 gives 字处理题 and 2 gives 电子表格题; any other value, including 0, falls through to
        // 演示文稿题.
        helper.setText(R.id.typename, 1 == typeid ? "字处理题" : 2 == typeid ? "电子表格题" : "演示文稿题");
        helper.setText(R.id.question, Html.fromHtml(item.title));
    }
}
