/*
 * A transparent, JavaScript-enabled WebView overlay that loads a bundled HTML page and draws scan
 * feedback by sending scripts built by JSUtil through runJavascript. Cutout-relative coordinates
 * become view pixels in a fixed order: add the offset, multiply by scale times device pixel ratio,
 * then add the preview rectangle's top-left plus the cutout offset. transformPoints does this for
 * points and setRectRelativeToCutout for rectangles. drawFeedback drops all-zero and degenerate
 * quads before updateShape, which redraws only when the shape moved noticeably since the last one
 * drawn. initConfig sets up masks and feedback config for a single plugin or for every plugin of a
 * composite.
 */
package io.anyline.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.webkit.WebView;

import at.bravalia.anyline.core.Vector_Contour;
import at.bravalia.anyline.core.Vector_SevenSegmentContour;

import io.anyline.camera.CameraView;
import io.anyline.camera.VisualFeedbackConfig;
import io.anyline.opencv.core.Rect;
import io.anyline.util.JSUtil;

import java.util.ArrayList;
import java.util.List;

public class AnylineWebView extends WebView {

    /**
     * Reusable buffers that transformPoints clears and refills, so their contents reflect only the
     * latest call that used them.
     */
    private List<AnimatablePointF> viewPoints = new ArrayList<>();
    private List<AnimatablePointF> cutoutPoints = new ArrayList<>();
    /**
     * Last shape actually sent to the page, not the last one received; updateShape measures
     * movement against it.
     */
    private List<PointF> previousShape;

    @SuppressLint("SetJavaScriptEnabled")
    public AnylineWebView(Context context) {
        super(context);
        // The transparent background and hidden scroll bars make the page act as an overlay, and
        // JavaScript must be on because every draw is a javascript: URL.
        setBackgroundColor(Color.TRANSPARENT);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        loadUrl("file:///android_asset/anyline/ui/index.html");
    }

    /**
     * Fills result with copies of originPoints mapped to view pixels, leaving originPoints
     * unchanged. The offset is added in source units before scaling, and the preview origin and
     * cutout offset after, in view pixels. Example: point (10,20), offset (5,5), scale 2, ratio
     * 1.5, preview top-left (100,200), cutout offset (0,0) gives (15,25), then (45,75), then
     * (145,275). A null offset or preview skips its step.
     */
    protected void transformPoints(List<AnimatablePointF> result, List<PointF> originPoints, String id, Rect offset,
                                   int cutoutOffsetX, int cutoutOffsetY, float scale, android.graphics.Rect preview,
                                   float devicePixelRatio) {
        List<PointF> points = new ArrayList<>();
        result.clear();

        for (int i = 0; i < originPoints.size(); i += 1) {
            result.add(new AnimatablePointF(originPoints.get(i)));
        }

        if (offset != null) {
            for (int i = 0; i < result.size(); i += 1) {
                result.get(i).setX(result.get(i).x + offset.x);
                result.get(i).setY(result.get(i).y + offset.y);
            }
        }

        for (int i = 0; i < result.size(); i += 1) {
            result.get(i).setX(result.get(i).x * scale * devicePixelRatio);
            result.get(i).setY(result.get(i).y * scale * devicePixelRatio);
        }

        if (preview != null) {
            for (int i = 0; i < result.size(); i += 1) {
                result.get(i).setX(result.get(i).x + preview.left + cutoutOffsetX);
                result.get(i).setY(result.get(i).y + preview.top + cutoutOffsetY);
            }
        }
    }

    /**
     * Indexes 0 to 3 are read directly, so at least four points are required and only those four
     * are checked. The degenerate-rect check applies only when style is non-null and not RECT.
     */
    public void drawFeedback(List<PointF> points, Rect offset, float scale, float devicePixelRatio,
                             String outputColor, String id, int cutoutOffsetX, int cutoutOffsetY,
                             VisualFeedbackConfig.FeedbackStyle style, android.graphics.Rect preview) {
        if (points.get(1).x == 0 && points.get(0).x == 0 && points.get(2).x == 0 && points.get(3).x == 0 &&
                points.get(3).y == 0 && points.get(0).y == 0 && points.get(2).y == 0 && points.get(1).y == 0) {
            //empty points => do nothing
            return;
        }

        if (points.get(1).x - points.get(0).x == 2 && points.get(2).x - points.get(3).x == 0 &&
                points.get(3).y - points.get(0).y == 0 && points.get(2).y - points.get(1).y == 0 &&
                style != null && style != VisualFeedbackConfig.FeedbackStyle.RECT){
            //empty rect => do nothing
            return;
        }

        updateShape(points, offset, scale, id, cutoutOffsetX, cutoutOffsetY, preview, devicePixelRatio);
    }

    /**
     * Display width divided by the element's current height, times ten, truncated. Example: width
     * 1080 and height 1920 give 5.625, so 5. A zero height makes the division infinite, which
     * intValue turns into Integer.MAX_VALUE.
     */
    public int getScaleWebView(WebView element){
        Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        int width = size.x;
        return new Double((new Double(width).doubleValue()/new Double(element.getBottom()-element.getTop()).doubleValue())* 10).intValue();
    }

    /**
     * Copies each point out of the shared viewPoints buffer into new PointF objects, so the next
     * transform does not change the returned list.
     */
    public List<PointF> getViewRelativePointListFromCutoutRelativeShape(List<PointF> shape,
                                                                        String pluginId, Rect offset,
                                                                        int cutoutOffsetX, int cutoutOffsetY,
                                                                        float scale, android.graphics.Rect previewRect,
                                                                        float devicePixelRatio) {
        //get points relative to view
        transformPoints(viewPoints, shape, pluginId, offset, cutoutOffsetX, cutoutOffsetY,
                scale, previewRect, devicePixelRatio);

        ArrayList<PointF> viewRelativePoints = new ArrayList<>(viewPoints.size());
        for (int i = 0; i < viewPoints.size(); ++i) {
            viewRelativePoints.add(new PointF(viewPoints.get(i).x, viewPoints.get(i).y));
        }
        return viewRelativePoints;
    }

    /**
     * A composite gets one mask script per plugin in list order, then one combined parallel or
     * serial config; a composite of any other kind gets only the masks. A single plugin is set up
     * only when it has a cutout rect with a rectOnVisibleView; otherwise nothing is sent.
     */
    public void initConfig(AbstractBaseScanViewPlugin scanViewPlugin) {
        if (scanViewPlugin instanceof AbstractScanViewPluginComposite) {
            List<AbstractScanViewPlugin> scanViewPlugins = ((AbstractScanViewPluginComposite) scanViewPlugin)
                    .getAllScanViewPlugins();
            List<String> pluginIds = new ArrayList<>();
            List<CutoutConfig> cutoutConfigs = new ArrayList<>();
            List<VisualFeedbackConfig> feedbackConfigs = new ArrayList<>();
            List<android.graphics.Rect> rectsOnVisibleView = new ArrayList<>();

            for (int i = 0; i < scanViewPlugins.size(); ++i) {
                AbstractScanViewPlugin plugin = scanViewPlugins.get(i);

                pluginIds.add(plugin.getId());
                cutoutConfigs.add(plugin.getCutoutRect().getCutoutConfig());
                rectsOnVisibleView.add(plugin.getCutoutRect().rectOnVisibleView);
                runJavascript(JSUtil.setupMask(plugin.getCutoutRect().getCutoutConfig()).toString());
            }

            // All four lists follow the same plugin order, so index i in each refers to the same
            // plugin.
            for (AbstractScanViewPlugin plugin : scanViewPlugins) {
                feedbackConfigs.add(plugin.getScanViewPluginConfig().getVisualFeedbackConfig());
            }

            if (scanViewPlugin instanceof ParallelScanViewComposite) {
                runJavascript(JSUtil.setupParallelConfig(getContext(), pluginIds, cutoutConfigs,
                        feedbackConfigs, rectsOnVisibleView).toString());
            } else if (scanViewPlugin instanceof SerialScanViewComposite) {
                runJavascript(JSUtil.setupSerialConfig(getContext(), pluginIds, cutoutConfigs,
                        feedbackConfigs, rectsOnVisibleView).toString());
            }
        } else if (scanViewPlugin != null && scanViewPlugin.getCutoutRect() != null && scanViewPlugin.getCutoutRect().rectOnVisibleView != null) {
            runJavascript(JSUtil.setupMask(scanViewPlugin.getCutoutRect().getCutoutConfig()).toString());
            runJavascript(JSUtil.setupConfig(getContext(), scanViewPlugin.getId(),
                    scanViewPlugin.getCutoutRect().getCutoutConfig(),
                    scanViewPlugin.getScanViewPluginConfig().getVisualFeedbackConfig(),
                    scanViewPlugin.getCutoutRect().rectOnVisibleView).toString());
        }

    }

    /**
     * The same mapping as transformPoints, applied to an x, y, width, height rect, with a
     * one-pixel margin on every side when previewRect is present. Example: (10,10) size 20×5, no
     * offset, scale times ratio 2, zero preview origin and offsets: (10,10,30,15) becomes
     * (20,20,60,30), then (19,19,61,31).
     */
    public void setRectRelativeToCutout(AnimatableRectF result, float scale, Rect originRect,
                                        float devicePixelRatio, String id, Rect offset,
                                        int cutoutOffsetX, int cutoutOffsetY,
                                        android.graphics.Rect previewRect) {
        result.left = originRect.x;
        result.top = originRect.y;
        result.right = originRect.x + originRect.width;
        result.bottom = originRect.y + originRect.height;

        if (offset != null) {
            result.left = result.left + offset.x;
            result.top = result.top + offset.y;
            result.right = result.right + offset.x;
            result.bottom = result.bottom + offset.y;
        }

        //CutoutSize to Displaysize
        result.left = result.left * (scale * devicePixelRatio);
        result.top = result.top * (scale * devicePixelRatio);
        result.right = result.right * (scale * devicePixelRatio);
        result.bottom = result.bottom * (scale * devicePixelRatio);

        if (previewRect != null) {
            result.left = result.left + (previewRect.left + cutoutOffsetX - 1);
            result.top = result.top + (previewRect.top + cutoutOffsetY - 1);
            result.right = result.right + (previewRect.left + cutoutOffsetX + 1);
            result.bottom = result.bottom + (previewRect.top + cutoutOffsetY + 1);
        }
    }

    public void setCameraView(CameraView cameraViewImpl){}

    /**
     * NaN and zero count as not set, so no script is sent.
     */
    public void setScanDelayTime(double value, String pluginId) {
        if (!Double.isNaN(value) && value != 0) {
            runJavascript(JSUtil.setupDelayTime(value, pluginId).toString());
        }
    }

    public void updateCutouts(String id,boolean visible) {
        runJavascript(JSUtil.updateCutout(id,visible).toString());
    }

    /**
     * Only the two contour vector types are read; any other object leaves size at 0, so nothing is
     * sent. Each bounding rect is mapped with setRectRelativeToCutout, and all of them go to the
     * page in one script.
     */
    public void updateContours(Object result, float scale, float devicePixelRatio, String id, Rect offset,
                               int cutoutOffsetX, int cutoutOffsetY, android.graphics.Rect previewRect) {
        try {
            List<RectF> contourRectList;
            int size = 0;

            if (result instanceof Vector_Contour) {
                Vector_Contour contoursVector = (Vector_Contour) result;
                size = contoursVector.size();
            } else if (result instanceof Vector_SevenSegmentContour) {
                Vector_SevenSegmentContour sevenSegmentContourVector = (Vector_SevenSegmentContour) result;
                size = sevenSegmentContourVector.size();
            }

            contourRectList = new ArrayList<>(size);
            for (int i = 0; i < size; i += 1) {
                AnimatableRectF rect;

                io.anyline.opencv.core.Rect rectOriginal = null;
                if (result instanceof Vector_Contour) {
                    Vector_Contour contoursVector = (Vector_Contour) result;
                    rectOriginal = contoursVector.get(i).boundingRect();
                } else if (result instanceof Vector_SevenSegmentContour) {
                    Vector_SevenSegmentContour sevenSegmentContourVector = (Vector_SevenSegmentContour) result;
                    rectOriginal = sevenSegmentContourVector.get(i).boundingRect();
                }

                rect = new AnimatableRectF();

                setRectRelativeToCutout(rect, scale, rectOriginal, devicePixelRatio, id, offset, cutoutOffsetX,
                        cutoutOffsetY, previewRect);
                contourRectList.add(rect);
            }

            if (contourRectList.size() != 0) {
                String data = JSUtil.updateFeedback(contourRectList, getContext(), id).toString();
                runJavascript(data);
            }

        } catch (Exception e) {
            // An exception while reading contours or building the script is printed and swallowed,
            // so that call sends nothing.
            e.printStackTrace();
        }

    }

    /**
     * A redraw happens when a non-null shape arrives with none drawn yet, when the point count
     * differs, or when any point moved more than 10 units in x or y. Example: drawn (0,0) and new
     * (8,3) is skipped; new (11,0) is sent. The last parameter is used as the device pixel ratio.
     */
    public void updateShape(List<PointF> shape, Rect offset, float scale, String id, int
            cutoutOffsetX, int cutoutOffsetY, android.graphics.Rect previewRect, float futureAdapt) {
        boolean toClose = previousShape == null && shape != null;

        if (!toClose && previousShape != null && shape != null && previousShape.size() == shape.size()) {
            for (int i = 0; i < previousShape.size(); i++) {
                if (Math.abs(previousShape.get(i).x - shape.get(i).x) > 10 ||
                        Math.abs(previousShape.get(i).y - shape.get(i).y) > 10) {
                    toClose = true;
                    break;
                }
            }
        } else if (previousShape != null || shape != null) {
            toClose = true;
        }

        if (toClose) {
            // The reference changes only here, so small moves add up until a point drifts more
            // than 10 from where it was drawn.
            previousShape = shape;

            transformPoints(cutoutPoints, shape, id, offset, cutoutOffsetX, cutoutOffsetY, scale, previewRect,
                    futureAdapt);
            String data = JSUtil.updateFeedbackShape(getViewRelativePointListFromCutoutRelativeShape
                    (shape, id, offset, cutoutOffsetX, cutoutOffsetY, scale, previewRect, futureAdapt), getContext(), id).toString();
            runJavascript(data);
        }
    }

    /**
     * Runs the script in the loaded page through a javascript: URL; like other WebView calls, it
     * belongs on the UI thread.
     */
    protected void runJavascript(final String javascript) {
        loadUrl("javascript:" + javascript);
    }

    /**
     * A point copy with setters, so transforms change the copy and never the caller's PointF.
     */
    private class AnimatablePointF extends PointF {
        AnimatablePointF(PointF origin) {
            x = origin.x;
            y = origin.y;
        }

        void setX(float xValue) {
            x = xValue;
        }

        void setY(float yValue) {
            y =  yValue;
        }
    }

    private class AnimatableRectF extends RectF {
    }

    /**
     * The shape is sent without the offset, scale and preview mapping, so its coordinates reach
     * the page unchanged.
     */
    public void drawDocument(List<PointF> shape, String ID) {
        String data = JSUtil.updateFeedbackShape(shape, getContext(), ID).toString();
        runJavascript(data);
    }

    /**
     * The WebView still sees the touch, but it is reported as not handled, so the parent can pass
     * the gesture to views behind this overlay.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        super.onTouchEvent(ev);
        return false;
    }
}
