// Stands in for io.anyline.camera.CameraView of the scanning SDK (not in the vendored copy): the preview
// view group, reached only by the barcode adapter and the web/watermark views.
package io.anyline.camera;

import android.content.Context;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout {

    private boolean barcodeDetectionEnabled = true;

    public CameraView(Context context) {
        super(context);
    }

    public void disableBarcodeDetection() {
        barcodeDetectionEnabled = false;
    }
}
