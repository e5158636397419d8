// Stands in for io.anyline.plugin.licenseplate.LicensePlateScanViewPlugin of the scanning SDK (not in the
// vendored copy).
package io.anyline.plugin.licenseplate;

import android.content.Context;

import io.anyline.view.AbstractScanViewPlugin;
import io.anyline.view.ScanViewPluginConfig;

public class LicensePlateScanViewPlugin extends AbstractScanViewPlugin {

    public LicensePlateScanViewPlugin(Context context, ScanViewPluginConfig config, String pluginId) {
        super(context, new LicensePlateScanPlugin(context, pluginId), config);
    }
}
