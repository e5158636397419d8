/*
 * Holds the view plugin settings: cutout configuration, scan feedback configuration, a
 * cancel-on-result flag, the delay before scanning, a scale and an optional rect. init fills these
 * from JSON. Both JSON constructors go through init; the file-name form first loads the JSON
 * through AssetUtil and wraps an IOException in a RuntimeException. init reads the keys from a
 * nested "viewPlugin" object when one exists and otherwise from the root object. The delay is
 * stored as given and divided by 1000 when read.
 */
package io.anyline.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.anyline.camera.VisualFeedbackConfig;
import io.anyline.opencv.core.Rect;
import io.anyline.util.AssetUtil;

import java.io.IOException;

import org.json.JSONObject;

public class ScanViewPluginConfig implements IAnylineViewConfig {

    private Rect rect = null;
    private float scale = 1;

    private boolean cancelOnResult = true;
    private double delayStartScanTime = 0;

    private CutoutConfig cutoutConfig;
    /**
     * The default constructor assigns a fresh instance again, and init replaces it only when a
     * "scanFeedback" object is present.
     */
    private VisualFeedbackConfig visualFeedbackConfig = new VisualFeedbackConfig();

    public ScanViewPluginConfig() {
        this.cutoutConfig = new CutoutConfig();
        this.visualFeedbackConfig = new VisualFeedbackConfig();
    }

    @Override
    public void init(@NonNull Context context, @Nullable JSONObject jsonObject) {
        // Prevent NPEs when jsonObject is null or does not contain certain keys
        if (jsonObject == null) {
            // An empty object lets every opt call below return its default instead of failing on
            // null.
            jsonObject = new JSONObject();
        }

        // Get the view plugin JSON object
        JSONObject scanViewPlugin = jsonObject.optJSONObject("viewPlugin");
        if (scanViewPlugin != null) {
            // optLong gives 0 when the key is missing; this branch reads the delay as a whole
            // number, while the root branch below reads it as a double.
            long delayStartScan = scanViewPlugin.optLong("delayStartScanTime");
            JSONObject cutoutConf = scanViewPlugin.optJSONObject("cutoutConfig");
            // A CutoutConfig is built here even when cutoutConf is null.
            this.cutoutConfig = new CutoutConfig(context, cutoutConf);
            JSONObject scanViewNode = scanViewPlugin.optJSONObject("scanFeedback");
            if (scanViewNode != null) {
                // The feedback config takes the cutout's corner radius, so it must be built after
                // the cutout config above.
                this.visualFeedbackConfig =
                        new VisualFeedbackConfig(
                                scanViewNode,
                                cutoutConfig.getCornerRadiusInDp());
            }
            // The flag is read from the root object, not from the viewPlugin node, and keeps its
            // current value when the key is absent.
            cancelOnResult = jsonObject.optBoolean("cancelOnResult", cancelOnResult);
            setCancelOnResult(cancelOnResult);
            // The value is stored as milliseconds; a JSON value of 1500 is later returned as 1.5
            // by getDelayStartScanTime.
            setDelayStartScanTime(delayStartScan);
        } else {
            // No view plugin node: read the values from the root object
            double delayStartTime = jsonObject.optDouble("delayStartScanTime", 0);
            JSONObject cutoutConf = jsonObject.optJSONObject("cutoutConfig");
            this.cutoutConfig = new CutoutConfig(context, cutoutConf);
            JSONObject feedbackVisualisation = jsonObject.optJSONObject("scanFeedback");
            if (feedbackVisualisation != null) {
                this.visualFeedbackConfig =
                        new VisualFeedbackConfig(feedbackVisualisation, this.cutoutConfig.getCornerRadiusInDp());
            }
            cancelOnResult = jsonObject.optBoolean("cancelOnResult", cancelOnResult);
            this.setCancelOnResult(cancelOnResult);
            setDelayStartScanTime(delayStartTime);
        }
    }

    public ScanViewPluginConfig(@NonNull Context context, @Nullable String jsonStringFileName) {
        try {
            init(context, AssetUtil.getAnylineAssetsJson(context, jsonStringFileName));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public ScanViewPluginConfig(@NonNull Context context, @Nullable JSONObject jsonObject) {
        init(context, jsonObject);
    }

    protected Rect getRect() {
        return rect;
    }

    protected void setRect(Rect rect) {
        this.rect = rect;
    }

    public CutoutConfig getCutoutConfig() {
        return cutoutConfig;
    }

    /**
     * @return delayScanTime in seconds
     */
    public double getDelayStartScanTime() {
        return (delayStartScanTime / 1000);
    }

    public float getScale() {
        return scale;
    }

    public VisualFeedbackConfig getVisualFeedbackConfig() {
        return visualFeedbackConfig;
    }

    public boolean isCancelOnResult() {
        return cancelOnResult;
    }

    public void setCancelOnResult(boolean cancelOnResult) {
        this.cancelOnResult = cancelOnResult;
    }

    /**
     * @param delayStartScanTime in milliseconds
     */
    public void setDelayStartScanTime(double delayStartScanTime) {
        this.delayStartScanTime = delayStartScanTime;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setVisualFeedbackConfig(VisualFeedbackConfig visualFeedbackConfig) {
        this.visualFeedbackConfig = visualFeedbackConfig;
    }
}
