// Stands in for io.anyline.util.NumUtil of the scanning SDK (not in the vendored copy): numbers from the
// loosely typed values of scan infos (a Number or its text).
package io.anyline.util;

public class NumUtil {

    public static int asInteger(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return (int) Double.parseDouble(String.valueOf(value).trim());
    }

    public static float asFloat(Object value) {
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        return Float.parseFloat(String.valueOf(value).trim());
    }
}
