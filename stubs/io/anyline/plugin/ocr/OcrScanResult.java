// Stands in for io.anyline.plugin.ocr.OcrScanResult of the scanning SDK (not in the vendored copy): the text
// an OCR plugin read, with its images.
package io.anyline.plugin.ocr;

import android.graphics.PointF;

import io.anyline.models.AnylineImage;
import io.anyline.plugin.ScanResult;

import java.util.List;

public class OcrScanResult extends ScanResult<String> {

    public OcrScanResult(String pluginId, List<PointF> outline, Integer rotation, AnylineImage fullFrame,
                         AnylineImage image, String text, AnylineImage croppedImage, String resultImageKey) {
        super(pluginId, outline, rotation, croppedImage, image, fullFrame, text, resultImageKey);
    }
}
