/*
 * Exposes a sequence of char values held behind a long handle as a java.util.List of Character.
 * Element access, insertion, removal and size go to anyline_coreJNI. The array and Iterable
 * constructors first create an empty instance and then append elements one at a time through add.
 * Structural changes bump modCount, so AbstractList iterators can detect concurrent modification.
 */
package at.bravalia.anyline.core;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * RandomAccess is declared because get(int) reaches an element by index directly, without walking
 * the sequence.
 */
public class Map_c extends AbstractList<Character> implements RandomAccess {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;
  
  protected Map_c(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /*
   * Default Constructor
   */
  public Map_c() {
    this(anyline_coreJNI.new_Map_c__SWIG_0(), true);
  }

  /*
   * Copy constructor.
   *
   * @param other Initialized Map_c to construct from.
   */

  public Map_c(Map_c other) {
    this(anyline_coreJNI.new_Map_c__SWIG_1(getCPtr(other), other), true);
  }

  /*
   * Constructor from initialized Java array.
   *
   * @param values Initialized Java array
   */

  public Map_c(char[] values) {
    // reserve is called with the array length before each char is appended in order; an empty
    // array results in reserve(0) and no adds.
    this();
    reserve(values.length);
    for (char value : values) {
      add(value);
    }
  }

  /*
   * Constructor from Java Iterable.
   *
   * @param other Initialized Java Iterable to construct from.
   */

  public Map_c(Iterable<Character> other) {
    this();
    for (Character element : other) {
      // Each Character is unboxed in add, so a null element throws NullPointerException after the
      // earlier elements have been added.
      add(element);
    }
  }

  /*
   * Constructs with count copies of value.
   *
   * @param count Initial number of elements.
   * @param value Value of each element.
   */
  public Map_c(int count, char value) {
    this(anyline_coreJNI.new_Map_c__SWIG_2(count, value), true);
  }
  /**
   * modCount is incremented before the range is removed, so AbstractList iterators and subLists
   * fail fast afterwards.
   */
  protected void removeRange(int fromIndex, int toIndex) {
      modCount++;
      anyline_coreJNI.Map_c_doRemoveRange(swigCPtr, this, fromIndex, toIndex);
  }
  
  public Character get(int index) {
    return anyline_coreJNI.Map_c_doGet(swigCPtr, this, index);
  }

  public Character remove(int index) {
    modCount++;
    return anyline_coreJNI.Map_c_doRemove(swigCPtr, this, index);
  }

  /**
   * set replaces an element without changing the size, so modCount is left alone; a null e throws
   * NullPointerException on unboxing.
   */
  public Character set(int index, Character e) {
    char jvalue = e;
    
    return anyline_coreJNI.Map_c_doSet(swigCPtr, this, index, jvalue);
  }

  /**
   * Always returns true, as Collection.add requires for a list that accepted the element.
   */
  public boolean add(Character e) {
    modCount++;
    char jvalue = e;
    anyline_coreJNI.Map_c_doAdd__SWIG_0(swigCPtr, this, jvalue);
    return true;
  }

  public void add(int index, Character e) {
    modCount++;
    char jvalue = e;
    anyline_coreJNI.Map_c_doAdd__SWIG_1(swigCPtr, this, index, jvalue);
  }

  public long capacity() {
    return anyline_coreJNI.Map_c_capacity(swigCPtr, this);
  }

  protected static long getCPtr(Map_c obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  

  @SuppressWarnings({"deprecation", "unchecked"})
  protected void finalize() {
    delete();
  }

  /**
   * Runs at most once per handle: the owned sequence is freed a single time and the handle zeroed.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        anyline_coreJNI.delete_Map_c(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void clear() {
    anyline_coreJNI.Map_c_clear(swigCPtr, this);
  }


  public boolean isEmpty() {
    return anyline_coreJNI.Map_c_isEmpty(swigCPtr, this);
  }

  public void reserve(long n) {
    anyline_coreJNI.Map_c_reserve(swigCPtr, this, n);
  }

  public int size() {
    return anyline_coreJNI.Map_c_doSize(swigCPtr, this);
  }

}
