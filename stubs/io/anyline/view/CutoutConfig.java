// Stands in for io.anyline.view.CutoutConfig of the scanning SDK (not in the vendored copy): the
// "cutoutConfig" node of a view config, the frame on the preview the document is placed in.
package io.anyline.view;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public class CutoutConfig {

    public enum CutoutStyle {
        RECT,
        ANIMATED_RECT
    }

    private CutoutStyle style = CutoutStyle.RECT;
    /**
     * Largest cutout width in view pixels; 0 leaves it to maxWidthPercent alone.
     */
    private int width;
    private int maxWidthPercent = 100;
    private int maxHeightPercent = 100;
    /**
     * Width divided by height.
     */
    private float ratio = 1f;
    private int strokeWidthInDp = 2;
    private int cornerRadiusInDp = 4;
    private int outerColor = Color.parseColor("#66000000");
    private int feedbackStrokeColor = Color.parseColor("#0099FF");
    /**
     * Pixels of the camera frame added around the cutout when it is cropped for scanning.
     */
    private int cropPaddingX;
    private int cropPaddingY;

    public CutoutConfig() {
    }

    /**
     * A null node keeps every default, as do keys it leaves out. Percentages may be written as
     * 80 or "80%", colours as "RRGGBB" or "AARRGGBB" with or without "#".
     */
    public CutoutConfig(Context context, @Nullable JSONObject json) {
        if (json == null) {
            return;
        }
        style = CutoutStyle.valueOf(json.optString("style", style.name()).toUpperCase());
        width = json.optInt("width", width);
        maxWidthPercent = percent(json, "maxWidthPercent", maxWidthPercent);
        maxHeightPercent = percent(json, "maxHeightPercent", maxHeightPercent);
        ratio = (float) json.optDouble("ratio", ratio);
        strokeWidthInDp = json.optInt("strokeWidth", strokeWidthInDp);
        cornerRadiusInDp = json.optInt("cornerRadius", cornerRadiusInDp);
        outerColor = color(json, "outerColor", outerColor);
        feedbackStrokeColor = color(json, "feedbackStrokeColor", feedbackStrokeColor);
        cropPaddingX = json.optInt("cropPaddingX", cropPaddingX);
        cropPaddingY = json.optInt("cropPaddingY", cropPaddingY);
    }

    private static int percent(JSONObject json, String key, int fallback) {
        String value = json.optString(key, "").replace("%", "").trim();
        return value.isEmpty() ? fallback : Integer.parseInt(value);
    }

    private static int color(JSONObject json, String key, int fallback) {
        String value = json.optString(key, "");
        return value.isEmpty() ? fallback : Color.parseColor(value.startsWith("#") ? value : "#" + value);
    }

    public CutoutStyle getStyle() {
        return style;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getMaxWidthPercent() {
        return maxWidthPercent;
    }

    public void setMaxWidthPercent(int maxWidthPercent) {
        this.maxWidthPercent = maxWidthPercent;
    }

    public int getMaxHeightPercent() {
        return maxHeightPercent;
    }

    public void setMaxHeightPercent(int maxHeightPercent) {
        this.maxHeightPercent = maxHeightPercent;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public int getStrokeWidthInDp() {
        return strokeWidthInDp;
    }

    public int getCornerRadiusInDp() {
        return cornerRadiusInDp;
    }

    public int getOuterColor() {
        return outerColor;
    }

    public int getFeedbackStrokeColor() {
        return feedbackStrokeColor;
    }

    public int getCropPaddingX() {
        return cropPaddingX;
    }

    public void setCropPaddingX(int cropPaddingX) {
        this.cropPaddingX = cropPaddingX;
    }

    public int getCropPaddingY() {
        return cropPaddingY;
    }

    public void setCropPaddingY(int cropPaddingY) {
        this.cropPaddingY = cropPaddingY;
    }
}
