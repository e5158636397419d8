// Stands in for io.anyline.plugin.licenseplate.LicensePlateScanPlugin of the scanning SDK (not in the
// vendored copy): the licence plate scan plugin, holder of its mode and per-country rules; the reading
// runs in the native core, not available here.
package io.anyline.plugin.licenseplate;

import android.content.Context;

import io.anyline.plugin.AbstractScanPlugin;
import io.anyline.plugin.ScanResult;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class LicensePlateScanPlugin extends AbstractScanPlugin<ScanResult<String>> {

    private LicensePlateScanMode scanMode = LicensePlateScanMode.AUTO;
    private Map<String, String> validationRegex;
    private Map<String, String> charWhiteList;

    public LicensePlateScanPlugin(Context context, String pluginId) {
        super(context, pluginId, null, null);
    }

    /**
     * Each key of the object with its value as text.
     */
    public static Map<String, String> getMapFromJsonObject(JSONObject json) {
        Map<String, String> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, json.optString(key));
        }
        return map;
    }

    public void setScanMode(LicensePlateScanMode scanMode) {
        this.scanMode = scanMode;
    }

    public void setValidationRegex(Map<String, String> validationRegex) {
        this.validationRegex = validationRegex;
    }

    public void setCharWhiteList(Map<String, String> charWhiteList) {
        this.charWhiteList = charWhiteList;
    }
}
