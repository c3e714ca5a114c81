/*
 * Application subclass that stores itself in a static field for code without a Context, and starts
 * analytics when the process starts.
 */
package com.jaldarex.home;

import android.app.Application;
import android.content.Context;

import com.jaldarex.util.Analytics;

public class WorkoutApp extends Application {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        Analytics.init(this);
    }
}
