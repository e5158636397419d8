/*
 * Wraps the native license checker. getInstance() hands out a new wrapper on each call and marks
 * it as not owning the native object. init() takes the license key, app identifier, version and
 * platform, and may throw LicenseException. The other methods query the outcome, such as the popup
 * and watermark flags, validity, and the license string, JSON and info.
 */
package at.bravalia.anyline.core;

public class LicenseCheck {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected LicenseCheck(long cPtr, boolean cMemoryOwn) {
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
        anyline_coreJNI.delete_LicenseCheck(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void reset() {
    anyline_coreJNI.LicenseCheck_reset(swigCPtr, this);
  }

  public static LicenseCheck getInstance() {
    // Two calls return distinct Java objects, so compare results by behaviour, not identity.
    // Because ownership is false, delete() and finalize() only clear the handle and never free the
    // native object.
    return new LicenseCheck(anyline_coreJNI.LicenseCheck_getInstance(), false);
  }

  public boolean showPopup() {
    return anyline_coreJNI.LicenseCheck_showPopup(swigCPtr, this);
  }

  public boolean showWatermark() {
    return anyline_coreJNI.LicenseCheck_showWatermark(swigCPtr, this);
  }

  public void isValid(SWIGTYPE_p_al__license__CoreInfo coreInfo) {
    anyline_coreJNI.LicenseCheck_isValid(swigCPtr, this, SWIGTYPE_p_al__license__CoreInfo.getCPtr(coreInfo));
  }

  public void init(String licenseKey, String appIdentifier, String appVersion, String platform) throws LicenseException {
    anyline_coreJNI.LicenseCheck_init(swigCPtr, this, licenseKey, appIdentifier, appVersion, platform);
  }

  public boolean isInitialized() {
    return anyline_coreJNI.LicenseCheck_isInitialized(swigCPtr, this);
  }

  public String getLicenseString() {
    return anyline_coreJNI.LicenseCheck_getLicenseString(swigCPtr, this);
  }

  public SWIGTYPE_p_Json__Value getLicenseJson() {
    // The JSON result is wrapped with ownership set, as is the LicenseInfo result, unlike
    // getInstance().
    return new SWIGTYPE_p_Json__Value(anyline_coreJNI.LicenseCheck_getLicenseJson(swigCPtr, this), true);
  }

  public static String getVersionString() {
    return anyline_coreJNI.LicenseCheck_getVersionString();
  }

  public SWIGTYPE_p_al__license__LicenseInfo getLicenseInfo() {
    return new SWIGTYPE_p_al__license__LicenseInfo(anyline_coreJNI.LicenseCheck_getLicenseInfo(swigCPtr, this), true);
  }

}
