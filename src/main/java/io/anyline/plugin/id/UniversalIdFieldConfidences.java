/*
 * Keeps per-field minimum confidences in a map, with the public fieldNames list recording names in
 * insertion order. addField and removeField update both, and getConfidence falls back to
 * defaultConfidence for unlisted names.
 */
package io.anyline.plugin.id;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UniversalIdFieldConfidences extends IDFieldConfidences {
    protected final Map<String, Integer> confidences = new HashMap<>();
    protected   int defaultConfidence;
    public List<String> fieldNames = new ArrayList<>(confidences.keySet());

    /**
     * The first value stored for a name wins, and repeats are ignored.
     */
    public void addField(String fieldName, Integer minConfidence) {
        if (!confidences.containsKey(fieldName)) {
            fieldNames.add(fieldName);
            confidences.put(fieldName, minConfidence);
        }
    }

    public Integer getConfidence(String fieldName) {
        if (fieldNames.contains(fieldName))
            return confidences.get(fieldName);
        else
            return defaultConfidence;
    }


    /**
     * Returns a fresh copy in hash order, unlike fieldNames.
     */
    public List<String> getFieldNames() {
        return new ArrayList<>(confidences.keySet());
    }

    public Boolean hasField(String fieldName) {
        return confidences.containsKey(fieldName);
    }

    public void removeField(String fieldName) {
        confidences.remove(fieldName);
        fieldNames.remove(fieldName);
    }
}
