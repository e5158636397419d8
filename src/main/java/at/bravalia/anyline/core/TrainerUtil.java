/*
 * Declares string constants for configuration keys, cache file names and default values. It
 * forwards three static requests to native code: an auth token, a project config and a
 * corrected-result report. An instance only carries a native handle, which delete or finalize
 * frees when owned. The static methods need no instance.
 */
package at.bravalia.anyline.core;

public class TrainerUtil {

  private transient long nativeHandle;
  protected transient boolean owned;

  public static final String k_anylineVersion = "anylineVersion";
  public static final String k_apiKey = "apiKey";
  public static final String k_assetID = "assetID";
  public static final String k_assetVersion = "assetVersion";
  public static final String k_auth_header = "authHeader";
  public static final String k_auth_header_default_value = "Authorization";
  public static final String k_configCacheDirectory = "configCacheDirectory";
  public static final String k_configFileName = "config.cache";
  public static final String k_infoFileName = "asset.info";
  public static final String k_pluginId = "pluginID";
  public static final String k_productName = "product";
  public static final String k_projectID = "projectID";
  public static final String k_stage = "stage";
  public static final String k_tokenCacheDirectory = "tokenCacheDirectory";
  public static final String k_tokenFileName = "token.cache";
  public static final String k_url = "apiUrl";
  public static final String k_url_default_value = "https://trainer-api.example/";

  /**
   * Adopts an existing handle; swigCMemOwn decides whether delete frees it.
   */
  protected TrainerUtil(long nativeHandle, boolean swigCMemOwn) {
    this.owned = swigCMemOwn;
    this.nativeHandle = nativeHandle;
  }

  /**
   * Synchronized so an explicit delete and finalize cannot both pass the owned check; owned is
   * cleared before the native free, so the object is freed at most once.
   */
  public synchronized void delete() {
    long ptr = nativeHandle;
    if (ptr != 0) {
      if (owned) {
        owned = false;
        anyline_coreJNI.delete_TrainerUtil(ptr);
      }
      nativeHandle = 0L;
    }
  }

  public TrainerUtil() {
    this(anyline_coreJNI.new_TrainerUtil(), true);
  }

  /**
   * Declares the checked AssetException, so callers must handle failures reported from the native
   * side, as with getProjectConfig.
   */
  public static String getAuthToken(String scope) throws AssetException {
    return anyline_coreJNI.TrainerUtil_getAuthToken__SWIG_0(scope);
  }

  public static String getProjectConfig(String projectID) throws AssetException {
    return anyline_coreJNI.TrainerUtil_getProjectConfig__SWIG_0(projectID);
  }

  /**
   * Unlike the two fetch calls, this one declares no checked exception and returns the native
   * call's string unchanged.
   */
  public static String reportCorrectedResult(String modelId, String resultData, String customProperties) {
    return anyline_coreJNI.TrainerUtil_reportCorrectedResult__SWIG_0(modelId, resultData, customProperties);
  }

  @Override
  protected void finalize() {
    delete();
  }
}
