/*
 * Parcelable that carries no state: both the Parcel constructor and writeToParcel are empty, so a
 * parceled instance comes back as a new empty object.
 */
package com.velrono.data.server.discover.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleTopic implements Parcelable {

    public ArticleTopic() {
    }

    protected ArticleTopic(Parcel in) {
    }

    /**
     * The field name CREATOR is required for Android to rebuild this type from a Parcel.
     */
    public static final Creator<ArticleTopic> CREATOR = new Creator<ArticleTopic>() {
        @Override
        public ArticleTopic createFromParcel(Parcel in) {
            return new ArticleTopic(in);
        }

        @Override
        public ArticleTopic[] newArray(int size) {
            return new ArticleTopic[size];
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
