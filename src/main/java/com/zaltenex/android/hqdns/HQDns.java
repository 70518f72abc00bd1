/*
 * Singleton OkHttp Dns that asks the system resolver first and stores each successful answer per
 * hostname in a concurrent map. When the system lookup throws UnknownHostException, the stored
 * list for that host is returned instead, and the exception is rethrown only when none is stored.
 * init records the app id and version name and empties the map.
 */
package com.zaltenex.android.hqdns;

import android.content.Context;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Dns;
import okhttp3.OkHttpClient;

/**
 * DNS of the app's HTTP clients: resolves through the system, answering from its cache of resolved
 * hosts when that fails.
 */
public class HQDns implements Dns {

    private static final String TAG = "HQDns";
    private static final HQDns instance = new HQDns();

    private final Map<String, List<InetAddress>> cache = new ConcurrentHashMap<>();
    private String appId;
    private String versionName;

    public static HQDns getInstance() {
        return instance;
    }

    public void init(Context context, OkHttpClient client, String versionName, String appId) {
        this.versionName = versionName;
        this.appId = appId;
        // After a re-init, hosts resolved earlier no longer have a fallback until they resolve
        // again.
        cache.clear();
        DnsLog.i(TAG, "init " + appId + "/" + versionName);
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        List<InetAddress> addresses;
        try {
            addresses = Dns.SYSTEM.lookup(hostname);
        } catch (UnknownHostException e) {
            DnsLog.e(TAG, e);
            addresses = cache.get(hostname);
            if (addresses == null) {
                throw e;
            }
            return addresses;
        }
        // Reached only on success, so a failed lookup never overwrites a stored answer.
        cache.put(hostname, addresses);
        return addresses;
    }
}
