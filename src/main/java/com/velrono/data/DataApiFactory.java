package com.velrono.data;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hands out the data platform's server APIs. The application sets the user agent, version, app id
 * and server URL once with {@link #a(String, String, String, String)} before the first use.
 */
public class DataApiFactory {

    private static volatile DataApiFactory instance;

    private static String userAgent;
    private static String version;
    private static String appId;
    private static String serverUrl = DataConstant.SERVER_URL;

    private Context context;
    private Retrofit retrofit;

    public static void a(String userAgent, String version, String appId, String serverUrl) {
        DataApiFactory.userAgent = userAgent;
        DataApiFactory.version = version;
        DataApiFactory.appId = appId;
        DataApiFactory.serverUrl = serverUrl;
    }

    public static DataApiFactory getInstance() {
        if (instance == null) {
            synchronized (DataApiFactory.class) {
                if (instance == null) {
                    instance = new DataApiFactory();
                }
            }
        }
        return instance;
    }

    public void a(Context context) {
        this.context = context.getApplicationContext();
    }

    private synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            retrofit = createRetrofit(serverUrl, userAgent);
        }
        return retrofit;
    }

    /**
     * A Retrofit on the given server (a trailing "/" is added when missing) that sends the given
     * user agent with every request, parses JSON with gson and returns RxJava Observables.
     */
    public static Retrofit createRetrofit(String serverUrl, final String userAgent) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        if (!TextUtils.isEmpty(userAgent)) {
                            request = request.newBuilder().header("User-Agent", userAgent).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(serverUrl.endsWith("/") ? serverUrl : serverUrl + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
