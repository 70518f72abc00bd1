package com.lorlanex.android.account;

/**
 * The account module's configuration, set once by the app at start.
 */
public class AccountConfig {

    private static ModuleConfig config;

    public static void a(ModuleConfig moduleConfig) {
        config = moduleConfig;
    }
}
