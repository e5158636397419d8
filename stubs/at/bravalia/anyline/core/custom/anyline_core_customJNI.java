// Stands in for at.bravalia.anyline.core.custom.anyline_core_customJNI of the scanning SDK: the JNI module
// of its native core's callback connector (in libanylineCore), which is not available. The native methods
// are plain Java here. A delegate gets a handle; the core never calls it back, because the core stand-in
// never runs a scan (the licence is always refused, see at.bravalia.anyline.core.anyline_coreJNI).
package at.bravalia.anyline.core.custom;

import at.bravalia.anyline.core.AnylineCoreDelegate;

import java.util.concurrent.atomic.AtomicLong;

public class anyline_core_customJNI {

  private static final AtomicLong lastHandle = new AtomicLong();

  public static long new_AnylineCoreDelegate() {
    return lastHandle.incrementAndGet();
  }

  public static void AnylineCoreCallbackConnector_init_AnylineCoreDelegate(AnylineCoreDelegate delegate, long ptr, boolean memOwn, boolean weakGlobal) {
  }

  public static void destroy_AnylineCoreDelegate(long ptr) {
  }
}
