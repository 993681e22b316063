/*
 * Plain data record with public fields: an int id and five strings.
 */
package com.sylatro.erjilkns.entity;

public class ClassEntity {
    public int id;
    public String fatherclassid;
    public String zhangjieid;
    public String num;
    public String title;
    public String lastnum;
}
