// Stands in for io.anyline.plugin.meter.MeterScanPlugin of the scanning SDK (not in the vendored copy): the
// meter scan plugin, holder of its mode and serial number rules; the reading runs in the native core,
// not available here.
package io.anyline.plugin.meter;

import android.content.Context;

import io.anyline.plugin.AbstractScanPlugin;
import io.anyline.plugin.ScanResult;

public class MeterScanPlugin extends AbstractScanPlugin<ScanResult<String>> {

    private MeterScanMode scanMode;
    private String serialNumberValidationRegex;
    private String serialNumberCharWhitelist;

    public MeterScanPlugin(Context context, String pluginId) {
        super(context, pluginId, null, null);
    }

    public void setScanMode(MeterScanMode scanMode) {
        this.scanMode = scanMode;
    }

    public void setSerialNumberValidationRegex(String regex) {
        serialNumberValidationRegex = regex;
    }

    public void setSerialNumberCharWhitelist(String whitelist) {
        serialNumberCharWhitelist = whitelist;
    }
}
