/*
 * Adds accelerometer tracking and OCR-specific cutout setup to the generic scan view plugin. Both
 * constructors build the base plugin, fetch the accelerometer from the system sensor service, keep
 * the context for copying trained data, and then call configureCutout. configureCutout changes the
 * shared cutout config according to the OCR config subtype (VIN, container, cattle tag). start
 * resets the magnitude state and registers the listener before starting the base plugin. stop
 * stops the base plugin and then unregisters the listener, so readings only arrive between the two
 * calls.
 */
package io.anyline.plugin.ocr;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import androidx.annotation.NonNull;

import io.anyline.plugin.AbstractScanPlugin;
import io.anyline.view.AbstractScanViewPlugin;
import io.anyline.view.CutoutConfig;
import io.anyline.view.ScanViewPluginConfig;

import java.util.ArrayDeque;

/**
 * Implementation of the ScanViewPlugin for the OCR ScanPlugin.
 * */
public class OcrScanViewPlugin extends AbstractScanViewPlugin {
    /**
     * Assigned 0 in the static initializer further down.
     */
    public static final int DEFAULT_INDEX;
    private final Sensor accelerometer;
    private final SensorManager sensorManager;
    private Context context2;
    /**
     * Running sum of the values currently in deltaWindow; each add and eviction updates it so the
     * average needs no rescan.
     */
    private Float movingSum = 0f;
    /**
     * Holds at most the last 4 smoothed deltas; the listener evicts the oldest before adding once
     * it holds 4.
     */
    private ArrayDeque<Float> deltaWindow = new ArrayDeque<>(4);
    private float currentMagnitude;
    private float previousMagnitude;
    private float smoothedDelta;

    /**
     * see {@link AbstractScanViewPlugin#AbstractScanViewPlugin(Context, AbstractScanPlugin, ScanViewPluginConfig)}
     */
    public OcrScanViewPlugin(@NonNull Context context, @NonNull AbstractScanPlugin scanPlugin, @NonNull ScanViewPluginConfig scanViewPluginConfig) {
        // The base constructor must run first so scanPlugin and the view config exist before
        // configureCutout reads them.
        super(context, scanPlugin, scanViewPluginConfig);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        context2 = context;
        configureCutout();
    }

    /**
     * Creates the view plugin together with a new {@link OcrScanPlugin}.
     * @param anylineOcrConfig configuration for the OCR plugin
     */
    public OcrScanViewPlugin(@NonNull Context context, @NonNull AnylineOcrBaseConfig anylineOcrConfig, @NonNull ScanViewPluginConfig scanViewPluginConfig, String licenseKey) {
        // Creates its own OcrScanPlugin from the license key and OCR config instead of taking an
        // existing plugin.
        super(context, new OcrScanPlugin(context, licenseKey, anylineOcrConfig), scanViewPluginConfig);
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        context2 = context;
        configureCutout();
    }

    /**
     * Changes the cutout config in place; OCR config types other than the three checked leave the
     * cutout untouched.
     */
    private void configureCutout() {
        if (scanPlugin == null) {
            return;
        }

        // The cast throws ClassCastException if the plugin passed to the first constructor is not
        // an OcrScanPlugin.
        AnylineOcrBaseConfig ocrConfig = ((OcrScanPlugin) scanPlugin).getAnylineOcrConfig();

        if (ocrConfig != null && ocrConfig instanceof AnylineVINConfig) {
            CutoutConfig cutoutConfig = this.getScanViewPluginConfig().getCutoutConfig();

            //set Aspect ratio for VIN scanning
            cutoutConfig.setRatio(5.1666f);

            // The width is only forced when it is still 0 and the max width percent is 100, so a
            // width set by the caller is kept; the ratio above is always overwritten.
            if (cutoutConfig.getWidth() == 0 && cutoutConfig.getMaxWidthPercent() == 100) {
                cutoutConfig.setWidth(720);
            }

        } else if (ocrConfig != null && ocrConfig instanceof AnylineContainerConfig) {
            CutoutConfig cutoutConfig = this.getScanViewPluginConfig().getCutoutConfig();

            // Vertical containers get a tall, narrow cutout (ratio 0.2, width 144); every other
            // scan mode gets a wide one (ratio 5, width 720).
            if ((((AnylineContainerConfig) ocrConfig).getScanMode().equals(AnylineContainerConfig.ContainerScanMode.VERTICAL))) {

                if (cutoutConfig.getWidth() == 0 && cutoutConfig.getMaxWidthPercent() == 100) {
                    cutoutConfig.setWidth(144);
                }

                cutoutConfig.setRatio(0.2f);
                ((OcrScanPlugin) scanPlugin).setAnylineOcrConfig(ocrConfig);
            } else {
                if (cutoutConfig.getWidth() == 0 && cutoutConfig.getMaxWidthPercent() == 100) {
                    cutoutConfig.setWidth(720);
                }

                cutoutConfig.setRatio(5f);

                ((OcrScanPlugin) scanPlugin).setAnylineOcrConfig(ocrConfig);
            }

        } else if (ocrConfig != null && ocrConfig instanceof AnylineCattleTagConfig) {
            CutoutConfig cutoutConfig = this.getScanViewPluginConfig().getCutoutConfig();

            // Padding and max percentages change only together with the width, under the same
            // width-0 and 100-percent check.
            if (cutoutConfig.getWidth() == 0 && cutoutConfig.getMaxWidthPercent() == 100) {
                cutoutConfig.setWidth(720);
                cutoutConfig.setMaxWidthPercent(80);
                cutoutConfig.setMaxHeightPercent(80);
                cutoutConfig.setCropPaddingX(60);
                cutoutConfig.setCropPaddingY(60);
            }
            // Applied whatever the check above decides, so the cattle tag cutout is always square.
            cutoutConfig.setRatio(1f);
        }
    }

    /**
     * Returns null when there is no scan plugin.
     */
    public AnylineOcrBaseConfig getAnylineOcrConfig() {
        if (scanPlugin != null) {
            return ((OcrScanPlugin) scanPlugin).getAnylineOcrConfig();
        }
        return null;
    }

    /**
     * Does nothing without a scan plugin, and does not call configureCutout again, so the cutout
     * keeps the shape chosen for the earlier config.
     */
    public void setAnylineOcrConfig(AnylineOcrBaseConfig anylineOcrConfig) {
        if (scanPlugin != null) {
            ((OcrScanPlugin) scanPlugin).setAnylineOcrConfig(anylineOcrConfig);
        }
    }

    @Override
    public void start() {
        // Both magnitudes start at standard gravity, so the first reading from a device at rest
        // gives a delta near 0 instead of about 9.8; the window and its sum are not reset and keep
        // values from earlier runs.
        currentMagnitude = SensorManager.GRAVITY_EARTH;
        previousMagnitude = SensorManager.GRAVITY_EARTH;
        smoothedDelta = 0f;
        sensorManager.registerListener(sensorListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
        super.start();


    }

    @Override
    public void stop() {
        // The base plugin stops first, then the listener is removed.
        super.stop();
        sensorManager.unregisterListener(sensorListener);
    }

    /**
     * Use this method to copy a trained data file to the directory internally used by OCR.
     *
     * @param trainedDataFileName is the name of the trained data file
     * @param trainedModelDirectoryName is the directory name of the model, that you are using
     */
    public void copyTrainedData(String trainedDataFileName, String trainedModelDirectoryName) {
        ((OcrScanPlugin) scanPlugin).copyTrainedData(context2, trainedDataFileName, trainedModelDirectoryName);
    }

    static {
        DEFAULT_INDEX = 0;
    }

    // Tracks a smoothed moving average of accelerometer magnitude changes to detect device motion
    private final SensorEventListener sensorListener = new SensorEventListener() {
        // Runs on each accelerometer update while registered; it tracks how strongly the total
        // acceleration changes between readings.
        public void onSensorChanged(SensorEvent event) {
            // Readings are ignored when there is no scan plugin.
            if (OcrScanViewPlugin.this.scanPlugin == null) {
                return;
            }

            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                float ax = event.values[0];
                float ay = event.values[1];
                float az = event.values[2];

                previousMagnitude = currentMagnitude;
                // Euclidean length of the acceleration vector; it includes gravity, so a still
                // device reads about 9.8.
                currentMagnitude = (float) Math.sqrt(ax * ax + ay * ay + az * az);

                float deltaMagnitude = Math.abs(currentMagnitude - previousMagnitude);

                // Decaying sum with no (1 - 0.9) factor: a constant delta of 1 gives 1, 1.9, 2.71,
                // 3.439 and tends towards 10, i.e. ten times the steady delta.
                smoothedDelta = 0.9f * smoothedDelta + deltaMagnitude;

                // Evicting before adding keeps the window at 4 entries and subtracts the evicted
                // value so movingSum stays equal to the window total.
                if (deltaWindow.size() >= 4) {
                    movingSum -= deltaWindow.removeFirst();
                }
                deltaWindow.add(smoothedDelta);

                movingSum += smoothedDelta;
                // The size is at least 1 because of the add just above; with deltas of 1 the first
                // four values average 9.049 / 4 ≈ 2.26, and the fifth (4.0951) replaces 1.0,
                // giving about 3.04, which is above 2.7.
                float averageDelta = movingSum / deltaWindow.size();
                float threshold = 2.7f;
                if (averageDelta > threshold) {
                    int defaultIndex = DEFAULT_INDEX;
                }
            }
        }

        // Accuracy changes are ignored.
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };


}
