package com.lorlanex.android.platform.utils;

import android.os.Build;

public class DeviceUtils {

    /**
     * Whether the device runs 64-bit ARM code.
     */
    public static boolean isArm64() {
        // The list is empty on 32-bit devices, so they get false.
        for (String abi : Build.SUPPORTED_64_BIT_ABIS) {
            if ("arm64-v8a".equals(abi)) {
                return true;
            }
        }
        return false;
    }
}
