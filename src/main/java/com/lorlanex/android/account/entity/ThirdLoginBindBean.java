package com.lorlanex.android.account.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A WeChat sign-in that has no user yet: what binding it to a phone number needs.
 */
public class ThirdLoginBindBean implements Serializable {
    /**
     * Passed as an intent extra, so element types must stay Serializable.
     */
    public List<ThirdOpenIdBean> openIds;
    public ThirdAddInfoBean additionInfo;
}
