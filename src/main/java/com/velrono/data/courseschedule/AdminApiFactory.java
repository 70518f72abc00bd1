/*
 * Lazily builds one course-schedule API and hands it out from a single factory. init only stores
 * the settings. getAdminApi reads userAgent on its first call and always targets
 * DataConstant.SERVER_URL, so a later init does not change an API already built.
 */
package com.velrono.data.courseschedule;

import com.velrono.data.DataApiFactory;
import com.velrono.data.DataConstant;

import retrofit2.Retrofit;

/**
 * Hands out the course-schedule (admin) API. The application sets the user agent, version and app
 * id once with {@link #init(String, String, String)}.
 */
public class AdminApiFactory {

    /**
     * volatile, so the double-checked locking in getInstance publishes a fully built factory.
     */
    private static volatile AdminApiFactory instance;

    private static String userAgent;
    private static String version;
    private static String appId;

    private IAdminApi adminApi;

    public static void init(String userAgent, String version, String appId) {
        AdminApiFactory.userAgent = userAgent;
        AdminApiFactory.version = version;
        AdminApiFactory.appId = appId;
    }

    public static AdminApiFactory getInstance() {
        if (instance == null) {
            synchronized (AdminApiFactory.class) {
                if (instance == null) {
                    instance = new AdminApiFactory();
                }
            }
        }
        return instance;
    }

    public synchronized IAdminApi getAdminApi() {
        if (adminApi == null) {
            Retrofit retrofit = DataApiFactory.createRetrofit(DataConstant.SERVER_URL, userAgent);
            adminApi = retrofit.create(IAdminApi.class);
        }
        return adminApi;
    }
}
