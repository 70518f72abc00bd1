package com.lorlanex.android.platform.utils;

import java.util.Locale;

public class StringUtils {

    /**
     * A price with two decimals: 99 gives "99.00".
     */
    public static String formatPrice(double price) {
        return String.format(Locale.US, "%.2f", price);
    }
}
