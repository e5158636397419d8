/*
 * Holds the settings shared by ID scanner configurations: an overall minimum confidence, face
 * detection, per-field scan options and minimum confidences, and an alphabet. The setters check
 * that the option objects match the concrete config type. IdScanPlugin reads these values when it
 * starts.
 */
package io.anyline.plugin.id;

import java.util.Map;

public abstract class IdConfig<TFieldConfidences,TFieldScanOptions> {

    /**
     * -1 marks the value as unset. The plugin sends $minConfidence only when it differs from -1,
     * and the setter only allows 0..100.
     */
    private int minConfidence = -1;
    protected boolean faceDetectionEnabled = false;
    public TFieldScanOptions idFieldScanOptions;
    public TFieldConfidences idMinFieldConfidences;
    private Alphabet alphabet;

    /**
     * Null is ignored and keeps the previous options. A MrzConfig accepts only MrzFieldScanOptions
     * and a UniversalIdConfig only a Map; any other config takes any type.
     */
    public void setIdFieldScanOptions(TFieldScanOptions idFieldScanOptions) throws RuntimeException {
        if (idFieldScanOptions == null) {
            return;
        }

        boolean validArgs =  (this instanceof MrzConfig && !(idFieldScanOptions instanceof MrzFieldScanOptions))
                             || (this instanceof UniversalIdConfig && !(idFieldScanOptions instanceof Map))
                                ? false
                                : true;

        if (validArgs) {
            this.idFieldScanOptions = idFieldScanOptions;
        } else {
            throw new RuntimeException("The type " + this.getClass().getSimpleName()
                                    + " cannot set options of type '"
                                    + idFieldScanOptions.getClass().getSimpleName()
                                    + "' !");
        }
    }

    public void setIdMinFieldConfidences(TFieldConfidences idMinFieldConfidences) throws RuntimeException {
        if (idMinFieldConfidences == null) {
            return;
        }

        // Only MrzConfig is restricted here, to MrzFieldConfidences; null is ignored as above.
        boolean validArgs =  !(this instanceof MrzConfig && !(idMinFieldConfidences instanceof MrzFieldConfidences)) ? true : false;

        if (validArgs) {
            this.idMinFieldConfidences = idMinFieldConfidences;
        } else {
            throw new RuntimeException("The type " + this.getClass().getSimpleName()
                    + " cannot set options of type '"
                    + idMinFieldConfidences.getClass().getSimpleName()
                    + "' !");
        }
    }

    /**
     * Throws for values outside 0..100 and leaves the stored value unchanged.
     */
    public void setMinConfidence(int minConfidence) {

        if (minConfidence >= 0 && minConfidence <= 100){
            this.minConfidence = minConfidence;
        } else {
            throw new RuntimeException("Unable to set the MinConfidence! Only values between 0 and 100 are valid.");
        }
    }

    public void enableFaceDetection(boolean enable) {
        this.faceDetectionEnabled = enable;
    }

    public void setAlphabet(Alphabet alphabet) {
        this.alphabet = alphabet;
    }

    public Alphabet getAlphabet() {
        return alphabet;
    }

    public boolean isFaceDetectionEnabled() {
        return faceDetectionEnabled;
    }

    public TFieldScanOptions getIdFieldScanOptions() {
        return idFieldScanOptions;
    }

    public TFieldConfidences getIdMinFieldConfidences() {
        return idMinFieldConfidences;
    }

    public int getMinConfidence() {
        return minConfidence;
    }

}
