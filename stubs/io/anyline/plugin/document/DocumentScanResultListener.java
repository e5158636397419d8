// Stands in for io.anyline.plugin.document.DocumentScanResultListener of the scanning SDK (not in the
// vendored copy): a result listener of the document plugin that also hears its preview and picture events.
package io.anyline.plugin.document;

import android.graphics.PointF;

import io.anyline.models.AnylineImage;
import io.anyline.plugin.ScanResult;
import io.anyline.plugin.ScanResultListener;

import java.util.List;

public interface DocumentScanResultListener extends ScanResultListener<ScanResult<AnylineImage>> {

    /**
     * @return true when the listener draws the outline itself
     */
    boolean onDocumentOutlineDetected(List<PointF> outline, boolean valid);

    void onPreviewProcessingSuccess(AnylineImage image);

    void onPreviewProcessingFailure(DocumentScanViewPlugin.DocumentError error);

    void onPictureProcessingFailure(DocumentScanViewPlugin.DocumentError error);

    void onTakePictureSuccess();

    void onTakePictureError(Throwable error);

    void onPictureTransformed(AnylineImage image);

    void onPictureTransformError(DocumentScanViewPlugin.DocumentError error);

    void onPictureCornersDetected(AnylineImage fullImage, List<PointF> corners);
}
