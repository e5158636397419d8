// Stands in for io.anyline.plugin.ScanRunSkippedListener of the scanning SDK (not in the vendored copy).
package io.anyline.plugin;

public interface ScanRunSkippedListener {

    void onRunSkipped(ScanRunSkippedReason reason);
}
