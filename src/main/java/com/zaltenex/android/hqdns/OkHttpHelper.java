package com.zaltenex.android.hqdns;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The app's shared OkHttp client, resolving hosts through HQDns. Clients for single APIs are
 * derived from it with newBuilder(), so they share its connection pool and dispatcher.
 */
public class OkHttpHelper {

    /**
     * This is the client until init runs: HQDns with OkHttp's default timeouts and retry setting.
     */
    private static OkHttpClient client = new OkHttpClient.Builder().dns(HQDns.getInstance()).build();

    /**
     * @param retryTimes   retries of a failed connection
     * @param useHttpDns   resolve hosts through HQDns
     * @param isTestEnv    test servers: no retries beyond the first
     */
    public static void init(Context context, int retryTimes, boolean useHttpDns, boolean isTestEnv) {
        // This is a fresh builder rather than the old client's newBuilder(), so nothing of the
        // previous client carries over.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .retryOnConnectionFailure(!isTestEnv && retryTimes > 0);
        // Without this, OkHttp resolves through Dns.SYSTEM with no cache to fall back on.
        if (useHttpDns) {
            builder.dns(HQDns.getInstance());
        }
        // Clients already taken keep the old instance; only later getOkHttpClient calls see this
        // one.
        client = builder.build();
    }

    public static OkHttpClient getOkHttpClient() {
        return client;
    }
}
