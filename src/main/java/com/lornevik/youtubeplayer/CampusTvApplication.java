package com.lornevik.youtubeplayer;

import android.app.Application;
import android.content.Context;

/**
 * Named in the manifest, so it is created before any screen. It keeps the application context for
 * the helpers that have none of their own: CommonFunctions' toasts and the API clients' settings.
 */
public class CampusTvApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
