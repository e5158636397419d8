/*
 * Defines the shared contract for scan view plugins, covering listener registration, crop and
 * cutout setup, and start/stop. It also provides helpers that send UI events to the registered
 * UIChangeListeners and debug events to one optional AnylineDebugListener. Subclasses do the
 * scanning and call the protected notify methods. The UI listener list lives here so that single
 * and composite plugins both push cutout, visibility and feedback changes through one path. The
 * debug listener is a single slot, and each setDebugListener call replaces it.
 */
package io.anyline.view;

import android.content.Context;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import at.bravalia.anyline.core.RunFailure;

import io.anyline.AnylineDebugListener;
import io.anyline.ImageProvider;
import io.anyline.opencv.core.Rect;
import io.anyline.plugin.ScanInfoListener;
import io.anyline.plugin.ScanResult;
import io.anyline.plugin.ScanResultListener;
import io.anyline.plugin.ScanRunSkippedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class defining a ScanplugIn for the new AnylineView UI
 */
public abstract class AbstractBaseScanViewPlugin<ResultType extends ScanResult> {

    /**
     * Shared list that subclasses add to and remove from. Every notify helper walks it in
     * insertion order. Being final, it is only mutated and never reassigned.
     */
    @NonNull
    final List<UIChangeListener> uiChangeListeners;

    /**
     * Null until set. notifyRunSkipped and notifyDebugInfo check it and do nothing when it is
     * absent.
     */
    @Nullable
    private AnylineDebugListener debugListener;

    AbstractBaseScanViewPlugin() {
        uiChangeListeners = new ArrayList<>();
    }

    protected abstract void setupListenersForScanView();

    public void setDebugListener(@Nullable AnylineDebugListener debugListener) {
        this.debugListener = debugListener;
    }

    public abstract void addScanInfoListener(@NonNull ScanInfoListener scanInfoListener);

    public abstract void removeScanInfoListener(@Nullable ScanInfoListener scanInfoListener);

    public abstract void addScanResultListener(@NonNull ScanResultListener<ResultType> scanResultListener);

    public abstract void removeScanResultListener(@Nullable ScanResultListener<ResultType> scanResultListener);

    public abstract void addScanRunSkippedListener(@NonNull ScanRunSkippedListener scanRunSkippedListener);

    public abstract void removeScanRunSkippedListener(@Nullable ScanRunSkippedListener scanRunSkippedListener);

    public abstract void addUIConfigChangedListener(@NonNull UIChangeListener uiChangeListener);

    public abstract void removeUIConfigChangedListener(@Nullable UIChangeListener uiChangeListener);

    public abstract void setCropRect(@Nullable RectF cropRect);

    public abstract void setCancelOnResult(boolean cancelOnResult);

    public abstract boolean getCancelOnResult();

    public abstract String getId();

    public abstract void setImageProvider(ImageProvider imageProvider);

    public abstract void start();

    public abstract void stop();

    // ScanView specific methods

    protected ScanViewPluginConfig getScanViewPluginConfig() {
        // Default for plugins that carry no config, so callers of this base method must handle
        // null.
        return null;
    }

    public abstract void setDelayScanTime();

    /***
     * Initializes the cutoutrect if the layout gets changed e.g. new screen orientation
     * @param context
     * @param canvasWidth
     * @param canvasHeight
     * @param surfaceViewWidth
     * @param surfaceViewHeight
     * @param resizeWidth
     */
    public abstract void calcCutOutAndImageCropBounds(Context context, int canvasWidth, int canvasHeight,
                                                      int surfaceViewWidth, int surfaceViewHeight, float resizeWidth);

    protected abstract CutoutRect getCutoutRect();

    public abstract ArrayList<AbstractScanViewPlugin> getAllScanViewPlugins();

    /**
     * Broadcasts delayScanTime to each UI listener. The single plugin calls this right after
     * starting its scan plugin.
     */
    protected void notifyDelayScanTime() {
        for (UIChangeListener uiChangeListener : uiChangeListeners) {
            uiChangeListener.delayScanTime();
        }
    }

    /**
     * Every listener receives the feedback object and plugin id through drawVisualFeedback,
     * whatever the object's type. Callers pass Rects, contour data, visualization objects or a
     * list of barcode coordinate integers.
     */
    protected void notifyVisualFeedback(Object feedback, String packageName) {
        for (UIChangeListener uiChangeListener : uiChangeListeners) {
            if (feedback instanceof  Rect) {
                uiChangeListener.drawVisualFeedback(feedback, packageName);
            } else if (feedback instanceof  CutoutRect) {
                uiChangeListener.drawVisualFeedback(feedback, packageName);
            } else {
                uiChangeListener.drawVisualFeedback(feedback, packageName);
            }
        }
    }

    /**
     * Routing depends on the type and on whether an id is given. A Boolean with an id goes to
     * onCutoutVisibility, a CutoutRect with no id goes to onCutoutChanged, and anything else with
     * a non-null first id goes to drawVisualFeedback. A Boolean with an id matches both the first
     * and last case, so stop() calling notifyUIChange(false, id) yields onCutoutVisibility(id,
     * false) and then drawVisualFeedback(false, id). Only the first id is used.
     */
    protected void notifyUIChange(Object object, String... packageName) {
        for (UIChangeListener uiChangeListener : uiChangeListeners) {
            if (object instanceof Boolean && packageName.length != 0) {
                    uiChangeListener.onCutoutVisibility(packageName[0], (Boolean) object);
            }
            if (object instanceof CutoutRect && packageName.length == 0) {
                uiChangeListener.onCutoutChanged((CutoutRect) object);
            } else if (packageName.length != 0 && packageName[0] != null) {
                uiChangeListener.drawVisualFeedback(object, packageName[0]);
            }
        }
    }

    protected void notifyRunSkipped(RunFailure runFailure) {
        if (debugListener != null) {
            debugListener.onRunSkipped(runFailure);
        }
    }

    /**
     * Callers filter keys with DebugUtil.isDebugKey. This method only forwards, and only when a
     * debug listener exists.
     */
    protected void notifyDebugInfo(String key, Object value) {
        if (debugListener != null) {
            DebugUtil.notifyDebugListener(key, value, debugListener);
        }
    }
}
