/*
 * Carries the fields of a new post to submit: text, images, mentioned users, topics and the
 * selected stage ids. Each is exposed through a plain getter and setter with no checks.
 */
package com.velrono.data.server.discover.entity;

import java.util.List;

/**
 * sourceType starts at 0, the value ArticleInfo treats as a circle post, so callers submitting a
 * circle post need not set it. The lists stay null until their setters are called.
 */
public class DiscoverDynamicSubmitBean {
    //圈子
    private int sourceType = 0;
    //文章内容
    private String content;
    //阶段
    private List<Integer> secondCategory;
    //图片列表
    private List<ArticleImage> imageList;
    //@用户列表
    private List<DiscoverUser> userList;
    //话题列表
    private List<DiscoverSimpleTopic> topicList;

    public String getContent() {
        return content;
    }

    public List<ArticleImage> getImageList() {
        return imageList;
    }

    public List<Integer> getSecondCategory() {
        return secondCategory;
    }

    public int getSourceType() {
        return sourceType;
    }

    public List<DiscoverSimpleTopic> getTopicList() {
        return topicList;
    }

    public List<DiscoverUser> getUserList() {
        return userList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImageList(List<ArticleImage> imageList) {
        this.imageList = imageList;
    }

    public void setSecondCategory(List<Integer> secondCategory) {
        this.secondCategory = secondCategory;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setTopicList(List<DiscoverSimpleTopic> topicList) {
        this.topicList = topicList;
    }

    public void setUserList(List<DiscoverUser> userList) {
        this.userList = userList;
    }
}
