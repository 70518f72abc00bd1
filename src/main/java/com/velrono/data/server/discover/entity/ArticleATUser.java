/*
 * Parcelable with no fields. The Parcel constructor reads nothing and writeToParcel writes
 * nothing, so unparceling yields a new empty instance that carries no state.
 */
package com.velrono.data.server.discover.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleATUser implements Parcelable {

    public ArticleATUser() {
    }

    protected ArticleATUser(Parcel in) {
    }

    /**
     * Android looks up this field by the exact name CREATOR when rebuilding instances and arrays
     * from a Parcel.
     */
    public static final Creator<ArticleATUser> CREATOR = new Creator<ArticleATUser>() {
        @Override
        public ArticleATUser createFromParcel(Parcel in) {
            return new ArticleATUser(in);
        }

        @Override
        public ArticleATUser[] newArray(int size) {
            return new ArticleATUser[size];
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
