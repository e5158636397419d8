// Stands in for io.anyline.plugin.document.DocumentScanState of the scanning SDK (not in the vendored copy).
package io.anyline.plugin.document;

public enum DocumentScanState {
    PREVIEW,
    CORNER_DETECTION,
    PICTURE,
    IMAGE_TRANSFORM
}
