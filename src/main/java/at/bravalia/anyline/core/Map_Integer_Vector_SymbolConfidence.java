/*
 * Presents a native map from int keys to Vector_SymbolConfidence values as a java.util.Map, and
 * forwards each operation to anyline_coreJNI using the stored native pointer. get, put and remove
 * first call find for an Iterator and compare it with end() to tell a hit from a miss.
 * containsKey, size, isEmpty and clear call native code directly. entrySet walks from begin to end
 * and binds one entry object to each position. The map and each Iterator free their native memory
 * in delete only when they own it, and finalize calls delete.
 */
package at.bravalia.anyline.core;

import java.util.AbstractMap;

public class Map_Integer_Vector_SymbolConfidence extends AbstractMap<Integer,Vector_SymbolConfidence> {
  /**
   * True when this wrapper must free the native map. delete clears it before the native release,
   * so that release runs at most once.
   */
  protected transient boolean cMemOwn;
  /**
   * Address of the native map. Zero means there is no native object, which is the state after
   * delete.
   */
  private transient long nativePtr;
  /**
   * mem decides whether delete releases nativePtr. Both public constructors pass true.
   */
  protected Map_Integer_Vector_SymbolConfidence(long nativePtr, boolean mem) {
    cMemOwn = mem;
    this.nativePtr = nativePtr;
  }

  /**
   * Returns an owned iterator at key k, or one equal to end() when k is absent. Callers must test
   * it with hasNext against end() before reading from it.
   */
  private Iterator find(int k) {
       return new Iterator(anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_find(nativePtr, this, k), true);
  }

  public boolean containsKey(Object key) {
    // Any key that is not an Integer, null included, answers false without reaching native code.
    if (!(key instanceof Integer))
      return false;
    int k = ((Integer)key).intValue();
    return anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_containsImpl(nativePtr, this, k);   }

  public synchronized void delete() {
    // A second call finds nativePtr already zero and does nothing. A wrapper built with mem false
    // only forgets the pointer and frees nothing.
    if(nativePtr != 0 ) {
      if(cMemOwn) {
        cMemOwn = false;
        anyline_coreJNI.delete_Map_Integer_Vector_SymbolConfidence(nativePtr);
      }
      nativePtr = 0;
    }
  }

  public java.util.Set<java.util.Map.Entry<Integer,Vector_SymbolConfidence>> entrySet() {
    // Builds a new HashSet on every call rather than a live view. The entries in it still read
    // their key and value through their bound iterator each time they are asked.
    java.util.Set<java.util.Map.Entry<Integer,Vector_SymbolConfidence>> entries = new java.util.HashSet<java.util.Map.Entry<Integer,Vector_SymbolConfidence>>();
    Iterator iter = new Iterator(anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_begin(nativePtr, this), true);
    Iterator end = end();
                // next returns a new Iterator at each step, so every entry keeps its own position.
                // For an empty map, begin equals end, the loop body never runs and the set comes
                // back empty.
                for (; Iterator.hasNext(iter, end) ; iter=Iterator.next(iter)) {
      java.util.Map.Entry<Integer,Vector_SymbolConfidence> entry = Map_Integer_Vector_SymbolConfidenceEntry.bindIterator(new Map_Integer_Vector_SymbolConfidenceEntry(this), iter );
      entries.add(entry);
    }
    return entries;
  }

  private Iterator end() {
       return new Iterator(anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_end(nativePtr, this), true);
  }

  public Vector_SymbolConfidence get(Object key) {
    // A non-Integer or null key yields null, and so does an absent key, so a null result does not
    // tell the two apart.
    if (!(key instanceof Integer))
      return null;
    int k = ((Integer)key).intValue();
    Iterator iter = find(k);
    // hasNext here means "find did not return end", which is a key hit.
    if (Iterator.hasNext(iter, end()))
      return Iterator.getValue(iter);
    return null;
      }

  public Vector_SymbolConfidence put(Integer key, Vector_SymbolConfidence value) {
    // key.intValue() throws NullPointerException for a null key before any native work is done.
    Iterator iter = find(key.intValue());
    // For an existing key, the value is replaced in place and the previous value is returned.
    if (Iterator.hasNext(iter, end())) {
      Vector_SymbolConfidence old = Iterator.getValue(iter);
      Iterator.setValue(iter, value);
      return old;
    }
    // For a new key, the value is inserted through putUnchecked, which is reached only after find
    // has shown the key is absent. null is returned, as Map.put does for a new mapping.
    int k = key.intValue();
      anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_putUnchecked(nativePtr, this, k, Vector_SymbolConfidence.a(value), value);
    return null;
      }

  public Vector_SymbolConfidence remove(Object key) {
      if (!(key instanceof Integer))
          return null;
      int k = ((Integer)key).intValue();
      Iterator iter = find(k);
      // The old value is read before removeUnchecked removes the element at this iterator's
      // position, so it can still be returned.
      if (Iterator.hasNext(iter, end())) {
          Vector_SymbolConfidence old = Iterator.getValue(iter);
          anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_removeUnchecked(nativePtr, this, Iterator.getCPtr(iter), iter);
          return old;
      }
      return null;
  }

  protected static long getCPtr(Map_Integer_Vector_SymbolConfidence obj) {
    // A null map gives the zero pointer.
    return (obj == null) ? 0 : obj.nativePtr;
  }

  public Map_Integer_Vector_SymbolConfidence() {
    this(anyline_coreJNI.new_Map_Integer_Vector_SymbolConfidence__SWIG_0(), true);
  }

  /**
   * Creates a new owned native map from rhs's native pointer. A null rhs passes zero.
   */
  public Map_Integer_Vector_SymbolConfidence(Map_Integer_Vector_SymbolConfidence rhs) {
    this(anyline_coreJNI.new_Map_Integer_Vector_SymbolConfidence__SWIG_1(getCPtr(rhs), rhs), true);
  }

  public void clear() {
    anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_clear(nativePtr, this);
  }

  /**
   * Frees native memory when the garbage collector reclaims an owning wrapper that was never
   * deleted explicitly.
   */
  protected void finalize() {
    delete();
  }

  public boolean isEmpty() {
    return anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_isEmpty(nativePtr, this);
  }

  public int size() {
    return anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_sizeImpl(nativePtr, this);
  }

  /**
   * Wraps a native iterator pointer under the same ownership rules as the map. Its static helpers
   * take the iterator as an explicit argument.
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
          anyline_coreJNI.delete_Map_Integer_Vector_SymbolConfidence_Iterator(nativePtr);
        }
        nativePtr = 0;
      }
    }

    static Vector_SymbolConfidence getValue(Iterator iter) {
      // Each call wraps the returned pointer in a new Vector_SymbolConfidence marked as owner, so
      // that wrapper's delete or finalize releases it.
      return new Vector_SymbolConfidence(anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_Iterator_getValue(iter.nativePtr, iter), true);
    }

    static void setValue(Iterator iter, Vector_SymbolConfidence val) {
      anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_Iterator_setValue(iter.nativePtr, iter, Vector_SymbolConfidence.a(val), val);
    }

    /**
     * True while iter is not equal to end. It serves both as the loop test in entrySet and as the
     * hit test after find.
     */
    static boolean hasNext(Iterator iter, Iterator end) {
        return anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_Iterator_isNot(iter.nativePtr, iter, Iterator.getCPtr(end), end);
    }

    static int getKey(Iterator iter) {
        return anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_Iterator_getKey(iter.nativePtr, iter);
    }

    /**
     * Returns a new Iterator at the following position and leaves iter where it was.
     */
    static Iterator next(Iterator iter) {
        return new Iterator(anyline_coreJNI.Map_Integer_Vector_SymbolConfidence_Iterator_getNextUnchecked(iter.nativePtr, iter), true);
    }

    protected static long getCPtr(Iterator obj) {
      return (obj == null) ? 0 : obj.nativePtr;
    }

    protected void finalize() {
      delete();
    }
  }

}
