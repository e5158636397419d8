// Stands in for io.anyline.plugin.ocr.AnylineOcrBaseConfig of the scanning SDK (not in the vendored copy):
// the common base of the OCR configs, which keep the JSON they were read from for the engine.
package io.anyline.plugin.ocr;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public abstract class AnylineOcrBaseConfig {

    protected final JSONObject config;

    protected AnylineOcrBaseConfig(@Nullable JSONObject config) {
        this.config = config == null ? new JSONObject() : config;
    }
}
