/*
 * Wraps a native callback object behind a long handle so native code can report to Java through
 * the two abstract methods. The public constructor allocates the native object and then registers
 * this instance with it. destroy() frees that object, and finalize() calls destroy() as a
 * fallback.
 */
package at.bravalia.anyline.core;

import at.bravalia.anyline.core.custom.anyline_core_customJNI;

public abstract class AnylineCoreDelegate {
  private long nativePointer;
  private boolean ownsNativeMemory;

    protected AnylineCoreDelegate(long nativePointer, boolean ownsNativeMemory) {
    this.ownsNativeMemory = ownsNativeMemory;
    this.nativePointer = nativePointer;
  }

  protected static long getNativePointer(AnylineCoreDelegate delegate) {
    return (delegate == null) ? 0 : delegate.nativePointer;
  }

  protected void finalize() {
    destroy();
  }

  public synchronized void destroy() {
    if (nativePointer != 0) {
      if (ownsNativeMemory) {
        // Clearing ownership before the native free, and zeroing the handle after it, make a
        // second destroy() call do nothing.
        ownsNativeMemory = false;
        anyline_core_customJNI.destroy_AnylineCoreDelegate(nativePointer);
      }
      nativePointer = 0;
    }
  }

  public abstract void anylineCoreReport(Variable reportingVariable, String reportingJson);

  public abstract void anylineCoreReturn(Variable returnVariable);


  public AnylineCoreDelegate() {
    this(anyline_core_customJNI.new_AnylineCoreDelegate(), true);
    anyline_core_customJNI.AnylineCoreCallbackConnector_init_AnylineCoreDelegate(this, nativePointer, ownsNativeMemory, true);
  }
}
