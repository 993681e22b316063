package com.sylatro.erjilkns;

import android.app.Application;

import com.sylatro.erjilkns.ad.AppConfig;
import com.sylatro.erjilkns.data.LocalDatabase;
import com.sylatro.erjilkns.entity.ApiConfig;

import org.litepal.LitePal;

import rxhttp.wrapper.param.RxHttp;

/**
 * Sets up what the static parts read: the video favourites store, the question bank, the app
 * config and the API server. The system property api.baseUrl, when set, points the API elsewhere.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
        LocalDatabase.init(this);
        AppConfig.init(this);
        RxHttp.init(System.getProperty("api.baseUrl", ApiConfig.baseUrl));
    }
}
