/*
 * Presents a native map from strings to inner Map_Integer_Vector_SymbolConfidence maps as a
 * java.util.Map, with every operation sent to anyline_coreJNI through the stored pointer. Lookups
 * call find and compare the resulting Iterator against end(). Values are passed to native code as
 * the inner map's pointer, and they come back as new inner wrappers. entrySet binds one entry to
 * each iterator position. The map and its Iterator free native memory in delete only when they own
 * it, and finalize calls delete.
 */
package at.bravalia.anyline.core;

import java.util.AbstractMap;

public class Map_String_Map_Int_Vector_SymbolConfidence extends AbstractMap<String,Map_Integer_Vector_SymbolConfidence> {
  /**
   * Set when this wrapper must free the native map. delete clears it first, so the native release
   * runs at most once.
   */
  protected transient boolean cMemOwn;
  /**
   * Native map address. Zero after delete.
   */
  private transient long nativePtr;
  protected Map_String_Map_Int_Vector_SymbolConfidence(long nativePtr, boolean mem) {
    cMemOwn = mem;
    this.nativePtr = nativePtr;
  }

  /**
   * Returns an owned iterator at k, or one equal to end() when k is missing. Check it with hasNext
   * before reading.
   */
  private Iterator find(String k) {
       return new Iterator(anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_find(nativePtr, this, k), true);
  }

  public boolean containsKey(Object key) {
    // Non-String keys, null included, give false with no native call.
    if (!(key instanceof String))
      return false;
    String k = (String)key;
    return anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_containsImpl(nativePtr, this, k);   }

  public synchronized void delete() {
    // Calling delete again finds a zero pointer and does nothing. A wrapper that does not own its
    // map just drops the pointer.
    if(nativePtr != 0 ) {
      if(cMemOwn) {
        cMemOwn = false;
        anyline_coreJNI.delete_Map_String_Map_Int_Vector_SymbolConfidence(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public java.util.Set<java.util.Map.Entry<String,Map_Integer_Vector_SymbolConfidence>> entrySet() {
    // Builds a new HashSet on every call rather than returning a live view. Each entry reads
    // through its own iterator.
    java.util.Set<java.util.Map.Entry<String,Map_Integer_Vector_SymbolConfidence>> entries = new java.util.HashSet<java.util.Map.Entry<String,Map_Integer_Vector_SymbolConfidence>>();
    Iterator iter = new Iterator(anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_begin(nativePtr, this), true);
    Iterator end = end();
                // next returns a fresh Iterator each pass, so entries never share a position. When
                // begin equals end, as for an empty map, the set is empty.
                for (; Iterator.hasNext(iter, end) ; iter=Iterator.next(iter)) {
      java.util.Map.Entry<String,Map_Integer_Vector_SymbolConfidence> entry = Map_String_Map_Int_Vector_SymbolConfidenceEntry.bindIterator(new Map_String_Map_Int_Vector_SymbolConfidenceEntry(this), iter );
      entries.add(entry);
    }
    return entries;
  }

  private Iterator end() {
       return new Iterator(anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_end(nativePtr, this), true);
  }

  public Map_Integer_Vector_SymbolConfidence get(Object key) {
    // A null or non-String key and a missing key all return null.
    if (!(key instanceof String))
      return null;
    String k = (String)key;
    Iterator iter = find(k);
    // Each hit returns a new inner wrapper built from the iterator's value, marked as owner.
    if (Iterator.hasNext(iter, end()))
      return Iterator.getValue(iter);
    return null;
      }

  public Map_Integer_Vector_SymbolConfidence put(String key, Map_Integer_Vector_SymbolConfidence value) {
    Iterator iter = find(key);
    if (Iterator.hasNext(iter, end())) {
      Map_Integer_Vector_SymbolConfidence old = Iterator.getValue(iter);
      // For an existing key, the inner map is replaced through the iterator and the previous one
      // is returned.
      Iterator.setValue(iter, value);
      return old;
    }
      // For a new key, value's pointer is passed through getCPtr, so a null value sends zero. null
      // is returned as for any new mapping.
      anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_putUnchecked(nativePtr, this, key, Map_Integer_Vector_SymbolConfidence.getCPtr(value), value);
    return null;
      }

  public Map_Integer_Vector_SymbolConfidence remove(Object key) {
      if (!(key instanceof String))
          return null;
      String k = (String)key;
      Iterator iter = find(k);
      // The old inner map is read before removeUnchecked acts at the iterator's position, so it
      // can still be returned.
      if (Iterator.hasNext(iter, end())) {
          Map_Integer_Vector_SymbolConfidence old = Iterator.getValue(iter);
          anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_removeUnchecked(nativePtr, this, Iterator.getCPtr(iter), iter);
          return old;
      }
      return null;
  }

  protected static long getCPtr(Map_String_Map_Int_Vector_SymbolConfidence obj) {
    // A null map gives the zero pointer.
    return (obj == null) ? 0 : obj.nativePtr;
  }

  public Map_String_Map_Int_Vector_SymbolConfidence() {
    this(anyline_coreJNI.new_Map_String_Map_Int_Vector_SymbolConfidence__SWIG_0(), true);
  }

  public Map_String_Map_Int_Vector_SymbolConfidence(Map_String_Map_Int_Vector_SymbolConfidence rhs) {
    // A null rhs passes pointer zero to the native copy constructor.
    this(anyline_coreJNI.new_Map_String_Map_Int_Vector_SymbolConfidence__SWIG_1(getCPtr(rhs), rhs), true);
  }

  public void clear() {
    anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_clear(nativePtr, this);
  }

  /**
   * Frees owned native memory on garbage collection if delete was not called earlier.
   */
  protected void finalize() {
    delete();
  }

  public boolean isEmpty() {
    return anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_isEmpty(nativePtr, this);
  }

  public int size() {
    return anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_sizeImpl(nativePtr, this);
  }

  /**
   * Wraps a native iterator pointer under the same ownership and delete rules as the map.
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
          anyline_coreJNI.delete_Map_String_Map_Int_Vector_SymbolConfidence_Iterator(nativePtr);
        }
        nativePtr = 0;
      }
    }

    static Map_Integer_Vector_SymbolConfidence getValue(Iterator iter) {
      // Each call creates a new Map_Integer_Vector_SymbolConfidence marked as owner, so that
      // wrapper's delete or finalize releases the returned pointer.
      return new Map_Integer_Vector_SymbolConfidence(anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_Iterator_getValue(iter.nativePtr, iter), true);
    }

    static void setValue(Iterator iter, Map_Integer_Vector_SymbolConfidence val) {
      // Passes val's pointer, or zero for null, together with val itself.
      anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_Iterator_setValue(iter.nativePtr, iter, Map_Integer_Vector_SymbolConfidence.getCPtr(val), val);
    }

    /**
     * True while iter is not equal to end. It is used both for loop termination and for find hit
     * tests.
     */
    static boolean hasNext(Iterator iter, Iterator end) {
        return anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_Iterator_isNot(iter.nativePtr, iter, Iterator.getCPtr(end), end);
    }

    static String getKey(Iterator iter) {
        return anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_Iterator_getKey(iter.nativePtr, iter);
    }

    /**
     * Returns a new Iterator for the following position and leaves iter unchanged.
     */
    static Iterator next(Iterator iter) {
        return new Iterator(anyline_coreJNI.Map_String_Map_Int_Vector_SymbolConfidence_Iterator_getNextUnchecked(iter.nativePtr, iter), true);
    }

    protected static long getCPtr(Iterator obj) {
      return (obj == null) ? 0 : obj.nativePtr;
    }

    protected void finalize() {
      delete();
    }
  }

}
