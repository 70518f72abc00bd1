/*
 * Holds one article comment as read from JSON by Gson, with replies nested as a list of the same
 * type. Its integer flags are exposed as booleans, and only 1 counts as true.
 */
package com.velrono.data.server.discover.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ArticleComment implements Serializable {
    public long id;
    public long uid;
    public String content;
    @SerializedName(alternate = "createDate", value = "create_date")
    public long createDate;
    @SerializedName(alternate = "isPoint", value = "is_point")
    public int isLiked;
    @SerializedName(alternate = "userName", value = "user_name")
    public String userName;
    @SerializedName(alternate = "pointsNum", value = "points_num")
    public int likeNumber;
    public String avatar;
    public int level;
    @SerializedName(alternate = "secondCommentCount", value = "second_comment_count")
    public int secondCommentCount; // count of reply comment
    @SerializedName(alternate = "secondLevelList", value = "second_level_list")
    public List<ArticleComment> secondCommentList;
    @SerializedName(alternate = "isV", value = "is_v")
    public int isV; // 0 = normal user, 1 = V identity
    @SerializedName(alternate = "isAuthor", value = "is_author")
    public int isAuthor; // 1 = current comment is posted by post's author
    /**
     * Unlike the other flags, isTop has no boolean accessor, so callers compare its int
     * themselves.
     */
    public int isTop;

    // 是否为常见问答 first comment tag
    public boolean isFAQFirstComment = false;

    public boolean isAuthor() {
        return isAuthor == 1;
    }

    public boolean isLiked() {
        return isLiked == 1;
    }

    public boolean isV() {
        return isV == 1;
    }

    public void setIsLiked(boolean isLiked) {
        if (isLiked) {
            this.isLiked = 1;
        } else {
            this.isLiked = 0;
        }
    }
}
