/*
 * Reports the current day or night theme by reading EduPrefStore on every call, through one shared
 * instance. It keeps no copy, so a change in preferences shows on the next call.
 */
package com.lorlanex.android.tiku.theme;

import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;

/**
 * The app's current theme, as stored in EduPrefStore.
 */
public class ThemePlugin {

    public enum THEME {
        DAY, NIGHT
    }

    private static final ThemePlugin instance = new ThemePlugin();

    public static ThemePlugin getInstance() {
        return instance;
    }

    public THEME getTheme() {
        return EduPrefStore.getInstance().getTheme(TikuApp.getInstance());
    }
}
