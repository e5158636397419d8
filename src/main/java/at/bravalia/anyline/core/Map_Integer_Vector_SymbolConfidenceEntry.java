/*
 * Adapts one iterator position of a Map_Integer_Vector_SymbolConfidence to Map.Entry. bindIterator
 * attaches the iterator after construction, and getKey, getValue and setValue each go through it
 * to native code on every call instead of caching values.
 */
package at.bravalia.anyline.core;

class Map_Integer_Vector_SymbolConfidenceEntry implements java.util.Map.Entry {
    /**
     * Keeps the owning map reachable for as long as the entry exists.
     */
    final Map_Integer_Vector_SymbolConfidence owner;
    private Map_Integer_Vector_SymbolConfidence.Iterator iterator;

    Map_Integer_Vector_SymbolConfidenceEntry(Map_Integer_Vector_SymbolConfidence owner) {
       this.owner = owner;
    }

    /**
     * Must be called before any accessor, since every accessor dereferences iterator.
     */
    static java.util.Map.Entry bindIterator(Map_Integer_Vector_SymbolConfidenceEntry entry,
                                                                     Map_Integer_Vector_SymbolConfidence.Iterator iter) {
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
    // A value that is not a Vector_SymbolConfidence throws ClassCastException before anything
    // changes.
    Vector_SymbolConfidence newVal = (at.bravalia.anyline.core.Vector_SymbolConfidence)v;
    Vector_SymbolConfidence old = iterator.getValue(iterator);
    iterator.setValue(iterator, newVal);
    return old;
  }

}
