package com.lorlanex.android.did;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Device identity: an id made once per installation and kept in the preferences.
 */
public class HqDid {

    private static final HqDid instance = new HqDid();

    public static HqDid getInstance() {
        return instance;
    }

    /**
     * Synchronized so that two first calls cannot each make and store a different id. apply()
     * updates the in-memory prefs at once, so the next call sees the id. Clearing app data gives a
     * new one.
     */
    public synchronized String getDeviceId(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("hq_did", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    /**
     * The advertising id (OAID); empty where the device offers none.
     */
    public String getOaid(Context context) {
        // Always empty here.
        return "";
    }
}
