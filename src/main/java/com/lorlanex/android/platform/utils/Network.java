package com.lorlanex.android.platform.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The current network connection: "wifi", "mobile" or "none".
 */
public class Network {

    public final String type;

    /** kinds of connection the network observers are told of */
    public enum Type {
        NONE, WIFI, G2, G3, G4
    }

    private Network(String type) {
        this.type = type;
    }

    public static Network getCurrent(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service counts as no connection.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A network that exists but isn't connected also gives "none".
        if (info == null || !info.isConnected()) {
            return new Network("none");
        }
        // Every connected type other than Wi-Fi, Ethernet included, is reported as "mobile".
        return new Network(info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile");
    }
}
