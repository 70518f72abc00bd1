/*
 * Parcelable pair of a scene number and a picture string. writeToParcel writes the int first and
 * then the string, and the Parcel constructor reads them back in that same order; there are
 * getters and no setters.
 */
package com.velrono.data.server.discover.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The cover picture of a video for one scene.
 */
public class VideoScene implements Parcelable {

    private int scene;
    private String pic;

    public VideoScene() {
    }

    /**
     * Reads must mirror writeToParcel exactly; swapping these two lines would read the string's
     * bytes as the int and corrupt both fields.
     */
    protected VideoScene(Parcel in) {
        scene = in.readInt();
        pic = in.readString();
    }

    public static final Creator<VideoScene> CREATOR = new Creator<VideoScene>() {
        @Override
        public VideoScene createFromParcel(Parcel in) {
            return new VideoScene(in);
        }

        @Override
        public VideoScene[] newArray(int size) {
            return new VideoScene[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must be added here and in the Parcel constructor at the same position.
        dest.writeInt(scene);
        dest.writeString(pic);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getScene() {
        return scene;
    }

    public String getPic() {
        return pic;
    }
}
