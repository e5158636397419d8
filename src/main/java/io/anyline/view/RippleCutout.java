/*
 * Draws the cutout and, around it, a stroked rounded rectangle whose opacity, stroke width and
 * outward offset follow the shared FeedbackAnimator values on each draw.
 */
package io.anyline.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import at.bravalia.anyline.R;

class RippleCutout extends AnylineCutoutBase {

    private FeedbackAnimator feedbackAnimator;
    private final Paint paint = new Paint();
    private int rippleSizeOffset;
    private int strokeWidthInDp;
    private int baseAlpha;

    RippleCutout(AnylineFeedbackView view, FeedbackAnimator feedbackAnimator, CutoutConfig config) {
        super(view, config);
        Resources resources = view.getResources();
        this.feedbackAnimator = feedbackAnimator;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(config.getFeedbackStrokeColor());
        rippleSizeOffset = resources.getDimensionPixelOffset(R.dimen.ripple_size_offset);
        strokeWidthInDp = config.getStrokeWidthInDp();
        // Keeps the alpha of the configured stroke colour, so the animated alpha scales it rather
        // than replacing it; for example, base 200 with animator alpha 0.5 gives 100.
        baseAlpha = paint.getAlpha();
    }

    @Override
    protected void drawCutout(Canvas canvas) {
        super.drawCutout(canvas);
        if (feedbackAnimator != null) {
            paint.setAlpha((int) (baseAlpha * feedbackAnimator.getAlpha()));
            // The width in pixels is the configured dp width times the screen density times the
            // stroke scale, so a 4 dp stroke at density 2 shrinks from 8 px to 4 px as the scale
            // goes from 1 to 0.5.
            paint.setStrokeWidth(strokeWidthInDp * context.getResources().getDisplayMetrics().density * feedbackAnimator.getStrokeScale());
            // The rectangle grows by rippleSize on every side, from the cutout edge at scale 0 to
            // the full ripple_size_offset dimension at scale 1.
            float rippleSize = rippleSizeOffset * feedbackAnimator.getRippleScale();
            RectF rectF = new RectF(
                    cutoutRect.left - rippleSize,
                    cutoutRect.top - rippleSize,
                    cutoutRect.right + rippleSize,
                    cutoutRect.bottom + rippleSize);
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        }
    }
}
