/*
 * Converts scan outlines between coordinate spaces. toPointList turns a Rect, a Square or a flat
 * list of alternating x and y integers into corner points, and toPointFList converts those to
 * float points. offsetAndScalePoints scales each point and shifts it by an offset plus a scaled
 * padding. The two transform methods feed these helpers, one relative to the full frame and one
 * relative to a cutout rectangle. getFrameRectFromViewRect maps a view rectangle into frame
 * coordinates with the preview scale factor.
 */
package io.anyline.view;

import android.graphics.PointF;

import at.bravalia.anyline.core.Square;

import io.anyline.models.AnylineImage;
import io.anyline.opencv.core.Point;
import io.anyline.opencv.core.Rect;

import java.util.ArrayList;
import java.util.List;

public class ScanViewUtil {

    private static List<PointF> offsetAndScalePoints(float offsetX,
                                                     float offsetY,
                                                     float frameWidth,
                                                     float originalWidth,
                                                     float frameHeight,
                                                     float originalHeight,
                                                     int padding,
                                                     List<PointF> outline) {
        // A null outline yields an empty list rather than null.
        if (outline == null) {
            return new ArrayList<>();
        }
        List<PointF> result = new ArrayList<>(outline.size());

        // Float.MIN_VALUE and Integer.MIN_VALUE mark a missing value: the scale falls back to 1
        // (or to scaleX for y) and the padding to 0. For example, frameWidth 200 and originalWidth
        // 100 give scaleX 2, so padding 5 adds 10 to the offsets.
        float scaleX = originalWidth != Float.MIN_VALUE ? frameWidth / originalWidth : 1;
        float scaleY = originalHeight != Float.MIN_VALUE ? frameHeight / originalHeight : scaleX;
        float diffX = padding != Integer.MIN_VALUE ? padding * scaleX : 0;
        float diffY = padding != Integer.MIN_VALUE ? padding * scaleX : 0;

        offsetX = offsetX + diffX;
        offsetY = offsetY + diffY;

        for (int i = 0; i < outline.size(); i++) {
            result.add(new PointF(outline.get(i).x * scaleX + offsetX, outline.get(i).y * scaleY + offsetY));
        }
        return result;
    }

    protected static List<Point> toPointList(Object outline) {
        List<Point> points = new ArrayList<Point>();
        // Rect and Square outlines both give four corners, starting at the top left and going
        // clockwise on screen.
        if (outline instanceof Rect) {
            Rect r = (Rect) outline;
            points.add(new Point(r.x, r.y));
            points.add(new Point(r.x + r.width, r.y));
            points.add(new Point(r.x + r.width, r.y + r.height));
            points.add(new Point(r.x, r.y + r.height));
        } else if (outline instanceof Square) {
            Square s = (Square) outline;
            points.add(s.upLeft());
            points.add(s.upRight());
            points.add(s.downRight());
            points.add(s.downLeft());
        } else if (outline instanceof List) {
            // The list is read as pairs, so [10, 20, 30, 40] yields (10, 20) and (30, 40); with an
            // odd length, get(i + 1) goes past the end and throws.
            for (int i = 0; i < ((List) outline).size(); i += 2) {
                points.add(new Point(
                        Double.valueOf((((List<Integer>) outline).get(i))),
                        Double.valueOf((((List<Integer>) outline).get(i + 1)))));
            }
        }
        // Any other type, including null, yields an empty list.
        return points;
    }

    protected static List<PointF> toPointFList(List<Point> points) {
        List<PointF> result = new ArrayList<>(points.size());
        for (Point point : points) {
            result.add(new PointF((float) point.x, (float) point.y));
        }
        return result;
    }

    public static android.graphics.Rect getFrameRectFromViewRect(android.graphics.Rect viewRect,
                                                                 int frameWidth,
                                                                 int frameHeight,
                                                                 float previewScaleFactor) {
        if (viewRect == null) {
            return null;
        }
        android.graphics.Rect frameRect = new android.graphics.Rect();
        // diffX is half the gap between the view width and the frame width in view units. For
        // example, a view rect 1000 wide, frame width 1600 and factor 2 give 800 and then diffX
        // 100, so left 0 becomes 100 and right 1000 becomes 600.
        int diffX = (viewRect.width() - (int) (frameWidth / previewScaleFactor)) / 2;
        int diffY = (viewRect.height() - (int) (frameHeight / previewScaleFactor)) / 2;
        frameRect.left = Math.round(viewRect.left / previewScaleFactor) + diffX;
        frameRect.top = Math.round(viewRect.top / previewScaleFactor) + diffY;
        frameRect.right = diffX + Math.round(viewRect.right / previewScaleFactor);
        frameRect.bottom = diffY + Math.round(viewRect.bottom / previewScaleFactor);
        return frameRect;
    }

    public static List<PointF> transformOutlineToPointListRelativeToFullFrame(AnylineImage pic, List<PointF> outline, float offset, float factor, AnylineImage originalPic, float scaleFactor, int polyOffset) {
        List<PointF> scaledOutline;
        // A missing or empty outline falls back to the whole original image as four corners.
        if (outline == null || outline.size() == 0) {
            scaledOutline = new ArrayList<PointF>(4);
            scaledOutline.add(new PointF(0, 0));
            scaledOutline.add(new PointF(originalPic.getWidth(), 0));
            scaledOutline.add(new PointF(originalPic.getWidth(), originalPic.getHeight()));
            scaledOutline.add(new PointF(0, originalPic.getHeight()));
        } else {
            float frameWidth = pic.getWidth() - 2 * offset;
            float frameHeight = pic.getWidth() - 2 * offset;

            // offset is passed as the x offset and factor as the y offset, while scaleFactor is
            // both original dimensions, so each x is scaled by frameWidth / scaleFactor.
            scaledOutline = ScanViewUtil.offsetAndScalePoints(offset, factor, frameWidth, scaleFactor,
                    frameHeight, scaleFactor, polyOffset, outline);
        }
        return scaledOutline;
    }

    public static List<PointF> transformOutlineToPointListRelativeToRect(List<Point> points, float factor, int polyOffset, android.graphics.Rect cutoutRect) {
        float frameWidth = cutoutRect.width();
        float frameHeight = cutoutRect.width();
        // Points are scaled by cutoutRect.width() / factor and shifted to the cutout's top-left
        // corner plus the scaled padding.
        return ScanViewUtil.offsetAndScalePoints(cutoutRect.left, cutoutRect.top, frameWidth, factor,
                frameHeight, factor, polyOffset, ScanViewUtil.toPointFList(points));
    }
}
