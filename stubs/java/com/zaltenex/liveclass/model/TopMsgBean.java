/*
 * Stands in for the live-class SDK's pinned (top) message, as the server sends it in JSON
 * (see SuiteService).
 */
package com.zaltenex.liveclass.model;

public class TopMsgBean {
    private String nickname;
    private String content;

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }
}
