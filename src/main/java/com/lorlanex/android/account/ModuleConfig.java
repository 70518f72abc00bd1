package com.lorlanex.android.account;

import android.content.Context;

/**
 * What the account module needs from the app: ids and keys, device description, protocol pages
 * and the WeChat login ids.
 */
public class ModuleConfig {

    public Context context;
    public String appId;
    public String appKey;
    public String appSecret;
    public String userAgent;
    public String versionName;
    public String privacyProtocolUrl;
    public String userProtocolUrl;
    public String deviceId;
    public String deviceInfo;
    public String deviceModel;
    public String wxAppId;
    public String wxAppSecret;
    public int orgId;
    public boolean wechatLoginEnabled;
    public boolean debug;
    public boolean testEnv;

    public static class Builder {

        private final ModuleConfig config = new ModuleConfig();

        public Builder(Context context) {
            config.context = context.getApplicationContext();
        }

        public Builder a(String appId) { config.appId = appId; return this; }

        public Builder b(String appKey) { config.appKey = appKey; return this; }

        public Builder c(String appSecret) { config.appSecret = appSecret; return this; }

        public Builder d(String versionName) { config.versionName = versionName; return this; }

        public Builder e(String deviceId) { config.deviceId = deviceId; return this; }

        public Builder f(String deviceInfo) { config.deviceInfo = deviceInfo; return this; }

        public Builder h(String deviceModel) { config.deviceModel = deviceModel; return this; }

        public Builder i(String privacyProtocolUrl) { config.privacyProtocolUrl = privacyProtocolUrl; return this; }

        public Builder j(String userAgent) { config.userAgent = userAgent; return this; }

        public Builder k(String userProtocolUrl) { config.userProtocolUrl = userProtocolUrl; return this; }

        public Builder l(String wxAppId) { config.wxAppId = wxAppId; return this; }

        public Builder m(String wxAppSecret) { config.wxAppSecret = wxAppSecret; return this; }

        public Builder a(int orgId) { config.orgId = orgId; return this; }

        public Builder c(boolean wechatLoginEnabled) { config.wechatLoginEnabled = wechatLoginEnabled; return this; }

        public Builder d(boolean debug) { config.debug = debug; return this; }

        public Builder e(boolean testEnv) { config.testEnv = testEnv; return this; }

        public ModuleConfig a() {
            return config;
        }
    }
}
