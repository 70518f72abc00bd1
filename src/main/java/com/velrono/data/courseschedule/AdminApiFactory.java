package com.velrono.data.courseschedule;

import com.velrono.data.DataApiFactory;
import com.velrono.data.DataConstant;

/**
 * Hands out the course-schedule (admin) API. The application sets the user agent, version and app
 * id once with {@link #a(String, String, String)}.
 */
public class AdminApiFactory {

    private static volatile AdminApiFactory instance;

    private static String userAgent;
    private static String version;
    private static String appId;

    public static void a(String userAgent, String version, String appId) {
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
}
