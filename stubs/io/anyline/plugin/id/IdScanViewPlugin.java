// Stands in for io.anyline.plugin.id.IdScanViewPlugin of the scanning SDK (not in the vendored copy): the
// scan view plugin that runs an IdScanPlugin (MRZ, universal ID, template, Japanese landing permission).
package io.anyline.plugin.id;

import android.content.Context;

import androidx.annotation.NonNull;

import io.anyline.view.AbstractScanViewPlugin;
import io.anyline.view.ScanViewPluginConfig;

public class IdScanViewPlugin extends AbstractScanViewPlugin {

    /**
     * The plugin id (worker pool key) when the caller gives none.
     */
    private static final String DEFAULT_ID = "ID";

    public IdScanViewPlugin(@NonNull Context context, @NonNull ScanViewPluginConfig config, @NonNull IdConfig<?, ?> idConfig) {
        this(context, config, idConfig, DEFAULT_ID);
    }

    public IdScanViewPlugin(@NonNull Context context, @NonNull ScanViewPluginConfig config, @NonNull IdConfig<?, ?> idConfig, String pluginId) {
        super(context, new IdScanPlugin(context, pluginId, idConfig), config);
    }
}
