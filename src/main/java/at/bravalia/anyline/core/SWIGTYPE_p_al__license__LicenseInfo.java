/*
 * Opaque Java holder for a native pointer value, set by one constructor or left zero.
 */
package at.bravalia.anyline.core;

public class SWIGTYPE_p_al__license__LicenseInfo {

  private transient long nativeHandle;

  protected SWIGTYPE_p_al__license__LicenseInfo(long nativeHandle, boolean memoryOwn) {
    this.nativeHandle = nativeHandle;
  }

  protected SWIGTYPE_p_al__license__LicenseInfo() {
    nativeHandle = 0L;
  }
}
