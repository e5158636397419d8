// Stands in for io.anyline.view.CutoutRect of the scanning SDK (not in the vendored copy): where a cutout
// lies on the visible view and on the camera frame.
package io.anyline.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;

public class CutoutRect {

    public RectF rectOnImage = new RectF();
    public Rect rectOnVisibleView = new Rect();

    private final CutoutConfig cutoutConfig;
    private int frameWidth;
    private int frameHeight;
    private float scale = 1f;

    public CutoutRect(Context context, CutoutConfig cutoutConfig) {
        this.cutoutConfig = cutoutConfig;
    }

    /**
     * @param viewWidth     width of the visible view
     * @param viewHeight    height of the visible view
     * @param surfaceWidth  width of the camera preview in view pixels, centred on the view (it may
     *                      reach beyond it)
     * @param surfaceHeight height of the camera preview in view pixels
     * @param scale         camera frame pixels per preview pixel
     */
    public void calcCutOutAndImageCropBounds(int viewWidth, int viewHeight, int surfaceWidth,
                                             int surfaceHeight, float scale) {
        this.scale = scale;
        frameWidth = Math.round(surfaceWidth * scale);
        frameHeight = Math.round(surfaceHeight * scale);

        // As wide as maxWidthPercent (and width, when set, in view pixels) allow, as high as the
        // ratio gives within maxHeightPercent, in the middle of the view.
        float width = viewWidth * cutoutConfig.getMaxWidthPercent() / 100f;
        if (cutoutConfig.getWidth() > 0) {
            width = Math.min(width, cutoutConfig.getWidth());
        }
        float height = width / cutoutConfig.getRatio();
        float maxHeight = viewHeight * cutoutConfig.getMaxHeightPercent() / 100f;
        if (height > maxHeight) {
            height = maxHeight;
            width = height * cutoutConfig.getRatio();
        }
        int left = Math.round((viewWidth - width) / 2);
        int top = Math.round((viewHeight - height) / 2);
        rectOnVisibleView = new Rect(left, top, left + Math.round(width), top + Math.round(height));

        // On the frame: shifted by the part of the preview outside the view, scaled to frame
        // pixels, widened by the crop padding and kept inside the frame.
        float offsetX = (surfaceWidth - viewWidth) / 2f;
        float offsetY = (surfaceHeight - viewHeight) / 2f;
        rectOnImage = new RectF(
                Math.max(0, (rectOnVisibleView.left + offsetX) * scale - cutoutConfig.getCropPaddingX()),
                Math.max(0, (rectOnVisibleView.top + offsetY) * scale - cutoutConfig.getCropPaddingY()),
                Math.min(frameWidth, (rectOnVisibleView.right + offsetX) * scale + cutoutConfig.getCropPaddingX()),
                Math.min(frameHeight, (rectOnVisibleView.bottom + offsetY) * scale + cutoutConfig.getCropPaddingY()));
    }

    public CutoutConfig getCutoutConfig() {
        return cutoutConfig;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    public float getScale() {
        return scale;
    }
}
