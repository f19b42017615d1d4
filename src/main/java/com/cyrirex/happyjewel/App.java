package com.cyrirex.happyjewel;

import android.app.Application;

/**
 * Holds the application context for GlobalParam's preferences.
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
    }
}
