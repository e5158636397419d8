package com.dormevel.checkinscan;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;

/**
 * The application. It starts Firebase from the google-services values in res and tracks whether
 * any activity is started (IS_APP_IN_FOREGROUND) and which screen reported itself last
 * (currentActivity), for the push service.
 */
public class CheckInScanApp extends Application implements Application.ActivityLifecycleCallbacks {

    public static boolean IS_APP_IN_FOREGROUND = false;
    public static String currentActivity;

    private int startedActivities = 0;

    public static CheckInScanApp getInstance(Context context) {
        return (CheckInScanApp) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this);
        registerActivityLifecycleCallbacks(this);
    }

    public void setCurrentActivity(String className) {
        currentActivity = className;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        IS_APP_IN_FOREGROUND = true;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        IS_APP_IN_FOREGROUND = startedActivities > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
