/*
 * Presents a native map from strings to ints as a java.util.Map<String,Integer>, forwarding to
 * anyline_coreJNI through the stored pointer. get, put and remove locate keys with find and
 * compare the resulting Iterator against end(). Values cross the boundary as primitive int, so
 * Integer arguments are unboxed and results are boxed on the way back. entrySet binds one entry
 * per iterator position, and ownership flags decide whether delete or finalize frees native
 * memory.
 */
package at.bravalia.anyline.core;

import java.util.AbstractMap;

public class Map_String_Integer extends AbstractMap<String,Integer> {
  /**
   * Set when this wrapper must free the native map. delete clears it first, so the release happens
   * at most once.
   */
  protected transient boolean cMemOwn;
  private transient long nativePtr;
  protected Map_String_Integer(long nativePtr, boolean mem) {
    cMemOwn = mem;
    this.nativePtr = nativePtr;
  }

  /**
   * Returns an owned iterator positioned at k, or equal to end() when k is absent.
   */
  private Iterator find(String k) {
       return new Iterator(anyline_coreJNI.Map_String_Integer_find(nativePtr, this, k), true);
  }

  public boolean containsKey(Object key) {
    // Non-String keys, null included, answer false without a native call.
    if (!(key instanceof String))
      return false;
    String k = (String)key;
    return anyline_coreJNI.Map_String_Integer_containsImpl(nativePtr, this, k);   }

  public synchronized void delete() {
    // A repeated call sees nativePtr at zero and does nothing. An unowned wrapper only drops the
    // pointer.
    if(nativePtr != 0 ) {
      if(cMemOwn) {
        cMemOwn = false;
        anyline_coreJNI.delete_Map_String_Integer(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public java.util.Set<java.util.Map.Entry<String,Integer>> entrySet() {
    // Returns a fresh snapshot set on each call. Its entries read through their iterators, and an
    // empty map yields an empty set because begin equals end.
    java.util.Set<java.util.Map.Entry<String,Integer>> entries = new java.util.HashSet<java.util.Map.Entry<String,Integer>>();
    Iterator iter = new Iterator(anyline_coreJNI.Map_String_Integer_begin(nativePtr, this), true);
    Iterator end = end();
                // Each step creates a new Iterator, so every entry keeps its own position.
                for (; Iterator.hasNext(iter, end) ; iter=Iterator.next(iter)) {
      java.util.Map.Entry<String,Integer> entry = Map_String_IntegerEntry.bindIterator(new Map_String_IntegerEntry(this), iter );
      entries.add(entry);
    }
    return entries;
  }

  private Iterator end() {
       return new Iterator(anyline_coreJNI.Map_String_Integer_end(nativePtr, this), true);
  }

  public Integer get(Object key) {
    // Returns null for a non-String key and for an absent key alike. A found int value is boxed to
    // Integer.
    if (!(key instanceof String))
      return null;
    String k = (String)key;
    Iterator iter = find(k);
    if (Iterator.hasNext(iter, end()))
      return Iterator.getValue(iter);
    return null;
      }

  public Integer put(String key, Integer value) {
    Iterator iter = find(key);
    if (Iterator.hasNext(iter, end())) {
      Integer old = Iterator.getValue(iter);
      // setValue takes an int, so a null value throws NullPointerException on unboxing before the
      // native update.
      Iterator.setValue(iter, value);
      return old;
    }
    // Unboxing a null value throws NullPointerException here, so the native insert never receives
    // a null.
    int val = value;
      anyline_coreJNI.Map_String_Integer_putUnchecked(nativePtr, this, key, val);
    return null;
      }

  public Integer remove(Object key) {
      if (!(key instanceof String))
          return null;
      String k = (String)key;
      Iterator iter = find(k);
      // The old value is read before removeUnchecked acts at the iterator's position, so it can
      // still be returned.
      if (Iterator.hasNext(iter, end())) {
          Integer old = Iterator.getValue(iter);
          anyline_coreJNI.Map_String_Integer_removeUnchecked(nativePtr, this, Iterator.getCPtr(iter), iter);
          return old;
      }
      return null;
  }

  protected static long getCPtr(Map_String_Integer obj) {
    // A null map gives the zero pointer.
    return (obj == null) ? 0 : obj.nativePtr;
  }

  public Map_String_Integer() {
    this(anyline_coreJNI.new_Map_String_Integer__SWIG_0(), true);
  }

  public Map_String_Integer(Map_String_Integer rhs) {
    // A null rhs passes pointer zero to the native copy constructor.
    this(anyline_coreJNI.new_Map_String_Integer__SWIG_1(getCPtr(rhs), rhs), true);
  }

  public void clear() {
    anyline_coreJNI.Map_String_Integer_clear(nativePtr, this);
  }

  /**
   * Frees native memory on garbage collection when delete was not called earlier.
   */
  protected void finalize() {
    delete();
  }

  public boolean isEmpty() {
    return anyline_coreJNI.Map_String_Integer_isEmpty(nativePtr, this);
  }

  public int size() {
    return anyline_coreJNI.Map_String_Integer_sizeImpl(nativePtr, this);
  }

  /**
   * Holds a native iterator pointer with the same ownership and delete rules as the map.
   */
  protected static class Iterator {
    protected transient boolean cMemOwn;
    private transient long nativePtr;
    protected Iterator(long nativePtr, boolean mem) {
      cMemOwn = mem;
      this.nativePtr = nativePtr;
    }

    public synchronized void delete() {
      if(nativePtr != 0 ) {
        if(cMemOwn) {
          cMemOwn = false;
          anyline_coreJNI.delete_Map_String_Integer_Iterator(nativePtr);
        }
        nativePtr = 0;
      }
    }

    /**
     * Returns the primitive int. Callers box it where an Integer is needed.
     */
    static int getValue(Iterator iter) {
      return anyline_coreJNI.Map_String_Integer_Iterator_getValue(iter.nativePtr, iter);
    }

    static void setValue(Iterator iter, int val) {
      anyline_coreJNI.Map_String_Integer_Iterator_setValue(iter.nativePtr, iter, val);
    }

    /**
     * True while iter differs from end. It is used for loop termination and for find hit tests.
     */
    static boolean hasNext(Iterator iter, Iterator end) {
        return anyline_coreJNI.Map_String_Integer_Iterator_isNot(iter.nativePtr, iter, Iterator.getCPtr(end), end);
    }

    static String getKey(Iterator iter) {
        return anyline_coreJNI.Map_String_Integer_Iterator_getKey(iter.nativePtr, iter);
    }

    /**
     * Produces a new Iterator for the following position and leaves iter unchanged.
     */
    static Iterator next(Iterator iter) {
        return new Iterator(anyline_coreJNI.Map_String_Integer_Iterator_getNextUnchecked(iter.nativePtr, iter), true);
    }

    protected static long getCPtr(Iterator obj) {
      return (obj == null) ? 0 : obj.nativePtr;
    }

    protected void finalize() {
      delete();
    }
  }

}
