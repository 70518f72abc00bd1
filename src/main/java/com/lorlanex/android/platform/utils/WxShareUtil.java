package com.lorlanex.android.platform.utils;

/**
 * Sharing to WeChat; needs the app's WeChat id, set once at start.
 */
public class WxShareUtil {

    private static String wxAppId;

    public static void c(String appId) {
        wxAppId = appId;
    }
}
