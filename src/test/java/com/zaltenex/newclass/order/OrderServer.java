package com.zaltenex.newclass.order;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.util.UserStore;

import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What the order tests do besides the app: log a user in as the account code saves it, and put
 * rows in the stand-in server's state over HTTP.
 */
public final class OrderServer {

    public static final String TOKEN = "order-test-passport";

    private OrderServer() {
    }

    public static void login(Context context, String passport) {
        User user = new User();
        user.setId(42);
        user.setPassport(passport);
        UserStore.getInstance().saveUser(context, user);
    }

    public static void call(String path, String... params) throws Exception {
        HttpUrl.Builder url = HttpUrl.get(System.getProperty("tiku.server") + path).newBuilder();
        for (int i = 0; i < params.length; i += 2) {
            url.addQueryParameter(params[i], params[i + 1]);
        }
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url.build()).build()).execute()) {
            assertTrue(response.body().string(), response.isSuccessful());
        }
    }

    /** Puts a row, JSON with single quotes, in a table of the server. */
    public static void put(String table, String json) throws Exception {
        call("/test/order/put", "table", table, "json", json.replace('\'', '"'));
    }

    /** Runs the main looper until the condition holds, for at most 5 s of io work. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean reached = condition.getAsBoolean();
        for (int i = 0; i < 100 && !reached; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            reached = condition.getAsBoolean();
        }
        assertTrue("condition not reached", reached);
    }
}
