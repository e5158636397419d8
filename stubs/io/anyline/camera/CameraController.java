// Stands in for io.anyline.camera.CameraController of the scanning SDK (not in the vendored copy). The
// camera is a device that can't be had here: this one opens with the lens and capture size it is given,
// delivers no frames of its own, never fails and releases.
package io.anyline.camera;

public class CameraController {

    private final CameraConfig cameraConfig;
    private final CameraFeatures cameraFeatures = new CameraFeatures();
    private final int frameWidth;
    private final int frameHeight;
    private volatile boolean open;

    public CameraController(CameraFeatures.LensFacing lensFacing, int frameWidth, int frameHeight) {
        this.cameraConfig = new CameraConfig(lensFacing, CameraConfig.FocusMode.AUTO);
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    public void open() {
        open = true;
    }

    public void release() {
        open = false;
    }

    public boolean isOpen() {
        return open;
    }

    /**
     * The stand-in lens has a fixed focus, so there is nothing to adjust.
     */
    public void callAutoFocus() {
    }

    public CameraConfig getCameraConfig() {
        return cameraConfig;
    }

    public CameraFeatures getCameraFeatures() {
        return cameraFeatures;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public int getFrameHeight() {
        return frameHeight;
    }
}
