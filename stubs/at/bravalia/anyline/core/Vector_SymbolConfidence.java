// Stands in for at.bravalia.anyline.core.Vector_SymbolConfidence of the scanning SDK's native-core wrapper
// (not in the vendored copy): a handle on a core list of symbol confidences, as the SWIG maps pass it (see
// anyline_coreJNI). Its pointer getter is named a, as Map_Integer_Vector_SymbolConfidence calls it.
package at.bravalia.anyline.core;

public class Vector_SymbolConfidence {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected Vector_SymbolConfidence(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long a(Vector_SymbolConfidence obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
