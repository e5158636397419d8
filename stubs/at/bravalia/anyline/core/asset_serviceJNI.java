// Stands in for at.bravalia.anyline.core.asset_serviceJNI of the scanning SDK: the JNI module of its native
// asset service (in libanylineCore), which is not available. The native methods are plain Java here; a
// service or delegate is a Java object kept under a handle (see anyline_coreJNI).
//
// Asset updates come from the vendor's servers and need a valid licence, which this build never has (see
// anyline_coreJNI): checking for or running an update reports the refusal to the service's delegate as an
// update error, and the service never holds downloaded files.
package at.bravalia.anyline.core;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class asset_serviceJNI {

  private static class Delegate {
    WeakReference<AssetDelegate> director;
  }

  private static class Service {
    final String path;
    final long delegate;
    final List<String> files = new ArrayList<>();
    final long filesHandle = anyline_coreJNI.newHandle(files);

    Service(String path, long delegate) {
      this.path = path;
      this.delegate = delegate;
    }
  }

  public static long new_AssetDelegate() { return anyline_coreJNI.newHandle(new Delegate()); }

  /**
   * Connects the Java object whose overrides receive the service's callbacks (weakly, as the native
   * side holds it).
   */
  public static void AssetDelegate_director_connect(AssetDelegate self, long ptr, boolean memOwn, boolean weakGlobal) {
    ((Delegate) anyline_coreJNI.object(ptr)).director = new WeakReference<>(self);
  }

  public static void AssetDelegate_change_ownership(AssetDelegate self, long ptr, boolean takeOrRelease) { }

  // The delegate's own (base) callbacks do nothing.
  public static void AssetDelegate_onAssetDownloadProgress(long ptr, AssetDelegate self, String filename, float progress) { }
  public static void AssetDelegate_onAssetUpdateAvailable(long ptr, AssetDelegate self, boolean available) { }
  public static void AssetDelegate_onAssetUpdateError(long ptr, AssetDelegate self, String errorJson) { }
  public static void AssetDelegate_onAssetUpdateFinished(long ptr, AssetDelegate self) { }

  public static void delete_AssetDelegate(long ptr) { anyline_coreJNI.deleteHandle(ptr); }

  public static long new_AssetService(String pathToDirectoryJSON, String aifPath, long delegate) throws ArgumentException {
    try {
      new JSONObject(pathToDirectoryJSON);
    } catch (JSONException | NullPointerException e) {
      throw new ArgumentException("The asset context is not a JSON object: " + pathToDirectoryJSON);
    }
    return anyline_coreJNI.newHandle(new Service(aifPath, delegate));
  }

  public static void AssetService_checkForUpdates(long ptr, AssetService self) { reportLicenseRefused(ptr); }
  public static void AssetService_update(long ptr, AssetService self) { reportLicenseRefused(ptr); }
  public static void AssetService_cancel(long ptr, AssetService self) { }

  /**
   * No asset.info was ever downloaded, so there are no local values.
   */
  public static String AssetService_getLocalValue(long ptr, AssetService self, String key) { return null; }
  public static long AssetService_getFiles(long ptr, AssetService self) { return service(ptr).filesHandle; }
  public static String AssetService_getFilesJsonString(long ptr, AssetService self) { return new org.json.JSONArray(service(ptr).files).toString(); }
  public static String AssetService_getReportingValues(long ptr, AssetService self) { return null; }
  public static String AssetService_getPath(long ptr, AssetService self) { return service(ptr).path; }

  public static void delete_AssetService(long ptr) {
    anyline_coreJNI.deleteHandle(service(ptr).filesHandle);
    anyline_coreJNI.deleteHandle(ptr);
  }

  private static Service service(long ptr) { return anyline_coreJNI.object(ptr); }

  private static void reportLicenseRefused(long ptr) {
    Delegate delegate = anyline_coreJNI.object(service(ptr).delegate);
    AssetDelegate director = (delegate == null || delegate.director == null) ? null : delegate.director.get();
    if (director != null) {
      String error;
      try {
        error = new JSONObject()
            .put("code", exception_error_codes.LicenseNotInitialized.swigValue())
            .put("message", anyline_coreJNI.LICENSE_REFUSED).toString();
      } catch (JSONException e) {
        throw new IllegalStateException(e);
      }
      director.onAssetUpdateError(error);
    }
  }
}
