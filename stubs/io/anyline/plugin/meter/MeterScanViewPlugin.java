// Stands in for io.anyline.plugin.meter.MeterScanViewPlugin of the scanning SDK (not in the vendored copy).
package io.anyline.plugin.meter;

import android.content.Context;

import io.anyline.view.AbstractScanViewPlugin;
import io.anyline.view.ScanViewPluginConfig;

public class MeterScanViewPlugin extends AbstractScanViewPlugin {

    public MeterScanViewPlugin(Context context, ScanViewPluginConfig config, String pluginId) {
        super(context, new MeterScanPlugin(context, pluginId), config);
    }

    public void setScanMode(MeterScanMode scanMode) {
        ((MeterScanPlugin) scanPlugin).setScanMode(scanMode);
    }
}
