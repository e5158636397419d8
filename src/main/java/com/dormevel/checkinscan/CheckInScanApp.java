package com.dormevel.checkinscan;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.instabug.library.Instabug;

import io.intercom.android.sdk.Intercom;

/**
 * The application. It starts Firebase, Instabug and Intercom (whose clients the bug-report
 * setting, the chat and the logout call) from their values in res, and tracks whether any activity
 * is started (IS_APP_IN_FOREGROUND) and which screen reported itself last (currentActivity), for
 * the push service.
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
        new Instabug.Builder(this, getString(R.string.instabug_token)).build();
        Intercom.initialize(this, getString(R.string.intercom_api_key), getString(R.string.intercom_app_id));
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
