package io.anyline;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.RectF;

import at.bravalia.anyline.core.LicenseCheck;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The AnylineController is a simple reference to a ScanPlugin instance and can start and stop
 * a scan process, set necessary values.
 */
public class AnylineController {
    private final AnylineListener listener;
    private String scanId;
    private AnylineWorkerRunnable worker;

    /**
     * Constructor for the AnylineController
     *
     * @param context  The Current Context
     * @param listener {@link AnylineListener} which should receive the events
     * @param type     The type of the Plugin.
     * @param id       The id of the Plugin
     */
    public AnylineController(Context context, AnylineListener listener, String type, String id) {
        // This check runs before the context is used, so a null listener fails here even when the
        // permission is missing.
        if (listener == null) {
            throw new IllegalArgumentException("AnylineListener must not be null!");
        }
        //check if internet permission is granted
        int result = context.getPackageManager().checkPermission(Manifest.permission.INTERNET,
                context.getPackageName());
        // A manifest without INTERNET makes construction fail, so no controller or worker exists
        // for that app.
        if (result == PackageManager.PERMISSION_DENIED) {
            throw new RuntimeException("No Internet Permission granted! " +
                    "Please set the permission in the Manifest.");
        }
        this.listener = listener;

        // This id is the key the controller uses with the worker pool in start() and cancel().
        this.scanId = id;

        // A null type falls back to "GENERIC" before the worker is built.
        if (type == null) {
            type = "GENERIC";
        }
        this.worker = new AnylineWorkerRunnable(context, type, listener, id);
        // Default asset list; setAssetJsonPaths() replaces it rather than adding to it.
        worker.setAssetJsonPaths("anyline_assets.json");
    }

    /**
     * @return the license expiration date.
     */
    public static String getLicenseExpirationDate() {
        String response;
        try {
            String licenseString = LicenseCheck.getInstance().getLicenseString();
            String errorMessage = "License expiration date not found for the given license key!";
            try {
                JSONObject jsonObject = new JSONObject(licenseString);
                if (jsonObject.has("valid")) {
                    // The "valid" value is turned into text whatever its JSON type is.
                    response = String.valueOf(jsonObject.get("valid"));

                } else {
                    // A license without "valid" returns this message as the result rather than
                    // throwing.
                    response = errorMessage;
                }
                return response;

            } catch (JSONException e) {
                e.printStackTrace();
                // This exception is caught by the outer handler below, so callers only ever see
                // the outer message.
                throw new RuntimeException(errorMessage);
            }
        } catch (Exception e) {
            // Every failure, including a license that is not valid JSON, ends up as this one
            // message.
            throw new RuntimeException("Couldn't receive the expiration date!");
        }
    }

    /**
     * Convenience Method to stop the pool thread
     */
    public void cancel() {
        // Stopping only sets the worker's stopped flag. Removing the id afterwards lets a later
        // start() register this worker again.
        try {
            AnylineWorkerThreadPool.getInstance().stopById(scanId);
            AnylineWorkerThreadPool.runnables.remove(scanId);
        } catch (Exception e) {
            // Any exception from the pool or the map is reported with this message.
            throw new RuntimeException("No ScanPlugin with this id was started!");
        }
    }

    /**
     * Method to set the cmd which should be used for the current scanning process.
     *
     * @param cmdUriOrJsonString the cmds uri to use for scanning or a json string
     *                           which contains the complete configuration.
     */
    public void setCmdFile(String cmdUriOrJsonString) {
        // The key is passed to the worker as null.
        setCmdFile(cmdUriOrJsonString, null);
    }

    /**
     * Sets the product to use with pool mode for this worker.
     *
     * @param productName the name of the product to run
     */
    public void setProductName(String productName) {
        if (worker != null) {
            worker.setProductName(productName);
        }
    }

    /**
     * Method to set the replacement script to be used for the current scanning process.
     *
     * @param replacementScriptUriOrJsonString the replacement scripts to use for scanning or a json string
     *                                         which contains the complete configuration.
     */
    public void setScript(String replacementScriptUriOrJsonString) {
        // The key is passed to the worker as null.
        setScript(replacementScriptUriOrJsonString, null);
    }

    /**
     * Convenience Method to start the pool thread
     */
    public void start() {
        if (worker != null) {
            // startById() clears this flag as well. Clearing it here also covers a worker that is
            // already registered.
            worker.stopped = false;
        }
        // addRunnable() ignores an id that is already registered, so a different worker under the
        // same id stays and is the one started.
        AnylineWorkerThreadPool.getInstance().addRunnable(scanId, worker);
        // Each call executes the registered runnable on the cached pool again. Unlike the pool's
        // start(), this does not check isRunning first.
        AnylineWorkerThreadPool.getInstance().startById(scanId);
    }

    /**
     * Method to set the cmd which should be used for the current scanning process.
     *
     * @param trainedDataOrCmdUriOrJsonString       the cmds uri to use for scanning or a json string
     *                                              which contains the complete configuration.
     * @param trainedDataOrReplacementScriptJsonKey the key in the jsonObject which is the trained data or cmds json.
     */
    public void setCmdFile(String trainedDataOrCmdUriOrJsonString,
                           String trainedDataOrReplacementScriptJsonKey) {
        worker.setCmdFile(trainedDataOrCmdUriOrJsonString,
                trainedDataOrReplacementScriptJsonKey);
    }

    /**
     * Method to set the replacement script to be used for the current scanning process.
     *
     * @param trainedDataOrCmdUriOrJsonString       the cmds uri to use for scanning or a json string
     *                                              which contains the complete configuration.
     * @param trainedDataOrReplacementScriptJsonKey the key in the jsonObject which is the trained data or cmds json.
     */
    public void setScript(String trainedDataOrCmdUriOrJsonString,
                          String trainedDataOrReplacementScriptJsonKey) {
        worker.setScript(trainedDataOrCmdUriOrJsonString,
                trainedDataOrReplacementScriptJsonKey);
    }

    /**
     * Method to set the replacement script to be used for the current scanning process.
     *
     * @param trainedDataOrCmdUriOrJsonString       the cmds uri to use for scanning or a json string
     *                                              which contains the complete configuration.
     * @param trainedDataOrReplacementScriptJsonKey the key in the jsonObject which is the trained data or cmds json.
     * @param subscopeStringJson                    the properties for the replacement script as key value pair json.
     */
    public void setScript(String trainedDataOrCmdUriOrJsonString,
                          String trainedDataOrReplacementScriptJsonKey,
                          String subscopeStringJson) {
        worker.setScript(trainedDataOrCmdUriOrJsonString,
                trainedDataOrReplacementScriptJsonKey, subscopeStringJson);
    }

    /**
     * @return whether the debug mode is activated or not.
     */
    public boolean isDebug() {
        return worker.isDebug();
    }

    /**
     * @return whether the scanning process of this controller is running or not.
     */
    public boolean isRunning() {
        // Reflects only the stopped flag, which start() clears and cancel() sets. It does not say
        // whether a thread is executing.
        return !worker.stopped;
    }

    /**
     * Remove the WorkerRunnableExceptionListener so that no Exceptions from the ScanPlugin are reported
     */
    public void removeArgumentExceptionListener() {
        worker.removeArgumentExceptionListener();
    }

    /**
     * Method to set a json string representing the pairs of all final json request fields to be used for data collection.
     *
     * @param reportIncludeValuesJson the json string containing all pairs of json fields/values to report
     */
    public void reportIncludeValues(String reportIncludeValuesJson) {
        worker.reportIncludeValues(reportIncludeValuesJson);
    }

    /**
     * Method to report that the user canceled the scanning process (e.g. by clicking the cancel button)
     */
    public void reportTriggerScanningCanceled() {
        worker.reportTriggerScanningCanceled();
    }

    /**
     * Set the {@link WorkerRunnableExceptionListener} to get informed of exceptions encountered when
     * initializing or running the ScanPlugin
     *
     * @param workerRunnableExceptionListener a listener to get notified of exceptions.
     */
    public void setArgumentExceptionListener(WorkerRunnableExceptionListener workerRunnableExceptionListener) {
        worker.setWorkerRunnableExceptionListener(workerRunnableExceptionListener);
    }

    /**
     * Sets paths to the asset json files.
     * The constructor sets the default asset json path;
     * make sure to add it again if you use the method.
     *
     * @param paths assets json paths URI path, e.g. "assets://..."
     *              or web uri "https://example.com/my_trained_data.json"
     */
    public void setAssetJsonPaths(String... paths) {
        worker.setAssetJsonPaths(paths);
    }

    /**
     * Determines if the ScanPlugin should be canceled once the scanner is returning results.
     *
     * @param cancelOnResult the flag indicating if the ScanPlugin should be stopped on the first result
     */
    public void setCancelOnResult(boolean cancelOnResult) {
        worker.setCancelOnResult(cancelOnResult);
    }

    /**
     * Sets the crop rect which should be used for scanning.
     *
     * @param rect The rect
     */
    public void setCropRect(RectF rect) {
        worker.setCropRect(rect);
    }

    /**
     * Does nothing; the given handler is ignored.
     *
     * @param eh the handler
     */
    public void setWorkerThreadUncaughtExceptionHandler(Thread.UncaughtExceptionHandler eh) {
    }

    /**
     * Activates or deactivates the debug mode
     *
     * @param dbg the flag to activate or deactivate the debug mode
     */
    public void setDebug(boolean dbg) {
        worker.setDebug(dbg);
    }

    /**
     * Sets the delay scan time of the pre run filters
     *
     * @param lowerLimit the lower limit time to scan and process pre run filters
     * @param upperLimit the upper limit time to scan and process pre run filters
     */
    public void setDelayScanTime(double lowerLimit, double upperLimit) {
        worker.setDelayScanTime(lowerLimit, upperLimit);
    }

    /**
     * Sets the value that is returned in the result header for the given name
     *
     * @param name  the name of the header value
     * @param value the value that should be returned
     */
    public void setHeaderVariable(String name, Object value) {
        worker.setHeaderVariable(name, value);
    }

    /**
     * Set the id of this controller
     *
     * @param id the id this controller should have
     */
    public void setId(String id) {
        // Only the pool key changes; the worker keeps the id it got in the constructor. Call this
        // before start(), because cancel() looks up the current id.
        this.scanId = id;
    }

    /**
     * Set the imageProvider to get the last results.
     *
     * @param imageProvider the imageProvider defining the buffer size of results which should be persisted
     */
    public void setImageProvider(ImageProvider imageProvider) {
        worker.setImageProvider(imageProvider);
    }

    /**
     * Sets whether or not to use the full cameraframe for scanning
     *
     * @param fullFrameScanning true if the cameraPreview should be used entirely for scanning.
     */
    public void setIsFullFrameScanning(boolean fullFrameScanning) {
        worker.setIsFullFrameScanning(fullFrameScanning);
    }

    /**
     * Method to set whether data should be sent to the backend or not.
     *
     * @param reportingEnabled whether reporting should be enabled or not.
     */
    public void setReportingEnabled(boolean reportingEnabled) {
        worker.setReportingEnabled(reportingEnabled);
    }

    /**
     * Method to set a new start variable in the scan options to be used
     *
     * @param name  the name of the variable.
     * @param value the related value of the variable
     */
    public void setStartVariable(String name, Object value) {
        worker.setStartVariable(name, value);
    }

    /**
     * Method to set a json string representing the pairs of final json request fields to be used for data collection.
     *
     * @param reportIncludeValuesJson the json string representing the pairs of json request fields to import the trained values/fields from
     */
    public void setTrainerReportedValues(String reportIncludeValuesJson) {
        worker.setTrainerReportedValues(reportIncludeValuesJson);
    }
}
