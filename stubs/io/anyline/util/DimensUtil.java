// Stands in for io.anyline.util.DimensUtil of the scanning SDK (not in the vendored copy): screen size
// conversions.
package io.anyline.util;

import android.content.Context;

public class DimensUtil {

    public static int getPixFromDp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
