/*
 * Filters incoming push intents against the stored user's snooze settings. onReceive asks
 * shouldScreenNotification, and only on true does it retarget the intent and enqueue it through
 * GCMIntentService.enqueueWork. The check builds today's start and end times from the user's
 * snooze strings and blocks the intent while the current time lies in that window. If the end is
 * earlier than the start, the window wraps past midnight.
 */
package com.dormevel.checkinscan.fcm;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dormevel.checkinscan.dto.UserDTO;
import com.support.checkinscan.utils.AppConstants;
import com.support.checkinscan.utils.AppSession;

import java.util.Calendar;

public class GCMBroadcastReceiver extends BroadcastReceiver implements AppConstants {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("GCMBroadcastReceiver", "GCMBroadcastReceiver");
        if (shouldScreenNotification(context)) {
            // setComponent retargets the same intent object in place, and that object is then
            // passed on as the work item.
            GCMIntentService.enqueueWork(context, intent.setComponent(new ComponentName(context.getPackageName(), MyFirebaseMessagingService2.class.getName())));
        }
        else{
            Log.e("GCMBroadcastRec_Notif:-","Screened");
        }
    }

    // returns true if the notification is to be shown

    public boolean shouldScreenNotification(Context context) {

        // A new AppSession is built for each broadcast. With no stored user, the method falls
        // through to the final false.
        AppSession session = new AppSession(context);
        if (session.getUser() != null) {
            UserDTO userInfo = session.getUser();
            String snoozeStartTime = userInfo.getSnoozStart();
            String snoozeEndTime = userInfo.getSnoozEnd();
            String snoozeIsEnable = userInfo.getSnooz_active();

            Log.e("getSnoozStart: ", snoozeStartTime + "-");
            Log.e("getSnoozEnd: ", snoozeEndTime + "-");
            Log.e("getSnoozActive: ", snoozeIsEnable + "-");
            // Only the exact string "1" enables snoozing. Null and "" arrive as "0" and take the
            // allow branch.
            if (snoozeIsEnable.equals("1")) {

                // Missing times arrive as the non-empty placeholder "_ _:_ _", so this check
                // passes. If both times are missing they are equal, and the branch below blocks
                // every notification; if only one is missing, parsing it fails in the catch.
                if (snoozeStartTime.length()>0 && snoozeEndTime.length()>0) {
                    // check for equal
                    if (snoozeStartTime.equals(snoozeEndTime)) {

                        // if equal, no alerts, ever, regardless now
                        return false;
                    } else {

                        // if not equal, check dates
                        Calendar nowDateTime = Calendar.getInstance();

                        // Each Calendar.getInstance keeps today's date plus the current seconds
                        // and milliseconds, and only the hour and minute are overwritten. The
                        // equality tests below therefore compare at millisecond precision.
                        Calendar startDateTime = Calendar.getInstance();
                        try {

                            startDateTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(snoozeStartTime.substring(0, 2)));
                            // For "22:30" the hour is "22" and the minutes are the two characters
                            // after the colon, "30". A one-digit hour such as "9:30" makes the
                            // hour text "9:", and parseInt throws.
                            startDateTime.set(Calendar.MINUTE, Integer.parseInt(snoozeStartTime.substring(snoozeStartTime.indexOf(':') + 1, snoozeStartTime.indexOf(':') + 1 + 2)));

                            Calendar endDateTime = Calendar.getInstance();
                            endDateTime.set(Calendar.HOUR_OF_DAY, Integer.parseInt(snoozeEndTime.substring(0, 2)));
                            endDateTime.set(Calendar.MINUTE, Integer.parseInt(snoozeEndTime.substring(snoozeEndTime.indexOf(':') + 1, snoozeEndTime.indexOf(':') + 1 + 2)));

                            // An end earlier than the start means an overnight window: with start
                            // 22:00 and end 06:00, the end moves to 06:00 tomorrow.
                            if (endDateTime.before(startDateTime)) {

                                // add 1 day to end date time
                                endDateTime.add(Calendar.DATE, 1);
                                Log.e("End_date:-","Smaller");
                            }

                            boolean isAtStartTime = nowDateTime.equals(startDateTime);

                            boolean isAtEndTime = nowDateTime.equals(endDateTime);

                            // This is a strict test, so with 22:00 to 06:00 and the time now 23:15
                            // it is true.
                            boolean insideWindow = nowDateTime.after(startDateTime) && nowDateTime.before(endDateTime);

                            // This is the end moved back one day: today's 06:00 if the end was
                            // pushed to tomorrow, otherwise yesterday's end time.
                            Calendar todayEndDateTime = (Calendar) endDateTime.clone();
                            todayEndDateTime.add(Calendar.DATE, -1);

                            // This covers the early-morning tail of an overnight window. With
                            // 22:00 to 06:00 and the time now 03:00, now is before today's 22:00
                            // and before today's 06:00, and the weekdays differ, so it is true. At
                            // 07:00, or for a same-day window, it is false.
                            boolean afterMidnightPart = ((nowDateTime.before(startDateTime) && nowDateTime.before(todayEndDateTime))) && (startDateTime.get(Calendar.DAY_OF_WEEK) != endDateTime.get(Calendar.DAY_OF_WEEK));

                            //if not within time condition range, return true;

                            if (!isAtStartTime && !isAtEndTime && !insideWindow && !afterMidnightPart){
                                // This line is reached only when none of the four window tests
                                // holds, so the notification is allowed.
                                Log.e("shouldScreenNotificati2","true-");
                                return true;
                            }else{
                                Log.e("shouldScreenNotificati1",isAtStartTime+"-"+isAtEndTime+"-"+insideWindow+"-"+afterMidnightPart);
                                return false;
                            }

                        } catch (Exception e) {
                            // probably invalid number format
                            e.printStackTrace();
                            // Any parse or substring failure, including a placeholder time, lets
                            // the notification through instead of snoozing it.
                            Log.e("shouldScreenNotificati3","false-");
                            return true;
                        }
                    }

                }
                else{
                    Log.e("shouldScreenNotificati4","true-");
                    return true; // no snoozeStartTime, or no snoozeEndTime should be true
                }

            } else {
                Log.e("shouldScreenNotificati5","true-");
                return true;// snooze inactive should be true
            }
        }
        // Returning false here means onReceive drops the intent.
        return false;
    }
}
