// Stand-in for UMeng's page statistics (com.umeng.analytics.MobclickAgent): keeps the mode, collects nothing.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    static PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
