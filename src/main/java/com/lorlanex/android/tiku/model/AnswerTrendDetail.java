package com.lorlanex.android.tiku.model;

import java.util.List;

/**
 * The user's answers week by week: weeks are numbered on the server's calendar, the current one
 * being current_cal_week_num.
 */
public class AnswerTrendDetail {

    public int current_cal_week_num;
    /**
     * Each entry carries its own week_num, so list position alone does not name the week.
     */
    public List<WeekAnswerInfo> weekAnswerList;

    public static class WeekAnswerInfo {
        public int week_num;
        public int answer_num;
        public float accuracy;
    }
}
