package com.velrono.data;

/**
 * Base URLs of the app's servers. They all come from one setting, the system property
 * {@code tiku.server} (the start command and the tests point it at the stand-in server).
 */
public class DataConstant {

    /**
     * Read once when the class loads; setting the property later changes nothing. Has no trailing
     * "/", hence the + "/" below.
     */
    public static final String SERVER_URL = System.getProperty("tiku.server", "http://127.0.0.1:8080");

    public static final String API_HOST = SERVER_URL;
    public static final String KJ_HOST = SERVER_URL;
    public static final String OTHERJ_HOST = SERVER_URL;
    public static final String API_BASE_URL = SERVER_URL + "/";
    public static final String OTHERJ_BASE_URL = SERVER_URL + "/";
    public static final String DISCOVER_BASE_URL = SERVER_URL + "/";
    public static final String CSPRO_BASE_URL = SERVER_URL + "/";
}
