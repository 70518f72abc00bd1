/*
 * Holds the pay module's settings in one static field. The app builds a ModuleConfig with its
 * Builder and passes it to init. The Builder writes into a single instance and build returns that
 * same object, so later builder calls still change the config already handed out. Flags that are
 * never set stay false, env stays 0 and the strings stay null.
 */
package com.zaltenex.newclass.pay;

import android.content.Context;

import java.util.Map;

/**
 * The pay module's configuration, set once by the app at start.
 */
public class PayConfig {

    /**
     * Null until init is called; each call replaces the previous config whole, without merging.
     */
    private static ModuleConfig config;

    public static void init(ModuleConfig moduleConfig) {
        config = moduleConfig;
    }

    public static class ModuleConfig {
        public Context context;
        public String appId;
        public boolean debug;
        public String wxAppId;
        /** One of PayConstant's environments. */
        public int env;
        public String jdPayAppId;
        public String jdPayMerchantId;
        /**
         * The caller's map itself is kept, so later changes to that map show through here.
         */
        public Map<String, String> jdPayMerchantAppIds;
        public boolean alipayEnabled;
        public boolean wxPayEnabled;
        public boolean jdPayEnabled;

        public static class Builder {
            /**
             * Created along with the builder; every setter changes it, and build hands it out
             * without a copy.
             */
            private final ModuleConfig config = new ModuleConfig();

            public Builder(Context context) {
                // The context is stored exactly as passed, not turned into the application
                // context.
                config.context = context;
            }

            public Builder setAppId(String appId) { config.appId = appId; return this; }

            public Builder setDebug(boolean debug) { config.debug = debug; return this; }

            public Builder setWxAppId(String wxAppId) { config.wxAppId = wxAppId; return this; }

            public Builder setEnv(int env) { config.env = env; return this; }

            public Builder setJdPayAppId(String jdPayAppId) { config.jdPayAppId = jdPayAppId; return this; }

            public Builder setJdPayMerchantId(String jdPayMerchantId) { config.jdPayMerchantId = jdPayMerchantId; return this; }

            public Builder setJdPayMerchantAppIds(Map<String, String> jdPayMerchantAppIds) { config.jdPayMerchantAppIds = jdPayMerchantAppIds; return this; }

            public Builder setAlipayEnabled(boolean alipayEnabled) { config.alipayEnabled = alipayEnabled; return this; }

            public Builder setWxPayEnabled(boolean wxPayEnabled) { config.wxPayEnabled = wxPayEnabled; return this; }

            public Builder setJdPayEnabled(boolean jdPayEnabled) { config.jdPayEnabled = jdPayEnabled; return this; }

            public ModuleConfig build() {
                return config;
            }
        }
    }
}
