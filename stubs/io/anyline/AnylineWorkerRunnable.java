// Stands in for io.anyline.AnylineWorkerRunnable of the scanning SDK (not in the vendored copy). The real
// worker feeds camera frames to the native core, which is not available here. This one keeps the settings
// AnylineController hands it, and each run makes the licence check the core makes before scanning: with
// the licence refused (always, see anyline_coreJNI) the run is aborted through AbortRunnable and no result
// is ever produced.
package io.anyline;

import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import at.bravalia.anyline.core.PublicLicense;
import at.bravalia.anyline.core.RunFailure;
import at.bravalia.anyline.core.exception_error_codes;

import java.util.HashMap;
import java.util.Map;

public class AnylineWorkerRunnable implements Runnable {

    /**
     * Set by the pool and the controller from other threads; the run reads it.
     */
    volatile boolean stopped;
    volatile boolean isRunning;
    final AnylineListener listener;

    private final String type;
    private final String id;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> startVariables = new HashMap<>();
    private final Map<String, Object> headerVariables = new HashMap<>();
    private String[] assetJsonPaths;
    private String cmdFile, cmdKey, script, scriptKey, scriptSubscope, productName;
    private String reportIncludeValues, trainerReportedValues;
    private RectF cropRect;
    private boolean debug, cancelOnResult, fullFrameScanning, reportingEnabled, scanningCanceled;
    private double delayLowerLimit, delayUpperLimit;
    private ImageProvider imageProvider;
    private WorkerRunnableExceptionListener exceptionListener;

    AnylineWorkerRunnable(Context context, String type, AnylineListener listener, String id) {
        this.type = type;
        this.listener = listener;
        this.id = id;
    }

    @Override
    public void run() {
        isRunning = true;
        try {
            // The core refuses to scan without a valid licence; the abort reaches the plugin on the
            // main thread. With a licence there would still be nothing to scan: the stand-in camera
            // delivers no frames.
            if (!stopped && !PublicLicense.isLicenseValid()) {
                mainHandler.post(new AbortRunnable(this, new RunFailure(
                        exception_error_codes.LicenseNotInitialized.swigValue(),
                        exception_error_codes.LicenseNotInitialized.toString())));
            }
        } finally {
            isRunning = false;
        }
    }

    boolean isDebug() {
        return debug;
    }

    void setDebug(boolean debug) {
        this.debug = debug;
    }

    void removeArgumentExceptionListener() {
        exceptionListener = null;
    }

    void setWorkerRunnableExceptionListener(WorkerRunnableExceptionListener listener) {
        exceptionListener = listener;
    }

    void reportIncludeValues(String reportIncludeValuesJson) {
        reportIncludeValues = reportIncludeValuesJson;
    }

    void setTrainerReportedValues(String reportIncludeValuesJson) {
        trainerReportedValues = reportIncludeValuesJson;
    }

    void reportTriggerScanningCanceled() {
        scanningCanceled = true;
    }

    void setAssetJsonPaths(String... paths) {
        assetJsonPaths = paths;
    }

    void setCmdFile(String cmdUriOrJsonString, String jsonKey) {
        cmdFile = cmdUriOrJsonString;
        cmdKey = jsonKey;
    }

    void setScript(String scriptUriOrJsonString, String jsonKey) {
        setScript(scriptUriOrJsonString, jsonKey, null);
    }

    void setScript(String scriptUriOrJsonString, String jsonKey, String subscopeStringJson) {
        script = scriptUriOrJsonString;
        scriptKey = jsonKey;
        scriptSubscope = subscopeStringJson;
    }

    void setProductName(String productName) {
        this.productName = productName;
    }

    void setCancelOnResult(boolean cancelOnResult) {
        this.cancelOnResult = cancelOnResult;
    }

    void setCropRect(RectF cropRect) {
        this.cropRect = cropRect;
    }

    void setDelayScanTime(double lowerLimit, double upperLimit) {
        delayLowerLimit = lowerLimit;
        delayUpperLimit = upperLimit;
    }

    void setHeaderVariable(String name, Object value) {
        headerVariables.put(name, value);
    }

    void setStartVariable(String name, Object value) {
        startVariables.put(name, value);
    }

    void setImageProvider(ImageProvider imageProvider) {
        this.imageProvider = imageProvider;
    }

    void setIsFullFrameScanning(boolean fullFrameScanning) {
        this.fullFrameScanning = fullFrameScanning;
    }

    void setReportingEnabled(boolean reportingEnabled) {
        this.reportingEnabled = reportingEnabled;
    }
}
