/*
 * Builds and caches Retrofit service proxies for the app's backend hosts. newRetrofitCreate
 * derives an OkHttp client from OkHttpHelper's shared client and adds timeouts, a query-parameter
 * and User-Agent interceptor, and a logging interceptor. It then wraps that client in Retrofit
 * with an RxJava adapter and a Gson converter. The singleton's getters create each proxy on first
 * use, and initServerApi fills the static identity fields the interceptor reads.
 */
package com.lorlanex.android.tiku.data;

import android.text.TextUtils;

import com.zaltenex.android.hqdns.OkHttpHelper;
import com.lorlanex.android.tiku.data.home.reponse.IHomeApi;
import com.lorlanex.android.tiku.mycourse.IStudyCenterApi;
import com.lorlanex.android.tiku.net.DomainConfig;
import com.yy.android.educommon.log.YLog;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiFactory {
    /**
     * Read only while a client is being built, so setDebug must run before the first getter for
     * that proxy. Clients built earlier keep their logging level.
     */
    public static boolean sDebug;

    private static ApiFactory sDataApiFactory;
    private static String sAppId;
    private static String sAppVersion;
    private static String sUserAgent = "";
    /**
     * These defaults are sent on every request until initServerApi overwrites them.
     */
    private static int sOrgId = 2;
    private static int sPSCHId = 14;
    private static int sSCHId = 2;

    private IServerApi mServerApi;

    private ITikuApi mTikuApi;
    private IHomeApi mIHomeApi;

    /**
     * Double-checked lazy creation, so concurrent first calls still yield one instance and the
     * cached proxies below are shared app-wide.
     */
    public static ApiFactory getInstance() {
        if (sDataApiFactory == null) {
            synchronized (ApiFactory.class) {
                if (sDataApiFactory == null) {
                    sDataApiFactory = new ApiFactory();
                }
            }
        }
        return sDataApiFactory;
    }

    /**
     * Each call builds a fresh client and proxy. newBuilder keeps the base client's other settings
     * while overriding connect and read timeouts to 30 seconds.
     */
    public static <T> T newRetrofitCreate(String baseUrl, Class<T> service) {
        OkHttpClient.Builder builder = OkHttpHelper.getOkHttpClient()
                .newBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);


        // The static fields are read when each request is sent, not when the client is built. A
        // request to /a?x=1 made before initServerApi therefore gets _os=1, org_id=2, pschId=14
        // and schId=2 appended after x=1, and later calls to initServerApi change what existing
        // clients send.
        builder.addInterceptor(new Interceptor() {

            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                HttpUrl httpUrl = request.url()
                        .newBuilder()
                        .addQueryParameter("_os", "1")
                        .addQueryParameter("_appid", sAppId)
                        .addQueryParameter("org_id", String.valueOf(sOrgId))
                        .addQueryParameter("pschId", String.valueOf(sPSCHId))
                        .addQueryParameter("schId", String.valueOf(sSCHId))
                        .addQueryParameter("_v", sAppVersion)
                        .build();
                Request.Builder requestBuilder = request.newBuilder();
                // An empty or null agent leaves whatever User-Agent header the request already
                // had.
                if(!TextUtils.isEmpty(sUserAgent)){
                    requestBuilder.header("User-Agent", sUserAgent);
                }
                requestBuilder.url(httpUrl);
                return chain.proceed(requestBuilder.build());
            }
        });
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String s) {
                YLog.info(this, s);
            }
        });
        // Request URLs and bodies carry user tokens; only log them in debug builds
        httpLoggingInterceptor.setLevel(sDebug ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Added after the parameter interceptor, so the log shows the rewritten URL and headers.
        builder.addInterceptor(httpLoggingInterceptor);
        OkHttpClient okHttpClient = builder
                .build();
        return new Retrofit.Builder().client(okHttpClient)
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void setUserAgent(String userAgent) {
        sUserAgent = userAgent;
    }

    public IServerApi getServerApi() {
        return mServerApi;
    }

    /**
     * Created once and cached. The base URL is fixed from DomainConfig at that first call, so a
     * later change there does not reach this proxy.
     */
    public ITikuApi getTikuApi() {
        if (mTikuApi == null) {
            mTikuApi = newRetrofitCreate(DomainConfig.getInstance().getTikuUrl(), ITikuApi.class);
        }
        return mTikuApi;
    }

    public IHomeApi getHomeApi() {
        if (mIHomeApi == null) {
            mIHomeApi = newRetrofitCreate(DomainConfig.getInstance().getTikuUrl(), IHomeApi.class);
        }
        return mIHomeApi;
    }

    private IRetrofitKjApi mIRetrofitKjApi;

    private IStudyCenterApi mIStudyCenterApi;

    public IRetrofitKjApi getRetrofitKjApi() {
        if (mIRetrofitKjApi == null) {
            mIRetrofitKjApi = newRetrofitCreate(DomainConfig.getInstance().getKjUrl(), IRetrofitKjApi.class);
        }
        return mIRetrofitKjApi;
    }

    public IStudyCenterApi getStudyCenterApi() {
        if (mIStudyCenterApi == null) {
            mIStudyCenterApi = newRetrofitCreate(IStudyCenterApi.a, IStudyCenterApi.class);
        }
        return mIStudyCenterApi;
    }

    private JApi mJApi;

    public JApi getJApi() {
        if (mJApi == null) {
            mJApi = newRetrofitCreate(DomainConfig.getInstance().getJavaUrl(), JApi.class);
        }
        return mJApi;
    }

    /**
     * Returns null from getServerApi until this runs. The wrapper is built only on the first call,
     * while every call overwrites the identity fields used by all clients.
     */
    public void initServerApi(String kjUrl, String hqwxUrl,String appId,String appVersionName,String userAgent, int orgId, int pschId, int schId) {
        if (mServerApi == null) {
            mServerApi = new ServerApiOkClientImpl(kjUrl, hqwxUrl);
        }
        sAppId = appId;
        sAppVersion = appVersionName;
        sUserAgent = userAgent;
        sOrgId = orgId;
        sPSCHId = pschId;
        sSCHId = schId;
    }
}
