/*
 * Holds the data platform's settings in one static ModuleConfig, which init sets. ModuleConfig is
 * a plain holder of two ids, an app id, three hosts and a debug flag, and it is filled through the
 * chained setters of its Builder.
 */
package com.velrono.data;

/**
 * Settings of the data platform, handed in once by the application; a later call replaces the
 * earlier config.
 */
public class DataApiConfig {

    private static ModuleConfig config;

    public static void init(ModuleConfig moduleConfig) {
        config = moduleConfig;
    }

    public static class ModuleConfig {
        public int pschId;
        public int schId;
        public String appId;
        public String apiHost;
        public String kjHost;
        public String otherjHost;
        public boolean debug;

        /**
         * Each setter changes the builder's single ModuleConfig and returns the builder, so calls
         * chain. Fields never set keep Java's defaults: 0, null and false.
         */
        public static class Builder {
            private final ModuleConfig config = new ModuleConfig();

            public Builder setPschId(int pschId) {
                config.pschId = pschId;
                return this;
            }

            public Builder setSchId(int schId) {
                config.schId = schId;
                return this;
            }

            public Builder setAppId(String appId) {
                config.appId = appId;
                return this;
            }

            public Builder setApiHost(String apiHost) {
                config.apiHost = apiHost;
                return this;
            }

            public Builder setKjHost(String kjHost) {
                config.kjHost = kjHost;
                return this;
            }

            public Builder setOtherjHost(String otherjHost) {
                config.otherjHost = otherjHost;
                return this;
            }

            public Builder setDebug(boolean debug) {
                config.debug = debug;
                return this;
            }

            /**
             * Returns that same object, not a copy, so a setter called on this builder afterwards
             * still changes a config already passed to init.
             */
            public ModuleConfig build() {
                return config;
            }
        }
    }
}
