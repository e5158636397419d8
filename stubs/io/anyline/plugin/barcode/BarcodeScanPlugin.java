// Stands in for io.anyline.plugin.barcode.BarcodeScanPlugin of the scanning SDK (not in the vendored copy):
// the barcode scan plugin. Its results come from BarcodeResultAdapter (or any caller handing one to
// deliverResult) and reach the result listeners on the main thread.
package io.anyline.plugin.barcode;

import android.content.Context;

import io.anyline.plugin.AbstractScanPlugin;

import java.util.ArrayList;
import java.util.List;

public class BarcodeScanPlugin extends AbstractScanPlugin<BarcodeScanResult> {

    /**
     * stopAfterResult follows cancelOnResult; hasResult is cleared on each start.
     */
    boolean stopAfterResult;
    boolean hasResult;
    /**
     * The camera view whose detector feeds the adapter, when there is one.
     */
    Object cameraView;

    private final List<ScannedBarcodesListener> scannedBarcodesListeners = new ArrayList<>();
    private BarcodeFormat[] barcodeFormats;
    private boolean multiBarcode;

    public BarcodeScanPlugin(Context context, String pluginId) {
        super(context, pluginId, null, null);
    }

    public void setBarcodeFormats(BarcodeFormat... barcodeFormats) {
        this.barcodeFormats = barcodeFormats;
    }

    public void setMultiBarcode(boolean multiBarcode) {
        this.multiBarcode = multiBarcode;
    }

    public void addScannedBarcodesListener(ScannedBarcodesListener listener) {
        scannedBarcodesListeners.add(listener);
    }

    @Override
    public void setCancelOnResult(boolean cancelOnResult) {
        super.setCancelOnResult(cancelOnResult);
        stopAfterResult = cancelOnResult;
    }

    @Override
    public void start() {
        hasResult = false;
        super.start();
    }

    public void deliverResult(BarcodeScanResult result) {
        notifyResultListener(result);
    }
}
