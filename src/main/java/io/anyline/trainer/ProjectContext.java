/*
 * Extends the asset context with "projectID" and "apiKey" entries. Each constructor hands the
 * pluginID, assetID, version and stage to the matching base constructor and then stores the two
 * project keys. The JSON constructor takes every key from the JSON as text instead.
 * AssetController names the asset folder after getProjectId when no assetID is set.
 */
package io.anyline.trainer;

import android.content.Context;

import androidx.annotation.NonNull;

import io.anyline.Version;

import org.json.JSONObject;

public class ProjectContext extends AssetContext {

    public ProjectContext(@NonNull Context context,
                          String pluginID,
                          String projectID,
                          String apiKey) {
        // The base throws for an empty pluginID before the project keys are set.
        super(context, pluginID);
        this.setParameter("projectID", projectID);
        this.setParameter("apiKey", apiKey);
    }

    public ProjectContext(@NonNull Context context,
                          String pluginID,
                          String projectID,
                          String apiKey,
                          String assetID) {
        super(context, pluginID, assetID);
        this.setParameter("projectID", projectID);
        this.setParameter("apiKey", apiKey);
    }

    public ProjectContext(@NonNull Context context,
                          String pluginID,
                          String projectID,
                          String apiKey,
                          Version assetVersion) {
        // The stage is null, so the asset folder name gets no stage suffix.
        this(context, pluginID, projectID, apiKey, assetVersion, null);
    }

    public ProjectContext(@NonNull Context context,
                          String pluginID,
                          String projectID,
                          String apiKey,
                          Version assetVersion,
                          String stage) {
        super(context, pluginID, assetVersion, stage);
        this.setParameter("projectID", projectID);
        this.setParameter("apiKey", apiKey);
    }

    public ProjectContext(@NonNull Context context, JSONObject jsonObject) {
        // No pluginID check runs here, and getProjectId returns null when the JSON has no
        // "projectID" key.
        super(context, jsonObject);
    }

    public String getApiKey() {
        return (String) this.parameters.get("apiKey");
    }

    public String getProjectId() {
        return (String) this.parameters.get("projectID");
    }

    public void setApiKey(String apiKey) {
        this.setParameter("apiKey", apiKey);
    }

    public void setProjectId(String projectId) {
        this.setParameter("projectID", projectId);
    }
}
