/*
 * Holds a handle that is never assigned; getCPtr returns it, giving 0 for null or an unset handle.
 */
package at.bravalia.anyline.core;

public class SWIGTYPE_p_al__ReportingModel {
  private transient long swigCPtr = 0;
  
  protected SWIGTYPE_p_al__ReportingModel() {
  }

  protected static long getCPtr(SWIGTYPE_p_al__ReportingModel obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
