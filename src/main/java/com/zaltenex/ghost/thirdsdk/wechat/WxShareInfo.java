package com.zaltenex.ghost.thirdsdk.wechat;

/**
 * What to share to WeChat: the app id, the thumbnail and the shared media.
 */
public class WxShareInfo {
    private String appId;
    private byte[] thumbData;
    private final WxShareMedia media;

    /**
     * Only media is fixed; appId and thumbData stay null until they are set.
     */
    public WxShareInfo(WxShareMedia media) {
        this.media = media;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public byte[] getThumbData() {
        return thumbData;
    }

    public void setThumbData(byte[] thumbData) {
        // The array is stored as passed, so later changes to it show here.
        this.thumbData = thumbData;
    }

    public WxShareMedia getMedia() {
        return media;
    }
}
