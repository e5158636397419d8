// Stands in for io.anyline.plugin.barcode.BarcodeScanResult of the scanning SDK (not in the vendored copy).
package io.anyline.plugin.barcode;

import android.graphics.PointF;

import io.anyline.models.AnylineImage;
import io.anyline.plugin.ScanResult;

import java.util.List;

public class BarcodeScanResult extends ScanResult<List<Barcode>> {

    public BarcodeScanResult(String pluginId, List<PointF> outline, Integer rotation, AnylineImage cutoutImage,
                             AnylineImage fullImage, List<Barcode> barcodes, String resultImageKey) {
        super(pluginId, outline, rotation, cutoutImage, fullImage, barcodes, resultImageKey);
    }
}
