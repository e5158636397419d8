// Stands in for io.anyline.camera.FaceDetector of the scanning SDK (not in the vendored copy). No face
// detector is available here, so every detection fails, which IdScanPlugin answers by delivering its
// result without a face image.
package io.anyline.camera;

import io.anyline.models.AnylineImage;

public class FaceDetector {

    public interface FaceDetectionResultHandler {

        void onFailure(String errorMessage);

        void onSuccess(AnylineImage bestFace);
    }

    private final FaceDetectionResultHandler handler;

    public FaceDetector(FaceDetectionResultHandler handler) {
        this.handler = handler;
    }

    public void startFaceDetection(AnylineImage image) {
        handler.onFailure("No face detector available");
    }
}
