/*
 * Opaque holder for a native pointer value, taken from the two-argument constructor or left zero
 * by the no-argument one.
 */
package at.bravalia.anyline.core;

public class SWIGTYPE_p_std__vectorT_std__string_t {

  private transient long nativeHandle;

  protected SWIGTYPE_p_std__vectorT_std__string_t(long nativeHandle, boolean memoryOwn) {
    this.nativeHandle = nativeHandle;
  }

  protected SWIGTYPE_p_std__vectorT_std__string_t() {
    nativeHandle = 0L;
  }
}
