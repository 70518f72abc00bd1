package com.lorlanex.android.tiku.theme;

import android.content.Context;

/**
 * Which screens may follow the theme. This app follows it everywhere.
 */
public class BaseThemeConfig {

    private static final BaseThemeConfig instance = new BaseThemeConfig();

    public static BaseThemeConfig getInstance() {
        return instance;
    }

    /**
     * Always false, whatever context is passed, so no screen has the theme turned off.
     */
    public boolean isThemeDisabled(Context context) {
        return false;
    }
}
