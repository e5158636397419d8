/*
 * Adapts one position of a Map_String_Shared_ptr_Variable to Map.Entry. entrySet constructs an
 * entry with its owner and then calls wrap to attach an Iterator. getKey, getValue and setValue go
 * through that Iterator, so they only work after wrap has run.
 */
package at.bravalia.anyline.core;

import java.util.Map;

class Map_String_Shared_ptr_VariableEntry implements Map.Entry<String, Variable> {
  private Map_String_Shared_ptr_Variable.Iterator iterator;
  /**
   * Holding the map here keeps it reachable, so it is not finalized while this entry is in use.
   */
  final Map_String_Shared_ptr_Variable owner;
  
  Map_String_Shared_ptr_VariableEntry(Map_String_Shared_ptr_Variable owner) {
    this.owner = owner;
  }
  
  @Override
  public String getKey() {
    return Map_String_Shared_ptr_Variable.Iterator.getKey(iterator);
  }

  @Override
  public Variable getValue() {
    return Map_String_Shared_ptr_Variable.Iterator.getValue(iterator);
  }
  
  @Override
  public Variable setValue(Variable newValue) {
    // The old value is fetched before the write so that it can be returned, as Map.Entry.setValue
    // requires.
    Variable o = Map_String_Shared_ptr_Variable.Iterator.getValue(iterator);
    Map_String_Shared_ptr_Variable.Iterator.setValue(iterator, newValue);
    return o;
  }

  static Map.Entry<String, Variable> wrap(
    Map_String_Shared_ptr_VariableEntry entry,
    Map_String_Shared_ptr_Variable.Iterator i) {
    entry.iterator = i;
    return entry;
  }
 
}
