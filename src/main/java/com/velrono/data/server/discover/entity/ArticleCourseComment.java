/*
 * Holds a course comment that is passed between Android components as a Parcelable, with a plain
 * getter and setter for each field. Its only constructor reads from a Parcel, and CREATOR is how
 * the Android framework rebuilds it.
 */
package com.velrono.data.server.discover.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleCourseComment implements Parcelable {
    private long uid;
    private String uName;
    private int commentElementId;
    private int objId;
    private int commentThumbId;
    private String content;
    private String replyContent;
    private String objName;
    /**
     * star and teacherStar are floats, so fractional ratings keep their exact value through
     * parceling.
     */
    private float star;
    private float teacherStar;

    /**
     * Reads in the order writeToParcel writes, which differs from the field declaration order: uid
     * is read last as a long, after uName. A field added to one method must be added at the same
     * position in the other, or every later value is read from the wrong offset.
     */
    protected ArticleCourseComment(Parcel in) {
        commentElementId = in.readInt();
        commentThumbId = in.readInt();
        content = in.readString();
        objName = in.readString();
        objId = in.readInt();
        replyContent = in.readString();
        star = in.readFloat();
        teacherStar = in.readFloat();
        uName = in.readString();
        this.uid = in.readLong();
    }

    /**
     * Required by Parcelable: createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array of nulls of the given size.
     */
    public static final Creator<ArticleCourseComment> CREATOR = new Creator<ArticleCourseComment>() {
        @Override
        public ArticleCourseComment createFromParcel(Parcel in) {
            return new ArticleCourseComment(in);
        }

        @Override
        public ArticleCourseComment[] newArray(int size) {
            return new ArticleCourseComment[size];
        }
    };

    public int getCommentElementId() {
        return commentElementId;
    }

    public void setCommentElementId(int commentElementId) {
        this.commentElementId = commentElementId;
    }

    public int getCommentThumbId() {
        return commentThumbId;
    }

    public void setCommentThumbId(int commentThumbId) {
        this.commentThumbId = commentThumbId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getObjId() {
        return objId;
    }

    public void setObjId(int objId) {
        this.objId = objId;
    }

    public String getObjName() {
        return objName;
    }

    public void setObjName(String objName) {
        this.objName = objName;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public float getTeacherStar() {
        return teacherStar;
    }

    public void setTeacherStar(float teacherStar) {
        this.teacherStar = teacherStar;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getuName() {
        return uName;
    }

    public void setuName(String uName) {
        this.uName = uName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes star and teacherStar as floats and uid as a long, so the constructor must use
     * matching readFloat and readLong calls at the same positions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(commentElementId);
        dest.writeInt(commentThumbId);
        dest.writeString(content);
        dest.writeString(objName);
        dest.writeInt(objId);
        dest.writeString(replyContent);
        dest.writeFloat(star);
        dest.writeFloat(teacherStar);
        dest.writeString(uName);
        dest.writeLong(uid);
    }
}
