/*
 * OCR scan result that also carries a map of top candidate strings next to the fields passed on to
 * OcrScanResult.
 */
package io.anyline.plugin.ocr;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.anyline.models.AnylineImage;

import java.util.List;
import java.util.Map;

public class TINResult extends OcrScanResult {
    /**
     * Package-private; holds the exact map given to the constructor.
     */
    Map<String, String> topCandidates;

    public TINResult(@Nullable String barcode, @Nullable List<PointF> borderPoints, @Nullable Integer imageIndex, @Nullable AnylineImage fullFrame, @Nullable AnylineImage image, @NonNull String scannedText, @Nullable AnylineImage croppedImage, Map<String, String> topCandidates, @NonNull String resultMode) {
        // All fields except topCandidates go unchanged to the base result.
        super(barcode, borderPoints, imageIndex, fullFrame, image, scannedText, croppedImage, resultMode);
        this.topCandidates = topCandidates;
    }

    /**
     * Get the map of top candidates
     *
     * @return the top candidates of this result
     */
    public Map<String, String> getTopCandidates() {
        // Returns the stored map itself, not a copy, so changes made by a caller show up in this
        // result.
        return topCandidates;
    }
}
