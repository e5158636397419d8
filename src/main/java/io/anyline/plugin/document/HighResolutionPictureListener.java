/*
 * Handles the camera's high-resolution capture for a DocumentScanPlugin. On success it reports
 * "$takePictureSuccess", releases and clears the plugin's previous last image, then hands the new
 * image to the plugin for processing. On error it logs the error, reports "$takePictureError" and
 * restarts the preview.
 */
package io.anyline.plugin.document;

import android.util.Log;

import io.anyline.camera.HighResolutionImageListener;
import io.anyline.models.AnylineImage;

class HighResolutionPictureListener implements HighResolutionImageListener {

    final DocumentScanPlugin scanPlugin;

    @Override
    public void onImageTaken(AnylineImage highResolutionImage) {
        DocumentScanPlugin.dispatchScanInfo(scanPlugin, "$takePictureSuccess", null);
        // The old image is released before the field is cleared, so the new capture does not leave
        // the previous one held.
        if (scanPlugin.lastImage != null) {
            scanPlugin.lastImage.release();
            DocumentScanPlugin.setLastImage(scanPlugin, null);
        }
        DocumentScanPlugin.processHighResolutionImage(scanPlugin, highResolutionImage);
    }

    @Override
    public void onError(Throwable throwable) {
        Log.e(DocumentScanPlugin.class.getSimpleName(), "Could not take picture from the camera", throwable);
        scanPlugin.notifyScanInfo("$takePictureError", throwable);
        scanPlugin.restartPreview();
    }

    HighResolutionPictureListener(DocumentScanPlugin plugin) {
        super();
        this.scanPlugin = plugin;
    }


}
