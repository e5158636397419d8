// Stands in for io.anyline.plugin.barcode.ScannedBarcodesListener of the scanning SDK (not in the vendored
// copy): the first-commit code only registers it.
package io.anyline.plugin.barcode;

public interface ScannedBarcodesListener {
}
