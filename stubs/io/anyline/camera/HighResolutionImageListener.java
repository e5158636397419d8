// Stands in for io.anyline.camera.HighResolutionImageListener of the scanning SDK (not in the vendored copy).
package io.anyline.camera;

import io.anyline.models.AnylineImage;

public interface HighResolutionImageListener {

    void onImageTaken(AnylineImage highResolutionImage);

    void onError(Throwable throwable);
}
