package com.lorlanex.android.account.entity;

/**
 * A notice the server sends with a login answer; url, when set, is opened from the notice.
 */
public class MsgInfo {
    public String title;
    public String content;
    /**
     * Left null when the notice has nothing to open.
     */
    public String url;
}
