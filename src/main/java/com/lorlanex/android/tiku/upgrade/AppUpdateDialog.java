package com.lorlanex.android.tiku.upgrade;

import androidx.fragment.app.FragmentManager;

/**
 * Shows the result of an update check asked for from a screen, in that screen's fragment manager.
 */
public class AppUpdateDialog {

    /**
     * The asking screen's fragment manager, where the result dialog belongs.
     */
    private final FragmentManager fragmentManager;

    public AppUpdateDialog(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
