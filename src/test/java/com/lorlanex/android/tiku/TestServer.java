package com.lorlanex.android.tiku;


import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Reaches the stand-in server's test endpoints over HTTP. */
public final class TestServer {

    private TestServer() {
    }

    public static String get(String pathAndQuery) {
        Request request = new Request.Builder().url(System.getProperty("tiku.server") + pathAndQuery).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
