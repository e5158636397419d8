/*
 * Draws the cutout plus a moving trace: a stretch of the cutout border, 30% of its perimeter long,
 * whose start point moves clockwise around the rectangle as the given animator's value grows. The
 * constructor captures the four corners of the cutout rectangle as it is at that time, together
 * with the direction of each edge. drawCutout builds a new path from them on every draw.
 */
package io.anyline.view;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;

import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

class TracingCutout extends AnylineCutoutBase {

    private ValueAnimator animator;
    private List<PointF> corners;
    private List<Point> directions;
    private final PointF tracePoint = new PointF();

    TracingCutout(AnylineFeedbackView view, CutoutConfig config, ValueAnimator animator) {
        super(view, config);
        this.animator = animator;
        // Corners and directions share indices: edge i starts at corner i and runs in direction i,
        // so edge 0 goes right along the top.
        corners = Arrays.asList(
                new PointF(cutoutRect.left, cutoutRect.top),
                new PointF(cutoutRect.right, cutoutRect.top),
                new PointF(cutoutRect.right, cutoutRect.bottom),
                new PointF(cutoutRect.left, cutoutRect.bottom));
        directions = Arrays.asList(
                new Point(1, 0),
                new Point(0, 1),
                new Point(-1, 0),
                new Point(0, -1));
    }

    @Override
    protected void drawCutout(Canvas canvas) {
        super.drawCutout(canvas);
        Path path = new Path();
        float perimeter = (cutoutRect.width() + cutoutRect.height()) * 2;
        // The animated value times the perimeter, taken modulo the perimeter, is the start's
        // distance along the border. With width 200 and height 100 the perimeter is 600, so a
        // value of 0.4 gives 240.
        float traceHeadStart = (float) animator.getAnimatedValue() * perimeter % perimeter;
        int cornerIn = -1;
        for (int point : IntStream.range(0, 4).toArray()) {
            cornerIn = point;
            float distance = 0;
            if (point == 0 || point == 2) {
                distance = cutoutRect.width();
            } else if (point == 1 || point == 3) {
                distance = cutoutRect.height();
            }
            // Each edge's length is subtracted until the remaining distance falls on the current
            // edge; 240 minus the top edge's 200 leaves 40, placing the start 40 down the right
            // edge with cornerIn 1.
            if (traceHeadStart <= distance) {
                tracePoint.x = corners.get(point).x + directions.get(point).x * traceHeadStart;
                tracePoint.y = corners.get(point).y + directions.get(point).y * traceHeadStart;
                path.moveTo(tracePoint.x, tracePoint.y);
                break;
            }
            traceHeadStart -= distance;
        }

        // The trace is 30% of the perimeter and turns at every corner reached before that length
        // runs out. From 40 down a right edge of 100, a length of 180 covers 60 to the
        // bottom-right corner and then 120 left along the bottom.
        float traceTailStart = perimeter * 0.3f;
        for (int point : IntStream.range(0, 4).toArray()) {
            int currentIndex = (point + cornerIn) % 4;
            int nextIndex = (currentIndex + 1) % 4;
            // Because the trace point and the next corner lie on the same axis-aligned edge, the
            // sum of the x and y gaps equals the distance along that edge.
            float distance = Math.abs(corners.get(nextIndex).x - tracePoint.x) +
                    Math.abs(corners.get(nextIndex).y - tracePoint.y);
            if (distance < traceTailStart) {
                tracePoint.x = corners.get(nextIndex).x;
                tracePoint.y = corners.get(nextIndex).y;
                path.lineTo(tracePoint.x, tracePoint.y);
                traceTailStart -= distance;
            } else {
                path.lineTo(tracePoint.x + traceTailStart * directions.get(currentIndex).x,
                        tracePoint.y + traceTailStart * directions.get(currentIndex).y);
                break;
            }
        }

        canvas.drawPath(path, feedbackPaint);
    }
}
