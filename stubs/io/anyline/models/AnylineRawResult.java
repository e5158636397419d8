// Stands in for io.anyline.models.AnylineRawResult of the scanning SDK (not in the vendored copy): the
// values the engine read, by identifier (e.g. "surname", "mrzString"), and the confidence of each one it
// rated.
package io.anyline.models;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AnylineRawResult {

    private final Map<String, String> results;
    private final Map<String, Integer> confidences;

    /**
     * @param results     the values by identifier, in the order the engine reported them
     * @param confidences the confidences (0-100) by identifier; may be null
     */
    public AnylineRawResult(Map<String, String> results, Map<String, Integer> confidences) {
        this.results = new LinkedHashMap<>(results);
        this.confidences = confidences == null ? new LinkedHashMap<>() : new LinkedHashMap<>(confidences);
    }

    /**
     * @return the value read for the identifier, or null if the engine reported none
     */
    public String getResult(String identifier) {
        return results.get(identifier);
    }

    public List<String> getIdentifiers() {
        return new ArrayList<>(results.keySet());
    }

    public boolean hasConfidenceValue(String identifier) {
        return confidences.get(identifier) != null;
    }

    public int getConfidence(String identifier) {
        return confidences.get(identifier);
    }
}
