package com.zaltenex.edu.base.model;

/**
 * Query parameters of the classroom's web pages (the coupon page).
 */
public class UrlParamsModel {
    /**
     * Unset fields stay null for strings and zero for numbers.
     */
    public String appId;
    public String appToken;
    public String appVer;
    public int orgId;
    public long room_id;
    public long lesson_id;
    public String room_name;
    public String wechat_appid;
    public long hq_uid;
    public String lesson_name;
    public int full_screen;
    public long teacher_id;
}
