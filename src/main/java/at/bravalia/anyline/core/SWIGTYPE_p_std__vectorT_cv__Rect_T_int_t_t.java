/*
 * Opaque holder for a native pointer, exposing its raw value through getCPtr.
 */
package at.bravalia.anyline.core;

public class SWIGTYPE_p_std__vectorT_cv__Rect_T_int_t_t {

  private transient long nativeHandle = 0L;

  protected SWIGTYPE_p_std__vectorT_cv__Rect_T_int_t_t() {
  }

  /**
   * A null wrapper yields 0 instead of throwing NullPointerException.
   */
  protected static long getCPtr(SWIGTYPE_p_std__vectorT_cv__Rect_T_int_t_t obj) {
    return obj == null ? 0L : obj.nativeHandle;
  }
}
