// Stands in for io.anyline.plugin.id.Identification of the scanning SDK (not in the vendored copy): the
// result of the non-MRZ ID modes, over the engine's raw result.
package io.anyline.plugin.id;

import io.anyline.models.AnylineRawResult;

public class Identification extends ID<IDFieldConfidences> {

    public static class ResultData {
        /**
         * The kind of result, such as "mrz" or a layout name.
         */
        public String type;
    }

    public final ResultData resultData = new ResultData();
    private final AnylineRawResult rawResult;

    public Identification(AnylineRawResult rawResult) {
        this.rawResult = rawResult;
        resultData.type = rawResult.getResult("type");
    }

    /**
     * Whether the engine gave a confidence for the field.
     */
    public boolean hasField(String fieldName) {
        return rawResult.hasConfidenceValue(fieldName);
    }

    public Object getValue(String fieldName) {
        return rawResult.getConfidence(fieldName);
    }
}
