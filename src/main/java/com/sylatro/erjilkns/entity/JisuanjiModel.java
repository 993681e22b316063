/*
 * Plain record with title, content and img strings.
 */
package com.sylatro.erjilkns.entity;

public class JisuanjiModel {

    public String title;
    public String content;
    public String img;
}
