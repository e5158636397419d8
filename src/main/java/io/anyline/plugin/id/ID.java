/*
 * Holds a decoded ID result's face bitmap and a per-field confidence object whose concrete type is
 * picked from the result type. The Identification constructor creates the confidence object and
 * fills it by reflection, matching each declared field name against the result's fields.
 * Subclasses can use parseDate to turn dd.MM.yyyy text into dates.
 */
package io.anyline.plugin.id;

import android.graphics.Bitmap;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class ID<TFieldConfidences extends IDFieldConfidences> {

    private Bitmap faceImage;
    public TFieldConfidences fieldConfidences;

    /**
     * Only an MrzFieldConfidences gets fields. For any other object, including null, the array
     * stays empty and nothing is set. A field is copied only when the Identification reports a
     * value under the same name.
     */
    private void populateConfidences(IDFieldConfidences cleanConfidencesClass, Identification identification) {

        Field[] fields = new Field[0];
        if(cleanConfidencesClass instanceof  MrzFieldConfidences){
            fields = MrzFieldConfidences.class.getDeclaredFields();
        }

        for (Field field : fields ) {
            if(identification.hasField(field.getName())) {
                try {
                    field.set(cleanConfidencesClass, identification.getValue(field.getName()));
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns null for null input, unparsable text, or text that does not round-trip. "1.2.2020"
     * parses but formats back as "01.02.2020", and "32.01.2020" rolls over to 01.02.2020, so both
     * are rejected.
     */
    protected Date parseDate(String rawDate) {
        // sdf is needed for checking if the date is in a valid date format (considering days and month with leading and trailing zeroes)
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
        Date date = null;
        try {
            if (rawDate != null) {
                date = sdf.parse(rawDate);
                if (date != null) {
                    if (rawDate.equals(sdf.format(date))) {
                        return date;
                    }
                }
            }
        } catch (ParseException e) {
            // date will be null
        }
        return null;
    }

    public ID() {

    }

    public ID(Identification identification) {

        IDFieldConfidences fieldConfidences = null;

        // For any type other than mrz the confidences stay null.
        if(identification.resultData.type.equalsIgnoreCase("mrz")) {
            new MrzIdentification();
            fieldConfidences = new MrzFieldConfidences();
        }

        populateConfidences(fieldConfidences, identification);
        this.fieldConfidences = (TFieldConfidences) fieldConfidences;
    }

    public Bitmap getFaceImage() {
        return faceImage;
    }

    public TFieldConfidences getFieldConfidences() {
        return fieldConfidences;
    }

    public void setFaceImage(Bitmap faceImage) {
        this.faceImage = faceImage;
    }

    public void setFieldConfidences(TFieldConfidences fieldConfidences) {
        this.fieldConfidences = fieldConfidences;
    }


}
