/*
 * Adapts one position of a Map_String_String to Map.Entry. Map_String_String.entrySet creates the
 * entry with its owner and attaches an Iterator through wrap. Every accessor then reads or writes
 * the map through that Iterator.
 */
package at.bravalia.anyline.core;

import java.util.Map;

class Map_String_StringEntry implements Map.Entry<String, String> {
  private Map_String_String.Iterator iterator;
  /**
   * Keeps the owning map reachable, so it is not finalized while this entry exists.
   */
  final Map_String_String owner;
  
  Map_String_StringEntry(Map_String_String owner) {
    this.owner = owner;
  }
  
  @Override
  public String getKey() {
    return Map_String_String.Iterator.getKey(iterator);
  }

  @Override
  public String getValue() {
    return Map_String_String.Iterator.getValue(iterator);
  }
  
  @Override
  public String setValue(String newValue) {
    // The old value is fetched before setValue so that it can be returned.
    String o = Map_String_String.Iterator.getValue(iterator);
    Map_String_String.Iterator.setValue(iterator, newValue);
    return o;
  }

  static Map.Entry<String, String> wrap(
    Map_String_StringEntry entry,
    Map_String_String.Iterator i) {
    entry.iterator = i;
    return entry;
  }
 
}
