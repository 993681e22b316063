/*
 * Mutable record of one question with public fields: question text, four option strings, answer,
 * explanation, image and url, plus studentAnswer, shoucang and flag fields that carry no behaviour
 * of their own.
 */
package com.sylatro.erjilkns.entity;

/**
 * 题目表实体类
 */
public class ExamTableEntity {
    public int id;
    public String t_id;
    public String fatherid;
    public String topquestion;
    public String typeid;
    public String typename;
    public String question;
    public int shoucang;
    public String sel_a;
    public String sel_b;
    public String sel_c;
    public String sel_d;
    public String answer;
    public String explain;
    public String img;
    public String studentAnswer;
    public int flag;
    public String zhangjieid;
    public String url;

}
