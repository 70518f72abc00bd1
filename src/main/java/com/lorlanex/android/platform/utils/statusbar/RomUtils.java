/*
 * Tells whether the device maker matches one name, ignoring case.
 */
package com.lorlanex.android.platform.utils.statusbar;

import android.os.Build;

public class RomUtils {

    public static boolean isHuaweiRom() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
