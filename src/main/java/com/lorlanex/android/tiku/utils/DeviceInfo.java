package com.lorlanex.android.tiku.utils;

import com.google.gson.Gson;

/**
 * The device as the account server is told about it.
 */
public class DeviceInfo {

    public String networkType;
    public String deviceId;

    public DeviceInfo(String networkType, String deviceId) {
        this.networkType = networkType;
        this.deviceId = deviceId;
    }

    public String toJson() {
        // Gson writes the public fields under their own names, networkType and deviceId.
        return new Gson().toJson(this);
    }
}
