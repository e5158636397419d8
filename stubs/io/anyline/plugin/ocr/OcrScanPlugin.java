// Stands in for io.anyline.plugin.ocr.OcrScanPlugin of the scanning SDK (not in the vendored copy): the OCR
// scan plugin, holder of its OCR config; the recognition runs in the native core, not available here.
package io.anyline.plugin.ocr;

import android.content.Context;

import io.anyline.plugin.AbstractScanPlugin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class OcrScanPlugin extends AbstractScanPlugin<OcrScanResult> {

    private AnylineOcrBaseConfig anylineOcrConfig;

    public OcrScanPlugin(Context context, String pluginId, AnylineOcrBaseConfig anylineOcrConfig) {
        super(context, pluginId, null, null);
        this.anylineOcrConfig = anylineOcrConfig;
    }

    public AnylineOcrBaseConfig getAnylineOcrConfig() {
        return anylineOcrConfig;
    }

    public void setAnylineOcrConfig(AnylineOcrBaseConfig anylineOcrConfig) {
        this.anylineOcrConfig = anylineOcrConfig;
    }

    /**
     * Copies the asset trainedDataFileName into the files directory under trainedModelDirectoryName.
     */
    public void copyTrainedData(Context context, String trainedDataFileName, String trainedModelDirectoryName) {
        File directory = new File(context.getFilesDir(), trainedModelDirectoryName);
        File target = new File(directory, new File(trainedDataFileName).getName());
        directory.mkdirs();
        try (InputStream in = context.getAssets().open(trainedDataFileName);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            throw new IllegalArgumentException("Trained data " + trainedDataFileName + " could not be copied", e);
        }
    }
}
