package com.lorlanex.android.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velrono.data.DataConstant;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/** What the account tests share: waiting for the app's io work, and the stand-in server's state. */
public class AccountTestSupport {

    /** runs the main looper until the condition holds (10 s at most) */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten-second deadline; once it passes, the assert fails the test with "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // The sleep gives the io threads time; idling the main looper then delivers the
            // results they posted to it.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static JsonObject server(String pathAndQuery) throws Exception {
        // Query values are appended unencoded, so callers must pass URL-safe text.
        try (InputStreamReader in = new InputStreamReader(new URL(DataConstant.SERVER_URL + pathAndQuery).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** the SMS code the server sent last to this phone, as the user reads it */
    public static String smsCode(String mobile) throws Exception {
        // The code is read from the response's data field as a string.
        return server("/test/account/sms?mobile=" + mobile).get("data").getAsString();
    }

    public static void newUser(String mobile, String password, boolean mobileVerified) throws Exception {
        // The response is ignored; a failed request shows only as an exception.
        server("/test/account/user?mobile=" + mobile + "&password=" + password + "&mobileVerified=" + mobileVerified);
    }
}
