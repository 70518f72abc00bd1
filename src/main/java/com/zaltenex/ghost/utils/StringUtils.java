/*
 * Treats a null string the same as one of length zero.
 */
package com.zaltenex.ghost.utils;

public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
