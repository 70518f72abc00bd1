/*
 * Holds the user as Gson reads it and as UserStore keeps it, and AccountServiceImpl answers from
 * these fields. A user counts as logged in with an id above 0 and a non-empty passport, and the
 * passport serves as both session id and token.
 */
package com.lorlanex.android.account.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 登录用户
 */
public class User {

    /**
     * The JSON key is "uid"; Gson maps it to id.
     */
    @SerializedName("uid")
    private long id;
    private String name;
    private String nickName;
    private String passport;
    private String face;
    private String mobile;
    private String sec;
    private String role;
    private boolean member;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * sec can be set but has no getter in this class.
     */
    public void setSec(String sec) {
        this.sec = sec;
    }

    /**
     * role and member have no setters here, so they only take values read into the object.
     */
    public String getRole() {
        return role;
    }

    public boolean isMember() {
        return member;
    }
}
