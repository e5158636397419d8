/*
 * Holds the parameters that describe one asset request in a string-keyed map, so the values can be
 * passed on as a single JSON object. Every constructor first runs the private base, which seeds an
 * empty asset version, the library version and the app cache directory. The public constructors
 * then add the pluginID, the assetID or the version and stage on top of these defaults.
 * toJSONObject serialises the map for the core calls, and subclasses add their own keys through
 * setParameter.
 */
package io.anyline.trainer;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import io.anyline.Version;
import io.anyline.util.VersionUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AssetContext {

    /**
     * Values are Strings or Versions and the typed getters cast them, so putting the wrong type
     * under a known key only fails later, with a ClassCastException in the getter.
     */
    protected Map<String, Object> parameters = new HashMap<>();

    /**
     * Every public construction path runs this first, so any setParameter that follows overwrites
     * these defaults; both cache keys point to the same app cache directory.
     */
    private AssetContext(@NonNull Context context) {
        this.setParameter("assetVersion", Version.EMPTY);
        this.setParameter("anylineVersion", VersionUtil.getAnylineVersion());
        this.setParameter("tokenCacheDirectory", context.getCacheDir().getPath());
        this.setParameter("configCacheDirectory", context.getCacheDir().getPath());
    }

    /**
     * A null or empty pluginID throws IllegalArgumentException after the defaults are already in
     * place; the later checks in the other constructors repeat this one.
     */
    protected AssetContext(@NonNull Context context, String pluginID) {
        this(context);
        if (TextUtils.isEmpty(pluginID)) {
            throw new IllegalArgumentException("Plugin Id can't be null");
        }
        setParameter("pluginID", pluginID);
    }

    /**
     * assetID is stored as given, even when null or empty.
     */
    public AssetContext(@NonNull Context context, String pluginID, String assetID) {
        this(context, pluginID);
        if (TextUtils.isEmpty(pluginID)) {
            throw new IllegalArgumentException("Plugin Id can't be null");
        }
        setParameter("assetID", assetID);
    }

    public AssetContext(@NonNull Context context, String pluginID, Version assetVersion) {
        // Passes a null stage, so the "stage" key exists but holds null.
        this(context, pluginID, assetVersion, null);
        if (TextUtils.isEmpty(pluginID)) {
            throw new IllegalArgumentException("Plugin Id can't be null");
        }
    }

    public AssetContext(@NonNull Context context, String pluginID, Version assetVersion, String stage) {
        this(context, pluginID);
        // Replaces the Version.EMPTY default; a null stage is stored as a null value.
        this.setParameter("assetVersion", assetVersion);
        this.setParameter("stage", stage);
        if (TextUtils.isEmpty(pluginID)) {
            throw new IllegalArgumentException("Plugin Id can't be null");
        }
    }

    /**
     * optString turns every value into a String, and nested objects become their JSON text; the
     * two version keys are read back into a Version from their "major.minor.patch" text. No
     * pluginID check runs here, and base defaults stay unless the JSON has the same key.
     */
    public AssetContext(@NonNull Context context, JSONObject jsonObject) {
        this(context);
        for (Iterator<String> it = jsonObject.keys(); it.hasNext(); ) {
            String key = it.next();
            if (key.equals("assetVersion") || key.equals("anylineVersion")) {
                // Example: "1.2" splits to ["1","2"], which sets major and minor while patch keeps
                // what new Version(-1) gave it; an empty string splits to [""], so no part is set.
                String[] parts = jsonObject.optString(key).split("\\.");
                Version version = new Version(-1);
                if (!parts[0].isEmpty()) version.setMajor(parts[0]);
                if (parts.length > 1) version.setMinor(parts[1]);
                if (parts.length > 2) version.setPatch(parts[2]);
                setParameter(key, version);
            } else {
                setParameter(key, jsonObject.optString(key));
            }
        }
    }

    public Version getAnylineVersion() {
        return (Version) this.parameters.get("anylineVersion");
    }

    public String getAssetId() {
        return (String) this.parameters.get("assetID");
    }

    public Version getAssetVersion() {
        return (Version) this.parameters.get("assetVersion");
    }

    public String getConfigCacheDirectory() {
        return (String) this.parameters.get("configCacheDirectory");
    }

    public Object getParameter(String key) {
        return parameters.get(key);
    }

    public String getPluginId() {
        return (String) this.parameters.get("pluginID");
    }

    public String getStage() {
        return (String) this.parameters.get("stage");
    }

    public String getTokenCacheDirectory() {
        return (String) this.parameters.get("tokenCacheDirectory");
    }

    /**
     * Replaces any earlier value for the key; null values are accepted, because HashMap allows
     * them.
     */
    public void setParameter(String key, Object value) {
        parameters.remove(key);
        parameters.put(key, value);
    }

    /**
     * Android's JSONObject.put drops the mapping for a null value, so null parameters such as an
     * unset stage are left out of the JSON; on a JSONException the keys written before the failure
     * are still returned.
     */
    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            for (String key : parameters.keySet()) {
                json.put(key, parameters.get(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
