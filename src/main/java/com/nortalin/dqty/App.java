package com.nortalin.dqty;

import android.app.Application;

import com.nortalin.dqty.wxapi.WeChatFactory;

/**
 * The application. Holds the instance that code without a Context of its own uses (request
 * headers, caches, preferences, the local database) and registers the WeChat API, which login,
 * pay and share read through WeChatFactory. Api, TokenCache and DaoManager start on first use.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        WeChatFactory.ins().register(this);
    }
}
