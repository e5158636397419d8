// Stands in for io.anyline.plugin.ocr.AnylineCattleTagConfig of the scanning SDK (not in the vendored
// copy): the cattle tag config, which takes no settings.
package io.anyline.plugin.ocr;

public class AnylineCattleTagConfig extends AnylineOcrBaseConfig {

    public AnylineCattleTagConfig() {
        super(null);
    }
}
