package com.zaltenex.newclass.pay;

import android.content.Context;

import java.util.Map;

/**
 * The pay module's configuration, set once by the app at start.
 */
public class PayConfig {

    private static ModuleConfig config;

    public static void a(ModuleConfig moduleConfig) {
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
        public Map<String, String> jdPayMerchantAppIds;
        public boolean alipayEnabled;
        public boolean wxPayEnabled;
        public boolean jdPayEnabled;

        public static class Builder {
            private final ModuleConfig config = new ModuleConfig();

            public Builder(Context context) {
                config.context = context;
            }

            public Builder a(String appId) { config.appId = appId; return this; }

            public Builder a(boolean debug) { config.debug = debug; return this; }

            public Builder d(String wxAppId) { config.wxAppId = wxAppId; return this; }

            public Builder d(int env) { config.env = env; return this; }

            public Builder b(String jdPayAppId) { config.jdPayAppId = jdPayAppId; return this; }

            public Builder c(String jdPayMerchantId) { config.jdPayMerchantId = jdPayMerchantId; return this; }

            public Builder a(Map<String, String> jdPayMerchantAppIds) { config.jdPayMerchantAppIds = jdPayMerchantAppIds; return this; }

            public Builder b(boolean alipayEnabled) { config.alipayEnabled = alipayEnabled; return this; }

            public Builder c(boolean wxPayEnabled) { config.wxPayEnabled = wxPayEnabled; return this; }

            public Builder e(boolean jdPayEnabled) { config.jdPayEnabled = jdPayEnabled; return this; }

            public ModuleConfig a() {
                return config;
            }
        }
    }
}
