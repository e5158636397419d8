/*
 * Posts a "check-in pending" notification each time this alarm receiver fires, loud or quiet
 * depending on the logged-in user's snooze window. onReceive loads the user through a fresh
 * AppSession and asks shouldScreenNotification whether the current time lies outside that window.
 * That answer picks the channel, the sound and the priority. Tapping the notification opens
 * HomeLoggedInActivity.
 */
package com.support.checkinscan.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.dormevel.checkinscan.HomeLoggedInActivity;
import com.dormevel.checkinscan.R;
import com.dormevel.checkinscan.dto.UserDTO;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Replaced on every broadcast; it is only read inside onReceive.
     */
    AppSession session;

    @Override
    public void onReceive(Context context, Intent intent) {
        session = new AppSession(context);
        // getUser must return a non-null user, because shouldScreenNotification calls its getters
        // without a null check.
        boolean screenNotify = shouldScreenNotification(session.getUser());
        boolean first = intent.getBooleanExtra("first", false);
        NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        String CHANNEL_ID;
        // A false result means the time falls inside the snooze window, so the quiet channel is
        // used.
        if (!screenNotify) {
            CHANNEL_ID = "com.dormevel.ANDROID.SILENCE";
        } else {
            CHANNEL_ID = "com.dormevel.ANDROID.OFFLINE";
        }
        // Channels exist only from Android 8, and creating one with an ID that already exists is
        // allowed, so doing it on every alarm is harmless.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.e("TestNotification", "OREO");
            NotificationChannel channel;
            if (screenNotify) {
                channel = new NotificationChannel(CHANNEL_ID, "com.dormevel.MyChannel",NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Desc");
                channel.setShowBadge(true);
                manager.createNotificationChannel(channel);
            } else {
                channel = new NotificationChannel(CHANNEL_ID, "com.dormevel.MyChannel",NotificationManager.IMPORTANCE_LOW);
                channel.setDescription("Desc");
                channel.setShowBadge(true);
                manager.createNotificationChannel(channel);
            }
        }
        // Below Android 8 the channel ID is ignored, and the setSound and setPriority calls below
        // decide how loud the alert is.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        Intent myintent = new Intent(context, HomeLoggedInActivity.class);
        myintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every alert share one PendingIntent.
        // FLAG_IMMUTABLE is required from targetSdk 31.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, myintent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The later setContentTitle call replaces the app-name title, so the title shown is
        // R.string.oops.
        builder.setContentTitle(context.getResources().getString(com.wang.avi.R.string.app_name))
                .setWhen(System.currentTimeMillis())
                .setContentTitle(Html.fromHtml("" + context.getString(R.string.oops)))
                .setContentText(Html.fromHtml( "" + context.getString(R.string.alert_checkin_pending)))
                .setAutoCancel(true)
                .setContentIntent(resultPendingIntent)
                .setChannelId(CHANNEL_ID)
                .setSound(screenNotify ? soundUri : null)
                .setPriority(screenNotify ? NotificationCompat.PRIORITY_HIGH : NotificationCompat.PRIORITY_LOW);
        builder.setSmallIcon( R.drawable.ic_check_in_scan_fav_bg_transparent);
        builder.setColor(context.getResources().getColor(carbon.R.color.carbon_orange_700));
        // The ID is built from the day of month, hour, minute and second, so alerts in different
        // seconds do not replace each other. For example, the 31st at 23:59:59 gives 31235959,
        // well under the int maximum.
        String s = new SimpleDateFormat("ddHHmmss", Locale.UK).format(new Date());
        int notifictid = Integer.parseInt(s);
        manager.notify(notifictid, builder.build());
    }

    /**
     * Returns true to alert loudly and false to stay quiet. It stays quiet when snooze is active
     * and now is inside the window, or when start equals end, which silences the whole day. It
     * also returns true when snooze is off or either bound is empty.
     */
    public boolean shouldScreenNotification(UserDTO userDTO) {
        String snoozStart = userDTO.getSnoozStart();
        String snoozEnd = userDTO.getSnoozEnd();
        if(userDTO.getSnooz_active().equals("1")) {
            if(snoozStart.length() > 0 && snoozEnd.length() > 0) {
                if (snoozStart.equals(snoozEnd))
                    return false;

                try {
                    Calendar now = Calendar.getInstance();
                    Calendar startTime = Calendar.getInstance();

                    // Expects "HH:mm": the hour comes from the first two characters and the
                    // minutes from the two after the colon. The seconds and milliseconds stay
                    // those of getInstance.
                    startTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(snoozStart.substring(0, 2)));
                    startTime.set(Calendar.MINUTE, Integer.parseInt(snoozStart.substring(snoozStart.indexOf(':') + 1, snoozStart.indexOf(':') + 3)));

                    Calendar endTime = Calendar.getInstance();
                    endTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(snoozEnd.substring(0, 2)));
                    endTime.set(Calendar.MINUTE, Integer.parseInt(snoozEnd.substring(snoozEnd.indexOf(':') + 1, snoozEnd.indexOf(':') + 3)));

                    // If the end time is before the start time, move the end time to the next day
                    if (endTime.before(startTime)) {
                        // With 22:00 to 06:00, the end becomes 06:00 tomorrow.
                        endTime.add(Calendar.DAY_OF_MONTH, 1);
                    }

                    boolean atStart = now.equals(startTime);
                    boolean atEnd = now.equals(endTime);
                    // With 09:00 to 17:00 and now at 12:00, now is after the start and before the
                    // end, so this is true.
                    boolean insideWindow = now.after(startTime) && now.before(endTime);
                    // Covers the after-midnight part of an overnight window. With 22:00 to 06:00
                    // the end moves to tomorrow, so at 02:00 now is before both and before the end's
                    // time of day, and the differing weekdays mark the crossing.
                    boolean afterMidnightPart = now.before(startTime) && now.before(endTime) && (startTime.get(Calendar.DAY_OF_WEEK) != endTime.get(Calendar.DAY_OF_WEEK))
                            && (now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE) < endTime.get(Calendar.HOUR_OF_DAY) * 60 + endTime.get(Calendar.MINUTE));

                    // Any of the four conditions puts now inside the window, which gives false and
                    // a quiet alert.
                    return !(atEnd || insideWindow || afterMidnightPart || atStart);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return true;
                }
            }
        }
        return true;
    }
}
