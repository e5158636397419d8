// Stands in for io.anyline.plugin.id.MrzConfig of the scanning SDK (not in the vendored copy): the ID
// config of the MRZ scanner.
package io.anyline.plugin.id;

public class MrzConfig extends IdConfig<MrzFieldConfidences, MrzFieldScanOptions> {

    private boolean strictMode;
    private boolean cropAndTransformID;

    /**
     * Strict mode: results with a failing check digit are not accepted.
     */
    public void setStrictMode(boolean strictMode) {
        this.strictMode = strictMode;
    }

    public boolean isStrictMode() {
        return strictMode;
    }

    /**
     * Crop-and-transform: the result image is the document cut out and straightened.
     */
    public void setCropAndTransformID(boolean cropAndTransformID) {
        this.cropAndTransformID = cropAndTransformID;
    }

    public boolean isCropAndTransformID() {
        return cropAndTransformID;
    }
}
