// Stands in for io.anyline.camera.VisualFeedbackConfig of the scanning SDK (not in the vendored copy): the
// "scanFeedback" node of a view config (feedback drawing, beep and vibration on a result).
package io.anyline.camera;

import android.content.Context;

import org.json.JSONObject;

public class VisualFeedbackConfig {

    public enum FeedbackStyle {
        RECT,
        CONTOUR;

        public int getValue() {
            return ordinal();
        }
    }

    public enum AnimationStyle {
        NONE,
        BLINK;

        public int getValue() {
            return ordinal();
        }
    }

    private FeedbackStyle feedbackStyle = FeedbackStyle.RECT;
    private AnimationStyle animationStyle;
    private String strokeColor = "0099FF";
    private String fillColor = "220099FF";
    private int strokeWidthInDp = 2;
    private int cornerRadiusInDp;
    private int redrawTimeout = 100;
    private int animationDuration;
    private boolean beepOnResult;
    private boolean vibrateOnResult;

    public VisualFeedbackConfig() {
    }

    /**
     * Keys left out keep the defaults; the corner radius defaults to the cutout's.
     */
    public VisualFeedbackConfig(JSONObject json, int cutoutCornerRadiusInDp) {
        feedbackStyle = FeedbackStyle.valueOf(json.optString("style", feedbackStyle.name()).toUpperCase());
        if (json.has("animation")) {
            animationStyle = AnimationStyle.valueOf(json.optString("animation").toUpperCase());
        }
        strokeColor = json.optString("strokeColor", strokeColor);
        fillColor = json.optString("fillColor", fillColor);
        strokeWidthInDp = json.optInt("strokeWidth", strokeWidthInDp);
        cornerRadiusInDp = json.optInt("cornerRadius", cutoutCornerRadiusInDp);
        redrawTimeout = json.optInt("redrawTimeout", redrawTimeout);
        animationDuration = json.optInt("animationDuration", animationDuration);
        beepOnResult = json.optBoolean("beepOnResult");
        vibrateOnResult = json.optBoolean("vibrateOnResult");
    }

    public FeedbackStyle getFeedbackStyle() {
        return feedbackStyle;
    }

    public AnimationStyle getAnimationStyle() {
        return animationStyle;
    }

    public String getStrokeColorString() {
        return strokeColor;
    }

    public String getFillColorString() {
        return fillColor;
    }

    public int getStrokeWidthInPix(Context context) {
        return Math.round(strokeWidthInDp * context.getResources().getDisplayMetrics().density);
    }

    public int getCornerRadiusInDp() {
        return cornerRadiusInDp;
    }

    public int getCornerRadiusInPix(Context context) {
        return Math.round(cornerRadiusInDp * context.getResources().getDisplayMetrics().density);
    }

    public int getRedrawTimeout() {
        return redrawTimeout;
    }

    public int getAnimationDuration() {
        return animationDuration;
    }

    public boolean isBeepOnResult() {
        return beepOnResult;
    }

    public boolean isVibrateOnResult() {
        return vibrateOnResult;
    }
}
