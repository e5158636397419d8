// Stands in for io.anyline.plugin.id.AlphabetMapper of the scanning SDK (not in the vendored copy): reads
// the "alphabet" key of a universal ID config.
package io.anyline.plugin.id;

import org.json.JSONObject;

public class AlphabetMapper {

    /**
     * @return the alphabet named under "alphabet", or null when the config names none
     */
    public Alphabet map(JSONObject json) {
        String name = json.optString("alphabet");
        return name.isEmpty() ? null : new Alphabet(name);
    }
}
