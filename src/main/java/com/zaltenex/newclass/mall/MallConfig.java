/*
 * Holds one static ModuleConfig set through init, and a later init replaces it.
 */
package com.zaltenex.newclass.mall;

/**
 * The mall module's configuration, set once by the app at start.
 */
public class MallConfig {

    private static ModuleConfig config;

    public static void init(ModuleConfig moduleConfig) {
        config = moduleConfig;
    }

    public static class ModuleConfig {
        public String wxAppId;

        public static class Builder {
            private final ModuleConfig config = new ModuleConfig();

            public Builder setWxAppId(String wxAppId) { config.wxAppId = wxAppId; return this; }

            /**
             * Returns the builder's own instance, so setters called after build still change the
             * config that build returned.
             */
            public ModuleConfig build() {
                return config;
            }
        }
    }
}
