// Stands in for io.anyline.plugin.ocr.AnylineContainerConfig of the scanning SDK (not in the vendored
// copy): the shipping container config; "scanMode" is "horizontal" (default) or "vertical".
package io.anyline.plugin.ocr;

import org.json.JSONObject;

public class AnylineContainerConfig extends AnylineOcrBaseConfig {

    public enum ContainerScanMode {
        HORIZONTAL,
        VERTICAL
    }

    private final ContainerScanMode scanMode;

    public AnylineContainerConfig(JSONObject config) {
        super(config);
        scanMode = ContainerScanMode.valueOf(this.config.optString("scanMode", "horizontal").toUpperCase());
    }

    public ContainerScanMode getScanMode() {
        return scanMode;
    }
}
