// Stands in for io.anyline.trainer.IAssetDelegate of the scanning SDK (not in the vendored copy).
package io.anyline.trainer;

public interface IAssetDelegate {

    void onAssetUpdateAvailable(boolean available);

    void onAssetDownloadProgress(String file, float progress);

    void onAssetUpdateError(String error);

    void onAssetUpdateFinished();
}
