// Stand-in for UMeng analytics setup (com.umeng.commonsdk.UMConfigure): logs the start, sends nothing.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "analytics started: key=" + appKey + " channel=" + channel + " device=" + deviceType);
    }
}
