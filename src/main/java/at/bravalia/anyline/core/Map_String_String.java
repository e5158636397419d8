/*
 * Presents a map from String keys to String values as a java.util.Map, forwarding each operation
 * with a long handle to the backing map to anyline_coreJNI. Key lookup goes through findIterator,
 * and the result is compared with endIterator to decide between the present and absent branches.
 * The nested Iterator then reads, overwrites or erases at that position. entrySet returns
 * Map_String_StringEntry objects that each hold one such position. delete, also called from
 * finalize, frees an owned backing map once and zeroes the handle.
 */
package at.bravalia.anyline.core;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Map_String_String extends AbstractMap<String, String> {
  /**
   * Zero after delete; each anyline_coreJNI call receives this value together with this object.
   */
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected Map_String_String(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  
  /**
   * The returned Iterator owns its position; a missing key yields a position equal to
   * endIterator().
   */
  private Iterator findIterator(String key) {
    return new Iterator(anyline_coreJNI.Map_String_String_find(swigCPtr, this, key), true);
  }
  

  /**
   * Non-String and null keys give false at once instead of reaching anyline_coreJNI.
   */
  public boolean containsKey(Object key) {
    if (!(key instanceof String)) {
      return false;
    } else {
      String r;
      String p = (String)key;
      r = p;
      return anyline_coreJNI.Map_String_String_containsImpl(swigCPtr, this, r);
    }
  }

  protected static long getCPtr(Map_String_String obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  

  @SuppressWarnings({"deprecation", "unchecked"})
  protected void finalize() {
    delete();
  }

  /**
   * Idempotent: swigCMemOwn is cleared before the free and swigCPtr zeroed after it, so repeated
   * calls free the backing map at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        anyline_coreJNI.delete_Map_String_String(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  private Iterator endIterator() {
    return new Iterator(anyline_coreJNI.Map_String_String_end(swigCPtr, this), true);
  }

  /**
   * The result is a new HashSet, not a view: later puts or removes on the map do not add entries
   * to it or take entries out of it.
   */
  public Set<Entry<String, String>> entrySet() {
    Set<Map.Entry<String, String>> set = new HashSet<Map.Entry<String, String>>();

    Iterator begin = new Iterator(anyline_coreJNI.Map_String_String_begin(swigCPtr, this), true);
    Iterator end = endIterator();
    // Each entry gets its own Iterator, because getNext creates a new one on every step instead of
    // moving the old one.
    for (; Iterator.isNot(begin, end); begin = Iterator.getNext(begin))
      set.add(Map_String_StringEntry.wrap(new Map_String_StringEntry(this), begin));
    return set;
  }

  
  /**
   * null is returned both for non-String keys and for keys that are absent.
   */
  public String get(Object key) {
    if (!(key instanceof String)) {
      return null;
    } else {
      String r;
      String p = (String)key;
      r = p;
      Iterator i = findIterator(r);
      if (Iterator.isNot(i, endIterator())) {
        String v = Iterator.getValue(i);
        return v;
      } else {
        return null;
      }
    }
  }

  /**
   * If the key exists, its value is replaced in place and the old value returned; otherwise
   * putUnchecked inserts the pair and null is returned. Example: put("k", "x") then put("k", "y")
   * returns null and then "x".
   */
  public String put(String jkey, String jvalue) {
    String t2;
    Iterator i = findIterator(jkey);
    if (Iterator.isNot(i, endIterator())) {
      t2 = Iterator.getValue(i);
      Iterator.setValue(i, jvalue);
      return t2;
    } else {
      anyline_coreJNI.Map_String_String_putUnchecked(swigCPtr, this, jkey, jvalue);
      return null;
    }
  }

  public String remove(Object key) {
    if (!(key instanceof String)) {
      return null;
    } else {
      String r;
      String p = (String)key;
      r = p;
      Iterator i = findIterator(r);
      if (Iterator.isNot(i, endIterator())) {
        String v = Iterator.getValue(i);
        // The iterator's own handle is passed so the erase targets the position just found, after
        // its value was saved for the return.
        anyline_coreJNI.Map_String_String_removeUnchecked(swigCPtr, this, Iterator.getCPtr(i), i);
        return v;
      } else {
        return null;
      }
    }
  }

  public Map_String_String() {
    this(anyline_coreJNI.new_Map_String_String__SWIG_0(), true);
  }

  public Map_String_String(Map_String_String m) {
    this(anyline_coreJNI.new_Map_String_String__SWIG_1(getCPtr(m), m), true);
  }

  public void clear() {
    anyline_coreJNI.Map_String_String_clear(swigCPtr, this);
  }


  public boolean isEmpty() {
    return anyline_coreJNI.Map_String_String_isEmpty(swigCPtr, this);
  }

  public int size() {
    return anyline_coreJNI.Map_String_String_sizeImpl(swigCPtr, this);
  }

  /**
   * Position within the backing map; each instance owns and frees its own position.
   */
  protected static class Iterator {
    private transient long swigCPtr;
    protected transient boolean swigCMemOwn;
    
    protected Iterator(long cPtr, boolean cMemoryOwn) {
      swigCMemOwn = cMemoryOwn;
      swigCPtr = cPtr;
    }
    
    /**
     * Creates a new Iterator for the next position and leaves it as it is; callers check against
     * the end position before calling.
     */
    static Iterator getNext(Iterator it) {
      return new Iterator(anyline_coreJNI.Map_String_String_Iterator_getNextUnchecked(it.swigCPtr, it), true);
    }
    

    static boolean isNot(Iterator it, Iterator other) {
      return anyline_coreJNI.Map_String_String_Iterator_isNot(it.swigCPtr, it, Iterator.getCPtr(other), other);
    }

    static String getKey(Iterator it) {
      String c;
      c = anyline_coreJNI.Map_String_String_Iterator_getKey(it.swigCPtr, it);
      String r = c;
      return r;
    }
    

    /**
     * Copies the returned String into a local and returns it unchanged.
     */
    static String getValue(Iterator it) {
      String c;
      c = anyline_coreJNI.Map_String_String_Iterator_getValue(it.swigCPtr, it);
      String r = c;
      return r;
    }

    /**
     * The value is handed to anyline_coreJNI as a Java String together with the position's handle.
     */
    static void setValue(Iterator it, String val) {
      String c;
      c = val;
      anyline_coreJNI.Map_String_String_Iterator_setValue(it.swigCPtr, it, c);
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
          anyline_coreJNI.delete_Map_String_String_Iterator(swigCPtr);
        }
        swigCPtr = 0;
      }
    }

  }

}
