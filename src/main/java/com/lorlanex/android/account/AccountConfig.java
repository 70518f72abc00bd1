package com.lorlanex.android.account;

import com.lorlanex.android.account.util.UserStore;

/**
 * The account module's configuration, set once by the app at start.
 */
public class AccountConfig {

    private static final AccountConfig instance = new AccountConfig();

    /**
     * Empty until init runs, so the protocol urls are null before it.
     */
    private ModuleConfig config = new ModuleConfig();

    public static void init(ModuleConfig moduleConfig) {
        // Replaces the whole config, so a second init wins.
        instance.config = moduleConfig;
        // Sets up the user store with the context from the config.
        UserStore.getInstance().init(moduleConfig.context);
    }

    public static AccountConfig getInstance() {
        return instance;
    }

    public String getUserProtocolUrl() {
        return config.userProtocolUrl;
    }

    public String getPrivacyPolicyUrl() {
        return config.privacyProtocolUrl;
    }

    /** the login screens can always be closed */
    public boolean isHideCloseButton() {
        return false;
    }

    /** only the user protocol is asked for on the phone login screen */
    public boolean isSecondProtocolEnabled() {
        return false;
    }

    /** a password login does not need a second check by SMS */
    public boolean isNeedBindPhone() {
        return false;
    }

    public boolean isBindPhoneOptional() {
        return true;
    }
}
