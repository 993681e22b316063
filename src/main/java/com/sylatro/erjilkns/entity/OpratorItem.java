/*
 * Plain record of one item: ids, paper number, score, title, explanation and shoucang.
 */
package com.sylatro.erjilkns.entity;

public class OpratorItem {
    public int id;
    public int typeid;
    public int paper_num;
    public String explain;
    public int score;
    public int shoucang;
    public String title;
}
