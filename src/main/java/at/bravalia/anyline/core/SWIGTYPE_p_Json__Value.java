/*
 * Holds a handle that is set only by the two-argument constructor; the boolean argument is
 * ignored.
 */
package at.bravalia.anyline.core;

public class SWIGTYPE_p_Json__Value {
  private transient long swigCPtr = 0;
  
  protected SWIGTYPE_p_Json__Value(long cPtr, boolean futureUse) {
    swigCPtr = cPtr;
  }
  
  protected SWIGTYPE_p_Json__Value() {
  }
}
