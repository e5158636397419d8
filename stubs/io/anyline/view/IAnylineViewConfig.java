// Stands in for io.anyline.view.IAnylineViewConfig of the scanning SDK (not in the vendored copy).
package io.anyline.view;

import android.content.Context;

import org.json.JSONObject;

public interface IAnylineViewConfig {

    void init(Context context, JSONObject jsonObject);
}
