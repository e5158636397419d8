// Stands in for io.anyline.plugin.id.JapaneseLandingPermissionConfig of the scanning SDK (not in the
// vendored copy): read from JSON and turned into field options and allowed layouts as a universal ID
// config is.
package io.anyline.plugin.id;

import org.json.JSONObject;

public class JapaneseLandingPermissionConfig extends UniversalIdConfig {

    public JapaneseLandingPermissionConfig(JSONObject json) {
        super(json);
    }
}
