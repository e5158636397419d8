// Stands in for at.bravalia.anyline.core.AssetException of the scanning SDK's native-core wrapper (not in
// the vendored copy): raised by the core's trainer and asset calls when they fail.
package at.bravalia.anyline.core;

public class AssetException extends Exception {
  public AssetException(String message) {
    super(message);
  }
}
