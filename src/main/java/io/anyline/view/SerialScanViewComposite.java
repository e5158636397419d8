package io.anyline.view;

import io.anyline.plugin.ScanResult;

import java.util.ArrayList;

/**
 * Runs its plugins one after another in the iteration order of plugins. currentIndex points at the
 * active one and equals plugins.size() once all have finished.
 */
public class SerialScanViewComposite extends
        AbstractScanViewPluginComposite {

    private int currentIndex = 0;
    private boolean cancelOnResult = true;

    public SerialScanViewComposite(String compositeIdentfier) {
        super(compositeIdentfier);
    }

    /**
     * Position follows the map's iteration order. Out-of-range positions, including -1, give null.
     */
    private AbstractScanViewPlugin getPluginAt(int pos) {
        if (pos >= 0 && pos < plugins.size()) {
            return (AbstractScanViewPlugin) plugins.values().toArray()[pos];
        }
        return null;
    }

    /**
     * @return The current active plugin outline rectangle.
     */
    @Override
    public CutoutRect getCutoutRect() {
        AbstractScanViewPlugin v = getPluginAt(currentIndex);
        return v != null && v.getId() != null ? plugins.get(getPluginAt(currentIndex).getId()).getCutoutRect() : null;
    }

    /**
     * @return The ScanViewPluginConfig of the current plugin
     */
    @Override
    public ScanViewPluginConfig getScanViewPluginConfig() {
        // Requires a plugin at currentIndex.
        return getPluginAt(currentIndex).getId() != null ? plugins.get(getPluginAt(currentIndex).getId()).getScanViewPluginConfig() : null;
    }

    /**
     * Stores the result, stops the current ScanViewPlugin and starts the next one, if there is one.
     *
     * @param result
     */
    @Override
    protected void handlePluginResult(ScanResult result) {
        super.handlePluginResult(result);
        // The finished plugin is stopped and reported before the index advances, so the UI sees it
        // hidden before the next one is shown. After the last plugin, nothing is started.
        AbstractScanViewPlugin toOpen = getPluginAt(currentIndex);
        results.put(result.getPluginId(), result);
        if (toOpen != null) {
            toOpen.stop();
            notifyUIChange(false, toOpen.getId());
            currentIndex++;
            // Check whether all ScanViewPlugins were processed
            if (currentIndex < plugins.size()) {
                // Get the next plugin
                AbstractScanViewPlugin scanner = getPluginAt(currentIndex);
                if (scanner != null) {
                    scanner.start();
                    this.notifyDelayScanTime();
                    notifyUIChange(true, scanner.getId());
                }
            }
        }
    }

    @Override
    public void start() {
        // Earlier results are dropped, so each run starts from the first plugin with no stale
        // entries.
        results.clear();
        currentIndex = 0;
        // Open camera/ScanViewPlugin with plugin id at position currentIndex
        AbstractScanViewPlugin v = getPluginAt(currentIndex);
        if (v != null) {
            // Delay and UI state are set before the plugin starts.
            notifyDelayScanTime();
            notifyUIChange(getScanViewPluginConfig(), v.getId());
            v.start();
        }
    }

    public void startWithId(String id) {
        results.clear();

        // An id that is not a key leaves the index at -1, where getPluginAt returns null, so id
        // must be a key of plugins.
        currentIndex = -1;
        if (plugins.containsKey(id)) {
            currentIndex = new ArrayList<String>(plugins.keySet()).indexOf(id);
        }

        // Open camera/ScanViewPlugin with plugin id at position currentIndex
        AbstractScanViewPlugin v = getPluginAt(currentIndex);
        v.start();
    }

    @Override
    public boolean getCancelOnResult() {
        return cancelOnResult;
    }

    /**
     * Get the ID of the current wanted ScanViewPlugin
     */
    @Override
    public String getId() {
        String id = getPluginAt(currentIndex).getId();
        return id;
    }

    @Override
    public void setCancelOnResult(boolean cancelOnResult) {
        this.cancelOnResult = cancelOnResult;
    }

    @Override
    public void setDelayScanTime() {
        // getDelayStartScanTime already returns seconds.
        plugins.get(getPluginAt(currentIndex).getId()).getScanPlugin().setDelayScanTime(getScanViewPluginConfig().getDelayStartScanTime());
    }
}
