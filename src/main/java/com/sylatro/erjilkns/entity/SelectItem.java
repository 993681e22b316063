/*
 * Public, mutable record of one multiple-choice item with four options, answer and explanation,
 * plus studentAnswer and flag fields that have no behaviour of their own.
 */
package com.sylatro.erjilkns.entity;

public class SelectItem {
    public int item;
    public int paperid;
    public int id;
    public String type;
    public int score;
    public int shoucang;
    public String Options;
    public String problem;
    public String answer;
    public String sel_a;
    public String sel_b;
    public String sel_c;
    public String sel_d;
    public String explain;
    public String studentAnswer;
    public int flag;
}
