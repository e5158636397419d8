/*
 * Receives barcode detections from the camera and hands the first detected value to the owning
 * BarcodeScanPlugin as a BarcodeScanResult. It reads and sets the plugin's hasResult flag, so once
 * a result is delivered while stopAfterResult is set, the next callback turns camera barcode
 * detection off instead of delivering again.
 */
package io.anyline.plugin.barcode;

import io.anyline.camera.CameraView;
import io.anyline.camera.NativeBarcodeResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns native barcode detections into a {@link BarcodeScanResult} for the plugin.
 */
class BarcodeResultAdapter implements NativeBarcodeResultListener {
    final BarcodeScanPlugin scanPlugin;
    @Override
    public void onSuccess(List<com.google.mlkit.vision.barcode.Barcode> result) {
        if(scanPlugin.stopAfterResult && scanPlugin.hasResult) {
            ((CameraView)scanPlugin.cameraView).disableBarcodeDetection();
        }
        else {
            // An empty list or a missing full-size image delivers nothing and leaves hasResult
            // unchanged; only the first detection is used.
            if(result.size() > 0 && scanPlugin.getLastImageWithFullSize() != null) {
                String rawValue = result.get(0).getRawValue();
                io.anyline.plugin.barcode.Barcode barcode = new io.anyline.plugin.barcode.Barcode();
                List<io.anyline.plugin.barcode.Barcode> barcodes = new ArrayList<io.anyline.plugin.barcode.Barcode>();
                barcode.setValue(rawValue);
                // The format is always reported as UNKNOWN, whatever the detection's format.
                barcode.setBarcodeFormat(BarcodeFormat.UNKNOWN);
                barcodes.add(barcode);
                BarcodeScanResult barcodeScanResult = new BarcodeScanResult(scanPlugin.pluginId, null, null, scanPlugin.getLastImageWithFullSize(), scanPlugin.getLastImageWithFullSize(), barcodes, "");
                scanPlugin.hasResult = true;
                scanPlugin.deliverResult(barcodeScanResult);
            }
        }
    }

    @Override
    public void onFailure(String exception) {

    }

    BarcodeResultAdapter(BarcodeScanPlugin plugin) {
        this.scanPlugin = plugin;
    }
}
