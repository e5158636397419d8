// Stands in for io.anyline.plugin.document.DocumentScanPlugin of the scanning SDK (not in the vendored
// copy): the document scan plugin, a holder of the document settings and scan state. Detection, picture
// taking and transformation run in the native core, which is not available here.
package io.anyline.plugin.document;

import android.content.Context;
import android.graphics.PointF;

import at.bravalia.anyline.core.Square;

import io.anyline.models.AnylineImage;
import io.anyline.opencv.core.Point;
import io.anyline.plugin.AbstractScanPlugin;
import io.anyline.plugin.ScanResult;
import io.anyline.plugin.ScanResultListener;

import java.util.ArrayList;
import java.util.List;

public class DocumentScanPlugin extends AbstractScanPlugin<ScanResult<AnylineImage>> {

    private DocumentScanState scanState = DocumentScanState.PREVIEW;
    private DocumentNotifierListener notifierListener;
    private Double[] documentRatios;
    private Double maxDocumentRatioDeviation;
    private Double maxOutputWidth;
    private Double maxOutputHeight;
    private boolean postProcessingEnabled = true;
    private float minBrightness;
    private AnylineImage fullImage;
    private Square currentDocSquare;
    private Float resizeWidth;
    private int contourBorder;
    private boolean brightnessValid = true;

    public DocumentScanPlugin(Context context, String pluginId) {
        super(context, pluginId, null, null);
    }

    static void dispatchScanInfo(DocumentScanPlugin plugin, String key, Object value) {
        plugin.notifyScanInfo(key, value);
    }

    static void setLastImage(DocumentScanPlugin plugin, AnylineImage image) {
        plugin.lastImage = image;
    }

    /**
     * A taken picture becomes the full image the corners are looked for in.
     */
    static void processHighResolutionImage(DocumentScanPlugin plugin, AnylineImage image) {
        plugin.fullImage = image;
        plugin.scanState = DocumentScanState.CORNER_DETECTION;
    }

    /**
     * The corners of a square, clockwise from top left.
     */
    public static List<PointF> pointsFromSquare(Square square) {
        List<PointF> points = new ArrayList<>(4);
        for (Point point : new Point[]{square.upLeft(), square.upRight(), square.downRight(), square.downLeft()}) {
            points.add(new PointF((float) point.x, (float) point.y));
        }
        return points;
    }

    public List<ScanResultListener<ScanResult<AnylineImage>>> getScanResultListeners() {
        return scanResultListeners;
    }

    public DocumentScanState getScanState() {
        return scanState;
    }

    public void restartPreview() {
        scanState = DocumentScanState.PREVIEW;
    }

    public void triggerPictureCornerDetection() {
        scanState = DocumentScanState.PICTURE;
    }

    /**
     * In this stub the image is only kept and the state set, and the outline is ignored, whereas
     * the SDK cuts the outlined document out of the full image, straightens it and hands the
     * result to its listeners.
     */
    public void transformPicture(AnylineImage fullImage, List<PointF> documentOutline) {
        this.fullImage = fullImage;
        scanState = DocumentScanState.IMAGE_TRANSFORM;
    }

    public void setDocumentNotifierListener(DocumentNotifierListener notifierListener) {
        this.notifierListener = notifierListener;
    }

    public void setDocumentRatios(Double... ratios) {
        documentRatios = ratios;
    }

    public void setMaxDocumentRatioDeviation(Double deviation) {
        maxDocumentRatioDeviation = deviation;
    }

    public void setMaxDocumentOutputResolution(Double width, Double height) {
        maxOutputWidth = width;
        maxOutputHeight = height;
    }

    public void setMinBrightness(float brightness) {
        minBrightness = brightness;
    }

    public void setPostProcessingEnabled(boolean enabled) {
        postProcessingEnabled = enabled;
    }

    public boolean getPostProcessingEnabled() {
        return postProcessingEnabled;
    }

    public AnylineImage getFullImage() {
        return fullImage;
    }

    public Square getCurrentDocSquare() {
        return currentDocSquare;
    }

    public Float getResizeWidth() {
        return resizeWidth;
    }

    public int getContourBorder() {
        return contourBorder;
    }

    public boolean isBrightnessValid() {
        return brightnessValid;
    }
}
