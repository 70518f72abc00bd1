/*
 * Holds study-time figures that Gson fills from JSON, together with a yyyy-MM-dd date string that
 * two methods turn into short chart labels. Several fields are read from JSON keys that differ
 * from their field names. Each label method parses date with its own new SimpleDateFormat, so no
 * formatter state is shared between calls, and each returns "0.0" when parsing throws a
 * ParseException.
 */
package com.velrono.data.server.cspro.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lorlanex.android.platform.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CSProStudyLengthBean {
    /**
     * Gson reads this from the JSON key avgStudyTimeSecond. Fields without SerializedName use
     * their own names as keys under the default naming policy.
     */
    @SerializedName("avgStudyTimeSecond")
    private long avgStudyTime;
    /**
     * Both label methods parse this with the pattern yyyy-MM-dd. A value that pattern cannot parse
     * makes them return "0.0".
     */
    private String date;
    private String endTime;
    private int hasPlan;
    private long homeworkTime;
    private long paperTime;
    @SerializedName("planTimeSecond")
    private long planTime;
    @SerializedName("questionTimeSecond")
    private long realStudyLength;
    @SerializedName("videoTimeSecond")
    private long realTkLength;
    private String showTime;
    /**
     * Within this class, only getDateForChart reads this flag. True puts the weekday text on its
     * own line above the date.
     */
    private boolean showDayOfWeek;
    private int spanType;
    private String startTime;
    private String studyLength;//学习时长
    private String tips;//学习建议，文本
    private String tipsHtml;//学习建议，H5格式
    private long totalTime;

    public long getAvgStudyTime() {
        return avgStudyTime;
    }

    public String getDate() {
        return date;
    }

    /**
     * Formats date for a chart axis label, for example "2023-05-07" becomes "5.7", with the
     * TimeUtils.getDayOfWeek text and a newline in front when showDayOfWeek is set.
     */
    public String getDateForChart() {
        // A new formatter is made on each call because applyPattern below changes this instance
        // and SimpleDateFormat keeps mutable state.
        SimpleDateFormat oldSDf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date oldDate = oldSDf.parse(date);
            // The same instance is switched to the output pattern only after parsing, so these two
            // steps must stay in this order. M and d print without leading zeros: 2023-05-07 gives
            // 5.7 and 2023-12-25 gives 12.25.
            oldSDf.applyPattern("M.d");
            if (isShowDayOfWeek()) {
                String dayOfWeek = TimeUtils.getDayOfWeek(oldDate);
                // When TimeUtils returns null or empty weekday text, the label falls back to the
                // bare date instead of starting with a newline.
                if (TextUtils.isEmpty(dayOfWeek)) {
                    return oldSDf.format(oldDate);
                }

                return dayOfWeek + "\n" + oldSDf.format(oldDate);
            } else {
                return oldSDf.format(oldDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException.
        return "0.0";
    }


    /**
     * Uses the same parse as getDateForChart but reprints month and day with the 月 and 日
     * characters, so 2023-05-07 becomes 5月7日. Like getDateForChart, it returns "0.0" on a
     * ParseException.
     */
    public String getDateForMarkerView() {
        SimpleDateFormat oldSDf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date oldDate = oldSDf.parse(date);
            oldSDf.applyPattern("M月d日");
            return oldSDf.format(oldDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "0.0";
    }

    public String getEndTime() {
        return endTime;
    }

    public int getHasPlan() {
        return hasPlan;
    }

    public long getHomeworkTime() {
        return homeworkTime;
    }

    public long getPaperTime() {
        return paperTime;
    }

    public long getPlanTime() {
        return planTime;
    }

    public long getRealStudyLength() {
        return realStudyLength;
    }

    public long getRealTkLength() {
        return realTkLength;
    }

    public String getShowTime() {
        return showTime;
    }

    public int getSpanType() {
        return spanType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStudyLength() {
        return studyLength;
    }

    public String getTips() {
        return tips;
    }

    public String getTipsHtml() {
        return tipsHtml;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public boolean isShowDayOfWeek() {
        return showDayOfWeek;
    }

    public void setAvgStudyTime(long avgStudyTime) {
        this.avgStudyTime = avgStudyTime;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setHasPlan(int hasPlan) {
        this.hasPlan = hasPlan;
    }

    public void setHomeworkTime(long homeworkTime) {
        this.homeworkTime = homeworkTime;
    }

    public void setPaperTime(long paperTime) {
        this.paperTime = paperTime;
    }

    public void setPlanTime(long planTime) {
        this.planTime = planTime;
    }

    public void setRealStudyLength(long realStudyLength) {
        this.realStudyLength = realStudyLength;
    }

    public void setRealTkLength(long realTkLength) {
        this.realTkLength = realTkLength;
    }

    public void setShowDayOfWeek(boolean showDayOfWeek) {
        this.showDayOfWeek = showDayOfWeek;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setSpanType(int spanType) {
        this.spanType = spanType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStudyLength(String studyLength) {
        this.studyLength = studyLength;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTipsHtml(String tipsHtml) {
        this.tipsHtml = tipsHtml;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }
}
