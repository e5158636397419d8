// Stands in for io.anyline.plugin.ScanInfo of the scanning SDK (not in the vendored copy): a value a plugin
// reports while scanning, under a key such as "$brightness".
package io.anyline.plugin;

public class ScanInfo {

    private final String pluginId;
    private final String key;
    private final Object value;

    public ScanInfo(String pluginId, String key, Object value) {
        this.pluginId = pluginId;
        this.key = key;
        this.value = value;
    }

    public String getPluginId() {
        return pluginId;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
