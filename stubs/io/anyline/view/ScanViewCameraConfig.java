// Stands in for io.anyline.view.ScanViewCameraConfig of the scanning SDK (not in the vendored copy): the
// "camera" node of a view config, which the stand-in camera opens with.
package io.anyline.view;

import androidx.annotation.Nullable;

import io.anyline.camera.CameraFeatures;

import org.json.JSONObject;

public class ScanViewCameraConfig {

    private CameraFeatures.LensFacing defaultLensFacing = CameraFeatures.LensFacing.BACK;
    /**
     * Frame height in pixels, from "captureResolution" such as "1080p"; frames are 16:9.
     */
    private int captureHeight = 1080;

    public ScanViewCameraConfig(@Nullable JSONObject json) {
        String resolution = json == null ? "" : json.optString("captureResolution");
        if (resolution.matches("\\d+p")) {
            captureHeight = Integer.parseInt(resolution.substring(0, resolution.length() - 1));
        }
    }

    public void setDefaultLensFacing(CameraFeatures.LensFacing lensFacing) {
        defaultLensFacing = lensFacing;
    }

    public CameraFeatures.LensFacing getDefaultLensFacing() {
        return defaultLensFacing;
    }

    public int getCaptureWidth() {
        return captureHeight * 16 / 9;
    }

    public int getCaptureHeight() {
        return captureHeight;
    }
}
