package com.sylatro.erjilkns.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * One row of a chapter list: a header holding its title String, or a sub-entry holding a
 * ZhangJieEntity. The item type comes from SectionEntity's default getItemType().
 */
public class MySection implements SectionEntity {
    private final boolean isHeader;
    private final Object object;

    public MySection(boolean isHeader, Object object) {
        this.isHeader = isHeader;
        this.object = object;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    public Object getObject() {
        return object;
    }
}
