/*
 * Presents a map from String keys to Variable values as a java.util.Map by passing each operation,
 * with a long handle to the backing map, to anyline_coreJNI. get, put and remove share one
 * pattern: findIterator gets a position for the key, comparing it with endIterator shows whether
 * the key is present, and the nested Iterator reads, overwrites or erases at that position.
 * entrySet walks from the begin position to the end position and wraps each one in a
 * Map_String_Shared_ptr_VariableEntry. The handle is usable until delete runs, either explicitly
 * or from finalize, which sets it to zero.
 */
package at.bravalia.anyline.core;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Map_String_Shared_ptr_Variable extends AbstractMap<String, Variable> {
  /**
   * Handle to the backing map, passed to every anyline_coreJNI call; zero once delete has run.
   */
  private transient long swigCPtr;
  /**
   * Only when this is true does delete ask anyline_coreJNI to free the backing map; otherwise the
   * handle is just dropped.
   */
  protected transient boolean swigCMemOwn;
  
  protected Map_String_Shared_ptr_Variable(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  
  /**
   * Every call returns a new Iterator that owns its position; a missing key gives a position equal
   * to endIterator(), which callers detect with Iterator.isNot.
   */
  private Iterator findIterator(String key) {
    return new Iterator(anyline_coreJNI.Map_String_Shared_ptr_Variable_find(swigCPtr, this, key), true);
  }
  

  /**
   * A null key or any non-String key returns false without calling anyline_coreJNI, because the
   * backing map holds only String keys.
   */
  public boolean containsKey(Object key) {
    if (!(key instanceof String)) {
      return false;
    } else {
      String r;
      String p = (String)key;
      r = p;
      return anyline_coreJNI.Map_String_Shared_ptr_Variable_containsImpl(swigCPtr, this, r);
    }
  }

  /**
   * Maps null to 0, so the copy constructor can pass any argument straight through without its own
   * null check.
   */
  protected static long getCPtr(Map_String_Shared_ptr_Variable obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  

  @SuppressWarnings({"deprecation", "unchecked"})
  protected void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the free call and the handle zeroed afterwards, so a second call,
   * or finalize after an explicit delete, does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        anyline_coreJNI.delete_Map_String_Shared_ptr_Variable(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  private Iterator endIterator() {
    return new Iterator(anyline_coreJNI.Map_String_Shared_ptr_Variable_end(swigCPtr, this), true);
  }

  /**
   * Builds a new HashSet on each call, so adding to or removing from the returned set leaves the
   * map unchanged. Each entry reads through its own stored position, so values come from the map
   * at the time of the read.
   */
  public Set<Entry<String, Variable>> entrySet() {
    Set<Map.Entry<String, Variable>> set = new HashSet<Map.Entry<String, Variable>>();

    Iterator begin = new Iterator(anyline_coreJNI.Map_String_Shared_ptr_Variable_begin(swigCPtr, this), true);
    Iterator end = endIterator();
    // getNext returns a new Iterator rather than advancing begin, so every wrapped entry keeps a
    // distinct position; the loop stops when the position equals end.
    for (; Iterator.isNot(begin, end); begin = Iterator.getNext(begin))
      set.add(Map_String_Shared_ptr_VariableEntry.wrap(new Map_String_Shared_ptr_VariableEntry(this), begin));
    return set;
  }

  
  /**
   * Returns null both for an absent key and when Iterator.getValue meets a zero value pointer, so
   * a null result does not prove the key is missing.
   */
  public Variable get(Object key) {
    if (!(key instanceof String)) {
      return null;
    } else {
      String r;
      String p = (String)key;
      r = p;
      Iterator i = findIterator(r);
      if (Iterator.isNot(i, endIterator())) {
        Variable v = Iterator.getValue(i);
        return v;
      } else {
        return null;
      }
    }
  }

  /**
   * Follows the Map.put contract. On an empty map, put("a", v1) inserts and returns null; a later
   * put("a", v2) overwrites in place through the iterator and returns a wrapper for v1.
   */
  public Variable put(String jkey, Variable jvalue) {
    Variable t2;
    Iterator i = findIterator(jkey);
    if (Iterator.isNot(i, endIterator())) {
      t2 = Iterator.getValue(i);
      Iterator.setValue(i, jvalue);
      return t2;
    } else {
      anyline_coreJNI.Map_String_Shared_ptr_Variable_putUnchecked(swigCPtr, this, jkey, Variable.getCPtr(jvalue), jvalue);
      return null;
    }
  }

  /**
   * The value is read before the erase so that it can still be returned once the entry is gone.
   */
  public Variable remove(Object key) {
    if (!(key instanceof String)) {
      return null;
    } else {
      String r;
      String p = (String)key;
      r = p;
      Iterator i = findIterator(r);
      if (Iterator.isNot(i, endIterator())) {
        Variable v = Iterator.getValue(i);
        anyline_coreJNI.Map_String_Shared_ptr_Variable_removeUnchecked(swigCPtr, this, Iterator.getCPtr(i), i);
        return v;
      } else {
        return null;
      }
    }
  }

  /**
   * Creates a new empty backing map that this wrapper owns and will free.
   */
  public Map_String_Shared_ptr_Variable() {
    this(anyline_coreJNI.new_Map_String_Shared_ptr_Variable__SWIG_0(), true);
  }

  /**
   * The new backing map is built from m's handle, which is 0 when m is null, and is owned by this
   * wrapper.
   */
  public Map_String_Shared_ptr_Variable(Map_String_Shared_ptr_Variable m) {
    this(anyline_coreJNI.new_Map_String_Shared_ptr_Variable__SWIG_1(getCPtr(m), m), true);
  }

  public void clear() {
    anyline_coreJNI.Map_String_Shared_ptr_Variable_clear(swigCPtr, this);
  }


  public boolean isEmpty() {
    return anyline_coreJNI.Map_String_Shared_ptr_Variable_isEmpty(swigCPtr, this);
  }

  public int size() {
    return anyline_coreJNI.Map_String_Shared_ptr_Variable_sizeImpl(swigCPtr, this);
  }

  /**
   * Wraps one position in the backing map. Each instance owns its position and frees it on delete
   * or finalize.
   */
  protected static class Iterator {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;
    
    protected Iterator(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }
    
    /**
     * Leaves it unchanged and does no end check, so callers compare with the end position first,
     * as the entrySet loop does.
     */
    static Iterator getNext(Iterator it) {
      return new Iterator(anyline_coreJNI.Map_String_Shared_ptr_Variable_Iterator_getNextUnchecked(it.swigCPtr, it), true);
    }
    

    static boolean isNot(Iterator it, Iterator other) {
      return anyline_coreJNI.Map_String_Shared_ptr_Variable_Iterator_isNot(it.swigCPtr, it, Iterator.getCPtr(other), other);
    }

    static String getKey(Iterator it) {
      String c;
      c = anyline_coreJNI.Map_String_Shared_ptr_Variable_Iterator_getKey(it.swigCPtr, it);
      String r = c;
      return r;
    }
    

    /**
     * A zero pointer becomes null; otherwise a new Variable is built with its ownership flag set.
     */
    static Variable getValue(Iterator it) {
      long cPtr = anyline_coreJNI.Map_String_Shared_ptr_Variable_Iterator_getValue(it.swigCPtr, it);
      return (cPtr == 0) ? null : new Variable(cPtr, true);
    }

    static void setValue(Iterator it, Variable val) {
      anyline_coreJNI.Map_String_Shared_ptr_Variable_Iterator_setValue(it.swigCPtr, it, Variable.getCPtr(val), val);
    }

    static protected long getCPtr(Iterator obj) {
      return (obj == null) ? 0 : obj.swigCPtr;
    }
    

    @SuppressWarnings({"deprecation", "unchecked"})
    protected void finalize() {
      delete();
    }

    public synchronized void delete() {
      if (swigCPtr != 0) {
        if (swigCMemOwn) {
          swigCMemOwn = false;
          anyline_coreJNI.delete_Map_String_Shared_ptr_Variable_Iterator(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

  }

}
