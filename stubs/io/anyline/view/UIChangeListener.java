// Stands in for io.anyline.view.UIChangeListener of the scanning SDK (not in the vendored copy): what a scan
// view plugin tells the view that draws its cutout and feedback.
package io.anyline.view;

public interface UIChangeListener {

    void delayScanTime();

    void drawVisualFeedback(Object feedback, String pluginId);

    void onCutoutVisibility(String pluginId, boolean visible);

    void onCutoutChanged(CutoutRect cutoutRect);
}
