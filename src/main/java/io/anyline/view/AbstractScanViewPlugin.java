/*
 * Wraps one AbstractScanPlugin for the scan view. Registration, crop, start/stop and result
 * listeners are delegated to the scan plugin, while UI listeners are kept locally.
 * setupListenersForScanView installs an info listener that turns the scan plugin's keyed info
 * events into config updates (scale, crop rect), UI notifications and debug output. It also
 * installs a run-skipped listener that reports to the debug listener. The constructor loads the
 * beep sound and, when beep or vibrate is configured, adds a result listener for that feedback.
 * calcCutOutAndImageCropBounds must run after layout so the scan plugin crops to the current
 * cutout.
 */
package io.anyline.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.os.Vibrator;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.bravalia.anyline.core.RunFailure;
import at.bravalia.anyline.core.Square;
import at.bravalia.anyline.core.Vector_Contour;

import io.anyline.ImageProvider;
import io.anyline.models.AnylineImage;
import io.anyline.models.AnylineRawResult;
import io.anyline.opencv.core.Rect;
import io.anyline.plugin.AbstractScanPlugin;
import io.anyline.plugin.ScanInfo;
import io.anyline.plugin.ScanInfoListener;
import io.anyline.plugin.ScanResult;
import io.anyline.plugin.ScanResultListener;
import io.anyline.plugin.ScanRunSkippedListener;
import io.anyline.plugin.ScanRunSkippedReason;
import io.anyline.util.NumUtil;
import io.anyline.util.SoundUtil;

import java.io.IOException;
import java.util.ArrayList;

public class AbstractScanViewPlugin extends AbstractBaseScanViewPlugin {

    /**
     * The tag comes from the base class name, so log lines from here show
     * AbstractBaseScanViewPlugin.
     */
    private final static String logTag = AbstractBaseScanViewPlugin.class.getSimpleName();

    private Context context;
    private SoundUtil soundUtil;
    protected AbstractScanPlugin scanPlugin;
    protected ScanViewPluginConfig config;
    /**
     * Rebuilt on every calcCutOutAndImageCropBounds call and null until the first one.
     */
    protected CutoutRect cutoutRect;


    public AbstractScanViewPlugin(@NonNull Context context, @NonNull AbstractScanPlugin scanPlugin,
                                  @NonNull ScanViewPluginConfig config) {
        this.context = context;
        this.scanPlugin = scanPlugin;
        this.config = config;

        // The sound is loaded before the result listener is added so handleResultFeedback can play
        // it. A missing beep asset makes construction fail with IllegalArgumentException.
        initSound();

        // handle result throughout ScanView internally
        if (this.config.getVisualFeedbackConfig() != null &&
                (this.config.getVisualFeedbackConfig().isBeepOnResult() || this.config
                        .getVisualFeedbackConfig().isVibrateOnResult())) {
            // Added to the scan plugin only when a feedback config exists and beep or vibrate is
            // on, so plugins without feedback register no extra listener.
            addScanResultListener(ScanViewResult -> handleResultFeedback(ScanViewResult));
        }
    }

    /**
     * Leaves context, scan plugin and config null. getId then returns null and getCancelOnResult
     * returns false, while the delegating methods need a scan plugin to be set.
     */
    public AbstractScanViewPlugin() {
    }


    private void initSound() {
        soundUtil = new SoundUtil(context);
        try {
            soundUtil.loadSoundFromAssets("anyline/sounds/beep.wav");
        } catch (IOException e) {
            throw new IllegalArgumentException("Sound file (anyline/sounds/beep.wav)could not be opened or does not exist.");
        }
    }

    /**
     * Runs for each result. Vibration requires the VIBRATE permission and throws RuntimeException
     * when it is denied. Otherwise the device vibrates for 200 ms if it has a vibrator, and the
     * call only logs if it does not.
     */
    private void handleResultFeedback(ScanResult scanViewResult) {
        if (config.getVisualFeedbackConfig().isBeepOnResult()) {
            if (soundUtil != null) {
                soundUtil.playSound("anyline/sounds/beep.wav");
            }
        }
        if (config.getVisualFeedbackConfig().isVibrateOnResult()) {
            PackageManager packageManager = context.getPackageManager();
            int checkPermission = packageManager.checkPermission(Manifest.permission.VIBRATE, context.getPackageName());
            if (checkPermission == PackageManager.PERMISSION_DENIED) {
                throw new RuntimeException("Vibrate on result enabled, but vibrate permission missing. Add permission <uses-permission android:name=\"android.permission.VIBRATE\"/>");
            }
            Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (v.hasVibrator()) {
                v.vibrate(200);
            } else {
                Log.d(logTag, "Vibrate on result enabled, but device has no vibrator.");
            }
        }
    }

    /**
     * Both listeners are new anonymous objects added to the scan plugin each time this method
     * runs.
     */
    @Override
    protected void setupListenersForScanView() {
        addScanInfoListener(new ScanInfoListener() {
            // Width of the most recent $image, held per listener instance. It stays 0 until an
            // image arrives, which blocks the scale update below.
            private int lastImageWidth;

            @Override
            public void onInfo(ScanInfo scanInfo) {
                String key = scanInfo.getKey();
                Object value = scanInfo.getValue();

                if ("$brightness".equals(key)) {
                    int brightness = NumUtil.asInteger(value);
                }

                // remember the width of the last image
                if ("$image".equals(key) && value instanceof AnylineImage) {
                    lastImageWidth = ((AnylineImage) value).getWidth();
                }

                // calculate and set the new scale
                if ("$resizeWidth".equals(key) && lastImageWidth > 0) {
                    // Scale is the image width divided by the resize width, e.g. 1920 / 960 gives
                    // 2.0. setScale runs only when the value differs from the current one.
                    if (config.getScale() != lastImageWidth/NumUtil.asFloat(value)) {
                        config.setScale(lastImageWidth / NumUtil.asFloat(value));
                    }
                }

                if ("$cropRect".equals(key) && value instanceof Rect) {
                    // This is a reference comparison, so a new Rect object is stored even when its
                    // coordinates are equal.
                    if (config.getRect() != value) {
                        config.setRect(((Rect) value));
                    }
                }

                // update UI in cutoutView
                if ("$square".equals(key) && value instanceof Square) {
                    // Square outlines go through notifyUIChange keyed by the reporting plugin's
                    // id.
                    notifyUIChange(value, scanInfo.getPluginId());
                }

                if ("$textRect".equals(key) && value instanceof Rect) {
                    notifyVisualFeedback(value, scanInfo.getPluginId());
                }

                if ("$contours".equals(key) && value instanceof Vector_Contour) {
                    notifyUIChange(value, scanInfo.getPluginId());
                }

                // $contours Vector_Contours already reached listeners above,
                // so those listeners are called twice for the same value.
                if ("$contours".equals(key) ||
                        key.contains("Contours") ||
                        "$filteredSegConts".equals(key) ||
                        ("$textRect".equals(key) && !(value instanceof Rect))) {
                    notifyVisualFeedback(value, scanInfo.getPluginId());
                }

                if (key.equals("$visualization")) {
                    notifyVisualFeedback(value, scanInfo.getPluginId());
                }

                // The value must be an AnylineRawResult. Each identifier starting with
                // barcode_coordinates holds space-separated integers, and all of them are appended
                // to one flat list, e.g. "10 20 30 40" adds 10, 20, 30, 40. A token that is not an
                // integer, including an empty one from a double space, throws
                // NumberFormatException out of onInfo.
                if (key.equals("$barcodeCoordinates")) {
                    ArrayList<Integer> points = new ArrayList<Integer>();
                    AnylineRawResult rawResult = (AnylineRawResult) value;
                    for (String identifier : rawResult.getIdentifiers()) {
                        if (identifier.startsWith("barcode_coordinates")) {
                            String[] coords = rawResult.getResult(identifier).split(" ");
                            for (String coord : coords) {
                                int c = Integer.parseInt(coord);
                                points.add(c);
                            }
                        }
                    }
                    notifyVisualFeedback(points, scanInfo.getPluginId());
                }

                // Checked for every key, independently of the branches above, so one key can
                // trigger both UI and debug output.
                if (DebugUtil.isDebugKey(key)) {
                    notifyDebugInfo(key, value);
                }
            }
        });

        addScanRunSkippedListener(new ScanRunSkippedListener() {
            @Override
            public void onRunSkipped(ScanRunSkippedReason resultObject) {
                handleRunSkipped(resultObject);
            }
        });
    }

    /**
     * Converts the plugin's skip reason into the core RunFailure type, keeping its code and text,
     * for the debug listener.
     */
    private void handleRunSkipped(ScanRunSkippedReason runSkippedReason) {
        RunFailure runFailure = new RunFailure(runSkippedReason.getCode(),
                runSkippedReason.getText());
        notifyRunSkipped(runFailure);
    }


    @Override
    public void addScanInfoListener(@NonNull ScanInfoListener scanInfoListener) {
        scanPlugin.addScanInfoListener(scanInfoListener);
    }

    @Override
    public void removeScanInfoListener(@Nullable ScanInfoListener scanInfoListener) {
        scanPlugin.removeScanInfoListener(scanInfoListener);
    }

    @Override
    public void addScanResultListener(@NonNull ScanResultListener scanResultListener) {
        scanPlugin.addScanResultListener(scanResultListener);
    }

    @Override
    public void removeScanResultListener(@Nullable ScanResultListener scanResultListener) {
        scanPlugin.removeScanResultListener(scanResultListener);
    }

    @Override
    public void addScanRunSkippedListener(@NonNull ScanRunSkippedListener scanRunSkippedListener) {
        scanPlugin.addScanRunSkippedListener(scanRunSkippedListener);
    }

    @Override
    public void removeScanRunSkippedListener(@Nullable ScanRunSkippedListener scanRunSkippedListener) {
        scanPlugin.removeScanRunSkippedListener(scanRunSkippedListener);
    }

    @Override
    public void addUIConfigChangedListener(@NonNull UIChangeListener uiChangeListener) {
        // Duplicates are ignored, so a listener also registered through the composite is not added
        // twice to this plugin.
        if (!uiChangeListeners.contains(uiChangeListener)) {
            uiChangeListeners.add(uiChangeListener);
        }
    }

    @Override
    public void removeUIConfigChangedListener(@Nullable UIChangeListener uiChangeListener) {
        uiChangeListeners.remove(uiChangeListener);
    }

    @Override
    public void setCropRect(@Nullable RectF cropRect) {
        scanPlugin.setCropRect(cropRect);
    }

    @Override
    public void setCancelOnResult(boolean cancelOnResult) {
        // With no config the call does nothing, so the config and the scan plugin never disagree
        // on this flag.
        if (config != null) {
            config.setCancelOnResult(cancelOnResult);
            scanPlugin.setCancelOnResult(cancelOnResult);
        }
    }

    @Override
    public boolean getCancelOnResult() {
        if (config != null) {
            return config.isCancelOnResult();
        }
        return false;
    }

    @Override
    public String getId() {
        if (scanPlugin != null) {
            return scanPlugin.getId();
        }
        return null;
    }

    @Override
    public void setImageProvider(ImageProvider imageProvider) {
        scanPlugin.setImageProvider(imageProvider);
    }

    @Override
    public void start() {
        // The scan plugin starts first, and only then do the UI listeners hear delayScanTime.
        scanPlugin.start();
        notifyDelayScanTime();
    }

    @Override
    public void stop() {
        scanPlugin.stop();
        // After stopping, the cutout is reported hidden for this plugin's id.
        notifyUIChange(false,getId());
    }

    @Override
    public void calcCutOutAndImageCropBounds(Context context, int viewWidth, int viewHeight,
                                             int surfaceviewWidth, int surfaceviewHeight, float scale) {
        // A fresh CutoutRect is built from the cutout config each time, so a size or orientation
        // change replaces the old geometry entirely.
        cutoutRect = new CutoutRect(context, config.getCutoutConfig());
        cutoutRect.calcCutOutAndImageCropBounds(viewWidth, viewHeight, surfaceviewWidth, surfaceviewHeight, scale);

        // The crop handed to the scan plugin is a copy, so later changes to the cutout's
        // rectOnImage do not alter it.
        RectF rectOnImage = new RectF(cutoutRect.rectOnImage);
        scanPlugin.setCropRect(rectOnImage);
    }

    @Override
    public CutoutRect getCutoutRect() {
        return cutoutRect;
    }

    public AbstractScanPlugin getScanPlugin() {
        return scanPlugin;
    }

    @Override
    public ScanViewPluginConfig getScanViewPluginConfig() {
        return config;
    }

    @Override
    public void setDelayScanTime() {
        if (scanPlugin != null) {
            // Pushes the configured start delay to the scan plugin. This needs a non-null config
            // whenever a scan plugin exists.
            scanPlugin.setDelayScanTime(config.getDelayStartScanTime());
        }
    }

    @Override
    public ArrayList<AbstractScanViewPlugin> getAllScanViewPlugins() {
        // A one-element list holding this plugin lets callers treat single and composite plugins
        // the same way.
        ArrayList<AbstractScanViewPlugin> plugins = new ArrayList<>();
        plugins.add(this);
        return plugins;
    }
}
