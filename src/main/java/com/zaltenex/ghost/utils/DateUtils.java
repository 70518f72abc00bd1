package com.zaltenex.ghost.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Time of day of a timestamp in seconds, e.g. "09:05".
     */
    public static String formatTime(long seconds) {
        // Seconds become milliseconds for Date; the device's default time zone decides the hour.
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(seconds * 1000));
    }
}
