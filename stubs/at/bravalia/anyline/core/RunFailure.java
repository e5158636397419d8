// Stands in for at.bravalia.anyline.core.RunFailure of the scanning SDK's native-core wrapper (not in the
// vendored copy): why a scan run ended without a result.
package at.bravalia.anyline.core;

public class RunFailure {
  private final int code;
  private final String text;

  public RunFailure(int code, String text) {
    this.code = code;
    this.text = text;
  }

  public int getCode() {
    return code;
  }

  public String getText() {
    return text;
  }
}
