package com.dormevel.checkinscan.fcm;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

/**
 * Receives work from GCMBroadcastReceiver once a notification has passed the snooze check.
 */
public class GCMIntentService extends JobIntentService {

    public static void enqueueWork(Context context, Intent work) {
        // Job id 50. JobIntentService needs the same id for all work enqueued to this class.
        enqueueWork(context, GCMIntentService.class, 50, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {// We have received work to do.  The system or framework is already
        // holding a wake lock for us at this point, so we can just go.
        onHandleIntent(intent);
    }

    private void onHandleIntent(Intent intent) {

    }

}
