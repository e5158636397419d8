/*
 * Plays a short beep on the notification stream and vibrates the device each time
 * playBeepSoundAndVibrate is called, creating the tone generator on first use. close releases the
 * generator, and a later beep creates a new one.
 */
package com.support.checkinscan.utils;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Vibrator;
import android.util.Log;

/**
 * Confirms a capture with a short beep and vibration. close() releases the tone generator.
 */
public class BeepManager {

    private static final long VIBRATE_DURATION = 200L;

    private final Activity activity;
    private ToneGenerator toneGenerator;

    public BeepManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Synchronized with close, so a beep cannot start on a generator that another thread is
     * releasing at the same moment.
     */
    public synchronized void playBeepSoundAndVibrate() {
        try {
            if (toneGenerator == null) {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
            }
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        } catch (RuntimeException e) {
            // No audio device: the vibration still confirms the capture.
            Log.e("BeepManager", "beep failed: " + e);
        }
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    public synchronized void close() {
        if (toneGenerator != null) {
            toneGenerator.release();
            // Clearing the field makes the next playBeepSoundAndVibrate build a new generator
            // rather than use the released one.
            toneGenerator = null;
        }
    }
}
