/*
 * Returns the device id by delegating to the shared HqDid instance.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;

import com.lorlanex.android.did.HqDid;

public class DeviceUtils {

    public static String getDeviceId(Context context) {
        return HqDid.getInstance().getDeviceId(context);
    }
}
