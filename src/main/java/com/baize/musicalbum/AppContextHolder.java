/*
 * Stores the Application in a static field at startup so utilities without a Context can reach
 * one.
 */
package com.baize.musicalbum;

import android.app.Application;
import android.content.Context;

public class AppContextHolder extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context get() {
        return context;
    }
}
