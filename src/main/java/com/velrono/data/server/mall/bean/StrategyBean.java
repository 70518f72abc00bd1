/*
 * Parcelable holder of two ints and two strings, exposed only through getters, so it can travel
 * between Android components inside a Parcel. writeToParcel writes the values in one fixed order,
 * and CREATOR rebuilds an instance through the protected Parcel constructor, which reads them back
 * in that same order.
 */
package com.velrono.data.server.mall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The study strategy a goods was opened from.
 */
public class StrategyBean implements Parcelable {

    private int id;
    private String name;
    private String strategyBelongExam;
    private int strategySortNum;

    public StrategyBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes (int, string, string, int); changing one
     * side without the other shifts every later value into the wrong field.
     */
    protected StrategyBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        strategyBelongExam = in.readString();
        strategySortNum = in.readInt();
    }

    public static final Creator<StrategyBean> CREATOR = new Creator<StrategyBean>() {
        @Override
        public StrategyBean createFromParcel(Parcel in) {
            return new StrategyBean(in);
        }

        @Override
        public StrategyBean[] newArray(int size) {
            return new StrategyBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(strategyBelongExam);
        dest.writeInt(strategySortNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getStrategyBelongExam() {
        return strategyBelongExam;
    }

    public int getStrategySortNum() {
        return strategySortNum;
    }
}
