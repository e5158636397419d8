// Stands in for at.bravalia.anyline.core.LicenseException of the scanning SDK's native-core wrapper (not in
// the vendored copy): the exception the core raises when it refuses a licence.
package at.bravalia.anyline.core;

public class LicenseException extends Exception {
  private final int errorCode;
  private final String reason;

  public LicenseException(int errorCode, String reason) {
    super(reason);
    this.errorCode = errorCode;
    this.reason = reason;
  }

  public int errorCode() {
    return errorCode;
  }

  public String reason() {
    return reason;
  }
}
