// Stands in for io.anyline.plugin.ScanRunSkippedReason of the scanning SDK (not in the vendored copy): why
// a scan run ended without a result.
package io.anyline.plugin;

public class ScanRunSkippedReason {

    private final int code;
    private final String text;

    public ScanRunSkippedReason(int code, String text) {
        this.code = code;
        this.text = text;
    }

    public int getCode() {
        return code;
    }

    public String getText() {
        return text;
    }
}
