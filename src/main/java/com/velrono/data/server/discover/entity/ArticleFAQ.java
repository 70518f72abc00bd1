/*
 * Fieldless Parcelable whose write and read steps are both empty, so an instance survives
 * parceling only as a fresh, stateless object.
 */
package com.velrono.data.server.discover.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleFAQ implements Parcelable {

    public ArticleFAQ() {
    }

    protected ArticleFAQ(Parcel in) {
    }

    /**
     * Must stay public, static and named CREATOR for Android to unparcel this type.
     */
    public static final Creator<ArticleFAQ> CREATOR = new Creator<ArticleFAQ>() {
        @Override
        public ArticleFAQ createFromParcel(Parcel in) {
            return new ArticleFAQ(in);
        }

        @Override
        public ArticleFAQ[] newArray(int size) {
            return new ArticleFAQ[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
