package com.sylatro.erjilkns.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sylatro.erjilkns.data.oss.OssFileInfo;

import tongkao.kasod.cal.R;

public class SelectableAdapter extends e.a.a.a.a.b<OssFileInfo, BaseViewHolder> {

    public int selectedPosition = -1;

    public SelectableAdapter() {
        super(R.layout.item_jiaoxue_content);
    }

    @Override
    protected void g(BaseViewHolder helper, OssFileInfo item) {
        helper.setText(R.id.title, item.getBaseName());
        // A row turns red only when its position from w equals selectedPosition; -1 means no
        // selection, so every row stays white.
        helper.setTextColor(R.id.title, Color.parseColor(selectedPosition == -1 ? "#FFFFFF" : selectedPosition == w(item) ? "#e93423" : "#FFFFFF"));
    }

}
