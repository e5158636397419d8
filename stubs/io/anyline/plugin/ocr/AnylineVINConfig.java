// Stands in for io.anyline.plugin.ocr.AnylineVINConfig of the scanning SDK (not in the vendored copy): the vehicle identification number config.
package io.anyline.plugin.ocr;

import org.json.JSONObject;

public class AnylineVINConfig extends AnylineOcrBaseConfig {

    public AnylineVINConfig(JSONObject config) {
        super(config);
    }
}
