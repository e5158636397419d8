/*
 * Controls a native asset service through a long handle. The public constructor builds it from a
 * directory JSON path, an aif path and an AssetDelegate, passing handle 0 when the delegate is
 * null. checkForUpdates, update and cancel drive the service, and the getters read its results as
 * strings or as a native string vector. This object owns the native one, and delete() or
 * finalize() frees it once.
 */
package at.bravalia.anyline.core;

public class AssetService {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected AssetService(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        asset_serviceJNI.delete_AssetService(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void checkForUpdates() {
    asset_serviceJNI.AssetService_checkForUpdates(swigCPtr, this);
  }

  public void update() {
    asset_serviceJNI.AssetService_update(swigCPtr, this);
  }

  public void cancel() {
    asset_serviceJNI.AssetService_cancel(swigCPtr, this);
  }

  public String getLocalValue(String key) {
    return asset_serviceJNI.AssetService_getLocalValue(swigCPtr, this, key);
  }

  public SWIGTYPE_p_std__vectorT_std__string_t getFiles() {
    // The returned wrapper is created with its own ownership flag set, separate from this
    // service's handle.
    return new SWIGTYPE_p_std__vectorT_std__string_t(asset_serviceJNI.AssetService_getFiles(swigCPtr, this), true);
  }

  public String getFilesJsonString() {
    return asset_serviceJNI.AssetService_getFilesJsonString(swigCPtr, this);
  }

  public String getReportingValues() {
    return asset_serviceJNI.AssetService_getReportingValues(swigCPtr, this);
  }

  public String getPath() {
    return asset_serviceJNI.AssetService_getPath(swigCPtr, this);
  }

  public AssetService(String pathToDirectoryJSON, String aifPath, AssetDelegate delegate) throws ArgumentException {
    this(asset_serviceJNI.new_AssetService(pathToDirectoryJSON, aifPath, AssetDelegate.getCPtr(delegate)), true);
  }

}
