// Stands in for io.anyline.plugin.document.DocumentNotifierListener of the scanning SDK (not in the
// vendored copy).
package io.anyline.plugin.document;

import android.graphics.PointF;

import java.util.List;

public interface DocumentNotifierListener {

    void notifyCamera();

    void notifyDrawDocumentFeedback(List<PointF> outline);
}
