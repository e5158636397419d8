/*
 * Gives static access to license and version queries handled by anyline_coreJNI. init takes the
 * scan config path, license file path, its MD5 and a public key, and may throw LicenseException.
 * isInitialized, isLicenseValid, showPopup and showWatermark report status, and reset is also
 * forwarded. The instance constructor and delete only manage a handle that the static methods
 * never use.
 */
package at.bravalia.anyline.core;

public class PublicLicense {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected PublicLicense(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Creates and owns a handle, although every other public member is static and ignores it.
   */
  public PublicLicense() {
    this(anyline_coreJNI.new_PublicLicense(), true);
  }

  static public String getLicenseString() {
    String c;
    c = anyline_coreJNI.PublicLicense_getLicenseString();
    String r = c;
    return r;
  }
  

  static public String getVersionString() {
    String c;
    c = anyline_coreJNI.PublicLicense_getVersionString();
    String r = c;
    return r;
  }
  

  /**
   * All four arguments are passed through unchanged, and any LicenseException is propagated to the
   * caller.
   */
  static public void init(String pathToScanConfig, String pathToLicenseFile, String licenseFileMD5, String publicKey) throws LicenseException {
    anyline_coreJNI.PublicLicense_init(pathToScanConfig, pathToLicenseFile, licenseFileMD5, publicKey);
  }

  static public boolean isInitialized() {
    return anyline_coreJNI.PublicLicense_isInitialized();
  }

  static public boolean isLicenseValid() {
    return anyline_coreJNI.PublicLicense_isLicenseValid();
  }

  static public void reset() {
    anyline_coreJNI.PublicLicense_reset();
  }

  static public boolean showPopup() {
    return anyline_coreJNI.PublicLicense_showPopup();
  }

  static public boolean showWatermark() {
    return anyline_coreJNI.PublicLicense_showWatermark();
  }

  @SuppressWarnings({"deprecation", "unchecked"})
  protected void finalize() {
    delete();
  }

  /**
   * Frees the owned handle at most once, whether it is called directly or through finalize.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        anyline_coreJNI.delete_PublicLicense(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

}
