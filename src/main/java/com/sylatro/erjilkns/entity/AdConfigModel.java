/*
 * Mutable holder for an ad-configuration reply: a message, a numeric code, closeAd and vacation
 * ints, and a string-to-string map in obj, each reached through a plain getter and setter.
 */
package com.sylatro.erjilkns.entity;

import java.util.Map;

/**
 * 广告配置类
 */
public class AdConfigModel {

    /**
     * Codes that callers can compare with getCode(); nothing in the class reads them itself.
     */
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE = 0;

    private String msg;
    private int code;
    private int closeAd;

    public int getVacation() {
        return vacation;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }

    private int vacation;

    public Map<String, String> getObj() {
        return obj;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    private Map<String, String> obj;

    public int getCloseAd() {
        return closeAd;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


}
