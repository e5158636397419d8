/*
 * Draws the cutout overlay. It fills the whole canvas with the outer colour and, for the
 * animated-rectangle style, punches a rounded transparent hole with a white border. All geometry
 * comes from the parent view's size at construction time and the CutoutConfig.
 */
package io.anyline.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import at.bravalia.anyline.R;

public class AnylineCutoutBase {

    private final Paint clearPaint;
    private final Paint borderPaint = new Paint();
    private final Paint outerPaint = new Paint();
    protected final Paint feedbackPaint = new Paint();
    RectF cutoutRect = null;
    private CutoutConfig.CutoutStyle cutoutStyle;
    protected Context context;
    private float viewWidth;
    private float viewHeight;
    private float cutoutMaxWidth;
    private float cutoutHeight;
    protected float cornerRadius;


    /**
     * Reads the parent view's width and height once, so a view that has not been laid out yet
     * gives a zero-size cutout. Example: width 1000, height 1600, max width 80 percent and ratio 2
     * give an 800 by 400 cutout at (100,600)-(900,1000).
     */
    public AnylineCutoutBase(AnylineFeedbackView parentView, CutoutConfig cutoutCnf) {
        context = parentView.getContext();

        // get relevant input dimensions
        viewWidth = parentView.getWidth();
        viewHeight  = parentView.getHeight();

        float strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                cutoutCnf.getStrokeWidthInDp(), context.getResources().getDisplayMetrics());

        this.cutoutMaxWidth = (viewWidth * cutoutCnf.getMaxWidthPercent()) / 100f;
        this.cutoutHeight = cutoutMaxWidth / cutoutCnf.getRatio();
        this.cutoutStyle = cutoutCnf.getStyle();
        // The corner radius comes from a dimension resource in pixels, not from the config.
        cornerRadius = context.getResources().getDimensionPixelOffset(R.dimen.cutout_corner_radius);

        this.cutoutRect = createCutoutRect();

        borderPaint.setColor(ContextCompat.getColor(context, R.color.white));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(strokeWidth);


        feedbackPaint.setColor(cutoutCnf.getFeedbackStrokeColor());
        feedbackPaint.setStyle(Paint.Style.STROKE);
        feedbackPaint.setStrokeWidth(strokeWidth);
        feedbackPaint.setPathEffect(new CornerPathEffect(cornerRadius));

        outerPaint.setColor(cutoutCnf.getOuterColor());

        clearPaint = new Paint();
        clearPaint.setStrokeWidth(strokeWidth);
        // CLEAR mode erases pixels to transparent, which is how the cutout hole is made in the
        // outer fill.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    private RectF createCutoutRect() {
        float viewCenterX = viewWidth / 2;
        float viewCenterY = viewHeight / 2;
        float left = viewCenterX - cutoutMaxWidth / 2;
        float top = viewCenterY - cutoutHeight / 2;
        float right = viewCenterX + cutoutMaxWidth / 2;
        float bottom = viewCenterY + cutoutHeight / 2;
        return new RectF(left, top, right, bottom);
    }

    /**
     * Works only by painting in order: the outer fill first, then the clear to punch the hole,
     * then the border on top.
     */
    protected void drawCutout(final Canvas canvas) {
        // fill the whole canvas with the outer color
        canvas.drawRect(0,0,canvas.getWidth(),canvas.getHeight(), outerPaint);

        // Any other style leaves the outer colour over the whole canvas.
        if (cutoutStyle == CutoutConfig.CutoutStyle.ANIMATED_RECT) {
            // clear the cutout rect with rounded corners
            clearPaint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(cutoutRect, cornerRadius, cornerRadius, clearPaint);

            // The clearing stroke also erases the strip just outside the hole edge before the
            // white border is drawn over it.
            clearPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRoundRect(cutoutRect, cornerRadius, cornerRadius, clearPaint);

            canvas.drawRoundRect(cutoutRect, cornerRadius, cornerRadius, borderPaint);
        }
    }

    public RectF getCutoutRect() {
        return cutoutRect;
    }


}
