/*
 * Describes an article author as read from JSON by Gson and passed between Android components as a
 * Parcelable; it is also marked Serializable. Several fields accept both snake_case and camelCase
 * keys. The is... methods turn the server's integer flags into booleans, and each treats only 1 as
 * true.
 */
package com.velrono.data.server.discover.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ArticleAuthor implements Parcelable, Serializable {
    public long id;
    /**
     * Gson reads either teacher_id or teacherId into this field, and uses teacher_id when it
     * writes JSON.
     */
    @SerializedName(alternate = "teacherId", value = "teacher_id")
    public long teacherId;
    @SerializedName(alternate = "authorType", value = "author_type")
    public int authorType;
    public String pic;
    @SerializedName("name")
    public String name;
    public String description;
    /**
     * setIsAttend stores 1 or 0 here, but a server value such as 2 is kept as it is, and
     * isAttendAuthor reports it as false.
     */
    @SerializedName(alternate = "isAttention", value = "is_attention")
    public int isAttend;
    @SerializedName(alternate = "attentionNum", value = "attention_num")
    public long fansNum; // fans count
    @SerializedName(alternate = "focusNum", value = "focus_num")
    public long following; // following count
    @SerializedName(alternate = "isAuthor", value = "is_author")
    public int isAuthor;
    @SerializedName(alternate = "isV", value = "is_v")
    public int isV;

    @SerializedName("contentNum")
    private long contentNum;
    @SerializedName("publishStatus")
    private int publishStatus;
    @SerializedName("userIdentity")
    private String userIdentity;

    public ArticleAuthor() {
    }

    public long getContentNum() {
        return contentNum;
    }

    public int getPublishStatus() {
        return publishStatus;
    }

    public String getUserIdentity() {
        return userIdentity;
    }

    public boolean isAttendAuthor() {
        return isAttend == 1;
    }

    public boolean isAuthor() {
        return isAuthor == 1;
    }

    /**
     * Compares the author's id, not teacherId, with the given user id.
     */
    public boolean isCurrentUserHomePage(long currentUserId) {
        return id == currentUserId;
    }

    public boolean isTeacherAccount() {
        return authorType == 1;
    }

    public boolean isV() {
        return isV == 1;
    }

    public void setContentNum(long contentNum) {
        this.contentNum = contentNum;
    }

    /**
     * Keeps the int encoding, so isAttendAuthor and the parcel both see 1 or 0.
     */
    public void setIsAttend(boolean isAttend) {
        if (isAttend) {
            this.isAttend = 1;
        } else {
            this.isAttend = 0;
        }
    }

    public void setPublishStatus(int publishStatus) {
        this.publishStatus = publishStatus;
    }

    public void setUserIdentity(String userIdentity) {
        this.userIdentity = userIdentity;
    }

    public static final Parcelable.Creator<ArticleAuthor> CREATOR = new Parcelable.Creator<ArticleAuthor>() {
        @Override
        public ArticleAuthor createFromParcel(Parcel in) {
            return new ArticleAuthor(in);
        }

        @Override
        public ArticleAuthor[] newArray(int size) {
            return new ArticleAuthor[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor exactly, because a Parcel holds no
     * field names. publishStatus is written before contentNum, and changing the order on one side
     * only would read an int into a long slot and shift every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.teacherId);
        dest.writeInt(this.authorType);
        dest.writeString(this.pic);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeInt(this.isAttend);
        dest.writeLong(this.fansNum);
        dest.writeLong(this.following);
        dest.writeInt(this.isAuthor);
        dest.writeInt(this.isV);
        dest.writeInt(this.publishStatus);
        dest.writeLong(this.contentNum);
        dest.writeString(this.userIdentity);
    }

    /**
     * Used through CREATOR, it reads values in the order writeToParcel wrote them, and strings
     * written as null come back as null.
     */
    protected ArticleAuthor(Parcel in) {
        this.id = in.readLong();
        this.teacherId = in.readLong();
        this.authorType = in.readInt();
        this.pic = in.readString();
        this.name = in.readString();
        this.description = in.readString();
        this.isAttend = in.readInt();
        this.fansNum = in.readLong();
        this.following = in.readLong();
        this.isAuthor = in.readInt();
        this.isV = in.readInt();
        this.publishStatus = in.readInt();
        this.contentNum = in.readLong();
        this.userIdentity = in.readString();
    }
}
