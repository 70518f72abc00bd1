package com.lorlanex.android.platform.utils;

import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    private static final String[] DAYS_OF_WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * The day of the week of the date, e.g. "周一".
     */
    public static String c(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return DAYS_OF_WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
