package com.lorlanex.android.tiku.theme;

/**
 * A screen that follows the day/night theme.
 */
public interface IThemable {

    ThemePlugin getThemePlugin();

    /**
     * ThemeUtils.isThemeSupported needs this to be true as well as the interface.
     */
    boolean isThemeEnable();

    void applyTheme();
}
