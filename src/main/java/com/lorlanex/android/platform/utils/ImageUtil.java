package com.lorlanex.android.platform.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageUtil {

    /** a new jpg file name from the time */
    public static String createImageFileName() {
        // Locale.US keeps the digits ASCII. The millisecond part keeps calls a moment apart from
        // sharing a name.
        return "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + ".jpg";
    }
}
