/*
 * Wraps a native object through its handle: a character or string label with a float confidence.
 * Each public constructor creates the native object and marks this wrapper as its owner. Getters
 * and the setter pass the handle and this wrapper straight to native calls. delete releases the
 * native object at most once, and finalize calls it as a fallback.
 */
package at.bravalia.anyline.core;

public class SymbolConfidence {

  private transient long nativeHandle;
  protected transient boolean owned;

  /**
   * Adopts an existing handle; swigCMemOwn decides whether delete later frees it.
   */
  protected SymbolConfidence(long nativeHandle, boolean swigCMemOwn) {
    this.owned = swigCMemOwn;
    this.nativeHandle = nativeHandle;
  }

  public synchronized void delete() {
    long ptr = nativeHandle;
    if (ptr != 0) {
      if (owned) {
        // Ownership is cleared before the native free, so a second delete, such as from finalize
        // after an explicit call, frees nothing.
        owned = false;
        anyline_coreJNI.delete_SymbolConfidence(ptr);
      }
      // The handle is zeroed even when not owned, so getCPtr returns 0 afterwards.
      nativeHandle = 0L;
    }
  }

  public SymbolConfidence() {
    this(anyline_coreJNI.new_SymbolConfidence__SWIG_0(), true);
  }

  public SymbolConfidence(char c) {
    this(anyline_coreJNI.new_SymbolConfidence__SWIG_1(c), true);
  }

  public SymbolConfidence(char c, float conf) {
    this(anyline_coreJNI.new_SymbolConfidence__SWIG_2(c, conf), true);
  }

  public SymbolConfidence(String s) {
    this(anyline_coreJNI.new_SymbolConfidence__SWIG_3(s), true);
  }

  public SymbolConfidence(String s, float conf) {
    this(anyline_coreJNI.new_SymbolConfidence__SWIG_4(s, conf), true);
  }

  protected static long getCPtr(SymbolConfidence obj) {
    return (obj == null) ? 0L : obj.nativeHandle;
  }

  @Override
  protected void finalize() {
    delete();
  }

  public char getASCIICharacter() {
    return anyline_coreJNI.SymbolConfidence_getASCIICharacter(nativeHandle, this);
  }

  public float getConfidence() {
    return anyline_coreJNI.SymbolConfidence_confidence_get(nativeHandle, this);
  }

  public String getStringLabel() {
    return anyline_coreJNI.SymbolConfidence_getStringLabel(nativeHandle, this);
  }

  public String getSymbol() {
    return anyline_coreJNI.SymbolConfidence_getSymbol(nativeHandle, this);
  }

  public boolean isASCIICharacter() {
    return anyline_coreJNI.SymbolConfidence_isASCIICharacter(nativeHandle, this);
  }

  public void setConfidence(float value) {
    anyline_coreJNI.SymbolConfidence_confidence_set(nativeHandle, this, value);
  }
}
