package com.velrono.data.server;

import androidx.annotation.NonNull;

import com.zaltenex.android.hqdns.IHqHttp;

import java.util.Hashtable;

/**
 * Base of the server APIs that request through an {@link IHqHttp}: a subclass builds each url on
 * its own host and starts from the base params.
 */
public abstract class AbsBaseApi {

    protected IHqHttp hqHttp;
    protected String appId;
    /**
     * May be null; ServerApiImpl passes null, and getBaseParams never reads it.
     */
    protected String appKey;

    public AbsBaseApi(IHqHttp hqHttp, String appId, String appKey) {
        this.hqHttp = hqHttp;
        this.appId = appId;
        this.appKey = appKey;
    }

    /**
     * Turns a path into a full url on the subclass's host; each request goes through it.
     */
    public abstract String buildUrl(@NonNull String path);

    /**
     * A new table on every call, holding the app id when one is set.
     */
    public Hashtable<String, String> getBaseParams() {
        Hashtable<String, String> params = new Hashtable<>();
        if (appId != null) {
            // Hashtable rejects null values with NullPointerException, so a null appId simply
            // leaves "appid" out.
            params.put("appid", appId);
        }
        return params;
    }

    /**
     * Returns the base params unless a subclass overrides this. Each call gets a new table, so
     * callers may add to it freely.
     */
    public Hashtable<String, String> getCommonParams() {
        return getBaseParams();
    }
}
