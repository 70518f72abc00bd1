package com.lorlanex.android.platform.utils;

import java.util.Locale;

public class StringUtils {

    /**
     * A price with two decimals: 99 gives "99.00".
     */
    public static String formatPrice(double price) {
        // Locale.US keeps the dot as decimal separator whatever the device language.
        return String.format(Locale.US, "%.2f", price);
    }

    /**
     * The number left-padded with zeros to the length: (3, 2) gives "03".
     */
    public static String leftPadZero(int number, int length) {
        StringBuilder text = new StringBuilder(String.valueOf(number));
        // A number already at least as long as length is left as it is: (123, 2) gives "123".
        while (text.length() < length) {
            text.insert(0, '0');
        }
        return text.toString();
    }
}
