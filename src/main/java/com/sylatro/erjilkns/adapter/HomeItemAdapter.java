/*
 * Shows OssFileInfo entries in the fragmet_home_item layout, one row per entry, with only its base
 * name written into tvTitle.
 */
package com.sylatro.erjilkns.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sylatro.erjilkns.data.oss.OssFileInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tongkao.kasod.cal.R;

public class HomeItemAdapter extends BaseQuickAdapter<OssFileInfo, BaseViewHolder> {

    public HomeItemAdapter() {
        super(R.layout.fragmet_home_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, OssFileInfo item) {
        helper.setText(R.id.tvTitle,item.getBaseName());
    }
}
