/*
 * Java side of a native asset-update callback: each on* method forwards to the native
 * implementation along with this object and its handle, and a subclass can override them to
 * receive the events. The public constructor allocates the native object and connects this
 * instance to it. The two ownership methods decide whether delete() frees that memory.
 */
package at.bravalia.anyline.core;

public class AssetDelegate {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected AssetDelegate(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(AssetDelegate obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  // Native memory is released only through an explicit delete().
  protected void finalize() {
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        asset_serviceJNI.delete_AssetDelegate(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void onAssetDownloadProgress(String filename, float progress) {
    asset_serviceJNI.AssetDelegate_onAssetDownloadProgress(swigCPtr, this, filename, progress);
  }

  public void onAssetUpdateFinished() {
    asset_serviceJNI.AssetDelegate_onAssetUpdateFinished(swigCPtr, this);
  }

  public void onAssetUpdateAvailable(boolean available) {
    asset_serviceJNI.AssetDelegate_onAssetUpdateAvailable(swigCPtr, this, available);
  }

  public void onAssetUpdateError(String errorJson) {
    asset_serviceJNI.AssetDelegate_onAssetUpdateError(swigCPtr, this, errorJson);
  }

  /**
   * After this call, delete() only zeroes the handle and leaves the native object in place. The
   * flag changes both here and on the native side.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    asset_serviceJNI.AssetDelegate_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    asset_serviceJNI.AssetDelegate_change_ownership(this, swigCPtr, true);
  }

  public AssetDelegate() {
    this(asset_serviceJNI.new_AssetDelegate(), true);
    asset_serviceJNI.AssetDelegate_director_connect(this, swigCPtr, true, true);
  }

}
