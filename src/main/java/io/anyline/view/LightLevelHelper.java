package io.anyline.view;

import androidx.annotation.NonNull;

/**
 * Reports a brightness level only after readings have stayed past a threshold for longer than the
 * duration. The listener fires only when the reported pair of levels changes.
 */
public class LightLevelHelper {

    private int lowBrightnessThreshold = 40;
    private int highBrightnessThreshold = 125;
    private int brightnessDurationThreshold = 2000; // ms

    private int ambientLightThreshold = 2000; // ms

    private long lowBrightnessStartTime = 0;
    private long highBrightnessStartTime = 0;

    private AmbientLightLevel ambientLightLevel = AmbientLightLevel.NONE;
    private BrightnessLevel brightnessLevel = BrightnessLevel.OK;

    @NonNull
    private final LightLevelListener listener;

    public LightLevelHelper(@NonNull LightLevelListener listener) {
        this.listener = listener;
    }

    /**
     * Set the thresholds for low and high brightness levels.
     *
     * @param lowBrightnessThreshold The brightness threshold for low light level
     * @param highBrightnessThreshold The brightness threshold for high light level
     * @param brightnessDurationThreshold The duration (in milliseconds) for which the brightness
     *                                   must stay below the low threshold or above the high threshold
     *                                   to trigger a change in the brightness level
     */
    public void setBrightnessThreshold(int lowBrightnessThreshold, int highBrightnessThreshold, int brightnessDurationThreshold) {
        // New values apply from the next reading. A running start time is kept and is then
        // measured against the new duration.
        this.lowBrightnessThreshold = lowBrightnessThreshold;
        this.highBrightnessThreshold = highBrightnessThreshold;
        this.brightnessDurationThreshold = brightnessDurationThreshold;
    }

    /**
     * Set the current brightness value.
     */
    public void setCurrentBrightness(double currentBrightness) {
        // A start time of 0 means "not tracking". It is set on the first reading past a threshold
        // and kept while readings stay there. Moving to the other band or back into range resets
        // it. Readings exactly at a threshold count as in range.
        if (currentBrightness < lowBrightnessThreshold) {
            if (lowBrightnessStartTime == 0) {
                lowBrightnessStartTime = System.currentTimeMillis();
            }
            highBrightnessStartTime = 0;
        } else if (currentBrightness > highBrightnessThreshold) {
            if (highBrightnessStartTime == 0) {
                highBrightnessStartTime = System.currentTimeMillis();
            }
            lowBrightnessStartTime = 0;
        } else {
            lowBrightnessStartTime = 0;
            highBrightnessStartTime = 0;
        }

        // Example with 40/125 and 2000 ms: readings below 40 from t=0 report LOW on the first
        // reading after t=2000. The next reading in range reports OK again.
        BrightnessLevel newBrightnessLevel = BrightnessLevel.OK;
        if (isDurationExceeded(lowBrightnessStartTime, brightnessDurationThreshold)) {
            newBrightnessLevel = BrightnessLevel.LOW;
        } else if (isDurationExceeded(highBrightnessStartTime, brightnessDurationThreshold)) {
            newBrightnessLevel = BrightnessLevel.HIGH;
        }

        // Ambient light is not tracked, so no start time is ever set for it
        AmbientLightLevel newAmbientLightLevel = AmbientLightLevel.NONE;
        if (isDurationExceeded(0, ambientLightThreshold)) {
            newAmbientLightLevel = AmbientLightLevel.LOW;
        } else if (isDurationExceeded(0, ambientLightThreshold)) {
            newAmbientLightLevel = AmbientLightLevel.HIGH;
        }

        // The initial state is OK/NONE, so the first LOW or HIGH is always reported.
        if (newBrightnessLevel != brightnessLevel || newAmbientLightLevel != ambientLightLevel) {
            brightnessLevel = newBrightnessLevel;
            ambientLightLevel = newAmbientLightLevel;
            listener.onLightLevelChanged(brightnessLevel, ambientLightLevel);
        }
    }

    /**
     * Strictly greater. A reading exactly at start plus duration has not yet exceeded it.
     */
    private boolean isDurationExceeded(long startTime, int duration) {
        if (startTime == 0) {
            return false;
        }
        return System.currentTimeMillis() - startTime > duration;
    }

    /**
     * Set the thresholds for ambient light level
     *
     * @param lowAmbientLightThreshold The ambient light threshold for low light level
     * @param highAmbientLightThreshold The ambient light threshold for high light level
     * @param ambientLightDurationThreshold The duration (in milliseconds) for which the ambient light
     *                                   must stay below the low threshold or above the high threshold
     *                                   to trigger a change in the ambient light level
     */
    public void setAmbientLightThreshold(int lowAmbientLightThreshold, int highAmbientLightThreshold, int ambientLightDurationThreshold){
        // The low and high thresholds are currently not used

        this.ambientLightThreshold = ambientLightDurationThreshold;
    }

    public enum BrightnessLevel {
        LOW,
        HIGH,
        OK
    }

    public enum AmbientLightLevel {
        LOW,
        HIGH,
        OK,
        NONE
    }

    /**
     * Listener for light level changes
     */
    public interface LightLevelListener {
        void onLightLevelChanged(BrightnessLevel brightnessLevel, AmbientLightLevel ambientLightLevel);
    }
}
