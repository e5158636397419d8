/*
 * Connects a DocumentScanPlugin to the scan view, forwarding configuration calls to it and turning
 * its output into document callbacks. setupListenersForScanView registers three listeners on the
 * plugin: one for results, one for key/value info messages and one for skipped runs. These
 * listeners convert each message into a DocumentScanEvent or DocumentError, which dispatchEvent
 * delivers to every DocumentScanResultListener. The plugin's current scan state decides which
 * messages are acted on and which failure callback fires. The notifier listener is called without
 * a null check, so it must be set before scanning produces results or errors.
 */
package io.anyline.plugin.document;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Pair;

import androidx.annotation.NonNull;

import at.bravalia.anyline.core.RunFailure;
import at.bravalia.anyline.core.Square;

import io.anyline.models.AnylineImage;
import io.anyline.opencv.core.Point;
import io.anyline.plugin.AbstractScanPlugin;
import io.anyline.plugin.ScanInfo;
import io.anyline.plugin.ScanInfoListener;
import io.anyline.plugin.ScanResult;
import io.anyline.plugin.ScanResultListener;
import io.anyline.plugin.ScanRunSkippedListener;
import io.anyline.plugin.ScanRunSkippedReason;
import io.anyline.util.NumUtil;
import io.anyline.view.AbstractScanViewPlugin;
import io.anyline.view.CutoutRect;
import io.anyline.view.ScanViewPluginConfig;
import io.anyline.view.ScanViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A scan view plugin for the {@link DocumentScanPlugin}.
 */
public class DocumentScanViewPlugin extends AbstractScanViewPlugin {

    public final static String COLOR_GREEN = "#00E510";

    /**
     * The same object handed to the superclass, cast to DocumentScanPlugin; every setter, listener
     * and state query in this class goes through it.
     */
    private DocumentScanPlugin scanPlugin2;
    /**
     * Receives camera and drawing requests from the listeners below; the same instance is also
     * passed to the scan plugin.
     */
    private DocumentNotifierListener notifierListener;

    /**
     * Preset document aspect ratios whose values can be passed to setDocumentRatios through
     * getRatio. Each portrait value is roughly the reciprocal of its landscape value, for example
     * 1 / 1.41 ≈ 0.709 and 1 / 2.12 ≈ 0.47.
     */
    public enum DocumentRatio {
        DIN_AX_LANDSCAPE(1.41),
        DIN_AX_PORTRAIT(0.707),
        COMPLIMENTS_SLIP_LANDSCAPE(2.12),
        COMPLIMENTS_SLIP_PORTRAIT(0.47),
        BUSINESS_CARD_LANDSCAPE(1.58),
        BUSINESS_CARD_PORTRAIT(0.633),
        LETTER_LANDSCAPE(1.296),
        LETTER_PORTRAIT(0.772);

        private final double ratio;

        DocumentRatio(double ratio) {
            this.ratio = ratio;
        }

        public double getRatio() {
            return this.ratio;
        }
    }

    /**
     * Internal events that dispatchEvent maps one-to-one onto DocumentScanResultListener methods;
     * the type of the extras object each event needs is fixed by that mapping.
     */
    private enum DocumentScanEvent {
        ON_PREVIEW_PROCESSING_SUCCESS,
        ON_PREVIEW_PROCESSING_FAILURE,
        ON_PICTURE_PROCESSING_FAILURE,
        ON_TAKE_PICTURE_SUCCESS,
        ON_TAKE_PICTURE_ERROR,
        ON_PICTURE_TRANSFORMED,
        ON_PICTURE_TRANSFORM_ERROR,
        ON_PICTURE_CORNERS_DETECTED,
        ON_DOCUMENT_OUTLINE_DETECTED,
        ON_RESULT
    }

    /**
     * Failure reasons produced mainly from skipped-run codes; notifyError chooses preview, picture
     * or transform failure callbacks for them according to the scan state.
     */
    public enum DocumentError {
        DOCUMENT_OUTLINE_NOT_FOUND,
        DOCUMENT_SKEW_TOO_HIGH,
        GLARE_DETECTED,
        IMAGE_TOO_DARK,
        DOCUMENT_NOT_SHARP,
        SHAKE_DETECTED,
        DOCUMENT_BOUNDS_OUTSIDE_OF_TOLERANCE,
        DOCUMENT_RATIO_OUTSIDE_OF_TOLERANCE,

        UNKNOWN
    }

    /**
     * The cast throws ClassCastException when the given plugin is not a DocumentScanPlugin.
     */
    public DocumentScanViewPlugin(final @NonNull Context context, final @NonNull AbstractScanPlugin plugin, final @NonNull ScanViewPluginConfig scanViewPluginConfig) {
        super(context, plugin, scanViewPluginConfig);
        this.scanPlugin2 = (DocumentScanPlugin) plugin;
    }

    /**
     * Builds its own DocumentScanPlugin from the license and reads it back from the inherited
     * scanPlugin field after the super constructor has stored it.
     */
    public DocumentScanViewPlugin(final @NonNull Context context, final @NonNull ScanViewPluginConfig scanViewPluginConfig, final String license) {
        super(context, new DocumentScanPlugin(context, license), scanViewPluginConfig);
        this.scanPlugin2 = (DocumentScanPlugin) scanPlugin;
    }

    /**
     * The ratios are forwarded unchanged; without a plugin the call does nothing.
     */
    public void setDocumentRatios(final Double... ratios) {
        if (this.scanPlugin2 != null) {
            this.scanPlugin2.setDocumentRatios(ratios);
        }
    }

    public void setMaxDocumentOutputResolution(Double width, Double height) {
        if (this.scanPlugin2 != null) {
            scanPlugin2.setMaxDocumentOutputResolution(width, height);
        }
    }

    public void setMaxDocumentRatioDeviation(Double deviation) {
        if (this.scanPlugin2 != null) {
            scanPlugin2.setMaxDocumentRatioDeviation(deviation);
        }
    }

    /**
     * Stored here and also forwarded, so this class and the scan plugin notify the same listener
     * object.
     */
    public void setDocumentNotifierListener(final DocumentNotifierListener notifierListener) {
        this.notifierListener = notifierListener;
        scanPlugin2.setDocumentNotifierListener(this.notifierListener);
    }

    /**
     * Set the minimum brightness of an image
     *
     * @param brightness the minimum brightness
     */
    public void setMinBrightness(final float brightness) {
        scanPlugin2.setMinBrightness(brightness);
    }

    /**
     * Enables or disables the image post processing
     */
    public void setPostProcessingEnabled(boolean enabled) {
        if (scanPlugin2 != null) {
            scanPlugin2.setPostProcessingEnabled(enabled);
        }
    }

    /**
     * Returns whether the image post processing is enabled
     */
    public boolean getPostProcessingEnabled() {
        // Reports false when there is no plugin.
        return (scanPlugin2 != null ? scanPlugin2.getPostProcessingEnabled() : false);
    }

    /**
     * Returns the full camera image
     * <p>
     * Caller is responsible to release the image when finished using.
     *
     * @return a copy of the image or *null* if there is no image yet
     */
    public AnylineImage getCurrentFullImage() {
        // Cloning means the caller owns a separate copy and releases it independently of the
        // plugin's image.
        if (scanPlugin2.getFullImage() != null) {
            return scanPlugin2.getFullImage().clone();
        } else {
            return null;
        }
    }

    /**
     * Transform the picture with the passed in outline.
     *
     * @param fullImage             the full image as passed via the {@link DocumentScanResultListener#onPictureCornersDetected(AnylineImage, List)} callback.
     * @param documentOutlinePoints the points of the document.
     */
    public void transformPicture(AnylineImage fullImage, List<PointF> documentOutlinePoints) {
        if (scanPlugin2 == null) {
            throw new IllegalStateException("This cannot be used before initAnyline is called.");
        }
        scanPlugin2.transformPicture(fullImage, documentOutlinePoints);
    }

    /**
     * Triggers a corner detection on a picture.
     */
    public void triggerPictureCornerDetection() {
        if (scanPlugin2 == null) {
            throw new IllegalStateException("This cannot be used before initAnyline is called.");
        }
        scanPlugin2.triggerPictureCornerDetection();
    }

    @Override
    public void start() {
        // Copies the cancel-on-result setting to the plugin before starting, because the result
        // listener reads it back to decide whether to notify the camera.
        scanPlugin2.setCancelOnResult(getScanViewPluginConfig().isCancelOnResult());
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
    }

    @Override
    public void setupListenersForScanView() {

        scanPlugin2.getScanResultListeners();

        // Listener that remaps the result outline and republishes it as a "Document" result.
        ScanResultListener scanResultListener = new ScanResultListener<ScanResult<AnylineImage>>() {
            @Override
            public void onResult(final ScanResult<AnylineImage> result) {

                // 1. normalize coords to full frame coordinates
                result.setOutline(ScanViewUtil.transformOutlineToPointListRelativeToFullFrame(result.getFullImage(), result.getOutline(), 0, 0, result.getFullImage(), scanPlugin2.getResizeWidth(), scanPlugin2.getContourBorder()));

                // 2. transform
                List<PointF> transformedOutline = ScanViewUtil.transformOutlineToPointListRelativeToFullFrame(result.getFullImage(), result.getOutline(), 0, 0, scanPlugin2.getFullImage(), scanPlugin2.getResizeWidth(), scanPlugin2.getContourBorder());
                // The outline is mapped twice: the first call rewrites the original result's
                // outline relative to the result's own full image, the second maps it relative to
                // the plugin's current full image, and only that second list goes into the new
                // result.
                ScanResult newResult = new ScanResult("Document", transformedOutline, null, result.getCutoutImage(), result.getFullImage(), result.getResult(), result.getBlobKey());
                dispatchEvent(DocumentScanEvent.ON_RESULT, newResult);
                // The camera is notified only when the plugin keeps running after a result.
                if (!scanPlugin2.isCancelOnResult()) {
                    notifierListener.notifyCamera();
                }
            }
        };

        this.scanPlugin2.addScanResultListener(scanResultListener);

        // Listener that reacts to info messages by their key; some keys are handled only in
        // PREVIEW state, the rest in any state.
        ScanInfoListener scanInfoListener = new ScanInfoListener() {

            @Override
            public void onInfo(final ScanInfo scanInfo) {

                final Object value = scanInfo.getValue();
                final String key = scanInfo.getKey();

                // Outline feedback is produced only while previewing.
                if (scanPlugin2.getScanState() == DocumentScanState.PREVIEW) {
                    if ("$brightness".equals(key)) {
                        float brightness = NumUtil.asFloat(value);
                        String color = COLOR_GREEN;
                    }

                    // The current square is read for every info message; when it is null, no
                    // outline is reported.
                    final Square square = scanPlugin2.getCurrentDocSquare();
                    if ("$documentShapeAndBrightnessValid".equals(key) && square != null) {
                        int valid = NumUtil.asInteger(value);

                        // Corners are added clockwise from the top-left: upLeft, upRight,
                        // downRight, downLeft.
                        final List<Point> transformedPictureOutline = new ArrayList(4);

                        transformedPictureOutline.add(square.upLeft());
                        transformedPictureOutline.add(square.upRight());
                        transformedPictureOutline.add(square.downRight());
                        transformedPictureOutline.add(square.downLeft());

                        // Maps the corners from the resized detection image into coordinates of
                        // the cutout rectangle on the visible view.
                        final List<PointF> cutoutOutline = ScanViewUtil.transformOutlineToPointListRelativeToRect(transformedPictureOutline, scanPlugin2.getResizeWidth(), scanPlugin2.getContourBorder(), getCutoutRect().rectOnVisibleView);
                        notifyOutlineDetected(cutoutOutline, valid);
                    }
                }

                // Preview images are forwarded whatever the scan state.
                if ("$previewImage".equals(key) && (value instanceof AnylineImage)) {
                    dispatchEvent(DocumentScanEvent.ON_PREVIEW_PROCESSING_SUCCESS, value);
                }

                // Only one branch of this chain can run for a given message, whereas the
                // preview-image check above is separate and may also fire.
                if ("$cornerDetectionFinished".equals(key) && (value instanceof Square)) {
                    notifyCornersDetected((Square) value, false);
                } else if ("$takePictureSuccess".equals(key)) {
                    dispatchEvent(DocumentScanEvent.ON_TAKE_PICTURE_SUCCESS, null);
                } else if ("$takePictureError".equals(key) && (value instanceof Throwable)) {
                    dispatchEvent(DocumentScanEvent.ON_TAKE_PICTURE_ERROR, value);
                    // After a capture error, the notifier is told to notify the camera as well as
                    // the listeners.
                    notifierListener.notifyCamera();
                } else if ("$takeCornerDetectionPictureSuccess".equals(key)) {

                } else if ("$transformedPicture".equals(key) && (value instanceof AnylineImage)) {
                    dispatchEvent(DocumentScanEvent.ON_PICTURE_TRANSFORMED, value);
                }
                // Every info message also reaches the debug channel, whether or not a branch above
                // handled it.
                notifyDebugInfo(key, value);
            }
        };

        this.scanPlugin2.addScanInfoListener(scanInfoListener);

        // Listener that turns skipped-run codes into document errors.
        ScanRunSkippedListener scanRunSkippedListener = new ScanRunSkippedListener() {
            @Override
            public void onRunSkipped(final ScanRunSkippedReason scanRunSkippedReason) {
                // During corner detection, a skipped run reports the corners the plugin currently
                // holds and produces neither an error nor a run-skipped notice.
                if (scanPlugin2.getScanState() == DocumentScanState.CORNER_DETECTION) {
                    notifyCornersDetected(scanPlugin2.getCurrentDocSquare(), false);
                } else {
                    switch (scanRunSkippedReason.getCode()) {
                        case 5001:
                        case 5009:
                            // Check if we just found the corners and are trying to
                            // snap a picture at the moment.
                            if (scanPlugin2.getScanState() == DocumentScanState.CORNER_DETECTION) {
                                notifyCornersDetected(scanPlugin2.getCurrentDocSquare(), false);
                            } else if (!scanPlugin2.isBrightnessValid()) {
                                notifyError(DocumentError.IMAGE_TOO_DARK);// else if image too dark
                            } else {
                                notifyError(DocumentError.DOCUMENT_OUTLINE_NOT_FOUND);
                            }
                            break;
                        case 5002:
                        case 5555:
                            // shake detected!
                            notifyError(DocumentError.SHAKE_DETECTED);
                            break;
                        case 5010: // Skew Invalid
                            notifyError(DocumentError.DOCUMENT_SKEW_TOO_HIGH);
                            break;
                        case 5011:
                            notifyError(DocumentError.DOCUMENT_NOT_SHARP);
                            break;
                        case 5012:
                            notifyError(DocumentError.IMAGE_TOO_DARK);
                            break;
                        case 5013: // Document Glare is invalid
                            notifyError(DocumentError.GLARE_DETECTED);
                            break;
                        case 5019:
                            notifyError(DocumentError.DOCUMENT_RATIO_OUTSIDE_OF_TOLERANCE);
                            break;
                        case 5020:
                            notifyError(DocumentError.DOCUMENT_BOUNDS_OUTSIDE_OF_TOLERANCE);
                            break;
                        // Other codes become UNKNOWN errors only in PICTURE or IMAGE_TRANSFORM
                        // state; in preview they raise no document error.
                        default:
                            if (scanPlugin2.getScanState() == DocumentScanState.PICTURE || scanPlugin2.getScanState() == DocumentScanState.IMAGE_TRANSFORM) {
                                notifyError(DocumentError.UNKNOWN);
                            }
                            break;
                    }

                    scanPlugin2.getScanState();
                    // Each skipped run outside corner detection is also forwarded as a RunFailure
                    // carrying the original code and text.
                    notifyRunSkipped(new RunFailure(scanRunSkippedReason.getCode(), scanRunSkippedReason.getText()));
                }
            }
        };
        this.scanPlugin2.addScanRunSkippedListener(scanRunSkippedListener);
    }

    /**
     * Each DocumentScanResultListener may handle the outline itself by returning true; each one
     * that returns false causes one feedback draw request, so several such listeners cause several
     * draws.
     */
    private void notifyOutlineDetected(final List<PointF> cutoutOutline, final int valid) {
        for (final Object listener : scanPlugin2.getScanResultListeners()) {
            if (listener instanceof DocumentScanResultListener) {
                if (!((DocumentScanResultListener) listener).onDocumentOutlineDetected(cutoutOutline, valid == 1)) {
                    notifierListener.notifyDrawDocumentFeedback(cutoutOutline);
                }
            }
        }
    }

    /**
     * Only entries that are DocumentScanResultListener instances are called; other result
     * listeners in the same list are skipped. The extras object is cast to the type each event
     * needs, so callers must pass a matching type.
     */
    private void dispatchEvent(final DocumentScanEvent event, final Object extras) {
        for (final Object listener : scanPlugin2.getScanResultListeners()) {
            if (listener instanceof DocumentScanResultListener) {
                final DocumentScanResultListener scanResultListener = (DocumentScanResultListener) listener;
                switch (event) {
                    case ON_PREVIEW_PROCESSING_SUCCESS:
                        AnylineImage anylineImage = (AnylineImage) extras;
                        scanResultListener.onPreviewProcessingSuccess(anylineImage);
                        break;
                    case ON_PREVIEW_PROCESSING_FAILURE:
                        scanResultListener.onPreviewProcessingFailure((DocumentError) extras);
                        break;
                    case ON_PICTURE_PROCESSING_FAILURE:
                        scanResultListener.onPictureProcessingFailure((DocumentError) extras);
                        break;
                    case ON_TAKE_PICTURE_SUCCESS:
                        scanResultListener.onTakePictureSuccess();
                        break;
                    case ON_TAKE_PICTURE_ERROR:
                        scanResultListener.onTakePictureError((Throwable) extras);
                        break;
                    case ON_PICTURE_TRANSFORMED:
                        scanResultListener.onPictureTransformed((AnylineImage) extras);
                        break;
                    case ON_PICTURE_TRANSFORM_ERROR:
                        scanResultListener.onPictureTransformError((DocumentError) extras);
                        break;
                    case ON_PICTURE_CORNERS_DETECTED:
                        Pair pair = (Pair) extras;
                        scanResultListener.onPictureCornersDetected((AnylineImage) pair.first, (List<PointF>) pair.second);
                        break;
                    case ON_RESULT:


                    default:
                        // no listener callback for these events
                }
            }
        }
    }

    /**
     * Errors arriving in any state other than PREVIEW, PICTURE or IMAGE_TRANSFORM, such as
     * CORNER_DETECTION, are dropped.
     */
    private void notifyError(final DocumentError error) {
        final DocumentScanState scanState = scanPlugin2.getScanState();
        if (scanState == DocumentScanState.PREVIEW) {
            dispatchEvent(DocumentScanEvent.ON_PREVIEW_PROCESSING_FAILURE, error);
        } else if (scanState == DocumentScanState.PICTURE) {
            dispatchEvent(DocumentScanEvent.ON_PICTURE_PROCESSING_FAILURE, error);
        } else if (scanState == DocumentScanState.IMAGE_TRANSFORM) {
            dispatchEvent(DocumentScanEvent.ON_PICTURE_TRANSFORM_ERROR, error);
        }
    }

    /**
     * Converts the square to points, optionally shifts them by the cutout origin scaled to the
     * full image, maps them to full-frame coordinates and dispatches them with a clone of the full
     * image. Every call in this class passes false for relativeToCutout, so the offsets stay 0.
     */
    private void notifyCornersDetected(final Square square, final boolean relativeToCutout) {
        final List<PointF> corners = DocumentScanPlugin.pointsFromSquare(square);
        final AnylineImage fullImage = scanPlugin2.getFullImage();

        float cutoutRectXPoint = 0;
        float cutoutRectYPoint = 0;

        CutoutRect scanTemplate;
        if (relativeToCutout && (scanTemplate = getCutoutRect()) != null) {
            final Rect realPreviewSize = ScanViewUtil.getFrameRectFromViewRect(getCutoutRect().rectOnVisibleView, scanTemplate.getFrameWidth(), scanTemplate.getFrameHeight(), scanTemplate.getScale());

            // Example: for a full image 1920 wide, a frame 960 wide and a preview left edge of
            // 100, scaleWidth is 2 and the x offset becomes 200.
            final float scaleWidth = (float) fullImage.getWidth() / scanTemplate.getFrameWidth();
            final float scaleHeight = (float) fullImage.getHeight() / scanTemplate.getFrameHeight();

            cutoutRectXPoint = realPreviewSize.left * scaleWidth;
            cutoutRectYPoint = realPreviewSize.top * scaleHeight;
        }

        // When there is no full image or no resize width, no corners event is sent.
        if ((fullImage == null) || (scanPlugin2 == null) || (scanPlugin2.getResizeWidth() == null)) {
            return;
        }
        final List<PointF> finalPoints = ScanViewUtil.transformOutlineToPointListRelativeToFullFrame(fullImage, corners, cutoutRectXPoint, cutoutRectYPoint, scanPlugin2.getFullImage(), scanPlugin2.getResizeWidth(), scanPlugin2.getContourBorder());

        // Clone it for the client
        try {
            // Listeners receive the clone, and the plugin's image is released right after
            // dispatch. If clone or release throws IllegalStateException, the trace is printed
            // and, when clone was the failing call, no event is sent.
            final AnylineImage cloned = fullImage.clone();
            final Pair<AnylineImage, List<PointF>> eventResult = new Pair<>(cloned, finalPoints);
            dispatchEvent(DocumentScanEvent.ON_PICTURE_CORNERS_DETECTED, eventResult);

            fullImage.release();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


}
