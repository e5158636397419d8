// Stands in for io.anyline.plugin.ocr.AnylineTINConfig of the scanning SDK (not in the vendored copy): the tyre identification number config.
package io.anyline.plugin.ocr;

import org.json.JSONObject;

public class AnylineTINConfig extends AnylineOcrBaseConfig {

    public AnylineTINConfig(JSONObject config) {
        super(config);
    }
}
