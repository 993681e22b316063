package com.sylatro.erjilkns.entity;

/**
 * A chapter sub-entry: its title, its question count (shown as "（n题）") and its chapter id.
 */
public class ZhangJieEntity {
    private final String title;
    private final String number;
    private final String zhangjieid;

    public ZhangJieEntity(String title, String number, String zhangjieid) {
        this.title = title;
        this.number = number;
        this.zhangjieid = zhangjieid;
    }

    public String getTitle() {
        return title;
    }

    public String getNumber() {
        return number;
    }
}
