/*
 * Turns per-field minimum confidences into start-variable maps and fills confidence objects from
 * scan results. All of it works by reflection over the declared fields of the concrete subclass,
 * so field names double as keys. toMinConfidenceMap reads an already-filled object,
 * initDictionaryStartVariableFromJsonObject fills one from JSON, and setConfidencesFromResult
 * copies values reported by a raw result into this object.
 */
package io.anyline.plugin.id;

import android.content.Context;

import io.anyline.models.AnylineRawResult;
import io.anyline.util.JSONUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IDFieldConfidences {

    /**
     * Creates a [String, Int] map for all set values to use them as start variables directly
     */
    protected static Map<String, Integer> toMinConfidenceMap(IDFieldConfidences idMinFieldConfidences){

        // getDeclaredFields on the runtime class returns only the subclass's own fields, not
        // inherited ones.
        Field[] fields = idMinFieldConfidences.getClass().getDeclaredFields();
        Map<String, Integer> fieldConfidences = new HashMap<String, Integer>();

        if(fields.length > 0) {
            for (Field field : fields) {
                try {
                    // Example: a field surname holding 80 becomes the entry
                    // "$surnameMinConfidence" -> 80.
                    String  key   = "$".concat(field.getName()).concat("MinConfidence");
                    Integer value = (Integer) field.get(idMinFieldConfidences);
                    // Values outside 0..100, such as the -1 used for unset fields, are left out of
                    // the map.
                    if (value >= 0 && value <= 100){
                        fieldConfidences.put(key, value);
                    }
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }

        return fieldConfidences;
    }

    /**
     * Creates a [String, Int] map from a json object and an IDFieldConfidences object to use them as start variables directly
     * @param jsonFieldConfidences the json object for creating the map
     * @param cleanConfidencesClass the IDFieldConfidences-object for creating the map
     */
    public static Map<String, Integer> initDictionaryStartVariableFromJsonObject(Context context, JSONObject jsonFieldConfidences, Object cleanConfidencesClass){

        Field[] fields = null;
        Map<String, Integer> fieldConfidences = new HashMap<>();

        if (cleanConfidencesClass != null) {

            // Only an MrzFieldConfidences supplies the allowed field names.
            if (cleanConfidencesClass instanceof MrzFieldConfidences) {
                fields = MrzFieldConfidences.class.getDeclaredFields();
            }

            if (jsonFieldConfidences != null) {
                try {
                    Map<String, Object> tmpMap  = JSONUtil.toMap(jsonFieldConfidences);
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

                            //only use the name from the tmpMap map, in case where an allowed cleanConfidencesClass name is equal to the tmpMap key
                            if (arrNames.contains(key)) {
                                try {
                                    // The JSON value must unbox to an int; a non-integer value
                                    // such as a Double fails the cast.
                                    int value = (int)jsonValue;

                                    if (value >= 0 && value <= 100){
                                        if (cleanConfidencesClass instanceof MrzFieldConfidences) {
                                            Field f = MrzFieldConfidences.class.getDeclaredField(key);
                                            // The validated value is written into the passed
                                            // object as well as into the returned map. That map's
                                            // keys are the bare field names, without the "$"
                                            // prefix and suffix used by toMinConfidenceMap.
                                            f.set(cleanConfidencesClass, value);
                                        }
                                        fieldConfidences.put(key, value);
                                    }
                                    else {
                                        throw new RuntimeException("Unable to set the MinConfidence! Only values between 0 and 100 are valid.");
                                    }

                                } catch (IllegalAccessException e) {
                                    throw new RuntimeException(e);
                                } catch (NoSuchFieldException e) {
                                    throw new RuntimeException(e);
                                }
                            } else {
                                // Any JSON key that does not name a declared field aborts the
                                // whole call, so a misspelled key fails rather than being ignored.
                                throw new RuntimeException("Parameter name" + key + "not found");
                            }
                        }
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return fieldConfidences;
    }

    /**
     * Copies a confidence for each field declared by clazz that the raw result reports under the
     * same name; fields it lacks keep their values. Any failure, such as a type mismatch when
     * setting, is rethrown with a fixed message and without the original cause.
     */
    protected void setConfidencesFromResult(AnylineRawResult rawResult, Class clazz){
        try {
            Field[] fields = clazz.getDeclaredFields();
            for (Field field: fields ) {
                if (rawResult.hasConfidenceValue(field.getName())){
                    field.set(this, rawResult.getConfidence(field.getName()));
                }
            }
        }
        catch (Exception e) {
            throw new RuntimeException("Unable to create the field confidences from result.");
        }
    }

    protected IDFieldConfidences(){}
}
