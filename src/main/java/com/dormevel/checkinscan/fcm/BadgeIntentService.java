/*
 * Shows a count on the app icon. onStart fetches the NotificationManager, then the worker thread
 * reads the "badgeCount" extra, cancels the previous badge notification, builds a blank one, has
 * ShortcutBadger attach the count, and posts it under a new id.
 */
package com.dormevel.checkinscan.fcm;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dormevel.checkinscan.R;

import me.leolin.shortcutbadger.ShortcutBadger;

public class BadgeIntentService extends IntentService {

    private NotificationManager mNotificationManager;
    /**
     * Incremented before each post, so the first id used is 1. The cancel removes the notification
     * posted for the previous intent, but only while this service instance lives.
     */
    private int notificationId = 0;

    public BadgeIntentService() {
        super("BadgeIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // An intent without the extra gives a count of 0.
            int badgeCount = intent.getIntExtra("badgeCount", 0);
            mNotificationManager.cancel(notificationId);
            notificationId++;
            android.app.Notification notification = new Notification.Builder(getApplicationContext())
                    .setContentTitle("")
                    .setContentText("")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .build();
            ShortcutBadger.applyNotification(getApplicationContext(), notification, badgeCount);
            mNotificationManager.notify(notificationId, notification);
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // onHandleIntent uses this field, so it must be set for every start, before super.onStart
        // hands the intent to the worker thread.
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        super.onStart(intent, startId);
    }
}
