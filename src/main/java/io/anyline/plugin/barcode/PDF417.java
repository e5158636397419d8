/*
 * Holds the three text parts of a decoded PDF417 barcode (AAMVA version, body and additional part)
 * and writes them into a JSON object under hyphenated keys.
 */
package io.anyline.plugin.barcode;

import org.json.JSONException;
import org.json.JSONObject;

public class PDF417 {

    private String aamvaVersion;
    private String additionalInformation;
    private String body;

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            json.put("aamva-version", this.aamvaVersion);
            json.put("body-part", this.body);
            json.put("additional-part", this.additionalInformation);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public String getAamvaVersion() {
        return aamvaVersion;
    }

    public void setAamvaVersion(String aamvaVersion) {
        this.aamvaVersion = aamvaVersion;
    }

    public String getAdditionalInformation() {
        return additionalInformation;
    }

    public void setAdditionalInformation(String additionalInformation) {
        this.additionalInformation = additionalInformation;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
