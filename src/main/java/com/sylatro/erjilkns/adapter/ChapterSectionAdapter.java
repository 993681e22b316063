/*
 * Binds a sectioned chapter list: header rows show the String held by their MySection, and content
 * rows show a ZhangJieEntity's title and its question count. The header layout goes to the
 * superclass constructor and the content layout goes to setNormalLayout.
 */
package com.sylatro.erjilkns.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sylatro.erjilkns.entity.MySection;
import com.sylatro.erjilkns.entity.ZhangJieEntity;

import java.util.List;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;

import tongkao.kasod.cal.R;

public class ChapterSectionAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {

    public ChapterSectionAdapter(int layoutResId, int sectionHeadResId, List<MySection> data) {
        super(sectionHeadResId, data);
        setNormalLayout(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        // Content rows must hold a ZhangJieEntity; any other object makes this cast throw.
        ZhangJieEntity jieEntity = (ZhangJieEntity) item.getObject();
        helper.setText(R.id.title, jieEntity.getTitle());
        helper.setText(R.id.number, "（" + jieEntity.getNumber() + "题）");
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, MySection item) {
        Object object = item.getObject();
        if (object instanceof String) {
            helper.setText(R.id.header, (String) object);
        }
    }
}
