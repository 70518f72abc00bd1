package com.zaltenex.newclass.order;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlanex.android.tiku.TikuTestSupport;
import com.zaltenex.newclass.order.activity.OrderConfirmActivity;

import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.robolectric.Robolectric;

/**
 * What the order tests do besides the app: sign a user in through the account server, put rows
 * in the stand-in server's state (the catalogue, coupons) and call it over HTTP, and order goods
 * on order confirm as a user does.
 */
public final class OrderServer {

    private OrderServer() {
    }

    /** signs the user of the phone in and returns the passport the account server issued */
    public static String login(Context context, String mobile) throws Exception {
        // The passport is what the server's calls take as the user's token.
        return TikuTestSupport.login(context, mobile).getPassport();
    }

    public static String call(String path, String... params) throws Exception {
        // The base comes from tiku.server, which ServerListener sets; without it the text starts
        // with "null" and HttpUrl.get throws.
        HttpUrl.Builder url = HttpUrl.get(System.getProperty("tiku.server") + path).newBuilder();
        // params are name, value pairs; an odd count throws on the last name.
        for (int i = 0; i < params.length; i += 2) {
            url.addQueryParameter(params[i], params[i + 1]);
        }
        // try-with-resources closes the response, which frees its connection.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url.build()).build()).execute()) {
            String body = response.body().string();
            // The body is the assertion's message, so a failing call shows what the server said.
            assertTrue(body, response.isSuccessful());
            return body;
        }
    }

    /** Puts a row, JSON with single quotes, in a table of the server. */
    public static void put(String table, String json) throws Exception {
        // Single quotes let the JSON be written inside Java strings; a single quote inside a value
        // is turned into a double one too.
        call("/test/order/put", "table", table, "json", json.replace('\'', '"'));
    }

    /** Opens order confirm for the goods of the group, as the goods page starts it. */
    public static OrderConfirmActivity openConfirm(int groupId, String goodsId) {
        // A bare activity starts confirm as the goods page would; the intent it recorded opens the
        // real page.
        Activity goodsPage = Robolectric.buildActivity(Activity.class).setup().get();
        OrderConfirmActivity.start(goodsPage, groupId, goodsId, false, true);
        return Robolectric.buildActivity(OrderConfirmActivity.class, shadowOf(goodsPage).getNextStartedActivity()).setup().get();
    }

    /**
     * Submits order confirm once it shows the price (and the address, where one is asked for);
     * returns the pay page that the order opens.
     */
    public static Intent submit(OrderConfirmActivity confirm, String price) throws Exception {
        TextView priceView = confirm.findViewById(R.id.tv_price);
        View contacts = confirm.findViewById(R.id.order_contacts_layout);
        // Waits for the price and for the contacts panel, where shown, to hold an address rather
        // than its placeholder; an earlier click would be refused.
        waitFor(() -> priceView.getText().toString().equals(price) && (contacts.getVisibility() != View.VISIBLE
                || !"请填写收货地址".equals(((TextView) ((ViewGroup) contacts).getChildAt(0)).getText().toString())));
        confirm.findViewById(R.id.btn_confirm).performClick();
        // An array, since the lambda cannot assign a local.
        Intent[] pay = new Intent[1];
        // getNextStartedActivity takes the intent off the queue, so it is kept on the first
        // non-null read.
        waitFor(() -> (pay[0] = shadowOf(confirm).getNextStartedActivity()) != null);
        return pay[0];
    }

    /** Runs the main looper until the condition holds, for at most 5 s of io work. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean reached = condition.getAsBoolean();
        // Worked: at most 100 rounds of 50 ms, 5 s in all; idle runs what io threads posted to the
        // main looper meanwhile.
        for (int i = 0; i < 100 && !reached; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            reached = condition.getAsBoolean();
        }
        // Fails the test, rather than returning, when the condition never held.
        assertTrue("condition not reached", reached);
    }
}
