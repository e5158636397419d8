// Stands in for io.anyline.util.JSUtil of the scanning SDK (not in the vendored copy): it builds the
// JavaScript calls AnylineWebView sends to the SDK's web UI page (anyline/ui/index.html). That page is not
// in this build and nothing shows AnylineWebView, so this is a plain shell: every call says so.
package io.anyline.util;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import io.anyline.camera.VisualFeedbackConfig;
import io.anyline.view.CutoutConfig;

import java.util.List;

public class JSUtil {

    private static UnsupportedOperationException noWebUi() {
        return new UnsupportedOperationException("The SDK's web UI is not part of this build");
    }

    public static String setupMask(CutoutConfig cutoutConfig) {
        throw noWebUi();
    }

    public static String setupConfig(Context context, String pluginId, CutoutConfig cutoutConfig,
                                     VisualFeedbackConfig feedbackConfig, Rect rectOnVisibleView) {
        throw noWebUi();
    }

    public static String setupParallelConfig(Context context, List<String> pluginIds, List<CutoutConfig> cutoutConfigs,
                                             List<VisualFeedbackConfig> feedbackConfigs, List<Rect> rectsOnVisibleView) {
        throw noWebUi();
    }

    public static String setupSerialConfig(Context context, List<String> pluginIds, List<CutoutConfig> cutoutConfigs,
                                           List<VisualFeedbackConfig> feedbackConfigs, List<Rect> rectsOnVisibleView) {
        throw noWebUi();
    }

    public static String setupDelayTime(double delay, String pluginId) {
        throw noWebUi();
    }

    public static String updateCutout(String pluginId, boolean visible) {
        throw noWebUi();
    }

    public static String updateFeedback(List<RectF> rects, Context context, String pluginId) {
        throw noWebUi();
    }

    public static String updateFeedbackShape(List<PointF> shape, Context context, String pluginId) {
        throw noWebUi();
    }
}
