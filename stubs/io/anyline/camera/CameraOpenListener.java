// Stands in for io.anyline.camera.CameraOpenListener of the scanning SDK (not in the vendored copy).
package io.anyline.camera;

public interface CameraOpenListener {

    /**
     * Called on the main thread once the camera is open, with the size of the frames it captures.
     */
    void onCameraOpened(CameraController cameraController, int width, int height);

    void onCameraError(Exception e);
}
