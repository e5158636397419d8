/*
 * Holds a native record of a line number, its text and an int duration. Each field is read and
 * written through a get/set pair that goes straight to the native field via the long handle. The
 * no-argument constructor allocates a record this wrapper owns, and delete() frees it once and
 * zeroes the handle; finalize() also calls delete().
 */
package at.bravalia.anyline.core;

public class LineDuration {
  protected transient boolean swigCMemOwn;
  private transient long swigCPtr;

  protected LineDuration(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null wrapper yields handle 0 for native calls that take a LineDuration.
   */
  protected static long getCPtr(LineDuration obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        anyline_coreJNI.delete_LineDuration(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setLineNumber(int value) {
    anyline_coreJNI.LineDuration_lineNumber_set(swigCPtr, this, value);
  }

  public int getLineNumber() {
    return anyline_coreJNI.LineDuration_lineNumber_get(swigCPtr, this);
  }

  public void setLineText(String value) {
    anyline_coreJNI.LineDuration_lineText_set(swigCPtr, this, value);
  }

  public String getLineText() {
    return anyline_coreJNI.LineDuration_lineText_get(swigCPtr, this);
  }

  public void setDuration(int value) {
    anyline_coreJNI.LineDuration_duration_set(swigCPtr, this, value);
  }

  public int getDuration() {
    return anyline_coreJNI.LineDuration_duration_get(swigCPtr, this);
  }

  public LineDuration() {
    this(anyline_coreJNI.new_LineDuration(), true);
  }

}
