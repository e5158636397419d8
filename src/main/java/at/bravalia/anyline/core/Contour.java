/*
 * Wraps a native contour, which is a point vector plus a bounding Rect, behind a long handle. Each
 * of the five constructors creates a new native object that the wrapper owns: from nothing, from
 * points, from points plus a rect, from a rect alone, or as a copy of another Contour. A null
 * Vector_Point or Contour argument is passed on as handle 0.
 */
package at.bravalia.anyline.core;

import io.anyline.opencv.core.Rect;

public class Contour {
  private transient long swigCPtr;
  private transient boolean swigCMemOwn;

  protected Contour(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Contour obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        anyline_coreJNI.delete_Contour(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Vector_Point contour() {
    // Unlike the objects built by this class's constructors, the returned wrapper is created with
    // ownership false, so releasing the points is left to the native side.
    return new Vector_Point(anyline_coreJNI.Contour_contour(swigCPtr, this), false);
  }

  public Rect boundingRect() {
    return anyline_coreJNI.Contour_boundingRect(swigCPtr, this);
  }

  public void setBoundingRect(Rect rect) {
    anyline_coreJNI.Contour_setBoundingRect(swigCPtr, this, rect);
  }

  public Contour() {
    this(anyline_coreJNI.new_Contour__SWIG_0(), true);
  }

  public Contour(Vector_Point contour) {
    this(anyline_coreJNI.new_Contour__SWIG_1(Vector_Point.getCPtr(contour), contour), true);
  }

  public Contour(Vector_Point contour, Rect boundingRect) {
    this(anyline_coreJNI.new_Contour__SWIG_2(Vector_Point.getCPtr(contour), contour, boundingRect), true);
  }

  public Contour(Rect rect) {
    this(anyline_coreJNI.new_Contour__SWIG_3(rect), true);
  }

  public Contour(Contour contour) {
    this(anyline_coreJNI.new_Contour__SWIG_4(Contour.getCPtr(contour), contour), true);
  }

}
