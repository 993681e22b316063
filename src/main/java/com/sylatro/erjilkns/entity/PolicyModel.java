/*
 * Public-field reply shape with a message, a numeric code and a nested Obj.
 */
package com.sylatro.erjilkns.entity;

public class PolicyModel {
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE = 0;

    public String msg;
    public int code;

    public Obj obj;

    /**
     * Nested holder whose only field is privContent.
     */
    public static class Obj {
        public String privContent;
    }
}
