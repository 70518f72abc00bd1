package com.lorsato.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Time text helpers.
 */
public class TimeUtils {

    /** Milliseconds of a "yyyy-MM-dd HH:mm:ss" time, or 0 when the text is no such time. */
    public static long parseTime(String time) {
        if (time == null) {
            return 0;
        }
        try {
            // Read in the device's time zone. A new SimpleDateFormat each call, as it is not
            // thread-safe; text after the seconds is ignored.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
