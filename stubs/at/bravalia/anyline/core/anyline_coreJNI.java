// Stands in for at.bravalia.anyline.core.anyline_coreJNI of the scanning SDK: the JNI module of its native
// core (libanylineCore), which is not available. The native methods are plain Java here. A "native
// object" is a Java object kept under a handle (the cPtr the wrappers hold): the SWIG maps are TreeMaps,
// Map_c is a list of chars, Contour, LineDuration and SymbolConfidence are small records.
//
// The licence check stays in force: this stand-in can check no licence, so PublicLicense_init,
// LicenseCheck_init and LicenseCheck_isValid always refuse with LicenseException, the licence is never
// initialized or valid, and there is no licence string, JSON or info. It makes no key and decodes nothing.
// The trainer calls, which need a valid licence, stop there too.
package at.bravalia.anyline.core;

import io.anyline.opencv.core.Point;
import io.anyline.opencv.core.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class anyline_coreJNI {

  /**
   * The reason every licence entry refuses with.
   */
  static final String LICENSE_REFUSED = "License refused: this build has no native core to check a license with.";

  private static final AtomicLong lastHandle = new AtomicLong();
  /**
   * Native objects live in this table until their delete_ call, which only drops the handle. A
   * handle that was never issued or was already deleted maps to null here, so most accessors below
   * throw NullPointerException; reaching freed memory in native code is undefined.
   */
  private static final Map<Long, Object> objects = new ConcurrentHashMap<>();
  private static final long licenseCheck = newHandle(new Object());

  static long newHandle(Object object) {
    long handle = lastHandle.incrementAndGet();
    objects.put(handle, object);
    return handle;
  }

  @SuppressWarnings("unchecked")
  static <T> T object(long handle) {
    return (T) objects.get(handle);
  }

  static void deleteHandle(long handle) {
    objects.remove(handle);
  }

  static LicenseException licenseRefused() {
    return new LicenseException(exception_error_codes.LicenseNotInitialized.swigValue(), LICENSE_REFUSED);
  }

  /**
   * Native code can raise a checked exception from a call whose Java wrapper declares none; this
   * does the same.
   */
  @SuppressWarnings("unchecked")
  static <E extends Throwable> void raise(Throwable t) throws E {
    throw (E) t;
  }

  // Licence

  public static void PublicLicense_init(String pathToScanConfig, String pathToLicenseFile, String licenseFileMD5, String publicKey) throws LicenseException {
    throw licenseRefused();
  }
  public static boolean PublicLicense_isInitialized() { return false; }
  public static boolean PublicLicense_isLicenseValid() { return false; }
  public static boolean PublicLicense_showWatermark() { return true; }
  public static boolean PublicLicense_showPopup() { return false; }
  public static void PublicLicense_reset() { }
  public static String PublicLicense_getLicenseString() { return null; }
  /** The stand-in core has no version. */
  public static String PublicLicense_getVersionString() { return ""; }
  public static long new_PublicLicense() { return newHandle(new Object()); }
  public static void delete_PublicLicense(long ptr) { deleteHandle(ptr); }

  public static long LicenseCheck_getInstance() { return licenseCheck; }
  public static void LicenseCheck_init(long ptr, LicenseCheck self, String licenseKey, String appIdentifier, String appVersion, String platform) throws LicenseException {
    throw licenseRefused();
  }
  public static void LicenseCheck_isValid(long ptr, LicenseCheck self, long coreInfo) { raise(licenseRefused()); }
  public static boolean LicenseCheck_isInitialized(long ptr, LicenseCheck self) { return false; }
  public static boolean LicenseCheck_showWatermark(long ptr, LicenseCheck self) { return true; }
  public static boolean LicenseCheck_showPopup(long ptr, LicenseCheck self) { return false; }
  public static void LicenseCheck_reset(long ptr, LicenseCheck self) { }
  public static String LicenseCheck_getLicenseString(long ptr, LicenseCheck self) { return null; }
  public static long LicenseCheck_getLicenseJson(long ptr, LicenseCheck self) { return 0; }
  public static long LicenseCheck_getLicenseInfo(long ptr, LicenseCheck self) { return 0; }
  public static String LicenseCheck_getVersionString() { return ""; }
  public static void delete_LicenseCheck(long ptr) { deleteHandle(ptr); }

  // Trainer: its calls need a valid licence

  public static String TrainerUtil_getAuthToken__SWIG_0(String scope) throws AssetException {
    throw new AssetException(LICENSE_REFUSED);
  }
  public static String TrainerUtil_getProjectConfig__SWIG_0(String projectID) throws AssetException {
    throw new AssetException(LICENSE_REFUSED);
  }
  public static String TrainerUtil_reportCorrectedResult__SWIG_0(String modelId, String resultData, String customProperties) {
    raise(licenseRefused());
    return null;
  }
  public static long new_TrainerUtil() { return newHandle(new Object()); }
  public static void delete_TrainerUtil(long ptr) { deleteHandle(ptr); }

  // Contour: a point list (a handle of its own, as Vector_Point holds it) and a bounding rect

  private static class ContourData {
    final long points;
    Rect boundingRect;

    ContourData(long points, Rect boundingRect) {
      this.points = newHandle(points == 0 ? new ArrayList<Point>() : new ArrayList<Point>(anyline_coreJNI.<List<Point>>object(points)));
      this.boundingRect = boundingRect == null ? new Rect() : boundingRect;
    }
  }

  public static long new_Contour__SWIG_0() { return newHandle(new ContourData(0, null)); }
  public static long new_Contour__SWIG_1(long points, Vector_Point self) { return newHandle(new ContourData(points, null)); }
  public static long new_Contour__SWIG_2(long points, Vector_Point self, Rect boundingRect) { return newHandle(new ContourData(points, boundingRect)); }
  public static long new_Contour__SWIG_3(Rect boundingRect) { return newHandle(new ContourData(0, boundingRect)); }
  /**
   * A 0 or unknown handle gives an empty contour here, whereas SWIG's wrapper for a null const
   * reference throws NullPointerException.
   */
  public static long new_Contour__SWIG_4(long other, Contour self) {
    ContourData data = object(other);
    return newHandle(data == null ? new ContourData(0, null) : new ContourData(data.points, data.boundingRect));
  }
  public static long Contour_contour(long ptr, Contour self) { return ((ContourData) object(ptr)).points; }
  public static Rect Contour_boundingRect(long ptr, Contour self) { return ((ContourData) object(ptr)).boundingRect; }
  public static void Contour_setBoundingRect(long ptr, Contour self, Rect rect) { ((ContourData) object(ptr)).boundingRect = rect; }
  public static void delete_Contour(long ptr) {
    deleteHandle(((ContourData) object(ptr)).points);
    deleteHandle(ptr);
  }

  // LineDuration

  private static class LineDurationData {
    int lineNumber;
    String lineText;
    int duration;
  }

  public static long new_LineDuration() { return newHandle(new LineDurationData()); }
  public static int LineDuration_lineNumber_get(long ptr, LineDuration self) { return ((LineDurationData) object(ptr)).lineNumber; }
  public static void LineDuration_lineNumber_set(long ptr, LineDuration self, int value) { ((LineDurationData) object(ptr)).lineNumber = value; }
  public static String LineDuration_lineText_get(long ptr, LineDuration self) { return ((LineDurationData) object(ptr)).lineText; }
  public static void LineDuration_lineText_set(long ptr, LineDuration self, String value) { ((LineDurationData) object(ptr)).lineText = value; }
  public static int LineDuration_duration_get(long ptr, LineDuration self) { return ((LineDurationData) object(ptr)).duration; }
  public static void LineDuration_duration_set(long ptr, LineDuration self, int value) { ((LineDurationData) object(ptr)).duration = value; }
  public static void delete_LineDuration(long ptr) { deleteHandle(ptr); }

  // SymbolConfidence: an ASCII character or a string label, with a confidence

  private static class Symbol {
    final Character ascii;
    final String label;
    float confidence;

    Symbol(Character ascii, String label, float confidence) {
      this.ascii = ascii;
      this.label = label;
      this.confidence = confidence;
    }
  }

  public static long new_SymbolConfidence__SWIG_0() { return newHandle(new Symbol(null, "", 0)); }
  public static long new_SymbolConfidence__SWIG_1(char c) { return newHandle(new Symbol(c, null, 0)); }
  public static long new_SymbolConfidence__SWIG_2(char c, float conf) { return newHandle(new Symbol(c, null, conf)); }
  public static long new_SymbolConfidence__SWIG_3(String s) { return newHandle(new Symbol(null, s, 0)); }
  public static long new_SymbolConfidence__SWIG_4(String s, float conf) { return newHandle(new Symbol(null, s, conf)); }
  public static boolean SymbolConfidence_isASCIICharacter(long ptr, SymbolConfidence self) { return ((Symbol) object(ptr)).ascii != null; }
  public static char SymbolConfidence_getASCIICharacter(long ptr, SymbolConfidence self) {
    Character ascii = ((Symbol) object(ptr)).ascii;
    return ascii == null ? 0 : ascii;
  }
  public static String SymbolConfidence_getStringLabel(long ptr, SymbolConfidence self) {
    Symbol symbol = object(ptr);
    return symbol.label != null ? symbol.label : String.valueOf(symbol.ascii);
  }
  public static String SymbolConfidence_getSymbol(long ptr, SymbolConfidence self) { return SymbolConfidence_getStringLabel(ptr, self); }
  public static float SymbolConfidence_confidence_get(long ptr, SymbolConfidence self) { return ((Symbol) object(ptr)).confidence; }
  public static void SymbolConfidence_confidence_set(long ptr, SymbolConfidence self, float value) { ((Symbol) object(ptr)).confidence = value; }
  public static void delete_SymbolConfidence(long ptr) { deleteHandle(ptr); }

  // Map_c: a list of chars

  private static class CharList extends ArrayList<Character> {
    long reserved;
  }

  private static CharList chars(long ptr) { return object(ptr); }

  public static long new_Map_c__SWIG_0() { return newHandle(new CharList()); }
  public static long new_Map_c__SWIG_1(long other, Map_c self) {
    CharList copy = new CharList();
    if (other != 0) copy.addAll(chars(other));
    return newHandle(copy);
  }
  public static long new_Map_c__SWIG_2(int count, char value) {
    CharList list = new CharList();
    list.addAll(Collections.nCopies(count, value));
    return newHandle(list);
  }
  /**
   * Capacity is the larger of the reserved count and the size. When nothing was reserved it drops
   * after clear, unlike std::vector, which keeps its capacity on clear.
   */
  public static long Map_c_capacity(long ptr, Map_c self) { return Math.max(chars(ptr).reserved, chars(ptr).size()); }
  public static void Map_c_reserve(long ptr, Map_c self, long n) { chars(ptr).reserved = Math.max(chars(ptr).reserved, n); }
  public static void Map_c_clear(long ptr, Map_c self) { chars(ptr).clear(); }
  public static boolean Map_c_isEmpty(long ptr, Map_c self) { return chars(ptr).isEmpty(); }
  public static int Map_c_doSize(long ptr, Map_c self) { return chars(ptr).size(); }
  public static char Map_c_doGet(long ptr, Map_c self, int index) { return chars(ptr).get(index); }
  public static char Map_c_doSet(long ptr, Map_c self, int index, char value) { return chars(ptr).set(index, value); }
  public static void Map_c_doAdd__SWIG_0(long ptr, Map_c self, char value) { chars(ptr).add(value); }
  public static void Map_c_doAdd__SWIG_1(long ptr, Map_c self, int index, char value) { chars(ptr).add(index, value); }
  public static char Map_c_doRemove(long ptr, Map_c self, int index) { return chars(ptr).remove(index); }
  public static void Map_c_doRemoveRange(long ptr, Map_c self, int fromIndex, int toIndex) { chars(ptr).subList(fromIndex, toIndex).clear(); }
  public static void delete_Map_c(long ptr) { deleteHandle(ptr); }

  // The maps: a TreeMap (ordered like the core's maps) and iterators on it; the end iterator has no
  // key. A map-valued entry holds its own copy, as the core's maps copy their values.

  private static class MapIterator {
    final TreeMap<Object, Object> map;
    final Object key;

    MapIterator(TreeMap<Object, Object> map, Object key) {
      this.map = map;
      this.key = key;
    }
  }

  private static TreeMap<Object, Object> map(long ptr) { return object(ptr); }

  private static MapIterator iterator(long ptr) { return object(ptr); }

  /**
   * A 0 handle gives an empty map, so the copy constructors, and the map-valued put and setValue,
   * accept a null map. SWIG's wrapper throws NullPointerException for a null const reference.
   */
  private static TreeMap<Object, Object> copyOf(long ptr) { return ptr == 0 ? new TreeMap<>() : new TreeMap<>(map(ptr)); }

  private static long find(long ptr, Object key) { return newHandle(new MapIterator(map(ptr), map(ptr).containsKey(key) ? key : null)); }

  private static long begin(long ptr) { return newHandle(new MapIterator(map(ptr), map(ptr).isEmpty() ? null : map(ptr).firstKey())); }

  private static long end(long ptr) { return newHandle(new MapIterator(map(ptr), null)); }

  /**
   * An iterator holds a key, not a node. After its entry is removed it still advances to the next
   * higher key, and its value reads as null, throwing NullPointerException where a getter unboxes
   * it. A std::map iterator to an erased entry is invalid.
   */
  private static long next(long it) { return newHandle(new MapIterator(iterator(it).map, iterator(it).map.higherKey(iterator(it).key))); }

  private static Object value(long it) { return iterator(it).map.get(iterator(it).key); }

  private static boolean isNot(long it, long other) {
    return iterator(it).map != iterator(other).map || !Objects.equals(iterator(it).key, iterator(other).key);
  }

  // Map_Integer_Vector_SymbolConfidence
  public static int Map_Integer_Vector_SymbolConfidence_Iterator_getKey(long it, Map_Integer_Vector_SymbolConfidence.Iterator self) { return (Integer) iterator(it).key; }
  public static long Map_Integer_Vector_SymbolConfidence_Iterator_getNextUnchecked(long it, Map_Integer_Vector_SymbolConfidence.Iterator self) { return next(it); }
  public static long Map_Integer_Vector_SymbolConfidence_Iterator_getValue(long it, Map_Integer_Vector_SymbolConfidence.Iterator self) { return ((Long) value(it)); }
  public static boolean Map_Integer_Vector_SymbolConfidence_Iterator_isNot(long it, Map_Integer_Vector_SymbolConfidence.Iterator self, long other, Map_Integer_Vector_SymbolConfidence.Iterator otherSelf) { return isNot(it, other); }
  public static void Map_Integer_Vector_SymbolConfidence_Iterator_setValue(long it, Map_Integer_Vector_SymbolConfidence.Iterator self, long value, Vector_SymbolConfidence jvalue) { iterator(it).map.put(iterator(it).key, value); }
  public static long Map_Integer_Vector_SymbolConfidence_begin(long map, Map_Integer_Vector_SymbolConfidence self) { return begin(map); }
  public static void Map_Integer_Vector_SymbolConfidence_clear(long map, Map_Integer_Vector_SymbolConfidence self) { map(map).clear(); }
  public static boolean Map_Integer_Vector_SymbolConfidence_containsImpl(long map, Map_Integer_Vector_SymbolConfidence self, int key) { return map(map).containsKey(key); }
  public static long Map_Integer_Vector_SymbolConfidence_end(long map, Map_Integer_Vector_SymbolConfidence self) { return end(map); }
  public static long Map_Integer_Vector_SymbolConfidence_find(long map, Map_Integer_Vector_SymbolConfidence self, int key) { return find(map, key); }
  public static boolean Map_Integer_Vector_SymbolConfidence_isEmpty(long map, Map_Integer_Vector_SymbolConfidence self) { return map(map).isEmpty(); }
  /**
   * Stores the caller's handle itself rather than a copy, so changes made through that
   * Vector_SymbolConfidence show in the map, and deleting it leaves the entry dangling. A std::map
   * copies the vector on insertion; setValue above behaves the same way here.
   */
  public static void Map_Integer_Vector_SymbolConfidence_putUnchecked(long map, Map_Integer_Vector_SymbolConfidence self, int key, long value, Vector_SymbolConfidence jvalue) { map(map).put(key, value); }
  public static void Map_Integer_Vector_SymbolConfidence_removeUnchecked(long map, Map_Integer_Vector_SymbolConfidence self, long it, Map_Integer_Vector_SymbolConfidence.Iterator itSelf) { map(map).remove(iterator(it).key); }
  public static int Map_Integer_Vector_SymbolConfidence_sizeImpl(long map, Map_Integer_Vector_SymbolConfidence self) { return map(map).size(); }
  public static long new_Map_Integer_Vector_SymbolConfidence__SWIG_0() { return newHandle(new TreeMap<>()); }
  public static long new_Map_Integer_Vector_SymbolConfidence__SWIG_1(long other, Map_Integer_Vector_SymbolConfidence otherSelf) { return newHandle(copyOf(other)); }
  public static void delete_Map_Integer_Vector_SymbolConfidence(long map) { deleteHandle(map); }
  public static void delete_Map_Integer_Vector_SymbolConfidence_Iterator(long it) { deleteHandle(it); }

  // Map_String_Integer
  public static String Map_String_Integer_Iterator_getKey(long it, Map_String_Integer.Iterator self) { return (String) iterator(it).key; }
  public static long Map_String_Integer_Iterator_getNextUnchecked(long it, Map_String_Integer.Iterator self) { return next(it); }
  public static int Map_String_Integer_Iterator_getValue(long it, Map_String_Integer.Iterator self) { return ((Integer) value(it)); }
  public static boolean Map_String_Integer_Iterator_isNot(long it, Map_String_Integer.Iterator self, long other, Map_String_Integer.Iterator otherSelf) { return isNot(it, other); }
  public static void Map_String_Integer_Iterator_setValue(long it, Map_String_Integer.Iterator self, int value) { iterator(it).map.put(iterator(it).key, value); }
  public static long Map_String_Integer_begin(long map, Map_String_Integer self) { return begin(map); }
  public static void Map_String_Integer_clear(long map, Map_String_Integer self) { map(map).clear(); }
  public static boolean Map_String_Integer_containsImpl(long map, Map_String_Integer self, String key) { return map(map).containsKey(key); }
  public static long Map_String_Integer_end(long map, Map_String_Integer self) { return end(map); }
  public static long Map_String_Integer_find(long map, Map_String_Integer self, String key) { return find(map, key); }
  public static boolean Map_String_Integer_isEmpty(long map, Map_String_Integer self) { return map(map).isEmpty(); }
  public static void Map_String_Integer_putUnchecked(long map, Map_String_Integer self, String key, int value) { map(map).put(key, value); }
  public static void Map_String_Integer_removeUnchecked(long map, Map_String_Integer self, long it, Map_String_Integer.Iterator itSelf) { map(map).remove(iterator(it).key); }
  public static int Map_String_Integer_sizeImpl(long map, Map_String_Integer self) { return map(map).size(); }
  public static long new_Map_String_Integer__SWIG_0() { return newHandle(new TreeMap<>()); }
  public static long new_Map_String_Integer__SWIG_1(long other, Map_String_Integer otherSelf) { return newHandle(copyOf(other)); }
  public static void delete_Map_String_Integer(long map) { deleteHandle(map); }
  public static void delete_Map_String_Integer_Iterator(long it) { deleteHandle(it); }

  // Map_String_Map_Int_Vector_SymbolConfidence
  public static String Map_String_Map_Int_Vector_SymbolConfidence_Iterator_getKey(long it, Map_String_Map_Int_Vector_SymbolConfidence.Iterator self) { return (String) iterator(it).key; }
  public static long Map_String_Map_Int_Vector_SymbolConfidence_Iterator_getNextUnchecked(long it, Map_String_Map_Int_Vector_SymbolConfidence.Iterator self) { return next(it); }
  @SuppressWarnings("unchecked")
  public static long Map_String_Map_Int_Vector_SymbolConfidence_Iterator_getValue(long it, Map_String_Map_Int_Vector_SymbolConfidence.Iterator self) { return newHandle(new TreeMap<>((Map<Object, Object>) value(it))); }
  public static boolean Map_String_Map_Int_Vector_SymbolConfidence_Iterator_isNot(long it, Map_String_Map_Int_Vector_SymbolConfidence.Iterator self, long other, Map_String_Map_Int_Vector_SymbolConfidence.Iterator otherSelf) { return isNot(it, other); }
  public static void Map_String_Map_Int_Vector_SymbolConfidence_Iterator_setValue(long it, Map_String_Map_Int_Vector_SymbolConfidence.Iterator self, long value, Map_Integer_Vector_SymbolConfidence jvalue) { iterator(it).map.put(iterator(it).key, copyOf(value)); }
  public static long Map_String_Map_Int_Vector_SymbolConfidence_begin(long map, Map_String_Map_Int_Vector_SymbolConfidence self) { return begin(map); }
  public static void Map_String_Map_Int_Vector_SymbolConfidence_clear(long map, Map_String_Map_Int_Vector_SymbolConfidence self) { map(map).clear(); }
  public static boolean Map_String_Map_Int_Vector_SymbolConfidence_containsImpl(long map, Map_String_Map_Int_Vector_SymbolConfidence self, String key) { return map(map).containsKey(key); }
  public static long Map_String_Map_Int_Vector_SymbolConfidence_end(long map, Map_String_Map_Int_Vector_SymbolConfidence self) { return end(map); }
  public static long Map_String_Map_Int_Vector_SymbolConfidence_find(long map, Map_String_Map_Int_Vector_SymbolConfidence self, String key) { return find(map, key); }
  public static boolean Map_String_Map_Int_Vector_SymbolConfidence_isEmpty(long map, Map_String_Map_Int_Vector_SymbolConfidence self) { return map(map).isEmpty(); }
  public static void Map_String_Map_Int_Vector_SymbolConfidence_putUnchecked(long map, Map_String_Map_Int_Vector_SymbolConfidence self, String key, long value, Map_Integer_Vector_SymbolConfidence jvalue) { map(map).put(key, copyOf(value)); }
  public static void Map_String_Map_Int_Vector_SymbolConfidence_removeUnchecked(long map, Map_String_Map_Int_Vector_SymbolConfidence self, long it, Map_String_Map_Int_Vector_SymbolConfidence.Iterator itSelf) { map(map).remove(iterator(it).key); }
  public static int Map_String_Map_Int_Vector_SymbolConfidence_sizeImpl(long map, Map_String_Map_Int_Vector_SymbolConfidence self) { return map(map).size(); }
  public static long new_Map_String_Map_Int_Vector_SymbolConfidence__SWIG_0() { return newHandle(new TreeMap<>()); }
  public static long new_Map_String_Map_Int_Vector_SymbolConfidence__SWIG_1(long other, Map_String_Map_Int_Vector_SymbolConfidence otherSelf) { return newHandle(copyOf(other)); }
  public static void delete_Map_String_Map_Int_Vector_SymbolConfidence(long map) { deleteHandle(map); }
  public static void delete_Map_String_Map_Int_Vector_SymbolConfidence_Iterator(long it) { deleteHandle(it); }

  // Map_String_Shared_ptr_Variable
  public static String Map_String_Shared_ptr_Variable_Iterator_getKey(long it, Map_String_Shared_ptr_Variable.Iterator self) { return (String) iterator(it).key; }
  public static long Map_String_Shared_ptr_Variable_Iterator_getNextUnchecked(long it, Map_String_Shared_ptr_Variable.Iterator self) { return next(it); }
  public static long Map_String_Shared_ptr_Variable_Iterator_getValue(long it, Map_String_Shared_ptr_Variable.Iterator self) { return ((Long) value(it)); }
  public static boolean Map_String_Shared_ptr_Variable_Iterator_isNot(long it, Map_String_Shared_ptr_Variable.Iterator self, long other, Map_String_Shared_ptr_Variable.Iterator otherSelf) { return isNot(it, other); }
  public static void Map_String_Shared_ptr_Variable_Iterator_setValue(long it, Map_String_Shared_ptr_Variable.Iterator self, long value, Variable jvalue) { iterator(it).map.put(iterator(it).key, value); }
  public static long Map_String_Shared_ptr_Variable_begin(long map, Map_String_Shared_ptr_Variable self) { return begin(map); }
  public static void Map_String_Shared_ptr_Variable_clear(long map, Map_String_Shared_ptr_Variable self) { map(map).clear(); }
  public static boolean Map_String_Shared_ptr_Variable_containsImpl(long map, Map_String_Shared_ptr_Variable self, String key) { return map(map).containsKey(key); }
  public static long Map_String_Shared_ptr_Variable_end(long map, Map_String_Shared_ptr_Variable self) { return end(map); }
  public static long Map_String_Shared_ptr_Variable_find(long map, Map_String_Shared_ptr_Variable self, String key) { return find(map, key); }
  public static boolean Map_String_Shared_ptr_Variable_isEmpty(long map, Map_String_Shared_ptr_Variable self) { return map(map).isEmpty(); }
  public static void Map_String_Shared_ptr_Variable_putUnchecked(long map, Map_String_Shared_ptr_Variable self, String key, long value, Variable jvalue) { map(map).put(key, value); }
  public static void Map_String_Shared_ptr_Variable_removeUnchecked(long map, Map_String_Shared_ptr_Variable self, long it, Map_String_Shared_ptr_Variable.Iterator itSelf) { map(map).remove(iterator(it).key); }
  public static int Map_String_Shared_ptr_Variable_sizeImpl(long map, Map_String_Shared_ptr_Variable self) { return map(map).size(); }
  public static long new_Map_String_Shared_ptr_Variable__SWIG_0() { return newHandle(new TreeMap<>()); }
  public static long new_Map_String_Shared_ptr_Variable__SWIG_1(long other, Map_String_Shared_ptr_Variable otherSelf) { return newHandle(copyOf(other)); }
  public static void delete_Map_String_Shared_ptr_Variable(long map) { deleteHandle(map); }
  public static void delete_Map_String_Shared_ptr_Variable_Iterator(long it) { deleteHandle(it); }

  // Map_String_String
  public static String Map_String_String_Iterator_getKey(long it, Map_String_String.Iterator self) { return (String) iterator(it).key; }
  public static long Map_String_String_Iterator_getNextUnchecked(long it, Map_String_String.Iterator self) { return next(it); }
  public static String Map_String_String_Iterator_getValue(long it, Map_String_String.Iterator self) { return ((String) value(it)); }
  public static boolean Map_String_String_Iterator_isNot(long it, Map_String_String.Iterator self, long other, Map_String_String.Iterator otherSelf) { return isNot(it, other); }
  public static void Map_String_String_Iterator_setValue(long it, Map_String_String.Iterator self, String value) { iterator(it).map.put(iterator(it).key, value); }
  public static long Map_String_String_begin(long map, Map_String_String self) { return begin(map); }
  public static void Map_String_String_clear(long map, Map_String_String self) { map(map).clear(); }
  public static boolean Map_String_String_containsImpl(long map, Map_String_String self, String key) { return map(map).containsKey(key); }
  public static long Map_String_String_end(long map, Map_String_String self) { return end(map); }
  public static long Map_String_String_find(long map, Map_String_String self, String key) { return find(map, key); }
  public static boolean Map_String_String_isEmpty(long map, Map_String_String self) { return map(map).isEmpty(); }
  public static void Map_String_String_putUnchecked(long map, Map_String_String self, String key, String value) { map(map).put(key, value); }
  public static void Map_String_String_removeUnchecked(long map, Map_String_String self, long it, Map_String_String.Iterator itSelf) { map(map).remove(iterator(it).key); }
  public static int Map_String_String_sizeImpl(long map, Map_String_String self) { return map(map).size(); }
  public static long new_Map_String_String__SWIG_0() { return newHandle(new TreeMap<>()); }
  public static long new_Map_String_String__SWIG_1(long other, Map_String_String otherSelf) { return newHandle(copyOf(other)); }
  public static void delete_Map_String_String(long map) { deleteHandle(map); }
  public static void delete_Map_String_String_Iterator(long it) { deleteHandle(it); }
}
