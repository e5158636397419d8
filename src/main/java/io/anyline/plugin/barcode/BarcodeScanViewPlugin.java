package io.anyline.plugin.barcode;

import android.content.Context;

import androidx.annotation.NonNull;

import io.anyline.plugin.AbstractScanPlugin;
import io.anyline.view.AbstractScanViewPlugin;
import io.anyline.view.ScanViewPluginConfig;

public class BarcodeScanViewPlugin extends AbstractScanViewPlugin {
    private BarcodeFormat[] barcodeFormats = null;
	
	private boolean multiBarcode = false;

    public BarcodeScanViewPlugin(@NonNull Context context, @NonNull AbstractScanPlugin scanPlugin, @NonNull ScanViewPluginConfig scanViewPluginConfig) {
        super(context, scanPlugin, scanViewPluginConfig);
    }

    /**
     * Set the formats to be scanned.
     * @param formats Array of formats to be scanned.
     */
    public void setBarcodeFormats(BarcodeFormat... formats) {
        // The formats are kept even when no scan plugin exists yet, so the value set here is not
        // lost before a plugin is attached.
        barcodeFormats = formats;

        if(scanPlugin != null) {
            // A null argument is passed on as null rather than as an empty array.
            BarcodeFormat[] converted = null;
            if (formats != null) {
                converted = new BarcodeFormat[formats.length];
                for (int i = 0; i < formats.length; i++) {
                    // Each format is mapped one to one, so the converted array keeps the same
                    // length and order.
                    converted[i] = BarcodeFormat.fromBarcodeScanViewBarcodeFormat(formats[i]);
                }
            }
            ((BarcodeScanPlugin)scanPlugin).setBarcodeFormats(converted);
        }
    }
	
	
    /**
     * Set whether to enable the detection of multiple barcodes in a single ScanImage
     * Per default this is false.
     *
     * @param multiBarcode should barcode scanning be able to detect multiple barcodes in one image
     */
    public void setMultiBarcode(boolean multiBarcode){
        // Stored locally so isMultiBarcodeEnabled still answers when no scan plugin exists.
        this.multiBarcode = multiBarcode;

        if (scanPlugin != null) {
            ((BarcodeScanPlugin) scanPlugin).setMultiBarcode(multiBarcode);
        }
    }

	

    /**
     * This constructor builds its own BarcodeScanPlugin, so the casts in the setters always
     * succeed here.
     */
    public BarcodeScanViewPlugin(@NonNull Context context, @NonNull ScanViewPluginConfig scanViewPluginConfig, String pluginId) {
        super(context, new BarcodeScanPlugin(context, pluginId), scanViewPluginConfig);
    }



    /**
     * @param listener a listener which provides the detected Barcodes
     */
    public void addScannedBarcodesListener(ScannedBarcodesListener listener) {
        ((BarcodeScanPlugin)scanPlugin).addScannedBarcodesListener(listener);
    }

    public boolean isMultiBarcodeEnabled() {
        return multiBarcode;
    }
}
