/*
 * Holds the scan view's camera, flash and preview alignment settings, read from a JSON asset or
 * object, with defaults used when the JSON is missing, empty or cannot be read.
 */
package io.anyline.view;

import android.content.Context;

import io.anyline.util.AssetUtil;

import java.io.IOException;

import org.json.JSONObject;

public class BaseScanViewConfig implements IAnylineViewConfig {

    private FlashViewConfig flashConfig;
    private ScanViewCameraConfig cameraConfig;
    // 0 = center, 1 = top, 2 = bottom
    private int previewAlignment = 0;

    /**
     * If the asset cannot be read, the IOException is printed and defaults are used instead of
     * failing.
     */
    public BaseScanViewConfig(Context context, String assetPath) {
        try {
            init(context, AssetUtil.getAnylineAssetsJson(context, assetPath));
        } catch (IOException e) {
            e.printStackTrace();
            init(context, null);
        }
    }

    public BaseScanViewConfig(Context context, JSONObject jsonObject) {
        init(context, jsonObject);
    }

    @Override
    public void init(Context context, JSONObject jsonObject) {
        // Null or empty JSON leaves previewAlignment at its current value, which is 0 on a new
        // object.
        if (jsonObject == null || jsonObject.length() == 0) {
            // Initialize with default values.
            cameraConfig = new ScanViewCameraConfig(null);
            flashConfig = new FlashViewConfig();

            return;
        }

        // optJSONObject gives null for a missing or non-object entry, and that null is passed to
        // the sub-config.
        JSONObject jsonCameraConfig = jsonObject.optJSONObject("camera");
        cameraConfig = new ScanViewCameraConfig(jsonCameraConfig);

        JSONObject jsonFlash = jsonObject.optJSONObject("flash");
        flashConfig = new FlashViewConfig(context, jsonFlash);

        // A missing key gives an empty string, and any unrecognised value maps to 0; the match
        // ignores case, so "TOP" selects 1.
        String previewAlignment = jsonObject.optString("previewAlignment");
        if("top".equalsIgnoreCase(previewAlignment)) {
            this.previewAlignment = 1;
        } else if("bottom".equalsIgnoreCase(previewAlignment)) {
            this.previewAlignment = 2;
        } else {
           this.previewAlignment = 0;
        }
    }

    public FlashViewConfig getFlashViewConfig() {
        return flashConfig;
    }

    public int getPreviewAlignment(){
        return previewAlignment;
    }

    public ScanViewCameraConfig getScanViewCameraConfig() {
        return cameraConfig;
    }
}
