// Stands in for the camera configuration the scanning SDK's CameraController reports (not in the vendored
// copy; the app never names its type): lens and focus mode of the open camera.
package io.anyline.camera;

public class CameraConfig {

    public enum FocusMode {
        AUTO
    }

    private final CameraFeatures.LensFacing lensFacing;
    private final FocusMode focusMode;

    CameraConfig(CameraFeatures.LensFacing lensFacing, FocusMode focusMode) {
        this.lensFacing = lensFacing;
        this.focusMode = focusMode;
    }

    public FocusMode getFocusMode() {
        return focusMode;
    }

    public CameraFeatures.LensFacing getLensFacing() {
        return lensFacing;
    }
}
