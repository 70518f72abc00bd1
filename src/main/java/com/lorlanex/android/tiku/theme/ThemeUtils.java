/*
 * Applies the stored theme to a view's background, and tells whether an activity takes part in
 * theming.
 */
package com.lorlanex.android.tiku.theme;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class ThemeUtils {

    /**
     * Gives the view the window background of the current theme.
     */
    public static void applyThemeToView(Context context, View view) {
        boolean night = ThemePlugin.getInstance().getTheme() == ThemePlugin.THEME.NIGHT;
        // Night gives a dark grey background and any other theme white; the color is set once and
        // doesn't follow later theme changes.
        view.setBackgroundColor(night ? Color.rgb(0x1f, 0x1f, 0x1f) : Color.WHITE);
    }

    public static boolean isThemeSupported(Activity activity) {
        // An activity must implement IThemable and also report the theme enabled.
        return activity instanceof IThemable && ((IThemable) activity).isThemeEnable();
    }
}
