/*
 * Carries the app's settings into the account module: the nested Builder fills one instance field
 * by field, build hands it over for AccountConfig.init, and the account code then reads the public
 * fields directly. Strings left unset stay null, orgId stays 0 and the flags stay false.
 */
package com.lorlanex.android.account;

import android.content.Context;

/**
 * What the account module needs from the app: ids and keys, device description, protocol pages
 * and the WeChat login ids.
 */
public class ModuleConfig {

    /**
     * Always the application context, because the Builder stores context.getApplicationContext().
     */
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

        /**
         * Each setter writes into this one instance and returns the builder, so calls can be
         * chained.
         */
        private final ModuleConfig config = new ModuleConfig();

        public Builder(Context context) {
            // AccountConfig keeps the config in a static field for the life of the process, so
            // only the application context is kept, never the activity that was passed in.
            config.context = context.getApplicationContext();
        }

        public Builder setAppId(String appId) { config.appId = appId; return this; }

        public Builder setAppKey(String appKey) { config.appKey = appKey; return this; }

        public Builder setAppSecret(String appSecret) { config.appSecret = appSecret; return this; }

        public Builder setVersionName(String versionName) { config.versionName = versionName; return this; }

        public Builder setDeviceId(String deviceId) { config.deviceId = deviceId; return this; }

        public Builder setDeviceInfo(String deviceInfo) { config.deviceInfo = deviceInfo; return this; }

        public Builder setDeviceModel(String deviceModel) { config.deviceModel = deviceModel; return this; }

        public Builder setPrivacyProtocolUrl(String privacyProtocolUrl) { config.privacyProtocolUrl = privacyProtocolUrl; return this; }

        public Builder setUserAgent(String userAgent) { config.userAgent = userAgent; return this; }

        public Builder setUserProtocolUrl(String userProtocolUrl) { config.userProtocolUrl = userProtocolUrl; return this; }

        public Builder setWxAppId(String wxAppId) { config.wxAppId = wxAppId; return this; }

        public Builder setWxAppSecret(String wxAppSecret) { config.wxAppSecret = wxAppSecret; return this; }

        public Builder setOrgId(int orgId) { config.orgId = orgId; return this; }

        public Builder setWechatLoginEnabled(boolean wechatLoginEnabled) { config.wechatLoginEnabled = wechatLoginEnabled; return this; }

        public Builder setDebug(boolean debug) { config.debug = debug; return this; }

        public Builder setTestEnv(boolean testEnv) { config.testEnv = testEnv; return this; }

        public ModuleConfig build() {
            // Returns the same instance on every call, so a setter called after build still
            // changes a config that has already been handed out.
            return config;
        }
    }
}
