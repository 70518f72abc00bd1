/*
 * Holds the order module's configuration in one static field. The app builds a ModuleConfig with
 * the Builder and passes it to init, and getInstance returns it, or null until init runs.
 */
package com.zaltenex.newclass.order;

import android.content.Context;

/**
 * The order module's configuration, set once by the app at start.
 */
public class OrderConfig {

    private static ModuleConfig config;

    public static void init(ModuleConfig moduleConfig) {
        // A later call replaces the stored config.
        config = moduleConfig;
    }

    public static ModuleConfig getInstance() {
        return config;
    }

    public static class ModuleConfig {
        public Context context;
        public String appId;
        public boolean debug;
        public String wxAppId;

        public String getWechatAppId() {
            return wxAppId;
        }

        public static class Builder {
            /**
             * The builder fills this one instance, and build returns it without copying, so setter
             * calls made after build still change it.
             */
            private final ModuleConfig config = new ModuleConfig();

            public Builder(Context context) {
                config.context = context;
            }

            public Builder setAppId(String appId) { config.appId = appId; return this; }

            public Builder setDebug(boolean debug) { config.debug = debug; return this; }

            public Builder setWxAppId(String wxAppId) { config.wxAppId = wxAppId; return this; }

            public ModuleConfig build() {
                return config;
            }
        }
    }
}
