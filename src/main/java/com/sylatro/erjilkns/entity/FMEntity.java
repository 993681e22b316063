/*
 * Holds one list of FMChannel entries, and setData stores the list reference exactly as passed.
 */
package com.sylatro.erjilkns.entity;

import java.util.List;

public class FMEntity {
    private List<FMChannel> Data;

    public List<FMChannel> getData() {
        return Data;
    }

    public void setData(List<FMChannel> data) {
        Data = data;
    }
}
