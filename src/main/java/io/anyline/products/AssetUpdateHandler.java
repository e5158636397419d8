/*
 * Bridges one AssetController to an IAnylineUpdateDelegate. The constructor picks the asset root
 * directory from the context type, creates the controller, registers itself as its delegate and
 * starts the update check. Controller callbacks then drive a backup cycle: back up existing assets
 * before updating, drop the backup on success, restore it on error. Finish, error and progress are
 * forwarded to the update delegate.
 */
package io.anyline.products;

import android.content.Context;

import androidx.annotation.NonNull;

import io.anyline.trainer.AssetContext;
import io.anyline.trainer.AssetController;
import io.anyline.trainer.IAssetDelegate;
import io.anyline.trainer.ProjectContext;
import io.anyline.util.AssetUtil;

class AssetUpdateHandler implements IAssetDelegate {
    private final IAnylineUpdateDelegate updateDelegate;
    private final AssetContext assetContext;
    private AssetController assetController;

    /**
     * The context must be a ProductContext or ProjectContext; otherwise assetController stays null
     * and the setup call below throws NullPointerException.
     */
    public AssetUpdateHandler(@NonNull Context context, @NonNull AssetContext assetContext, @NonNull IAnylineUpdateDelegate anylineUpdateDelegate) {
        if (assetContext instanceof ProductContext) {
            ProductContext productContext = (ProductContext) assetContext;
            Product product = productContext.getProduct();
            // Product assets live under a root path derived from the product, while project assets
            // use the app's files directory.
            String rootDir = AssetUtil.getRootPathForProduct(context.getApplicationContext(), product);
            assetController = new AssetController(context.getApplicationContext(), rootDir);
        }
        if (assetContext instanceof ProjectContext) {
            String rootDir = context.getFilesDir().getPath();
            assetController = new AssetController(context.getApplicationContext(), rootDir);
        }
        this.assetContext = assetContext;
        updateDelegate = anylineUpdateDelegate;

        // The delegate is registered before the check starts, so the first callback already
        // reaches this handler.
        assetController.setupAssetUpdate(assetContext, this);
        assetController.checkForUpdates();
    }


    @Override
    public void onAssetUpdateAvailable(boolean updateAvailable) {
        if (updateAvailable) {
            // An older backup is removed first so the new backup only holds the current local
            // assets.
            assetController.deleteBackup();
            if (assetController.areLocalAssetsAvailable()) {
                assetController.createBackup();
            }

            // Backing up before this call lets onAssetUpdateError restore the previous assets if
            // the update fails.
            assetController.updateAssets();
        } else {
            // With no update and no local assets, the controller's update state is reset before
            // finish is reported.
            if (!assetController.areLocalAssetsAvailable()) {
                assetController.resetAssetUpdate();
            }
            updateDelegate.onUpdateFinished();
        }
    }

    @Override
    public void onAssetUpdateError(String s) {
        // Restore must come before delete, or the backup would be gone before it could be copied
        // back.
        assetController.restoreBackup();
        assetController.deleteBackup();
        if (!assetController.areLocalAssetsAvailable()) {
            assetController.resetAssetUpdate();
        }
        updateDelegate.onUpdateError(s);
    }

    @Override
    public void onAssetUpdateFinished() {
        // On success the backup is no longer needed.
        assetController.deleteBackup();
        updateDelegate.onUpdateFinished();
    }

    public AssetContext getAssetContext() {
        return assetContext;
    }

    @Override
    public void onAssetDownloadProgress(String s, float v) {
        // Progress is forwarded unchanged.
        updateDelegate.onUpdateProgress(s, v);
    }

    public AssetController getAssetController() {
        return assetController;
    }
}
