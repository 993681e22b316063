package com.sylatro.erjilkns.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sylatro.erjilkns.data.oss.OssFileInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tongkao.kasod.cal.R;

public class SelectableAdapter extends BaseQuickAdapter<OssFileInfo, BaseViewHolder> {

    public int selectedPosition = -1;

    public SelectableAdapter() {
        super(R.layout.item_jiaoxue_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, OssFileInfo item) {
        helper.setText(R.id.title, item.getBaseName());
        // A row turns red only when its position from getItemPosition equals selectedPosition; -1 means no
        // selection, so every row stays white.
        helper.setTextColor(R.id.title, Color.parseColor(selectedPosition == -1 ? "#FFFFFF" : selectedPosition == getItemPosition(item) ? "#e93423" : "#FFFFFF"));
    }

}
