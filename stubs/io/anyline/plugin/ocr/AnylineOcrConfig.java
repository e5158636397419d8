// Stands in for io.anyline.plugin.ocr.AnylineOcrConfig of the scanning SDK (not in the vendored copy): a general OCR config.
package io.anyline.plugin.ocr;

import org.json.JSONObject;

public class AnylineOcrConfig extends AnylineOcrBaseConfig {

    public AnylineOcrConfig(JSONObject config) {
        super(config);
    }
}
