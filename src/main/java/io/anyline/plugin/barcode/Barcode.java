/*
 * Holds one decoded barcode: its text, format, corner points, an optional Base64 string and, for
 * PDF417 codes, parsed fields. Instances are filled through setters after construction, and
 * toJSONObject turns the current field values into a JSON object, nesting the parsed PDF417 data
 * under its own key when present.
 */
package io.anyline.plugin.barcode;

import androidx.annotation.NonNull;

import io.anyline.opencv.core.Point;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Barcode {
    @NonNull
    protected String value;
    @NonNull
    protected BarcodeFormat barcodeFormat;
    protected List<Point> coordinates;
    protected String base64;
    protected PDF417 parsedPDF417;

    /**
     * Adds keys in the order value, format, coordinates, base64, pdf417; on a JSONException the
     * stack trace is printed and the object is still returned with whatever keys were added before
     * the failure.
     */
    public JSONObject toJSONObject() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("value", getValue());
            obj.put("format", getBarcodeFormat());
            obj.put("coordinates", getCoordinates());
            obj.put("base64", getBase64());
            // only PDF417 barcodes carry parsed data
            if (getParsedPDF417() != null) {
                obj.put("pdf417", getParsedPDF417().toJSONObject());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    /**
     * Protected, so only subclasses and this package create instances; value and barcodeFormat
     * stay null until their setters run, so they must be set before the non-null getters are
     * relied on.
     */
    protected Barcode() {
    }

    @NonNull
    public BarcodeFormat getBarcodeFormat() {
        return barcodeFormat;
    }

    public String getBase64() {
        return base64;
    }

    public List<Point> getCoordinates() {
        return coordinates;
    }

    /**
     * Null unless parsed PDF417 data was set; toJSONObject checks this before nesting it.
     */
    public PDF417 getParsedPDF417() {
        return parsedPDF417;
    }

    @NonNull
    public String getValue() {
        return value;
    }

    public void setBarcodeFormat(@NonNull BarcodeFormat barcodeFormat) {
        this.barcodeFormat = barcodeFormat;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public void setCoordinates(List<Point> coordinates) {
        this.coordinates = coordinates;
    }

    public void setParsedPDF417(PDF417 parsedPDF417) {
        this.parsedPDF417 = parsedPDF417;
    }

    public void setValue(@NonNull String value) {
        this.value = value;
    }
}
