package com.lorlanex.android.tiku;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.account.AccountTestSupport;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.velrono.data.DataConstant;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;

/**
 * What the question-bank tests share: the agreement that starts the app's services, the stand-in
 * server, a signed-in user, waiting for io work.
 */
public final class TikuTestSupport {

    private TikuTestSupport() {
    }

    /**
     * Sends a request to the account test server. ASCII passes through as is, so '?', '&' and '='
     * keep their roles; any other char is UTF-8 percent-encoded on its own, e.g. "：" becomes
     * "%EF%BC%9A". Any failure becomes an AssertionError that fails the test.
     */
    public static JsonObject get(String pathAndQuery) {
        try {
            StringBuilder ascii = new StringBuilder();
            for (char c : pathAndQuery.toCharArray()) {
                ascii.append(c < 128 ? String.valueOf(c) : java.net.URLEncoder.encode(String.valueOf(c), "UTF-8"));
            }
            return AccountTestSupport.server(ascii.toString());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The user starts the app (home) and agrees to the user agreement and privacy policy. */
    public static HomeActivity agree() {
        // Home is built first so that its agreement dialog is the one answerAgreement finds.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        answerAgreement(DialogInterface.BUTTON_POSITIVE);
        return home;
    }

    /** The user answers the agreement dialog on screen (the launcher's or a link's). */
    public static void answerAgreement(int button) {
        // crash reports go to the local server, not to Bugly's own host, once the services start
        CrashReport.setServerUrl(DataConstant.SERVER_URL);
        // Clicks a button of the most recently shown AlertDialog, which must be the agreement.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** signs a new user in through the account server's password login */
    public static User login(Context context, String mobile) throws Exception {
        // Every user made here has the same password, which the login request below repeats.
        AccountTestSupport.newUser(mobile, "pw123456", true);
        JsonObject data = get("/account/login/password?username=" + mobile + "&password=pw123456").getAsJsonObject("data");
        User user = new Gson().fromJson(data, User.class);
        // The id is taken from the data's "uid" and set explicitly before the user is saved.
        user.setId(data.get("uid").getAsLong());
        UserStore.getInstance().saveUser(context, user);
        return user;
    }

    /**
     * Polls up to 10000 ms: checks first, then sleeps 20 ms and idles the main looper so
     * main-thread callbacks of background work can run. It fails only on a false check after the
     * deadline.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
