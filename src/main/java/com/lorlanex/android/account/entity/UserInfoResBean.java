package com.lorlanex.android.account.entity;

/**
 * The user's registration: the intended exam, the time ("yyyy-MM-dd HH:mm:ss") and the app.
 */
public class UserInfoResBean {
    public String regIntentId;
    /**
     * Kept as the server's text; parse it with the pattern above.
     */
    public String regTime;
    public String regAppid;
}
