/*
 * Adapts one iterator position of Map_String_Map_Int_Vector_SymbolConfidence to Map.Entry. The key
 * and the inner map are fetched through the bound iterator on every call, so each getValue returns
 * a new inner wrapper.
 */
package at.bravalia.anyline.core;

class Map_String_Map_Int_Vector_SymbolConfidenceEntry implements java.util.Map.Entry {
    /**
     * Keeps the owning outer map reachable while the entry exists.
     */
    final Map_String_Map_Int_Vector_SymbolConfidence owner;
    private Map_String_Map_Int_Vector_SymbolConfidence.Iterator iterator;

    Map_String_Map_Int_Vector_SymbolConfidenceEntry(Map_String_Map_Int_Vector_SymbolConfidence owner) {
       this.owner = owner;
    }

    /**
     * Must be called before any accessor, because each accessor dereferences iterator.
     */
    static java.util.Map.Entry bindIterator(Map_String_Map_Int_Vector_SymbolConfidenceEntry entry,
                                                                     Map_String_Map_Int_Vector_SymbolConfidence.Iterator iter) {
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
    // A value of the wrong type throws ClassCastException before anything changes. null passes the
    // cast and reaches native code as pointer zero.
    Map_Integer_Vector_SymbolConfidence newVal = (at.bravalia.anyline.core.Map_Integer_Vector_SymbolConfidence)v;
    Map_Integer_Vector_SymbolConfidence old = iterator.getValue(iterator);
    iterator.setValue(iterator, newVal);
    return old;
  }

}
