// Stands in for io.anyline.plugin.AbstractScanPlugin of the scanning SDK (not in the vendored copy): the
// base of the scan plugins. It owns the plugin's AnylineController (and so its worker in the
// AnylineWorkerThreadPool), starts it on start and cancels it on stop, and delivers results, infos and
// skipped runs to its listeners on the main thread.
package io.anyline.plugin;

import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import at.bravalia.anyline.core.RunFailure;

import io.anyline.AnylineController;
import io.anyline.AnylineListener;
import io.anyline.ImageProvider;
import io.anyline.models.AnylineImage;
import io.anyline.products.Product;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AbstractScanPlugin<T extends ScanResult> {

    public final String pluginId;
    /**
     * The last camera image the plugin scanned; the stand-in camera delivers none.
     */
    public AnylineImage lastImage;
    protected Integer confidence;
    protected final AnylineController scanController;
    protected final List<ScanResultListener<T>> scanResultListeners = new CopyOnWriteArrayList<>();

    private final List<ScanInfoListener> scanInfoListeners = new CopyOnWriteArrayList<>();
    private final List<ScanRunSkippedListener> scanRunSkippedListeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final String assetsFile;
    private boolean cancelOnResult;

    /**
     * The worker reports aborted runs on the main thread; they reach the listeners as skipped runs.
     */
    private final AnylineListener anylineListener = new AnylineListener() {
        @Override
        public void onAbortRun(RunFailure failure) {
            ScanRunSkippedReason reason = new ScanRunSkippedReason(failure.getCode(), failure.getText());
            for (ScanRunSkippedListener listener : scanRunSkippedListeners) {
                listener.onRunSkipped(reason);
            }
        }
    };

    /**
     * @param pluginId   the id the plugin's worker is kept under in the pool; must not be null
     * @param assetsFile the asset list the command file is read from
     * @param cmdFile    the command the worker runs
     */
    public AbstractScanPlugin(Context context, String pluginId, String assetsFile, String cmdFile) {
        this.pluginId = pluginId;
        this.assetsFile = assetsFile;
        scanController = new AnylineController(context, anylineListener, getModuleIdentifier(), pluginId);
        scanController.setCmdFile(cmdFile, assetsFile);
    }

    public String getId() {
        return pluginId;
    }

    public String getAssetsFile() {
        return assetsFile;
    }

    /**
     * The product whose assets the plugin scans with; a plugin without product assets has none.
     */
    public Product getProduct() {
        return null;
    }

    /**
     * The worker type; null makes the controller use its generic worker.
     */
    public String getModuleIdentifier() {
        return null;
    }

    /**
     * Subclasses call this first in start(): a new run does not scan the image of the last one.
     */
    protected void prepareStart() {
        lastImage = null;
    }

    public void start() {
        scanController.start();
    }

    /**
     * Cancels the worker, which also takes it out of the pool, so a later start (of this or a new
     * plugin with the same id) runs a fresh worker.
     */
    public void stop() {
        scanController.cancel();
    }

    /**
     * The engine hands its result here; a plugin with no result type of its own ignores it.
     */
    protected void onRawResult(Object rawResult) {
    }

    protected void onRawResultWithImage(Object rawResult, AnylineImage image) {
        lastImage = image;
        onRawResult(rawResult);
    }

    /**
     * Hands the result to every result listener on the main thread.
     */
    public void notifyResultListener(final T result) {
        for (final ScanResultListener<T> listener : scanResultListeners) {
            mainHandler.post(() -> listener.onResult(result));
        }
    }

    public void notifyScanInfo(String key, Object value) {
        final ScanInfo scanInfo = new ScanInfo(pluginId, key, value);
        for (final ScanInfoListener listener : scanInfoListeners) {
            mainHandler.post(() -> listener.onInfo(scanInfo));
        }
    }

    public AnylineImage getLastImageWithFullSize() {
        return lastImage;
    }

    public AnylineImage getResultImage() {
        return lastImage;
    }

    public void addScanResultListener(ScanResultListener<T> listener) {
        scanResultListeners.add(listener);
    }

    public void removeScanResultListener(ScanResultListener<T> listener) {
        scanResultListeners.remove(listener);
    }

    public void addScanInfoListener(ScanInfoListener listener) {
        scanInfoListeners.add(listener);
    }

    public void removeScanInfoListener(ScanInfoListener listener) {
        scanInfoListeners.remove(listener);
    }

    public void addScanRunSkippedListener(ScanRunSkippedListener listener) {
        scanRunSkippedListeners.add(listener);
    }

    public void removeScanRunSkippedListener(ScanRunSkippedListener listener) {
        scanRunSkippedListeners.remove(listener);
    }

    public void setCancelOnResult(boolean cancelOnResult) {
        this.cancelOnResult = cancelOnResult;
        scanController.setCancelOnResult(cancelOnResult);
    }

    public boolean isCancelOnResult() {
        return cancelOnResult;
    }

    public void setCropRect(RectF cropRect) {
        scanController.setCropRect(cropRect);
    }

    /**
     * @param seconds how long the scan waits after start; a missing value (NaN) means no delay
     */
    public void setDelayScanTime(double seconds) {
        double delay = Double.isNaN(seconds) ? 0 : seconds;
        scanController.setDelayScanTime(delay, delay);
    }

    public void setImageProvider(ImageProvider imageProvider) {
        scanController.setImageProvider(imageProvider);
    }

    public void setReportingEnabled(boolean reportingEnabled) {
        scanController.setReportingEnabled(reportingEnabled);
    }
}
