/*
 * Extends the base scan result with the identifier of the plugin that produced it. Both
 * constructors hand every other argument to the superclass unchanged and only store the plugin id
 * themselves.
 */
package io.anyline.plugin;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.anyline.models.AnylineImage;
import io.anyline.models.AnylineScanResult;

import java.util.List;

public class ScanResult<T> extends AnylineScanResult<T> {

    /**
     * Set once in either constructor and may be null, since both constructors accept a nullable
     * id.
     */
    protected final String pluginId;

    public ScanResult(@Nullable String pluginId, @Nullable List<PointF> outline,
                      @Nullable Integer rotation, @Nullable AnylineImage outputImage, @Nullable AnylineImage transformedImage,
                      @NonNull T result, @NonNull String resultImageKey) {
        super(outline, rotation, outputImage, transformedImage, result, resultImageKey);
        this.pluginId = pluginId;
    }


    /**
     * Same as the first constructor, but also forwards a full image to the superclass.
     */
    public ScanResult(@Nullable String pluginId, @Nullable List<PointF> outline, @Nullable Integer rotation,
                      @Nullable AnylineImage outputImage, @Nullable AnylineImage transformedImage,
                      @Nullable AnylineImage fullImage, @NonNull T result, @NonNull String resultImageKey) {
        super(outline, rotation, outputImage, transformedImage, fullImage, result, resultImageKey);
        this.pluginId = pluginId;
    }

    /**
     * Returns the id exactly as passed to the constructor, possibly null.
     */
    public String getPluginId() {
        return pluginId;
    }
}
