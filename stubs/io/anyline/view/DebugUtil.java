// Stands in for io.anyline.view.DebugUtil of the scanning SDK (not in the vendored copy): routes the
// engine's debug values to a debug listener.
package io.anyline.view;

import io.anyline.AnylineDebugListener;

class DebugUtil {

    private static final String DEBUG_KEY_PREFIX = "$debug";

    private DebugUtil() {
    }

    static boolean isDebugKey(String key) {
        return key != null && key.startsWith(DEBUG_KEY_PREFIX);
    }

    static void notifyDebugListener(String key, Object value, AnylineDebugListener listener) {
        listener.onDebug(key, value);
    }
}
