/*
 * Holds the live classroom configuration in one static field that init replaces and getConfig
 * reads. A ModuleConfig is assembled with its Builder, whose setters write straight into a single
 * instance and return the builder for chaining. build returns that same instance, so setter calls
 * made on the builder after build still change the config already handed out.
 */
package com.lorlanex.android.liveplatform;

/**
 * The live classroom module's configuration, set once by the app at start.
 */
public class LiveConfig {

    /**
     * Static and unsynchronized; the live intent builder checks it for null before reading any
     * field.
     */
    private static ModuleConfig config;

    public static void init(ModuleConfig moduleConfig) {
        config = moduleConfig;
    }

    /** The configuration; null until the app has set it up (after the privacy agreement). */
    public static ModuleConfig getConfig() {
        return config;
    }

    public static class ModuleConfig {
        public String appId;
        public String imKey;
        public int orgId;
        public String wxAppId;
        public String wxShareAppId;
        public String signKey;
        public int pschId;
        public int schId;

        public static class Builder {
            /**
             * Each builder creates exactly one config when the builder itself is created.
             */
            private final ModuleConfig config = new ModuleConfig();

            public Builder setAppId(String appId) { config.appId = appId; return this; }

            public Builder setImKey(String imKey) { config.imKey = imKey; return this; }

            /**
             * Any int id left unset stays 0.
             */
            public Builder setOrgId(int orgId) { config.orgId = orgId; return this; }

            public Builder setWxAppId(String wxAppId) { config.wxAppId = wxAppId; return this; }

            public Builder setWxShareAppId(String wxShareAppId) { config.wxShareAppId = wxShareAppId; return this; }

            public Builder setSignKey(String signKey) { config.signKey = signKey; return this; }

            public Builder setPschId(int pschId) { config.pschId = pschId; return this; }

            public Builder setSchId(int schId) { config.schId = schId; return this; }

            public ModuleConfig build() {
                return config;
            }
        }
    }
}
