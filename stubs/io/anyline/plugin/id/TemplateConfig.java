// Stands in for io.anyline.plugin.id.TemplateConfig of the scanning SDK (not in the vendored copy): an ID
// config for a document template given as JSON.
package io.anyline.plugin.id;

import org.json.JSONObject;

public class TemplateConfig extends IdConfig<Object, Object> {

    private final JSONObject template;

    public TemplateConfig(JSONObject template) {
        this.template = template;
    }
}
