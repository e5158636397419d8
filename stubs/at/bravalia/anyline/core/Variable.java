// Stands in for at.bravalia.anyline.core.Variable of the scanning SDK's native-core wrapper (not in the
// vendored copy): a handle on a core variable, as the SWIG maps pass it (see anyline_coreJNI).
package at.bravalia.anyline.core;

public class Variable {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Variable(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Variable obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
