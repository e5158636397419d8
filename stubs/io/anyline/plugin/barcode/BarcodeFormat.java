// Stands in for io.anyline.plugin.barcode.BarcodeFormat of the scanning SDK (not in the vendored copy).
package io.anyline.plugin.barcode;

public enum BarcodeFormat {
    QR_CODE,
    UNKNOWN;

    /**
     * The scan view and the scan plugin share this type, so a format maps to itself.
     */
    public static BarcodeFormat fromBarcodeScanViewBarcodeFormat(BarcodeFormat format) {
        return format;
    }
}
