/*
 * Opaque native pointer holder whose handle starts out at zero.
 */
package at.bravalia.anyline.core;

public class SWIGTYPE_p_std__vectorT_char_t {

  private transient long nativeHandle = 0L;

  protected SWIGTYPE_p_std__vectorT_char_t() {
  }
}
