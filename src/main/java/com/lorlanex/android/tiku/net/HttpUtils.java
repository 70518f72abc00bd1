/*
 * Holds the app's shared OkHttp client and builds requests and derived clients around it. init
 * stores the client from OkHttpHelper, and getClient returns it but throws until init has run.
 * getDownloadClient and getPlainClient cache copies of that client without its application
 * interceptors. Request builders attach a tag that cancelCalls later matches against a
 * dispatcher's calls. A separate HttpURLConnection path sends PUT requests, and small helpers
 * build query strings, strip a prefix from a JSON body and set the static hostMode.
 */
package com.lorlanex.android.tiku.net;

import android.content.Context;

import com.zaltenex.android.hqdns.OkHttpHelper;
import com.lorlanex.android.tiku.net.download.Download;
import com.lorlanex.android.tiku.net.download.DownloadInterceptor;
import com.lorlanex.android.tiku.utils.LogUtils;
import com.yy.android.educommon.log.YLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class HttpUtils {
    /**
     * Set by applySipConfig from the last dot-separated part of the sip value, and left unchanged
     * when that part is not an integer.
     */
    public static int hostMode = 0;

    /** 基础client */
	private static OkHttpClient baseClient;
	private static final String CHARSET_NAME = "UTF-8";
    private static OkHttpClient.Builder clientBuilder;
    private static OkHttpClient cachedClient;
    private static OkHttpClient downloadClient;
    private static Download downloadClientOwner;
    private static ExecutorService executor = Executors.newFixedThreadPool(16);

    /**
     * Must run before getClient, execute2, enqueue and the derived-client getters, because all of
     * them build on baseClient.
     */
    public static void init(Context context, Interceptor... interceptors) {
        baseClient = OkHttpHelper.getOkHttpClient();
    }

    /**
     * Returns a 10 MiB (10 × 1024 × 1024 = 10485760 bytes) cache only when the directory did not
     * exist and mkdirs created it. An existing directory, a failed mkdirs or an exception all give
     * null.
     */
    private static Cache createCache() {
        if (!HttpConfig.cacheDir.exists()) {
            try {
                if (HttpConfig.cacheDir.mkdirs()) {
                    return new Cache(HttpConfig.cacheDir, 10485760L);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * A TrustManagerFactory initialised with a null KeyStore uses the system's default CA set. Any
     * failure is logged and leaves the builder's socket factory unchanged.
     */
    private static void installDefaultTrust(OkHttpClient.Builder builder) {
        // Use the platform's default trust store and hostname verification
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustManagers, new SecureRandom());
            builder.sslSocketFactory(sslContext.getSocketFactory());
        } catch (Exception e) {
            YLog.error("", e);
        }
    }

	public static OkHttpClient getClient() {
		if(null == baseClient) {
			throw new RuntimeException("OkClient null!");
		} else {
		    return baseClient;
        }
	}

	/**
	 * Reused while the same Download is passed. A different Download gets a newly built client,
	 * so the interceptor is bound to that download.
	 */
	public static OkHttpClient getDownloadClient(Download download) {
        // newBuilder shares the base client's connection pool and dispatcher. Clearing
        // interceptors drops the base application interceptors, and the DownloadInterceptor is
        // added as a network interceptor.
        if (downloadClient == null || downloadClientOwner != download) {

            OkHttpClient.Builder b = baseClient.newBuilder();
            b.interceptors().clear();
            b.addNetworkInterceptor(new DownloadInterceptor(download));
            downloadClient = b.build();
            downloadClientOwner = download;
        }
        return downloadClient;
    }

    public static OkHttpClient getPlainClient() {
	    // Built once and then reused, so a later init that replaces baseClient does not reach it.
	    // It keeps the base network interceptors and other settings.
	    if (cachedClient == null) {
	        OkHttpClient.Builder b = baseClient.newBuilder();
	        b.interceptors().clear();
	        cachedClient = b.build();
        }
        return cachedClient;
    }

    /**
     * Blocks until the response headers arrive, and the caller must close the returned Response.
     */
    public static Response execute2(Request request) throws IOException {
        return getClient().newCall(request).execute();
    }

	public static void enqueue(Request request, Callback callback) {
		getClient().newCall(request).enqueue(callback);
	}

	public static String formatParams(List<BasicNameValuePair> params) {
		return URLEncodedUtils.format(params, CHARSET_NAME);
	}

	/**
	 * Appends '?' and the form-encoded pairs, so for url u with a=1 and b="x y" the result is
	 * u?a=1&b=x+y. The url must not already carry a query string.
	 */
	public static String buildUrlWithParams(String url, List<BasicNameValuePair> params) {
		return url + "?" + formatParams(params);
	}
	
	/**
	 * Unlike buildUrlWithParams, the name and value are not encoded, so they must already be
	 * URL-safe.
	 */
	public static String  buildUrlWithParam(String url, String paramName, String paramValue) {
		return url + "?" + paramName + "=" + paramValue;
	}

	/**
	 * headers(...) replaces every header on the builder, and cancelCalls compares the tag with
	 * equals.
	 */
	public static  Request buildPostRequest(String url, Headers headers, RequestBody body, Object tag) {
		return new Request.Builder()
				.post(body)
				.headers(headers)
				.url(url)
				.tag(tag)
				.build();
	}

	public static Request buildPutRequest(String url, Headers headers, RequestBody body, Object tag) {
        return new Request.Builder()
                .put(body)
                .headers(headers)
                .url(url)
                .tag(tag)
                .build();
    }

    public static Request buildDeleteRequest(String url, Headers headers, Object tag) {
        return new Request.Builder()
                .delete()
                .headers(headers)
                .url(url)
                .tag(tag)
                .build();
    }

	public static  Request buildGetRequest(String url, Headers headers, Object tag) {
		return new Request.Builder()
				.get()
				.headers(headers)
				.url(url)
				.tag(tag)
				.build();
	}

    private static void applySipConfig(JSONObject sipJson) {
        String sip = sipJson.optString("sip");

        String[] split = sip.split("\\.");

        try {
        	// For sip "a.b.3" the last part is "3", so hostMode becomes 3. A missing field or a
        	// non-numeric last part throws inside the try and is only printed.
        	hostMode = Integer.valueOf(split[split.length -1]);
			LogUtils.d("filterSip", "HttpUtils, set host mode to +" + hostMode);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	/**
	 * The search runs on a lowercased copy but the cut is made on the original, so
	 * "abc{"status":1}" becomes "{"status":1}". With no marker, indexOf gives -1, substring
	 * throws, and the input is returned unchanged; a null input returns null.
	 */
	public static String stripJsonPrefix(String json) {
		try {
			int indexOfJson = json.toLowerCase().indexOf("{\"status\"");
			if (indexOfJson != 0) {
				json = json.substring(indexOfJson, json.length());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return json;
	}

    public static String putToUrl(String urlstr,String cont) throws Exception {
        URL url = new URL(urlstr);
		final String CONTENT_TYPE = "Content-Type";
        final String RESPONSE_CHARSET = "utf-8";
        final String REQUEST_CHARSET = "utf-8";
        final String ACCEPT_ENCODING = "Accept-Encoding";
        HttpURLConnection conn = (HttpURLConnection)url.openConnection();
        conn.setRequestMethod("PUT");
        conn.setDoInput(true);
        conn.setDoOutput(true);
        // 设置请求的header
        conn.setRequestProperty(CONTENT_TYPE, "application/x-www-form-urlencoded; charset=" + RESPONSE_CHARSET);
        conn.setRequestProperty("Accept", "Application/json;q=0.9,*/*;q=0.8");
        conn.setRequestProperty(ACCEPT_ENCODING, "gzip,deflate");
        conn.setRequestProperty("Accept-Charset", REQUEST_CHARSET);
        conn.setRequestProperty("ClientType", "Android");
        conn.setRequestProperty("ClientVer", "1.0");

        // The body is fully written and the stream closed before the response code and response
        // stream are read.
        OutputStream os = conn.getOutputStream();
        os.write(cont.getBytes(REQUEST_CHARSET));
        os.close();
        LogUtils.d("connection status: " +conn.getResponseCode());
        InputStream in = conn.getInputStream();
        String contentEncoding = conn.getContentEncoding();
        // The response is unwrapped by its Content-Encoding because the request advertised gzip
        // and deflate.
        if ("gzip".equalsIgnoreCase(contentEncoding)) {
            in = new GZIPInputStream(in);
        } else if ("deflate".equalsIgnoreCase(contentEncoding)) {
            in = new InflaterInputStream(in);
        }
        BufferedReader br = new BufferedReader(new InputStreamReader(in));
        String data = "";
        String line = null;
        // readLine drops line terminators, so a multi-line body comes back joined with no
        // separators.
        while ((line = br.readLine()) != null) {
            data += line;
        }
        LogUtils.d("HttpUrlConn do put result: "+data);
        br.close();
        return data;
    }

    /**
     * A null tag cancels nothing. Queued and running calls are both checked, so a matching call is
     * cancelled whether or not it has started. The lock is the dispatcher's Class object, which is
     * the same for every dispatcher of that class.
     */
    public static void cancelCalls(OkHttpClient client, Object tag) {
        if(tag == null){
            return ;
        }
        Dispatcher dispatcher = client.dispatcher();
        synchronized (dispatcher.getClass()) {
            for (Call call : dispatcher.queuedCalls()) {
                if (tag.equals(call.request().tag()))
                    call.cancel();
            }
            for (Call call : dispatcher.runningCalls()) {
                if (tag.equals(call.request().tag()))
                    call.cancel();
            }
        }
    }
}
