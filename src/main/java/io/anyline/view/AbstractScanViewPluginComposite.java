/*
 * Groups several scan view plugins under one id and merges their results. Each child gets
 * forwarding listeners that route its results, info events and skipped runs into this composite.
 * Info and skip events pass straight through to the composite's own listeners. Results are
 * collected per plugin id and released as one combined ScanResult once every child has reported,
 * then cleared. Image provider, crop rect, cutout bounds, start and stop are passed on to the
 * children, and UI listeners are attached to whichever children exist at the time of the call.
 */
package io.anyline.view;

import android.content.Context;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.anyline.ImageProvider;
import io.anyline.plugin.ScanInfo;
import io.anyline.plugin.ScanInfoListener;
import io.anyline.plugin.ScanResult;
import io.anyline.plugin.ScanResultListener;
import io.anyline.plugin.ScanRunSkippedListener;
import io.anyline.plugin.ScanRunSkippedReason;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class AbstractScanViewPluginComposite extends AbstractBaseScanViewPlugin {

    /**
     * Children keyed by their id in insertion order. Adding a plugin whose id is already present
     * replaces the earlier entry.
     */
    LinkedHashMap<String,AbstractScanViewPlugin> plugins = new LinkedHashMap<>();

    /**
     * Latest result per plugin id since the last combined emission. It is cleared on emission and
     * on stop, and an entry is dropped when its plugin is removed.
     */
    LinkedHashMap<String,ScanResult> results = new LinkedHashMap<>();

    /**
     * The same three listener instances are added to every child, so remove can detach them by
     * identity.
     */
    private ScanResultListener resultListener = new ScanResultListener() {
        @Override
        public void onResult(ScanResult scanResult) {
            handlePluginResult(scanResult);
        }
    };

    private ScanInfoListener infoListener = new ScanInfoListener() {
        @Override
        public void onInfo(ScanInfo scanInfo){
            notifyScanInfo(scanInfo);
        }
    };

    private ScanRunSkippedListener runSkippedListener = new ScanRunSkippedListener() {
        @Override
        public void onRunSkipped(ScanRunSkippedReason runSkippedReason) {
            notifyScanRunSkipped(runSkippedReason);
        }
    };

    protected final  @NonNull
    List<ScanResultListener> scanResultListeners = new ArrayList<>();
    protected final @NonNull List<ScanInfoListener> scanInfoListeners = new ArrayList<>();
    protected final @NonNull List<ScanRunSkippedListener> runSkippedListeners = new ArrayList<>();


    protected String id;
    protected ImageProvider imageProvider;

    public AbstractScanViewPluginComposite(String id) {
        this.id = id;
    }

    /**
     * If the composite already has an image provider, the child inherits it. Otherwise a later
     * setImageProvider reaches the child through the plugins map.
     */
    public void add(AbstractScanViewPlugin plugin) {
        synchronized (plugin) {
            if (getImageProvider() != null) {
                plugin.setImageProvider(getImageProvider());
            }
            plugins.put(plugin.getId(),plugin);
            // Reassigns config from getScanViewPluginConfig, so a subclass override decides which
            // config cutout computation uses later.
            plugin.config = plugin.getScanViewPluginConfig();
            plugin.addScanResultListener(resultListener);
            plugin.addScanInfoListener(infoListener);
            plugin.addScanRunSkippedListener(runSkippedListener);
        }
    }

    public void remove(AbstractScanViewPlugin plugin) {
        // Lookup is by id, so any plugin with the same id removes the stored one. Its pending
        // result is dropped so it no longer counts toward completion.
        AbstractScanViewPlugin removedPlugin = plugins.remove(plugin.getId());
        if (removedPlugin != null) {
            removedPlugin.removeScanResultListener(resultListener);
            removedPlugin.removeScanInfoListener(infoListener);
            removedPlugin.removeScanRunSkippedListener(runSkippedListener);
            results.remove(removedPlugin.getId());
        }
    }

    @Override
    protected void setupListenersForScanView() {
        // Each child wires its own info and skip listeners on its own scan plugin.
        for (AbstractScanViewPlugin plugin : getAllScanViewPlugins()) {
            plugin.setupListenersForScanView();
        }
    }

    @Override
    public void addScanInfoListener(@NonNull ScanInfoListener scanInfoListener) {
        if (!this.scanInfoListeners.contains(scanInfoListener)) {
            this.scanInfoListeners.add(scanInfoListener);
        }
    }

    @Override
    public void removeScanInfoListener(@Nullable ScanInfoListener scanInfoListener) {
        this.scanInfoListeners.remove(scanInfoListener);
    }

    @Override
    public void addScanResultListener(@NonNull ScanResultListener scanResultListener) {
        if (!this.scanResultListeners.contains(scanResultListener)) {
            this.scanResultListeners.add(scanResultListener);
        }
    }

    @Override
    public void removeScanResultListener(@Nullable ScanResultListener scanResultListener) {
        this.scanResultListeners.remove(scanResultListener);
    }

    @Override
    public void addScanRunSkippedListener(@NonNull ScanRunSkippedListener scanRunSkippedListener) {
        if (!this.runSkippedListeners.contains(scanRunSkippedListener)) {
            this.runSkippedListeners.add(scanRunSkippedListener);
        }
    }

    @Override
    public void removeScanRunSkippedListener(@Nullable ScanRunSkippedListener scanRunSkippedListener) {
        this.runSkippedListeners.remove(scanRunSkippedListener);
    }

    @Override
    public void addUIConfigChangedListener(@NonNull UIChangeListener uiChangeListener) {
        // Only the children present now receive the listener. Plugins added afterwards do not get
        // it automatically.
        for (AbstractScanViewPlugin scanViewPlugin : getAllScanViewPlugins()) {
            scanViewPlugin.addUIConfigChangedListener(uiChangeListener);
        }
        if (!this.uiChangeListeners.contains(uiChangeListener)) {
            this.uiChangeListeners.add(uiChangeListener);
        }
    }


    @Override
    public void removeUIConfigChangedListener(@Nullable UIChangeListener uiChangeListener) {
        for (AbstractScanViewPlugin scanViewPlugin : getAllScanViewPlugins()) {
            scanViewPlugin.removeUIConfigChangedListener(uiChangeListener);
        }
        {
            if (this.uiChangeListeners.contains(uiChangeListener)) {
                this.uiChangeListeners.remove(uiChangeListener);
            }
        }
    }

    @Override
    public void setCropRect(@Nullable RectF cropRect) {
        // Every child gets the same crop, set directly on its scan plugin rather than through the
        // child's setCropRect.
        for (AbstractScanViewPlugin plugin : plugins.values()) {
            plugin.scanPlugin.setCropRect(cropRect);
        }
    }


    @Override
    public void setCancelOnResult(boolean cancelOnResult) {
    }

    @Override
    public boolean getCancelOnResult() {
        return false;
    }

    public void setCancelOnResult() {
    }

    @Override
    public String getId() {
        return id;
    }

    public ImageProvider getImageProvider() {
        return imageProvider;
    }

    @Override
    public void setImageProvider(ImageProvider imageProvider) {
        this.imageProvider = imageProvider;
        for (AbstractScanViewPlugin plugin : plugins.values()) {
            plugin.setImageProvider(imageProvider);
        }
    }

    @Override
    public void start() {
        for (AbstractScanViewPlugin plugin : plugins.values()) {
            plugin.start();
        }
    }

    @Override
    public void stop() {
        for (AbstractScanViewPlugin plugin : plugins.values()) {
            plugin.stop();
        }
        // Clearing partial results means that after a restart the composite waits for every child
        // again.
        results.clear();
    }

    @Override
    public void setDelayScanTime() {
    }

    @Override
    public void calcCutOutAndImageCropBounds(Context context, int viewWidth, int viewHeight,
                                             int surfaceViewWidth, int surfaceViewHeight, float scale) {
        // Each child gets its own cutout built from its own cutout config. Its scan plugin is then
        // cropped to a copy of that cutout's image rect.
        for (AbstractScanViewPlugin plugin : plugins.values()) {
            plugin.cutoutRect = new CutoutRect(context, plugin.config.getCutoutConfig());
            plugin.cutoutRect.calcCutOutAndImageCropBounds(viewWidth, viewHeight, surfaceViewWidth, surfaceViewHeight, scale);
            RectF rectOnImage = new RectF(plugin.cutoutRect.rectOnImage);
            plugin.scanPlugin.setCropRect(rectOnImage);
        }
    }

    protected void notifyScanInfo(ScanInfo scanInfo){
        for (ScanInfoListener listener : scanInfoListeners) {
            listener.onInfo(scanInfo);
        }
    }

    /**
     * Example with children A and B: A reports, count 1 of 2, nothing is emitted. A reports again
     * and overwrites its entry, so the count stays 1. B reports, count 2, so one ScanResult
     * carrying the composite's id, the list [A latest, B] in first-report order and B's blob key
     * goes to each listener. Then results is emptied.
     */
    protected void handlePluginResult(ScanResult scanResult) {
        ScanResult resultObject = scanResult;
        storeResult(resultObject);
        if (allPluginsReported(resultObject)) {
            ArrayList<ScanResult> scanResults = new ArrayList<>();
            scanResults.addAll(results.values());
            ScanResult result = new ScanResult(getId(),null , null, null,null, scanResults, resultObject.getBlobKey());
            for(ScanResultListener listener : scanResultListeners) {
                listener.onResult(result);
            }
            results.clear();
        }
    }

    protected void notifyScanRunSkipped(ScanRunSkippedReason runSkippedReason) {
        for(ScanRunSkippedListener runSkippedListener : runSkippedListeners) {
            runSkippedListener.onRunSkipped(runSkippedReason);
        }
    }

    @Override
    protected CutoutRect getCutoutRect() {
        return null;
    }

    @Override
    public ArrayList<AbstractScanViewPlugin> getAllScanViewPlugins() {
        // Returns a copy, so callers can iterate while children are added or removed.
        return new ArrayList<AbstractScanViewPlugin>(plugins.values());
    }

    protected void storeResult(ScanResult scanResult) {
        ScanResult resultObject = scanResult;
        results.put(scanResult.getPluginId(), resultObject);
    }

    protected boolean allPluginsReported(ScanResult scanResult) {
        // The set is complete when the number of stored result entries equals the number of
        // children.
        return results.size() == plugins.size();
    }
}
