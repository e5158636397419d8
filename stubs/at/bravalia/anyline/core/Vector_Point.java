// Stands in for at.bravalia.anyline.core.Vector_Point of the scanning SDK's native-core wrapper (not in the
// vendored copy): a handle on a core point list, as Contour passes it (see anyline_coreJNI).
package at.bravalia.anyline.core;

public class Vector_Point {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Vector_Point(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Vector_Point obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
