/*
 * Joins int values into one string with a separator.
 */
package com.lorlanex.android.platform.utils;

public class ArrayUtils {

    /**
     * The values joined with the separator, e.g. (",", 1, 3) gives "1,3".
     */
    public static String join(String separator, int... values) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < values.length; i++) {
            // The separator goes before every value except the first, so there is no leading or
            // trailing separator.
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(values[i]);
        }
        return sb.toString();
    }
}
