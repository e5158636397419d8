// Stands in for io.anyline.view.ScanView of the scanning SDK (not in the vendored copy): the view that
// holds the camera preview and runs a scan view plugin. Its camera side is the stand-in CameraController
// (no frames of its own, never an error); start opens it, reports it open on the main thread, fits the
// plugin's cutout to the preview and starts the plugin; stop stops the plugin.
package io.anyline.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import io.anyline.camera.CameraController;
import io.anyline.camera.CameraOpenListener;

public class ScanView extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BaseScanViewConfig scanViewConfig;
    private AbstractBaseScanViewPlugin<?> scanViewPlugin;
    private CameraOpenListener cameraOpenListener;
    private CameraController cameraController;

    public ScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanViewConfig(BaseScanViewConfig scanViewConfig) {
        this.scanViewConfig = scanViewConfig;
    }

    public void setScanViewPlugin(AbstractBaseScanViewPlugin<?> scanViewPlugin) {
        this.scanViewPlugin = scanViewPlugin;
        scanViewPlugin.setupListenersForScanView();
    }

    public void setCameraOpenListener(CameraOpenListener cameraOpenListener) {
        this.cameraOpenListener = cameraOpenListener;
    }

    /**
     * Opens the camera unless it is open already (a start after stop without release reuses it).
     */
    public void start() {
        if (cameraController == null) {
            ScanViewCameraConfig cameraConfig = scanViewConfig == null ? null : scanViewConfig.getScanViewCameraConfig();
            if (cameraConfig == null) {
                cameraConfig = new ScanViewCameraConfig(null);
            }
            final CameraController camera = new CameraController(cameraConfig.getDefaultLensFacing(),
                    cameraConfig.getCaptureWidth(), cameraConfig.getCaptureHeight());
            camera.open();
            cameraController = camera;
            final CameraOpenListener listener = cameraOpenListener;
            if (listener != null) {
                mainHandler.post(() -> listener.onCameraOpened(camera, camera.getFrameWidth(), camera.getFrameHeight()));
            }
        }
        fitCutout();
        scanViewPlugin.setDelayScanTime();
        scanViewPlugin.start();
    }

    public void stop() {
        if (scanViewPlugin != null) {
            scanViewPlugin.stop();
        }
    }

    public void releaseCameraInBackground() {
        final CameraController camera = cameraController;
        cameraController = null;
        if (camera != null) {
            new Thread(camera::release, "ScanView camera release").start();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitCutout();
    }

    /**
     * The preview covers the view: the frame is scaled until it fills both sides and centred, and
     * the plugin's cutout and crop rect follow from that. Waits for an open camera and a laid-out
     * view.
     */
    private void fitCutout() {
        if (cameraController == null || scanViewPlugin == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        int frameWidth = cameraController.getFrameWidth();
        int frameHeight = cameraController.getFrameHeight();
        float viewPerFrame = Math.max((float) getWidth() / frameWidth, (float) getHeight() / frameHeight);
        scanViewPlugin.calcCutOutAndImageCropBounds(getContext(), getWidth(), getHeight(),
                Math.round(frameWidth * viewPerFrame), Math.round(frameHeight * viewPerFrame), 1 / viewPerFrame);
    }
}
