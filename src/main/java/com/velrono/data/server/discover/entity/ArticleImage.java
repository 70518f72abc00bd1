/*
 * Parcelable without fields: writeToParcel adds nothing to the Parcel and the Parcel constructor
 * consumes nothing, so each round trip gives an empty instance.
 */
package com.velrono.data.server.discover.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleImage implements Parcelable {

    public ArticleImage() {
    }

    protected ArticleImage(Parcel in) {
    }

    /**
     * Android finds this creator by its exact field name, CREATOR, when unparceling objects or
     * arrays.
     */
    public static final Creator<ArticleImage> CREATOR = new Creator<ArticleImage>() {
        @Override
        public ArticleImage createFromParcel(Parcel in) {
            return new ArticleImage(in);
        }

        @Override
        public ArticleImage[] newArray(int size) {
            return new ArticleImage[size];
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
