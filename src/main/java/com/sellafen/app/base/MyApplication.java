/*
 * Stores the application as a static context when the process starts. It builds the app-wide
 * component lazily on the first getAppComponent call and returns that same instance afterwards.
 */
package com.sellafen.app.base;

import android.app.Application;
import android.content.Context;

import com.sellafen.app.dagger.component.AppComponent;
import com.sellafen.app.dagger.component.DaggerAppComponent;
import com.sellafen.app.dagger.module.AppModule;
import com.sellafen.app.dagger.module.HttpModule;

/**
 * The application: keeps the application context and builds the app-wide Dagger component once.
 */
public class MyApplication extends Application {
    public static Context mContext;
    private static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any activity is created, so callers such as BaseActivity.isLogin can read
        // preferences without an activity.
        mContext = this;
    }

    public static AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder()
                    .appModule(new AppModule())
                    .httpModule(new HttpModule())
                    .build();
        }
        return appComponent;
    }
}
