package org.cocos2dx.cpp;

import android.app.Application;

/**
 * The app's process entry: creates the app-open ad manager, which registers itself for the
 * activity and process lifecycles.
 */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        new AppOpenManager(this);
    }
}
