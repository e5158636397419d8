// Stands in for io.anyline.models.AnylineImage of the scanning SDK (not in the vendored copy): an image the
// SDK scanned or cut out, held as a bitmap.
package io.anyline.models;

import android.graphics.Bitmap;

public class AnylineImage {

    private Bitmap bitmap;

    public AnylineImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    /**
     * A copy with its own bitmap, so releasing one leaves the other intact.
     */
    @Override
    public AnylineImage clone() {
        Bitmap.Config config = bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
        return new AnylineImage(bitmap.copy(config, true));
    }

    /**
     * Frees the bitmap; the image is empty afterwards.
     */
    public void release() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
