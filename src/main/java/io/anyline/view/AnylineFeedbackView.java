/*
 * Custom view that holds a list of cutout overlays and draws each one in onDraw. A private lock
 * guards the list during add, clear and drawing, so these calls can come from other threads. Only
 * clearCutouts requests a redraw.
 */
package io.anyline.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class AnylineFeedbackView extends View {

    private final Object lock = new Object();

    final List<AnylineCutoutBase> cutoutList = new ArrayList<>();
    private float previewScaleX = 1.0f;
    private float previewScaleY = 1.0f;

    public AnylineFeedbackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clear all registered cutouts.
     */
    void clearCutouts() {
        synchronized (lock) {
            cutoutList.clear();
        }
        // postInvalidate can be called from any thread, and it schedules onDraw so the cleared
        // overlay disappears.
        postInvalidate();
    }


    /**
     * Does not trigger a redraw, so a new cutout shows only at the next invalidation.
     */
    void addCutout(AnylineCutoutBase inputCutout) {
        synchronized (lock) {
            cutoutList.add(inputCutout);
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        synchronized (lock) {
            for (AnylineCutoutBase cutout : cutoutList) {
                cutout.drawCutout(canvas);
            }
        }
    }

    /**
     * Returns the live list directly, without holding the lock.
     */
    public List<AnylineCutoutBase> getCutoutList() {
        return cutoutList;
    }

    public float translateX(float x) {
        return x * previewScaleX;
    }

    public float translateY(float y) {
        return y * previewScaleY;
    }


}
