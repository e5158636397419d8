/*
 * Turns recognition geometry into JavaScript call strings that a web page inside this WebView runs
 * to draw visual feedback. Points and bounding rectangles are moved by an optional offset
 * rectangle, scaled by the cutout scale times a view scale, then shifted by the cutout's top-left
 * corner and extra offsets, and finally divided by display density to get dp. setCutoutInfo must
 * run before any mapping, and updateShape stores the offset and scale that later calls to
 * buildShapeScript reuse. The contour methods return null when there is no feedback config or the
 * style is RECT. Callers receive the script text and do not get it run for them.
 */
package io.anyline.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebView;

import at.bravalia.anyline.core.Vector_Contour;
import at.bravalia.anyline.core.Vector_SevenSegmentContour;

import io.anyline.camera.VisualFeedbackConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract WebView that builds the JavaScript calls used to draw visual feedback
 */
public abstract class AbstractWebView extends WebView {

    /**
     * Multiplier applied on top of cutoutScale when mapping shapes; updateShape overwrites it with
     * its cutScale argument.
     */
    protected float scale = 1.0f;
    /**
     * Extra pixel shifts added after the cutout's left and top edges in every mapping.
     */
    private int cutoutOffsetX, cutoutOffsetY;
    protected VisualFeedbackConfig feedbackConfig;
    /**
     * Cutout bounds in view pixels; when null, mapped points keep their scaled coordinates with no
     * translation.
     */
    private Rect cutoutRect;
    /**
     * Stays 0 until setCutoutInfo is called, so any mapping done before that collapses every point
     * to the cutout origin.
     */
    private float cutoutScale;
    /**
     * Offset added to raw points before scaling; it is set only by updateShape and persists for
     * later calls to buildShapeScript and setRectRelativeToCutout.
     */
    private io.anyline.opencv.core.Rect offsetRect = null;

    /**
     * Scratch list reused by getViewRelativePointListFromCutoutRelativeShape, which copies results
     * out of it before returning.
     */
    private List<AnimatablePointF> pointBuffer;

    /**
     * Holds the mapped points of the last shape passed to updateShape.
     */
    private List<AnimatablePointF> shapePoints;

    /**
     * Leaves feedbackConfig and both point lists null, so the contour methods return null and the
     * shape methods throw on their first list access.
     */
    public AbstractWebView(Context context) {
        super(context);
    }

    /**
     * Mutable point copy so mapping can change coordinates without touching the caller's PointF
     * objects.
     */
    private class AnimatablePointF extends PointF {

        AnimatablePointF(PointF startValue) {
            this.x = startValue.x;
            this.y = startValue.y;
        }

        void setX(float x) {
            this.x = x;
        }

        void setY(float y) {
            this.y = y;
        }

    }

    /**
     * Rectangle type filled in by setRectRelativeToCutout for contour bounding boxes.
     */
    private class AnimatableRectF extends RectF {
        AnimatableRectF() {
            super();
        }
    }

    public AbstractWebView(Context context, VisualFeedbackConfig feedbackConfig, float scale) {
        super(context);
        this.scale = scale;
        this.feedbackConfig = feedbackConfig;
        pointBuffer = new ArrayList<>();
        shapePoints = new ArrayList<>();
    }

    /**
     * Refills oldPoints with copies of newPoints, maps them into view pixels, and returns a
     * publish('updateFeedback') call listing each point in dp. An empty newPoints throws
     * IndexOutOfBoundsException at the bounds step. Example: point (10,20), offset (5,5),
     * cutoutScale 2, scale 0.5, cutout corner (100,200), zero offsets and density 2 give (15,25),
     * then (15,25), then (115,225), and it is emitted as [57.5,112.5].
     */
    protected String buildShapeScript(List<AnimatablePointF> oldPoints, List<PointF> newPoints) {
        // Clearing first makes oldPoints hold only this call's shape, because it is a reused
        // buffer.
        oldPoints.clear();
        for(int i = 0; i < newPoints.size(); i++) {
            oldPoints.add(new AnimatablePointF(newPoints.get(i)));
        }

        // The offset is in the same unscaled units as the points, so it has to be added before
        // scaling.
        if (offsetRect != null) {
            for (int i = 0; i < oldPoints.size(); i++) {
                oldPoints.get(i).setX(oldPoints.get(i).x + offsetRect.x);
                oldPoints.get(i).setY(oldPoints.get(i).y + offsetRect.y);
            }
        }

        for (int i = 0; i < oldPoints.size(); i++) {
            oldPoints.get(i).setX(oldPoints.get(i).x * cutoutScale * scale);
            oldPoints.get(i).setY(oldPoints.get(i).y * cutoutScale * scale);
        }

        // Runs after scaling because the cutout rectangle and offsets are already in view pixels.
        if (cutoutRect != null) {
            for (int i = 0; i < oldPoints.size(); i++) {
                oldPoints.get(i).setX(oldPoints.get(i).x + cutoutRect.left + cutoutOffsetX);
                oldPoints.get(i).setY(oldPoints.get(i).y + cutoutRect.top + cutoutOffsetY);
            }
        }

        // Starts the min/max search at the first point, which is the step that needs at least one
        // point.
        float left = oldPoints.get(0).x, right = oldPoints.get(0).x, top = oldPoints.get(0).y, bottom = oldPoints.get(0).y;
        for (PointF point : oldPoints) {

            if (point.x < left) left = point.x;
            if (point.x > right) right = point.x;
            if (point.y < top) top = point.y;
            if (point.y > bottom) bottom = point.y;
        }


        String ret = "publish('updateFeedback', { 'a': [{ points :[";
        for (PointF pt : oldPoints) {
            // Dividing pixels by display density gives dp, the unit the page draws in.
            ret = ret.concat("[" + pt.x / getContext().getResources().getDisplayMetrics().density + "," + pt.y / getContext().getResources().getDisplayMetrics().density + "],");
        }
        // Removes the comma left after the last point so the array literal is valid; with no
        // points nothing is removed.
        if (ret.endsWith(","))
            ret = ret.substring(0, ret.length() - 1);
        ret = ret.concat("]}] });");
        return ret;
    }


    /**
     * Builds a polygon JS call from the given points, converted to dp
     *
     * @param framePoints contains the points
     * @return js string
     */
    public String drawDocument(List<PointF> framePoints) {
        // Emits the points as given with no offset, scale or cutout shift, only the pixel-to-dp
        // division.
        String ret = "al_polygon([";
        for (PointF pt : framePoints) {
            ret = ret.concat("[" + pt.x / getContext().getResources().getDisplayMetrics().density + "," + pt.y / getContext().getResources().getDisplayMetrics().density + "],");
        }

        if (ret.endsWith(","))
            ret = ret.substring(0, ret.length() - 1);
        ret = ret.concat("]);");

        return ret;
    }

    /**
     * Divides the display width in pixels by the view's bottom-minus-top extent, multiplies by ten
     * and truncates. Example: width 1080 over extent 540 gives 2.0, which returns 20.
     */
    public int getScaleWebView(WebView webView) {
        int windowwidth;
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        windowwidth = size.x;

        double widthRatio = new Double(windowwidth).doubleValue() / new Double(webView.getBottom() - webView.getTop()).doubleValue();

        return Double.valueOf(widthRatio * 10.0).intValue();
    }

    /**
     * method giving default UI configuration to the end user of the SDK
     * be aware of the \" \" around the values inside the String builder
     *
     * @return the visual feedback settings as JSON properties
     */
    protected StringBuilder getUIVisualFeedbackConfig() {
        // Produces comma-separated JSON properties with no surrounding braces, so the caller must
        // embed them inside an object literal.
        StringBuilder jsSettingsBuilder = new StringBuilder();

        jsSettingsBuilder.append("\"visualFeedbackStrokeWidth\": ").append(feedbackConfig.getStrokeWidthInPix(getContext())).append(",");
        jsSettingsBuilder.append("\"visualFeedbackRedrawTimeout\": ").append(feedbackConfig.getRedrawTimeout()).append(",");
        // Colour strings are wrapped in escaped quotes, while numeric and style values are
        // appended bare.
        jsSettingsBuilder.append("\"visualFeedbackStrokeColor\": ").append("\"").append(feedbackConfig.getStrokeColorString()).append("\"").append(",");
        jsSettingsBuilder.append("\"visualFeedbackAnimationDuration\": ").append(feedbackConfig.getAnimationDuration()).append(",");
        // The animation property is written only when a style is set, and its trailing comma keeps
        // the list valid either way.
        if (feedbackConfig.getAnimationStyle() != null) {
            jsSettingsBuilder.append("\"visualFeedbackAnimation\": ").append(feedbackConfig.getAnimationStyle().getValue()).append(",");
        }
        jsSettingsBuilder.append("\"feedbackStyle\": ").append(feedbackConfig.getFeedbackStyle().getValue()).append(",");
        jsSettingsBuilder.append("\"cornerRadius\": ").append(feedbackConfig.getCornerRadiusInPix(getContext())).append(",");
        jsSettingsBuilder.append("\"visualFeedbackFillColor\": ").append("\"").append(feedbackConfig.getFillColorString()).append("\"").append(",");
        // The last property has no trailing comma, so any property added after it must put a comma
        // before this one.
        jsSettingsBuilder.append("\"visualFeedbackCornerRadius\": ").append(feedbackConfig.getCornerRadiusInDp());

        return jsSettingsBuilder;
    }


    /**
     * Maps the shape through the same pipeline as buildShapeScript, using the offset and scale
     * from the last updateShape, and discards the script. It returns new PointF copies so the next
     * call can reuse pointBuffer.
     */
    public List<PointF> getViewRelativePointListFromCutoutRelativeShape(List<PointF> originalShape) {
        buildShapeScript(pointBuffer, originalShape);
        List<PointF> result = new ArrayList<>(pointBuffer.size());
        for (int i = 0; i < pointBuffer.size(); i++) {
            result.add(new PointF(pointBuffer.get(i).x, pointBuffer.get(i).y));
        }
        return result;
    }

    /**
     * Stores the cutout geometry that every mapping method reads; the reference to cutoutRect is
     * kept, not copied.
     */
    public void setCutoutInfo(Rect cutoutRect, float cutoutScale, int cutoutOffsetX, int cutoutOffsetY) {

        this.cutoutRect = cutoutRect;
        this.cutoutScale = cutoutScale;
        this.cutoutOffsetX = cutoutOffsetX;
        this.cutoutOffsetY = cutoutOffsetY;
    }

    /**
     * The scale parameter hides the scale field, so contour rectangles use the caller's value
     * while the stored offsetRect still applies. When a cutout is set, each side moves out by one
     * pixel. Example: rect x=10, width 20, cutoutScale 1, scale 2, cutout left 100 gives left 119
     * and right 161.
     */
    public void setRectRelativeToCutout(AnimatableRectF animatableRectF, io.anyline.opencv.core.Rect rect, float scale) {
        animatableRectF.left = rect.x;
        animatableRectF.top = rect.y;
        animatableRectF.right = rect.x + rect.width;
        animatableRectF.bottom = rect.y + rect.height;
        if (offsetRect != null) {
            animatableRectF.left += offsetRect.x;
            animatableRectF.top += offsetRect.y;
            animatableRectF.right += offsetRect.x;
            animatableRectF.bottom += offsetRect.y;
        }
        animatableRectF.left *= cutoutScale * scale;
        animatableRectF.top *= cutoutScale * scale;
        animatableRectF.right *= cutoutScale * scale;
        animatableRectF.bottom *= cutoutScale * scale;

        if (cutoutRect != null) {
            animatableRectF.left += cutoutRect.left + cutoutOffsetX - 1;
            animatableRectF.top += cutoutRect.top + cutoutOffsetY - 1;
            animatableRectF.right += cutoutRect.left + cutoutOffsetX + 1;
            animatableRectF.bottom += cutoutRect.top + cutoutOffsetY + 1;
        }
    }

    /**
     * Adds the caller's own PointF objects to the list, so the input points are changed in place
     * and the same objects are returned. It uses the rect argument as the offset, not the stored
     * offsetRect.
     */
    public List<PointF> setShapeRelativeToCutout(List<PointF> shape, io.anyline.opencv.core.Rect rect, float scale) {
        List<PointF> rectPoints = new ArrayList<>();

        for (int i = 0; i < shape.size(); i++) {
            rectPoints.add(shape.get(i));
        }

        if (rect != null) {
            for (int i = 0; i < rectPoints.size(); i++) {
                rectPoints.get(i).set(rectPoints.get(i).x + rect.x, rectPoints.get(i).y + rect.y);
            }
        }

        for (int i = 0; i < rectPoints.size(); i++) {
            rectPoints.get(i).set(rectPoints.get(i).x * cutoutScale * scale, rectPoints.get(i).y * cutoutScale * scale);
        }

        if (cutoutRect != null) {
            for (int i = 0; i < rectPoints.size(); i++) {
                rectPoints.get(i).set(rectPoints.get(i).x + cutoutRect.left + cutoutOffsetX, rectPoints.get(i).y + cutoutRect.top + cutoutOffsetY);
            }
        }

        return rectPoints;
    }

    /**
     * Builds al_loadSquares with one left, top, width, height group in dp for each contour's
     * bounding box, mapped through setRectRelativeToCutout.
     */
    public String updateContours(Vector_Contour contours, float scale) {

        // Returns null when no config is set or the style is RECT, so callers must handle null
        // before running the script.
        if (feedbackConfig != null && feedbackConfig.getFeedbackStyle() != VisualFeedbackConfig.FeedbackStyle.RECT) {

            ArrayList<AbstractWebView.AnimatableRectF> rectangles = new ArrayList<>(contours.size());

            for (int i = 0; i < contours.size(); i++) {
                io.anyline.opencv.core.Rect rect = contours.get(i).boundingRect();
                AbstractWebView.AnimatableRectF animatableRectF = new AbstractWebView.AnimatableRectF();
                setRectRelativeToCutout(animatableRectF, rect, scale);
                rectangles.add(animatableRectF);
            }

            String ret = "al_loadSquares([[";
            for (RectF rect : rectangles) {
                if (contours.size() >= 1) {
                    ret = ret.concat(rect.left / getContext().getResources().getDisplayMetrics().density + ", " +
                            rect.top / getContext().getResources().getDisplayMetrics().density + ", " +
                            (rect.right - rect.left) / getContext().getResources().getDisplayMetrics().density + ", " + (rect.bottom - rect.top) / getContext().getResources().getDisplayMetrics().density + "]" + ", [");
                }
            }
            ret = ret.concat("]]);");
            return ret;
        } else {
            return null;
        }
    }

    /**
     * Same mapping as updateContours, but emits a publish('updateFeedback') call whose objects
     * carry named y, x, width and height values in dp.
     */
    public String updateContoursREACT(Vector_Contour contours, float scale){

        if(feedbackConfig != null && feedbackConfig.getFeedbackStyle() != VisualFeedbackConfig.FeedbackStyle.RECT) {

            ArrayList<AbstractWebView.AnimatableRectF> rectangles = new ArrayList<>(contours.size());
            for (int i = 0; i < contours.size(); i++) {
                io.anyline.opencv.core.Rect rect = contours.get(i).boundingRect();
                AbstractWebView.AnimatableRectF animatableRectF = new AbstractWebView.AnimatableRectF();
                setRectRelativeToCutout(animatableRectF, rect, scale);
                rectangles.add(animatableRectF);
            }

            String ret = "publish('updateFeedback', { 'a': [{ ";
            for (RectF rect : rectangles) {
                if(contours.size() >= 1) {
                    ret = ret.concat("y:" + rect.top / getContext().getResources().getDisplayMetrics().density + ", " +
                            "x:" + rect.left / getContext().getResources().getDisplayMetrics().density + ", " +
                            "width:" + (rect.right - rect.left) / getContext().getResources().getDisplayMetrics().density + ", " +
                            "height:" + (rect.bottom - rect.top) / getContext().getResources().getDisplayMetrics().density + "}," + "{");
                }
            }
            // With no contours there are no rectangles, and null is returned instead of an empty
            // payload.
            if(rectangles.size()!=0)
                ret = ret.concat("}] });;");
            else
                ret = null;
            return ret;
        }
        return null;
    }

    /**
     * Stores the offset and scale before building, so they persist and also affect later point and
     * rectangle mappings.
     */
    public String updateShape(List<PointF> newShape, io.anyline.opencv.core.Rect offsetRect, float cutScale) {
        this.offsetRect = offsetRect;
        this.scale = cutScale;
        return buildShapeScript(shapePoints, newShape);
    }

    /**
     * Overload for seven-segment contours that produces the same al_loadSquares format from each
     * contour's bounding box.
     */
    public String updateContours(Vector_SevenSegmentContour contours, float scale) {

        if (feedbackConfig != null && feedbackConfig.getFeedbackStyle() != VisualFeedbackConfig.FeedbackStyle.RECT) {

            ArrayList<AbstractWebView.AnimatableRectF> rectangles = new ArrayList<>(contours.size());

            for (int i = 0; i < contours.size(); i++) {
                io.anyline.opencv.core.Rect rect = contours.get(i).boundingRect();
                AbstractWebView.AnimatableRectF animatableRectF = new AbstractWebView.AnimatableRectF();
                setRectRelativeToCutout(animatableRectF, rect, scale);
                rectangles.add(animatableRectF);
            }

            String ret = "al_loadSquares([[";
            for (RectF rect : rectangles) {
                if (contours.size() >= 1) {
                    ret = ret.concat(rect.left / getContext().getResources().getDisplayMetrics().density + ", " +
                            rect.top / getContext().getResources().getDisplayMetrics().density + ", " +
                            (rect.right - rect.left) / getContext().getResources().getDisplayMetrics().density + ", " + (rect.bottom - rect.top) / getContext().getResources().getDisplayMetrics().density + "]" + ", [");
                }
            }
            ret = ret.concat("]]);");
            return ret;
        } else {
            return null;
        }
    }

    /**
     * Overload for seven-segment contours that produces the same publish payload as the
     * Vector_Contour version, or null when there are no rectangles, no config or the style is
     * RECT.
     */
    public String updateContoursREACT(Vector_SevenSegmentContour contours, float scale) {

        if(feedbackConfig != null && feedbackConfig.getFeedbackStyle() != VisualFeedbackConfig.FeedbackStyle.RECT) {
            if (feedbackConfig != null && feedbackConfig.getFeedbackStyle() != VisualFeedbackConfig.FeedbackStyle.RECT) {

                ArrayList<AbstractWebView.AnimatableRectF> rectangles = new ArrayList<>(contours.size());
                for (int i = 0; i < contours.size(); i++) {
                    io.anyline.opencv.core.Rect rect = contours.get(i).boundingRect();
                    AbstractWebView.AnimatableRectF animatableRectF = new AbstractWebView.AnimatableRectF();
                    setRectRelativeToCutout(animatableRectF, rect, scale);
                    rectangles.add(animatableRectF);
                }

                String ret = "publish('updateFeedback', { 'a': [{ ";
                for (RectF rect : rectangles) {
                    if (contours.size() >= 1) {
                        ret = ret.concat("y:" + rect.top / getContext().getResources().getDisplayMetrics().density + ", " +
                                "x:" + rect.left / getContext().getResources().getDisplayMetrics().density + ", " +
                                "width:" + (rect.right - rect.left) / getContext().getResources().getDisplayMetrics().density + ", " +
                                "height:" + (rect.bottom - rect.top) / getContext().getResources().getDisplayMetrics().density + "}," + "{");
                    }
                }
                if (rectangles.size() != 0)
                    ret = ret.concat("}] });;");
                else
                    ret = null;
                return ret;
            }
        }
        return null;
    }
}
