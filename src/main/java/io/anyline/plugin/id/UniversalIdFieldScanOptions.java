/*
 * Keeps a FieldScanOption per field in a map, with the public fieldNames list recording names in
 * insertion order. addField and removeField keep both in step, and getFieldScanOption answers
 * DEFAULT for any unknown name.
 */
package io.anyline.plugin.id;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Plugin Option configurations
 */
public class UniversalIdFieldScanOptions extends IDFieldScanOptions {
    protected final Map<String, FieldScanOption> scanOptions = new HashMap<>();
    /**
     * Starts as an empty copy of the map keys rather than a view of them, so direct edits to it
     * bypass the map.
     */
    public List<String> fieldNames = new ArrayList<>(scanOptions.keySet());

    public void addField(String fieldName, FieldScanOption scanOption) {
        if (!scanOptions.containsKey(fieldName)) {
            fieldNames.add(fieldName);
            scanOptions.put(fieldName, scanOption);
        }
    }

    public FieldScanOption getFieldScanOption(String fieldName) {
        if (scanOptions.containsKey(fieldName)) {
            return scanOptions.get(fieldName);
        } else
            return FieldScanOption.DEFAULT;
    }


    public List<String> getFieldNames() {
        return new ArrayList<>(scanOptions.keySet());
    }

    public Boolean hasField(String fieldName) {
        return scanOptions.containsKey(fieldName);
    }

    public void removeField(String fieldName) {
        scanOptions.remove(fieldName);
        fieldNames.remove(fieldName);
    }
}
