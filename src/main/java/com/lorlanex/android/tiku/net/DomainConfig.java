package com.lorlanex.android.tiku.net;

import com.velrono.data.DataConstant;

/**
 * Base URLs of the app's servers, all on the server that {@link DataConstant#SERVER_URL} names.
 */
public class DomainConfig {

    /**
     * Created eagerly and holds no state, so one instance serves every caller.
     */
    private static final DomainConfig instance = new DomainConfig();

    private static final String BASE = DataConstant.SERVER_URL + "/";

    public static DomainConfig getInstance() {
        return instance;
    }

    /** The question bank API (ITikuApi, IHomeApi). */
    public String getTikuUrl() {
        // All four getters return this same base, so every API's paths resolve against one server.
        return BASE;
    }

    /** The live and course API. */
    public String getLiveUrl() {
        return BASE;
    }

    /** The Java API (JApi). */
    public String getJavaUrl() {
        return BASE;
    }

    /** The kj API (IRetrofitKjApi). */
    public String getKjUrl() {
        return BASE;
    }
}
