// Stands in for at.bravalia.anyline.core.exception_error_codes of the scanning SDK's native-core wrapper
// (not in the vendored copy): the core's error codes, as far as the SDK names them.
package at.bravalia.anyline.core;

public enum exception_error_codes {
  LicenseNotInitialized(1);

  private final int swigValue;

  exception_error_codes(int swigValue) {
    this.swigValue = swigValue;
  }

  public final int swigValue() {
    return swigValue;
  }
}
