// Stands in for io.anyline.plugin.ScanInfoListener of the scanning SDK (not in the vendored copy).
package io.anyline.plugin;

public interface ScanInfoListener {

    void onInfo(ScanInfo scanInfo);
}
