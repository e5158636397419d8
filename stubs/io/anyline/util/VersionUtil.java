// Stands in for io.anyline.util.VersionUtil of the scanning SDK (not in the vendored copy): the SDK's
// version, which the asset and trainer requests carry.
package io.anyline.util;

import io.anyline.Version;

public class VersionUtil {

    /**
     * The SDK's version is not known in this build (its native core, which carries it, is a
     * stand-in), so the version is empty.
     */
    public static Version getAnylineVersion() {
        return Version.EMPTY;
    }
}
