/*
 * Defines the per-field scan options and converts them into numeric start variables for the
 * scanner, reflecting over the declared fields of the concrete options class. toScanOptionMap
 * reads an already-filled options object. initDictionaryStartVariableFromJsonObject parses option
 * names from JSON, checks the keys against the declared fields, stores the options into an
 * MrzFieldScanOptions and returns their codes.
 */
package io.anyline.plugin.id;

import android.content.Context;

import io.anyline.util.JSONUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IDFieldScanOptions {

    /**
     * Each constant carries a numeric code from 0 to 3, and that code is what reaches the scanner.
     * toScanOptionMap never sends DEFAULT.
     */
    public enum FieldScanOption {

        MANDATORY(0),
        OPTIONAL(1),
        DISABLED(2),
        DEFAULT(3);

        /**
         * Matches only exact lower-case names, so callers lower-case first; any other text,
         * including null, gives null.
         */
        static FieldScanOption fromString(String fieldScanOption) {

            if ("mandatory".equals(fieldScanOption)) {
                return MANDATORY;
            } else if ("optional".equals(fieldScanOption)) {
                return OPTIONAL;
            } else if ("disabled".equals(fieldScanOption)) {
                return DISABLED;
            } else if ("default".equals(fieldScanOption)) {
                return DEFAULT;
            } else {
                return null;
            }
        }

        /**
         * Inverse of getFieldScanOption for 0..2. Every other int, negative or above 3 included,
         * maps to DEFAULT.
         */
        public static FieldScanOption fromInt(int option) {

            switch (option) {
                case 0:
                    return MANDATORY;
                case 1:
                    return OPTIONAL;
                case 2:
                    return DISABLED;
                default:
                    return DEFAULT;
            }
        }

        protected final int fieldScanOption;

        FieldScanOption(int fieldScanOption) {
            this.fieldScanOption = fieldScanOption;
        }

        public int getFieldScanOption() {
            return fieldScanOption;
        }
    }

    /**
     * Creates a [String, Int] map for all set values to use them as start variables directly
     */
    protected static Map<String, Integer> toScanOptionMap(IDFieldScanOptions idFieldScanOptions){

        Field[] fields = idFieldScanOptions.getClass().getDeclaredFields();
        Map<String, Integer> fieldScanOptions = new HashMap<String, Integer>();

        if(fields.length > 0) {
            for (Field field : fields) {
                try {
                    // Example: a field surname set to OPTIONAL becomes "$surnameScanOption" -> 1.
                    String  key   = "$".concat(field.getName()).concat("ScanOption");
                    // Every declared field must hold a FieldScanOption, otherwise the cast throws.
                    FieldScanOption value = (FieldScanOption) field.get(idFieldScanOptions);
                    // Null and DEFAULT fields are omitted, so no start variable is set for them.
                    if (value != null && value != FieldScanOption.DEFAULT) {
                        fieldScanOptions.put(key, value.getFieldScanOption());
                    }
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }

        return fieldScanOptions;
    }

    /**
     * Creates a [String, Int] map from a json object and an IDFieldScanOptions object to use them as start variables directly
     * @param jsonFieldScanOptions the json object for creating the map
     * @param cleanFieldScanOptionsClass the IDFieldScanOptions-object for creating the map
     */
    public static Map<String, Integer> initDictionaryStartVariableFromJsonObject(Context context, JSONObject jsonFieldScanOptions, Object cleanFieldScanOptionsClass){

        Field[] fields = null;
        Map<String, Integer> fieldScanOptions = new HashMap<>();

        if (cleanFieldScanOptionsClass != null) {

            if (cleanFieldScanOptionsClass instanceof MrzFieldScanOptions) {
                fields = MrzFieldScanOptions.class.getDeclaredFields();
            } else {
                // Other options classes contribute the names of their own declared fields.
                fields = cleanFieldScanOptionsClass.getClass().getDeclaredFields();
            }

            if (jsonFieldScanOptions != null) {
                try {

                    Map<String, Object> tmpMap  = JSONUtil.toMap(jsonFieldScanOptions);
                    ArrayList<String>   arrNames = new ArrayList<>();

                    //save all allowed field names in arrNames
                    for (int i = 0, len = fields.length; i < len; i++) {
                        String name = fields[i].getName();
                        arrNames.add(name);
                    }

                    if (tmpMap != null) {
                        for (Map.Entry<String, Object> entry : tmpMap.entrySet()) {
                            String key = entry.getKey();
                            Object jsonValue = entry.getValue();
                            //only use the name from the tmpMap map, in case where an allowed cleanFieldScanOptions name is equal to the tmpMap key
                            if (arrNames.contains(key)) {
                                try {
                                    // Matching is case-insensitive: "Optional" becomes "optional"
                                    // and then OPTIONAL.
                                    FieldScanOption fso = FieldScanOption.fromString(jsonValue.toString().toLowerCase());
                                    if(fso != null) {
                                        if (cleanFieldScanOptionsClass instanceof MrzFieldScanOptions) {
                                            // Only an MrzFieldScanOptions gets the parsed option
                                            // written into its field; other objects just have
                                            // their keys checked.
                                            Field f = MrzFieldScanOptions.class.getDeclaredField(key);
                                            f.set(cleanFieldScanOptionsClass, FieldScanOption.fromString(jsonValue.toString().toLowerCase()));
                                        }

                                        // Yields the same code as getFieldScanOption: OPTIONAL
                                        // stores 1, and MANDATORY falls to the default branch and
                                        // stores 0.
                                        int val = 0;
                                        switch (fso) {
                                            case DEFAULT:
                                                val = 3; break;
                                            case DISABLED:
                                                val = 2; break;
                                            case OPTIONAL:
                                                val = 1; break;
                                            default:
                                                val = 0; break;
                                        }
                                        // Keys in the returned map are bare field names, unlike
                                        // the "$...ScanOption" keys of toScanOptionMap.
                                        fieldScanOptions.put(key, val);
                                    } else {
                                        // An unrecognised option name aborts the whole call.
                                        throw new RuntimeException("The fieldScanOption " + jsonValue + "should be one of: mandatory, optional or disabled");
                                    }
                                } catch (IllegalAccessException e) {
                                    throw new RuntimeException(e);
                                } catch (NoSuchFieldException e) {
                                    throw new RuntimeException(e);
                                }
                            } else {
                                // A JSON key that is not a declared field name also aborts the
                                // call.
                                throw new RuntimeException("Parameter name" + key + "not found");
                            }
                        }
                    }

                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return fieldScanOptions;
    }

    protected IDFieldScanOptions(){}
}
