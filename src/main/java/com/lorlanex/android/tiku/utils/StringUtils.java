/*
 * Treats both null and a zero-length string as empty.
 */
package com.lorlanex.android.tiku.utils;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
