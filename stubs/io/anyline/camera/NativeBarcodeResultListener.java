// Stands in for io.anyline.camera.NativeBarcodeResultListener of the scanning SDK (not in the vendored
// copy): receives the barcodes the platform detector found in a frame.
package io.anyline.camera;

import com.google.mlkit.vision.barcode.Barcode;

import java.util.List;

public interface NativeBarcodeResultListener {

    void onSuccess(List<Barcode> result);

    void onFailure(String exception);
}
