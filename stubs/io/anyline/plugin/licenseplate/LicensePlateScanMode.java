// Stands in for io.anyline.plugin.licenseplate.LicensePlateScanMode of the scanning SDK (not in the
// vendored copy).
package io.anyline.plugin.licenseplate;

public enum LicensePlateScanMode {
    AUTO;

    /**
     * @throws RuntimeException for a mode that does not exist
     */
    public static LicensePlateScanMode lookup(String name) {
        for (LicensePlateScanMode mode : values()) {
            if (mode.name().equalsIgnoreCase(name)) {
                return mode;
            }
        }
        throw new RuntimeException("Unknown license plate scan mode " + name);
    }
}
