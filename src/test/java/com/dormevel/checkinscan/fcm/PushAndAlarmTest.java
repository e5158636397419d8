/*
 * Robolectric tests that hand RemoteMessages straight to MyFirebaseMessagingService2 and check the
 * outcome for each login state, process importance and top screen. The outcomes are a local
 * broadcast to an allowed open screen, or a posted notification with its tap intent and launcher
 * badge. They also cover the channel chosen by the snooze window, muted types, a silent background
 * logout, and the pending check-in reminder alarm. setUp logs in a user with an id, the agent
 * check-in notify flag and an activity count, and registers a fake launcher for badge broadcasts.
 * appIn sets the process state, message builds the push and push runs a fresh service and then the
 * main looper.
 */
package com.dormevel.checkinscan.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dormevel.checkinscan.CheckInScanApp;
import com.dormevel.checkinscan.CheckInSuccessActivity;
import com.dormevel.checkinscan.HomeLoggedInActivity;
import com.dormevel.checkinscan.R;
import com.dormevel.checkinscan.dto.UserDTO;
import com.google.firebase.messaging.RemoteMessage;
import com.support.checkinscan.utils.AppSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Pushes handed to MyFirebaseMessagingService2 as Firebase would (a RemoteMessage), and the
 * check-in reminder alarm.
 */
@RunWith(RobolectricTestRunner.class)
public class PushAndAlarmTest {

    private Application app;
    private AppSession session;
    /**
     * Its shadow lists every notification the service posts.
     */
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        session = new AppSession(app);
        // Logged in, since loggedOutMessagesAreIgnored shows nothing happens for a logged-out
        // session.
        session.setLogin(true);
        UserDTO user = new UserDTO();
        user.setId("12");
        // "1" enables agent check-in notifications; the background test later sets "0" to mute
        // them.
        user.setNotifyOnAgentCheckin("1");
        // The launcher badge is expected to show this count, 7.
        user.setActivity_count("7");
        session.setUser(user);
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The field is static and outlives a test, so it is reset to null at each start.
        CheckInScanApp.currentActivity = null;
        // The launcher: it takes the badge broadcast ShortcutBadger sends.
        ResolveInfo launcher = new ResolveInfo();
        launcher.resolvePackageName = "test.launcher";
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "test.launcher";
        // Registering the fake launcher for BADGE_COUNT_UPDATE makes that intent resolve to
        // test.launcher, the package the background test looks for among sent broadcasts.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("android.intent.action.BADGE_COUNT_UPDATE"), launcher);
    }

    @Test
    public void foregroundMessageReachesTheOpenScreen() {
        // Foreground with HomeLoggedInActivity on top: the push should arrive as a broadcast
        // instead of a notification.
        appIn(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND, HomeLoggedInActivity.class.getName());
        final List<Intent> received = new ArrayList<>();
        // The receiver collects every local broadcast with the action "notification".
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter("notification"));

        push(message("LOGOUT_SESSION", "3"));

        assertEquals(1, received.size());
        assertTrue(received.get(0).getBooleanExtra("logoutNotification", false));
        // The push's data travels as a HashMap serialized under dataHashMap inside the dataBundle
        // extra.
        HashMap<?, ?> data = (HashMap<?, ?>) received.get(0).getBundleExtra("dataBundle").getSerializable("dataHashMap");
        assertEquals("LOGOUT_SESSION", data.get("type"));
        // A foreground logout push only reaches the screen, so the session is still logged in.
        assertTrue(session.isLogin());

        // A screen outside the allowed list gets nothing.
        appIn(ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND, "com.dormevel.checkinscan.SignInActivity");
        push(message("AGENT_CHECKIN", "4"));
        // The count stays at 1 and nothing is posted, so this screen gets neither a broadcast nor
        // a notification.
        assertEquals(1, received.size());
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void backgroundMessagePostsNotificationAndBadge() throws InterruptedException {
        // Cached importance with no top screen makes the app count as background.
        appIn(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED, null);

        push(message("AGENT_CHECKIN", "4"));

        assertEquals(1, shadowOf(notifications).size());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("com.dormevel.ANDROID", notification.getChannelId());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, notifications.getNotificationChannel("com.dormevel.ANDROID").getImportance());
        // The title data "<b>Guest</b> checked in" is shown as "Guest checked in", with the markup
        // rendered away.
        assertEquals("Guest checked in", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Tapping opens the logged-in home with the push's data.
        assertTrue(notification.contentIntent.isImmutable());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeLoggedInActivity.class.getName(), tap.getComponent().getClassName());
        Bundle bundle = tap.getBundleExtra("dataBundle");
        assertEquals("AGENT_CHECKIN", ((HashMap<?, ?>) bundle.getSerializable("dataHashMap")).get("type"));
        // The launcher badge shows the user's activity_count.
        Intent badge = null;
        // Among all broadcasts the app sent, the badge is the one addressed to the fake launcher;
        // the last match wins.
        for (Intent sent : shadowOf(app).getBroadcastIntents())
            if ("test.launcher".equals(sent.getPackage()))
                badge = sent;
        assertNotNull(badge);
        // The -1 default would show a missing extra; 7 is the activity_count from setUp.
        assertEquals(7, badge.getIntExtra("badge_count", -1));

        // A second push while the first is up gets its own tap intent.
        Thread.sleep(1100); // the notification ID counts seconds
        // More than a second later, the new notification ID differs, so two are kept and their tap
        // intents must differ too.
        push(message("AGENT_CHECKIN", "4"));
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(2, posted.size());
        assertNotEquals(posted.get(0).contentIntent, posted.get(1).contentIntent);

        // An overnight window from an hour ahead to an hour ago does not hold now: it stays loud.
        UserDTO user = session.getUser();
        // Example: at 14:30 the window runs from 15:30 across midnight to 13:30, so 14:30 is
        // outside it.
        snoozeFromAnHourAheadToAnHourAgo(user);
        push(message("AGENT_CHECKIN", "4"));
        // The quiet channel has not been created, so this push went to the loud channel.
        assertNull(notifications.getNotificationChannel("com.dormevel.ANDROID.SILENCE"));

        // Inside the snooze window (equal start and end: all day) it goes to the quiet channel.
        user.setSnoozStart("00:00");
        user.setSnoozEnd("00:00");
        session.setUser(user);
        push(message("AGENT_CHECKIN", "4"));
        assertEquals(NotificationManager.IMPORTANCE_LOW, notifications.getNotificationChannel("com.dormevel.ANDROID.SILENCE").getImportance());

        // A muted type is dropped.
        user.setNotifyOnAgentCheckin("0");
        session.setUser(user);
        // Muting is checked by an unchanged count before and after the push.
        int before = shadowOf(notifications).getAllNotifications().size();
        push(message("AGENT_CHECKIN", "4"));
        assertEquals(before, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void backgroundLogoutPushLogsOutSilently() {
        appIn(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED, null);

        // A background logout push logs out and clears the token, and it posts nothing.
        push(message("LOGOUT_SESSION", "3"));

        assertFalse(session.isLogin());
        assertEquals("", session.getToken());
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void loggedOutMessagesAreIgnored() {
        session.setLogin(false);
        appIn(ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED, null);

        push(message("AGENT_CHECKIN", "4"));
        push(message("LOGOUT_SESSION", "3"));

        assertEquals(0, shadowOf(notifications).size());
        // The logout push changed nothing: the stored user keeps id 12.
        assertEquals("12", session.getUser().getId());
    }

    @Test
    public void pendingCheckInAlarmPostsTheReminder() {
        // A check-in ends with no network: it is left pending and the reminder is set.
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        // setup() runs the activity's lifecycle; with no network it leaves the check-in pending
        // and sets the reminder alarm.
        Robolectric.buildActivity(CheckInSuccessActivity.class).setup();
        assertTrue(session.isFinalizePending());

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertNotNull(alarm);
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis());
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        // The alarm's saved intent carries first=true and fires later than now.
        assertTrue(fired.getBooleanExtra("first", false));

        // The alarm fires: the broadcast reaches the receiver the manifest declares. An overnight
        // snooze that does not hold now leaves it loud.
        snoozeFromAnHourAheadToAnHourAgo(session.getUser());
        // Sending the saved intent reaches the manifest's receiver; idling the main looper lets
        // its work run before the checks.
        app.sendBroadcast(fired);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, shadowOf(notifications).size());
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        // The reminder uses the OFFLINE channel and the pending-check-in text, and tapping it
        // opens the logged-in home.
        assertEquals("com.dormevel.ANDROID.OFFLINE", notification.getChannelId());
        assertEquals(app.getString(R.string.alert_checkin_pending), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(HomeLoggedInActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** An overnight snooze window (the end is before the start) that does not hold now. */
    void snoozeFromAnHourAheadToAnHourAgo(UserDTO user) {
        // Locale.ROOT keeps the HH:mm digits in the form the app parses regardless of the device
        // locale.
        SimpleDateFormat clock = new SimpleDateFormat("HH:mm", Locale.ROOT);
        user.setSnooz_active("1");
        // Example: at 14:30 this stores start 15:30 and end 13:30, so the end is before the start.
        user.setSnoozStart(clock.format(new Date(System.currentTimeMillis() + 3600_000)));
        user.setSnoozEnd(clock.format(new Date(System.currentTimeMillis() - 3600_000)));
        session.setUser(user);
    }

    /** The app's process importance and (when in front) its top screen. */
    static void appIn(int importance, String topActivity) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        process.importance = importance;
        // A single process entry under the app's package name carries the importance the service
        // checks.
        shadowOf(am).setProcesses(Collections.singletonList(process));
        // With null the task list is left untouched; only foreground calls name a top screen.
        if (topActivity != null) {
            ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
            task.numActivities = 1;
            task.topActivity = new ComponentName(app.getPackageName(), topActivity);
            shadowOf(am).setTasks(Collections.singletonList(task));
        }
    }

    static RemoteMessage message(String type, String visibilityBackground) {
        // The push data holds the type, a title with bold markup, a body, data "3",
        // visibility_foreground "1" and the given visibility_background.
        return new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("type", type)
                .addData("title", "<b>Guest</b> checked in")
                .addData("body", "Room 4")
                .addData("data", "3")
                .addData("visibility_foreground", "1")
                .addData("visibility_background", visibilityBackground)
                .build();
    }

    /** Hands the message to a fresh service as Firebase does, then runs what it posted. */
    static void push(RemoteMessage message) {
        // setupService creates a new service for each push; onMessageReceived is then called
        // directly, as Firebase would.
        Robolectric.setupService(MyFirebaseMessagingService2.class).onMessageReceived(message);
        // Idling the main looper runs any broadcast or notification work the service posted,
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
