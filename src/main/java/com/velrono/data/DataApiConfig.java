package com.velrono.data;

/**
 * Settings of the data platform, handed in once by the application; a later call replaces the
 * earlier config.
 */
public class DataApiConfig {

    private static ModuleConfig config;

    public static void a(ModuleConfig moduleConfig) {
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

        public static class Builder {
            private final ModuleConfig config = new ModuleConfig();

            public Builder a(int pschId) {
                config.pschId = pschId;
                return this;
            }

            public Builder b(int schId) {
                config.schId = schId;
                return this;
            }

            public Builder b(String appId) {
                config.appId = appId;
                return this;
            }

            public Builder d(String apiHost) {
                config.apiHost = apiHost;
                return this;
            }

            public Builder c(String kjHost) {
                config.kjHost = kjHost;
                return this;
            }

            public Builder a(String otherjHost) {
                config.otherjHost = otherjHost;
                return this;
            }

            public Builder a(boolean debug) {
                config.debug = debug;
                return this;
            }

            public ModuleConfig a() {
                return config;
            }
        }
    }
}
