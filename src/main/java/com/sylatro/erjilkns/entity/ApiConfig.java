/*
 * Holds one base address and two relative API paths as public string constants.
 */
package com.sylatro.erjilkns.entity;

public class ApiConfig {
    public static final String baseUrl = "http://203.0.113.10/m/";
    public static final String getPolicy = "api/getPolicy";
    public static final String queryConfigByKey = "api/queryConfigByKey";
}
