/*
 * Carries one WxShareInfo, set at construction and only read afterwards.
 */
package com.zaltenex.edu.module.share.message;

import com.zaltenex.ghost.thirdsdk.wechat.WxShareInfo;

/**
 * Shares to WeChat through the host app.
 */
public class WxShareEvent {
    private final WxShareInfo shareInfo;

    public WxShareEvent(WxShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public WxShareInfo getShareInfo() {
        return shareInfo;
    }
}
