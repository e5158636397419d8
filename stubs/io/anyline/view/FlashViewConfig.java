// Stands in for io.anyline.view.FlashViewConfig of the scanning SDK (not in the vendored copy): the "flash"
// node of a view config. The stand-in camera has no flash, so nothing reads it back.
package io.anyline.view;

import android.content.Context;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public class FlashViewConfig {

    private String mode = "manual";

    public FlashViewConfig() {
    }

    public FlashViewConfig(Context context, @Nullable JSONObject json) {
        if (json != null) {
            mode = json.optString("mode", mode);
        }
    }
}
