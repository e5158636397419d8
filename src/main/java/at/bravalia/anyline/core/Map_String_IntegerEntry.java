/*
 * Adapts one Map_String_Integer iterator position to Map.Entry. The key and the value are fetched
 * through the iterator on each call, and the int value is boxed to Integer.
 */
package at.bravalia.anyline.core;

class Map_String_IntegerEntry implements java.util.Map.Entry {
    /**
     * Keeps the owning map reachable while the entry is alive.
     */
    final Map_String_Integer owner;
    private Map_String_Integer.Iterator iterator;

    Map_String_IntegerEntry(Map_String_Integer owner) {
       this.owner = owner;
    }

    /**
     * Must run before any accessor, because each accessor dereferences iterator.
     */
    static java.util.Map.Entry bindIterator(Map_String_IntegerEntry entry,
                                                                     Map_String_Integer.Iterator iter) {
        entry.iterator = iter;
        return entry;
    }

    public Object getKey() {
        return iterator.getKey(iterator);
      }

    public Object getValue() {
        return iterator.getValue(iterator);
      }

  public Object setValue(java.lang.Object v) {
    // A non-Integer argument throws ClassCastException. A null throws NullPointerException when it
    // is unboxed for setValue, after the old value has been read but before any change.
    Integer newVal = (java.lang.Integer)v;
    Integer old = iterator.getValue(iterator);
    iterator.setValue(iterator, newVal);
    return old;
  }

}
