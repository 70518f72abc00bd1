/*
 * An immutable holder for the eight strings of a WeChat Pay request. The constructor sets each
 * field once, in the same order as the fields are declared.
 */
package com.zaltenex.ghost.thirdsdk.wechat;

/**
 * A WeChat Pay request: the fields of the SDK's PayReq and where the request comes from.
 */
public class WxPayInfo {
    public final String appId;
    public final String partnerId;
    public final String prepayId;
    public final String nonceStr;
    public final String timeStamp;
    public final String packageValue;
    public final String sign;
    public final String extData;

    /**
     * Arguments are stored as given, with no check for null or empty values.
     */
    public WxPayInfo(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp,
                     String packageValue, String sign, String extData) {
        this.appId = appId;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.nonceStr = nonceStr;
        this.timeStamp = timeStamp;
        this.packageValue = packageValue;
        this.sign = sign;
        this.extData = extData;
    }
}
