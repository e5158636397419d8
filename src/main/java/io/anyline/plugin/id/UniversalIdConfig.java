/*
 * Holds per-key minimum field confidences and field scan options, plus a map from layout type to
 * allowed layout names. The JSON constructor fills both inherited maps from nested objects shaped
 * as key, then field name, then scanOption and minConfidence, and it fills the layout map from an
 * allowedLayouts object. buildFieldOptionsJson and buildAllowedLayoutsJson turn the maps back into
 * JSON. Layouts can also be set in code through setScanConfiguration, keyed by
 * UniversalIdLayoutType.getType().
 */
package io.anyline.plugin.id;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UniversalIdConfig extends IdConfig<Map<String, UniversalIdFieldConfidences>, Map<String, UniversalIdFieldScanOptions>> {
    /**
     * Lists are stored by reference, whether passed in or parsed, and getAllowedLayouts hands out
     * this live map.
     */
    private final Map<String, List<String>> allowedLayouts = new HashMap<>();

    public UniversalIdConfig() {
    }

    /**
     * Returns null rather than an empty object when no layouts are configured; a key mapped to a
     * null list makes requireNonNull throw NullPointerException.
     */
    protected JSONObject buildAllowedLayoutsJson () {
        JSONObject allowedLayoutsJson = new JSONObject();
        if (allowedLayouts.size() > 0 ) {
            for (String key : allowedLayouts.keySet()) {
                JSONArray layoutArray = new JSONArray();
                List<String> layouts = allowedLayouts.get(key);
                Objects.requireNonNull(layouts);
                for (String entry : layouts) {
                    layoutArray.put(entry);
                }

                try {
                    allowedLayoutsJson.putOpt(key, layoutArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return allowedLayoutsJson;
        } else {
            return null;
        }
    }

    public List<String> getAllowedLayoutsForLayoutType(UniversalIdLayoutType layoutType) {
        // Throws NullPointerException for a null type, and returns null when that type was never
        // configured.
        Preconditions.checkNotNull(layoutType);
        return allowedLayouts.get(layoutType.getType());
    }

    /**
     * Walks only the keys of idMinFieldConfidences, so a key present only in idFieldScanOptions is
     * dropped, and within a key only names in minConfidences.fieldNames are written. For example,
     * minConfidence 60 with scan option DEFAULT becomes {"minConfidence":60}, and -1 with DEFAULT
     * becomes {}.
     */
    protected JSONObject buildFieldOptionsJson() {
        JSONObject options = new JSONObject();
        Set<String> keys = idMinFieldConfidences.keySet();

        for (String key : keys) {
            JSONObject fieldJson = new JSONObject();
            UniversalIdFieldConfidences minConfidences = idMinFieldConfidences.get(key);
            UniversalIdFieldScanOptions scanOptions = idFieldScanOptions.get(key);
            // If either map lacks the key, the key is still written below, holding an empty
            // object.
            if (minConfidences != null && scanOptions != null) {
                for (String fieldName: minConfidences.fieldNames) {
                    Integer minConfidence = minConfidences.getConfidence(fieldName);
                    IDFieldScanOptions.FieldScanOption fieldScanOption = scanOptions.getFieldScanOption(fieldName);

                    JSONObject fieldOptions = new JSONObject();
                    try {
                        // -1 marks an unset minimum confidence
                        if (minConfidence.intValue() != -1)
                            fieldOptions.put("minConfidence", minConfidence);
                        if (fieldScanOption != IDFieldScanOptions.FieldScanOption.DEFAULT)
                            fieldOptions.put("scanOption", fieldScanOption.fieldScanOption);
                        fieldJson.put(fieldName, fieldOptions);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            try {
                options.put(key, fieldJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return options;
    }

    /**
     * Replaces any earlier list for the same type; the caller's list is kept by reference, so
     * later changes to it show through.
     */
    public void setScanConfiguration(@NonNull UniversalIdLayoutType layoutType,@NonNull List<String> layoutNames) {
        Preconditions.checkNotNull(layoutType);
        Preconditions.checkNotNull(layoutNames);
        allowedLayouts.put(layoutType.getType(), layoutNames);
    }

    private void parseAlphabet(JSONObject json) {
        setAlphabet(new AlphabetMapper().map(json));
    }

    /**
     * Acts only when key is allowedLayouts; type entries that are not arrays are skipped, and each
     * array item is read with optString.
     */
    private void parseAllowedLayouts(JSONObject json, String key) {
        if (key.equals("allowedLayouts")) {
            JSONObject layouts = (JSONObject) json.opt(key);
            if (layouts != null) {
                Iterator<String> keyIterator = layouts.keys();
                while (keyIterator.hasNext()) {
                    String type = keyIterator.next();
                    if (layouts.opt(type) instanceof JSONArray) {
                        JSONArray layoutArray = layouts.optJSONArray(type);
                        List<String> mappedLayouts = new ArrayList<>();
                        if (layoutArray != null) {
                            for (int i = 0; i < layoutArray.length(); i++) {
                                mappedLayouts.add(layoutArray.optString(i));
                            }
                            allowedLayouts.put(type, mappedLayouts);
                        }
                    }
                }
            }
        }
    }

    /**
     * Constructor to convert a JSON-Based Configuration to {IdConfig}
     *
     * @param json the JSON with the configuration
     */
    public UniversalIdConfig(JSONObject json) {
        // Starts both inherited maps empty; parseAlphabet reads the whole object once, before the
        // per-key loop.
        idFieldScanOptions = new HashMap<>();
        idMinFieldConfidences = new HashMap<>();
        Iterator<String> keysItr = json.keys();
        parseAlphabet(json);

        while(keysItr.hasNext()) {
            String key = keysItr.next();
            UniversalIdFieldConfidences minConfidences = new UniversalIdFieldConfidences();
            UniversalIdFieldScanOptions scanOptions = new UniversalIdFieldScanOptions();
            try {
                // Non-object top-level values are skipped. Every object value, including
                // allowedLayouts, gets an entry in both maps; the allowedLayouts entry stays empty
                // because its array values fail the inner instanceof check.
                if (json.get(key) instanceof JSONObject) {
                    JSONObject configJson = (JSONObject) json.get(key);
                    Iterator<String> fieldsKeyItr = configJson.keys();
                    // Passes the whole json together with the current key; the call does nothing
                    // unless that key is allowedLayouts.
                    parseAllowedLayouts(json, key);
                    while(fieldsKeyItr.hasNext()) {
                        String name = fieldsKeyItr.next();
                        if (configJson.get(name) instanceof JSONObject) {
                            JSONObject fieldJson = (JSONObject) configJson.get(name);
                            Iterator<String> fieldKeyItr = fieldJson.keys();

                            while(fieldKeyItr.hasNext()) {
                                String fieldJsonKey = fieldKeyItr.next();
                                if (fieldJsonKey.equals("scanOption")) {
                                    // optInt yields 0 for a non-numeric value, and that int is
                                    // then mapped through FieldScanOption.fromInt.
                                    int option = fieldJson.optInt("scanOption");
                                    scanOptions.addField(name, IDFieldScanOptions.FieldScanOption.fromInt(option));
                                }
                                // Example: {"front":{"surname":{"minConfidence":70}}} stores
                                // surname with 70 under front, with an empty scan-option set, so
                                // getFieldScanOption("surname") later returns DEFAULT.
                                if (fieldJsonKey.equals("minConfidence")) {
                                    int minConf = fieldJson.optInt("minConfidence");
                                    minConfidences.addField(name, minConf);
                                }
                            }
                        }
                    }
                    idMinFieldConfidences.put(key, minConfidences);
                    idFieldScanOptions.put(key, scanOptions);
                }
            } catch (JSONException jsonException) {
                // A JSONException skips the rest of that key, so neither map receives it, and the
                // loop moves on to the next key.
                jsonException.printStackTrace();
            }
        }
    }

    public Map<String, List<String>> getAllowedLayouts() {
        return allowedLayouts;
    }
}
