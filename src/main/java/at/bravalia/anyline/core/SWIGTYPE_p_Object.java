/*
 * Holds a private long handle that this class never changes from zero.
 */
package at.bravalia.anyline.core;

public class SWIGTYPE_p_Object {
  private transient long swigCPtr = 0;
  
  protected SWIGTYPE_p_Object() {
  }
}
