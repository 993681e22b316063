/*
 * Record with a title and a dbId string. Extending LitePalSupport lets LitePal store it as a table
 * row and gives it the library's save and delete methods.
 */
package com.sylatro.erjilkns.entity;

import org.litepal.crud.LitePalSupport;

public class VideoEntityVo extends LitePalSupport{
    private String title;
    private String dbId;
    public String getDbId() {
        return dbId;
    }

    public void setDbId(String dbId) {
        this.dbId = dbId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    };
}
