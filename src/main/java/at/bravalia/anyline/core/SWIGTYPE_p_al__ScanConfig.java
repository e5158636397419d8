/*
 * Holds a handle that is never assigned here; getCPtr returns it, and for null returns 0.
 */
package at.bravalia.anyline.core;

public class SWIGTYPE_p_al__ScanConfig {
  private transient long swigCPtr = 0;
  
  protected SWIGTYPE_p_al__ScanConfig() {
  }

  protected static long getCPtr(SWIGTYPE_p_al__ScanConfig obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
