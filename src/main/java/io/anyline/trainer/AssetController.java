/*
 * Manages one asset directory under the app files directory through a core AssetService.
 * setupAssetUpdate must run first: it stores the context and delegate, works out the folder and
 * builds the service. checkForUpdates, updateAssets and cancelUpdate then run on the worker pool,
 * and the service reports back through the AssetDelegate overrides, which forward to the
 * IAssetDelegate. Backup, restore and delete work on path and path plus "_bak". They also run on
 * the pool, so they return before the file work is done.
 */
package io.anyline.trainer;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import at.bravalia.anyline.core.ArgumentException;
import at.bravalia.anyline.core.AssetDelegate;
import at.bravalia.anyline.core.AssetService;

import com.google.common.base.Preconditions;

import io.anyline.AnylineWorkerThreadPool;
import io.anyline.products.ProductContext;
import io.anyline.util.AssetUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import org.json.JSONArray;
import org.json.JSONException;

public class AssetController extends AssetDelegate {

    /**
     * setupAssetUpdate replaces this with filesDir/id, and setPath can change it; the backup path
     * is worked out from it at each call.
     */
    public String path;
    private final String logTag = this.getClass().getName();
    private String filesDir;
    private AssetService assetService;
    private AssetContext assetContext;
    private IAssetDelegate delegate;
    /**
     * Set by lockUpdate and cleared by no method here; once true, setupAssetUpdate is refused.
     */
    private boolean updateLocked = false;

    /**
     * Held only while a task is queued; the queued work runs later on the pool outside the lock,
     * so it does not order the file operations against each other.
     */
    private final Object lock = new Object();
    private String reportingValues;

    public AssetController(Context context, String path) {
        this.filesDir = context.getFilesDir().getPath();
        this.path = path;
    }

    private String backupPath() {
        return path + "_bak";
    }

    private static Boolean deleteBackupFiles(File backupDirectory) throws Exception {
        return AssetUtil.deleteDirectory(backupDirectory);
    }

    private void cancelService() {
        if (assetService != null) {
            assetService.cancel();
        }
    }

    /**
     * Only a directory is copied; an IO failure is only logged, and the caller, which has already
     * returned, gets no signal.
     */
    private void copyToBackup(File current) {
        if (current.isDirectory()) {
            try {
                AssetUtil.copyDirectory(current, new File(backupPath()));
            } catch (IOException e) {
                Log.e(logTag, "Unable to create backup");
            }
        }
    }

    private static Boolean deleteLocalFiles(File assetPath) throws Exception {
        return AssetUtil.deleteDirectory(assetPath);
    }

    private void restoreFromBackup(File backupPath) {
        File newPath = new File(path);
        try {
            AssetUtil.copyDirectory(backupPath, newPath);
        } catch (IOException e) {
            Log.e(logTag, "Unable to restore backup");
        }
    }

    /**
     * Any exception, including a NullPointerException when setupAssetUpdate has not run, reaches
     * the delegate as onAssetUpdateError.
     */
    private void runUpdate() {
        try {
            assetService.update();
        } catch (Exception e) {
            e.printStackTrace();
            onAssetUpdateError(e.toString());
        }
    }

    /**
     * Does nothing when no service exists yet.
     */
    public void cancelUpdate() {
        AnylineWorkerThreadPool.getInstance().execute(this::cancelService);
    }

    public void checkForUpdates() {
        AnylineWorkerThreadPool.getInstance().execute(this::runCheckForUpdates);
    }

    /**
     * With a service, at least one entry in its file list counts as available, and unparsable JSON
     * counts as not available; without a service, the directory is searched, without recursion,
     * for a file named asset.info.
     */
    public boolean areLocalAssetsAvailable() {
        if (assetService != null) {
            String jsonResult = assetService.getFilesJsonString();
            try {
                JSONArray jsonArray = new JSONArray(jsonResult);
                return jsonArray.length() > 0;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            File dir = new File(path);
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    Log.d("BLABLA", file.getName());
                    if (file.getName().equals("asset.info")) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    public void createBackup() {
        synchronized (lock) {
            File assetDirectory = new File(path);
            AnylineWorkerThreadPool.getInstance().execute(() -> copyToBackup(assetDirectory));
        }
    }

    /**
     * Returns false in every case; the deletion is only queued, and its result is not reported.
     */
    public boolean deleteBackup() {
        synchronized (lock) {
            File backupDirectory = new File(backupPath());
            if (backupDirectory.exists()) {
                synchronized (lock) {
                    AnylineWorkerThreadPool.getInstance().execute(() -> deleteBackupFiles(backupDirectory));
                }
            }
        }

        return false;
    }

    public boolean deleteLocalAssets() {
        synchronized (lock) {
            File assetPath = new File(path);
            if (assetPath.exists()) {
                AnylineWorkerThreadPool.getInstance().execute(() -> deleteLocalFiles(assetPath));
            }

            return false;
        }
    }

    /**
     * Needs a service from setupAssetUpdate; a parse error leaves the list empty or holding only
     * the entries added so far.
     */
    public List<String> getAssetFiles() {
        List<String> assetFiles = new ArrayList<>();
        String jsonResult = assetService.getFilesJsonString();

        try {
            JSONArray jsonArray = new JSONArray(jsonResult);
            for (int i = 0; i < jsonArray.length(); i++) {
                assetFiles.add(jsonArray.optString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return assetFiles;
    }

    public String getAssetId() {
        if (assetService != null) {
            return assetService.getLocalValue("assetID");
        }

        return null;
    }

    public String getAssetVersion() {
        if (assetService != null) {
            return assetService.getLocalValue("assetVersion");
        }

        return null;
    }

    /**
     * Refreshes the cache from the service when both the service and the context are set;
     * otherwise it returns the last value fetched or set.
     */
    public String getReportingValues() {
        if (assetService != null && assetContext != null) {
            reportingValues = assetService.getReportingValues();
        }

        return reportingValues;
    }

    public void lockUpdate() {

        // A second call throws, so the lock can be taken only once.
        if (updateLocked) {
            throw new IllegalStateException("The AssetController cannot be locked in this state.");
        }

        updateLocked = true;
    }

    public void resetAssetUpdate() {
        // Clears state only when all three are set; if any is already null, nothing changes and
        // isActive keeps its answer.
        if (assetService != null && assetContext != null && delegate != null) {
            assetService = null;
            assetContext = null;
            delegate = null;
        }
    }

    public void restoreBackup() {
        synchronized (lock) {
            File backupDirectory = new File(backupPath());
            if (backupDirectory.exists()) {
                AnylineWorkerThreadPool.getInstance().execute(() -> restoreFromBackup(backupDirectory));
            }
        }
    }

    private void runCheckForUpdates() {
        try {
            assetService.checkForUpdates();
        } catch (Exception e) {
            e.printStackTrace();
            onAssetUpdateError(e.toString());
        }
    }

    /**
     * The folder id is the assetID if it is not empty, otherwise the projectID or the product
     * name, with "_stage" added when a stage is set. For example, projectID "p1" with stage "beta"
     * gives filesDir/p1_beta. ProjectContext is tested before ProductContext.
     */
    public void setupAssetUpdate(AssetContext assetContext, IAssetDelegate assetDelegate) {

        Preconditions.checkState(!updateLocked, "This AssetController is locked and cannot be updated.");
        Preconditions.checkArgument(assetContext != null, "AssetContext can't be null");
        Preconditions.checkArgument(assetDelegate != null);

        // These are stored before the type check, so an unsupported context throws while they stay
        // set and the earlier service stays in place.
        this.assetContext = assetContext;
        this.delegate = assetDelegate;

        // Built from the context alone; the path computed below is passed to the service
        // separately.
        String assetJson = assetContext
                .toJSONObject()
                .toString();

        String id;
        String stage;

        Preconditions.checkNotNull(assetContext);
        stage = assetContext.getStage();

        if (!TextUtils.isEmpty(assetContext.getAssetId())) {
            id = assetContext.getAssetId();
        } else if (assetContext instanceof ProjectContext) {
            id = ((ProjectContext) assetContext).getProjectId();
            if (!TextUtils.isEmpty(stage)) {
                id = String.format("%s_%s", id, stage);
            }
        } else if (assetContext instanceof ProductContext) {
            id = ((ProductContext) assetContext).getProduct().getProduct();
            if (!TextUtils.isEmpty(stage)) {
                id = String.format("%s_%s", id, stage);
            }
        } else {
            throw new NoSuchElementException(String.format("The type %s is not supported", assetContext.getClass()));
        }

        this.path = filesDir + "/" + id;

        try {
            assetService = new AssetService(assetJson, path, this);
        } catch (ArgumentException e) {
            // Only the message is kept; the original exception is not chained.
            throw new RuntimeException(e.getMessage());
        }
    }

    public void updateAssets() {
        synchronized (lock) {
            AnylineWorkerThreadPool.getInstance().execute(this::runUpdate);
        }
    }

    public String getPath() {
        return path;
    }

    public boolean isActive() {
        // True only after a setupAssetUpdate that succeeded, and until a reset that clears all
        // three fields.
        return assetContext != null && assetService != null;
    }

    /**
     * Forwards to the delegate set in setupAssetUpdate; callbacks are dropped once
     * resetAssetUpdate sets it to null.
     */
    @Override
    public void onAssetDownloadProgress(String key, float progress) {
        // The delegate is read once into a local, so a reset that runs between the null check and
        // the call cannot cause a NullPointerException.
        IAssetDelegate currentDelegate = delegate;
        if (currentDelegate != null) {
            currentDelegate.onAssetDownloadProgress(key, progress);
        }
    }

    @Override
    public void onAssetUpdateAvailable(boolean isCached) {
        IAssetDelegate currentDelegate = delegate;
        if (currentDelegate != null) {
            currentDelegate.onAssetUpdateAvailable(isCached);
        }
    }

    @Override
    public void onAssetUpdateError(String reason) {
        IAssetDelegate currentDelegate = delegate;
        if (currentDelegate != null) {
            currentDelegate.onAssetUpdateError(reason);
        }
    }

    @Override
    public void onAssetUpdateFinished() {
        IAssetDelegate currentDelegate = delegate;
        if (currentDelegate != null) {
            currentDelegate.onAssetUpdateFinished();
        }
    }

    public boolean isUpdateLocked() {
        return updateLocked;
    }


    public void setPath(String path) {
        this.path = path;
    }

    public void setReportingValues(String reportingValues) {
        this.reportingValues = reportingValues;
    }
}
