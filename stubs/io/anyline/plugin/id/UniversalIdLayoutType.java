// Stands in for io.anyline.plugin.id.UniversalIdLayoutType of the scanning SDK (not in the vendored copy):
// the layout kinds whose allowed layouts a universal ID config lists.
package io.anyline.plugin.id;

public enum UniversalIdLayoutType {
    MRZ("mrz"),
    ID_FRONT("idFront"),
    DRIVING_LICENSE("drivingLicense");

    private final String type;

    UniversalIdLayoutType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
