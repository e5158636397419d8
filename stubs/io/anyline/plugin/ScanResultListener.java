// Stands in for io.anyline.plugin.ScanResultListener of the scanning SDK (not in the vendored copy).
package io.anyline.plugin;

public interface ScanResultListener<T extends ScanResult> {

    /**
     * Called on the main thread with each result of the plugin.
     */
    void onResult(T result);
}
