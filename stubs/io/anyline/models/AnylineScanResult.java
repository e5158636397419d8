// Stands in for io.anyline.models.AnylineScanResult of the scanning SDK (not in the vendored copy): the
// base of the scan results: what was read, where (outline), and the images it was read from.
package io.anyline.models;

import android.graphics.PointF;

import java.util.List;

public class AnylineScanResult<T> {

    private List<PointF> outline;
    private final Integer rotation;
    private final AnylineImage cutoutImage;
    private final AnylineImage transformedImage;
    private final AnylineImage fullImage;
    private final T result;
    private final String blobKey;

    /**
     * Without a separate full image, the transformed image is the full image.
     */
    public AnylineScanResult(List<PointF> outline, Integer rotation, AnylineImage outputImage,
                             AnylineImage transformedImage, T result, String resultImageKey) {
        this(outline, rotation, outputImage, transformedImage, transformedImage, result, resultImageKey);
    }

    public AnylineScanResult(List<PointF> outline, Integer rotation, AnylineImage outputImage,
                             AnylineImage transformedImage, AnylineImage fullImage, T result, String resultImageKey) {
        this.outline = outline;
        this.rotation = rotation;
        this.cutoutImage = outputImage;
        this.transformedImage = transformedImage;
        this.fullImage = fullImage;
        this.result = result;
        this.blobKey = resultImageKey;
    }

    public T getResult() {
        return result;
    }

    /**
     * @return the image of the cutout the result was read in
     */
    public AnylineImage getCutoutImage() {
        return cutoutImage;
    }

    public AnylineImage getFullImage() {
        return fullImage;
    }

    public List<PointF> getOutline() {
        return outline;
    }

    public void setOutline(List<PointF> outline) {
        this.outline = outline;
    }

    public String getBlobKey() {
        return blobKey;
    }
}
