// Stands in for at.bravalia.anyline.core.ArgumentException of the scanning SDK's native-core wrapper (not
// in the vendored copy): raised by the core when it is given an argument it cannot use.
package at.bravalia.anyline.core;

public class ArgumentException extends Exception {
  public ArgumentException(String message) {
    super(message);
  }
}
