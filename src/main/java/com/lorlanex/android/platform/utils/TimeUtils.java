package com.lorlanex.android.platform.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private static final String[] DAYS_OF_WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * The day of the week of the date, e.g. "周一".
     */
    public static String getDayOfWeek(Date date) {
        // Uses the device's time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so minus 1 indexes the array from
        // Sunday.
        return DAYS_OF_WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * A length of time as "mm:ss", or "H:mm:ss" from an hour on.
     */
    public static String formatDuration(long millis) {
        // Whole seconds, with the rest dropped: 3725999 ms gives 3725 s, shown as "1:02:05".
        // 125000 ms gives "02:05".
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", hours, seconds % 3600 / 60, seconds % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * The start of a live lesson, "MM-dd HH:mm".
     */
    public static String formatStartTime(long millis) {
        // Device time zone. A new formatter per call, so threads never share one.
        return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(millis));
    }

    /**
     * The end of a live lesson, "HH:mm".
     */
    public static String formatEndTime(long millis) {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(millis));
    }
}
