/*
 * Carries a schedule's id, names, category and two flags between screens as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the seven fields in the same order and with
 * the same types, because a Parcel stores no field names. CREATOR is what Android uses to rebuild
 * the object on the receiving side.
 */
package com.velrono.data.courseschedule.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The part of a course schedule handed to the schedule list screen in its arguments.
 */
public class IntentCourseSchedule implements Parcelable {

    private int scheduleId;
    private String name;
    private String alias;
    private int categoryId;
    private String categoryName;
    private int displayState;
    private int freeStudyFlag;

    public IntentCourseSchedule() {
    }

    /**
     * The order here mirrors writeToParcel, with name read before alias. A new field has to go at
     * the same position in both methods.
     */
    protected IntentCourseSchedule(Parcel in) {
        scheduleId = in.readInt();
        name = in.readString();
        alias = in.readString();
        categoryId = in.readInt();
        categoryName = in.readString();
        displayState = in.readInt();
        freeStudyFlag = in.readInt();
    }

    /**
     * Android finds this field by the name CREATOR; without it, unparcelling fails with an
     * exception.
     */
    public static final Creator<IntentCourseSchedule> CREATOR = new Creator<IntentCourseSchedule>() {
        @Override
        public IntentCourseSchedule createFromParcel(Parcel in) {
            return new IntentCourseSchedule(in);
        }

        @Override
        public IntentCourseSchedule[] newArray(int size) {
            return new IntentCourseSchedule[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(scheduleId);
        dest.writeString(name);
        dest.writeString(alias);
        dest.writeInt(categoryId);
        dest.writeString(categoryName);
        dest.writeInt(displayState);
        dest.writeInt(freeStudyFlag);
    }

    @Override
    public int describeContents() {
        // 0, because no file descriptors are written.
        return 0;
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setDisplayState(int displayState) {
        this.displayState = displayState;
    }

    public void setFreeStudyFlag(int freeStudyFlag) {
        this.freeStudyFlag = freeStudyFlag;
    }
}
