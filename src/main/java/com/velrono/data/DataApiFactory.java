/*
 * Builds and caches the clients for the data platform's servers. Four static settings, filled by
 * init, feed one lazily made factory; init also drops that factory so the next getInstance starts
 * afresh. Each getter creates its API on the first call and then returns the same object. The
 * Retrofit interfaces share one Retrofit, and the order, kj and message APIs share one HqHttp.
 * Both rest on createClient's OkHttp client, and HqHttp turns a URL and its parameters into a
 * blocking GET whose answer gson parses.
 */
package com.velrono.data;

import android.content.Context;

import com.google.gson.Gson;
import com.velrono.data.db.DaoFactory;
import com.velrono.data.db.IDBApi;
import com.velrono.data.server.IServerApi;
import com.velrono.data.server.ServerApiImpl;
import com.velrono.data.server.helpcenter.IHelpCenterApi;
import com.velrono.data.server.impl.IOtherjApi;
import com.velrono.data.server.impl.IAppApi;
import com.velrono.data.server.impl.IKjApi;
import com.velrono.data.server.impl.KjApiImpl;
import com.velrono.data.server.msgcenter.IMsgCenterApi;
import com.velrono.data.server.msgcenter.MsgCenterApiImpl;
import com.zaltenex.android.hqdns.IHqHttp;

import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Hands out the data platform's server APIs. The application sets the user agent, version, app id
 * and server URL once with {@link #init(String, String, String, String)} before the first use.
 */
public class DataApiFactory {

    /**
     * volatile, so a factory built in one thread is fully visible to another thread that reads it
     * as non-null on getInstance's unlocked path.
     */
    private static volatile DataApiFactory instance;

    private static String userAgent;
    private static String version;
    private static String appId;
    /**
     * Defaults to DataConstant.SERVER_URL, so a factory used before init points there; userAgent
     * and appId stay null until init runs.
     */
    private static String serverUrl = DataConstant.SERVER_URL;

    private Context context;
    private Retrofit retrofit;
    private IHqHttp hqHttp;
    private IKjApi kjApi;
    private IServerApi serverApi;
    private IOtherjApi otherjApi;
    private IHelpCenterApi helpCenterApi;
    private IMsgCenterApi messageApi;
    private IAppApi appApi;

    /**
     * Settings are read only when an API is first built, so this should run before any use.
     * Factories obtained earlier keep their cached APIs.
     */
    public static void init(String userAgent, String version, String appId, String serverUrl) {
        DataApiFactory.userAgent = userAgent;
        DataApiFactory.version = version;
        DataApiFactory.appId = appId;
        DataApiFactory.serverUrl = serverUrl;
        // the APIs handed out so far were built on the earlier settings
        instance = null;
    }

    /**
     * Double-checked locking: the outer check skips the lock once a factory exists, and the inner
     * check stops two threads that both saw null from each building one.
     */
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

    /**
     * Keeps the application context rather than the one passed in; the argument must not be null.
     */
    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The order API shares this factory's HqHttp and its single KjApiImpl. The nested synchronized
     * getters take the same monitor again, which Java's reentrant locks allow.
     */
    public synchronized IServerApi getOrderApi() {
        if (serverApi == null) {
            serverApi = new ServerApiImpl(getHqHttp(), serverUrl, appId, getKjApi());
        }
        return serverApi;
    }

    /**
     * Not cached here and not reset by init: every factory returns the one DaoFactory.
     */
    public IDBApi getDBApi() {
        return DaoFactory.getInstance();
    }

    public synchronized IOtherjApi getOtherjApi() {
        if (otherjApi == null) {
            otherjApi = getRetrofit().create(IOtherjApi.class);
        }
        return otherjApi;
    }

    /**
     * The service-teacher (wechat sale) calls are part of the otherj server's API.
     */
    public IOtherjApi getWechatSaleApi() {
        return getOtherjApi();
    }

    public synchronized IAppApi getAppApi() {
        if (appApi == null) {
            appApi = getRetrofit().create(IAppApi.class);
        }
        return appApi;
    }

    public synchronized IHelpCenterApi getHelpCenterApi() {
        if (helpCenterApi == null) {
            helpCenterApi = getRetrofit().create(IHelpCenterApi.class);
        }
        return helpCenterApi;
    }

    public synchronized IMsgCenterApi getMessageApi() {
        if (messageApi == null) {
            // Uses the same HqHttp as the order and kj APIs; its third argument is null.
            messageApi = new MsgCenterApiImpl(getHqHttp(), appId, null);
        }
        return messageApi;
    }

    private synchronized IKjApi getKjApi() {
        if (kjApi == null) {
            kjApi = new KjApiImpl(getHqHttp(), serverUrl, appId);
        }
        return kjApi;
    }

    private synchronized IHqHttp getHqHttp() {
        if (hqHttp == null) {
            hqHttp = new HqHttp(createClient(userAgent));
        }
        return hqHttp;
    }

    /**
     * Shared by the otherj, app and help-center APIs, and serverUrl and userAgent are read only
     * once, here.
     */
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
    public static Retrofit createRetrofit(String serverUrl, String userAgent) {
        // Retrofit rejects a base URL whose path does not end in "/", hence the check. A null
        // serverUrl throws NullPointerException at endsWith, and each call builds its own
        // OkHttpClient.
        return new Retrofit.Builder()
                .baseUrl(serverUrl.endsWith("/") ? serverUrl : serverUrl + "/")
                .client(createClient(userAgent))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    private static OkHttpClient createClient(final String userAgent) {
        return new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // A null or empty user agent leaves the request as it is. header replaces
                        // any User-Agent the request already carries rather than adding a second
                        // one.
                        if (userAgent != null && !userAgent.isEmpty()) {
                            request = request.newBuilder().header("User-Agent", userAgent).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
    }

    /**
     * Sends the params as the query of a GET and parses the JSON answer with gson; an answer
     * other than 2xx is thrown as an IOException.
     */
    private static class HqHttp implements IHqHttp {
        private final OkHttpClient client;
        private final Gson gson = new Gson();

        HqHttp(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public <T> T request(String url, Hashtable<String, String> params, Class<T> clazz) throws Exception {
            // HttpUrl.get throws IllegalArgumentException for a URL it cannot parse.
            // addQueryParameter encodes each pair, and a Hashtable yields them in no fixed order
            // and never holds nulls.
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
            Request request = new Request.Builder().url(urlBuilder.build()).build();
            // execute blocks the calling thread until the answer comes. try-with-resources closes
            // the response even when the status check throws.
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + url);
                }
                return gson.fromJson(response.body().charStream(), clazz);
            }
        }
    }
}
