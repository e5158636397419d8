// Stands in for io.anyline.camera.CameraFeatures of the scanning SDK (not in the vendored copy): what the
// stand-in camera offers.
package io.anyline.camera;

import java.util.Arrays;

public class CameraFeatures {

    public enum LensFacing {
        BACK,
        FRONT
    }

    @Override
    public String toString() {
        return "CameraFeatures{lensFacings=" + Arrays.toString(LensFacing.values()) + "}";
    }
}
