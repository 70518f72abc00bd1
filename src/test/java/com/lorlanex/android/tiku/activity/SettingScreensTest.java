/*
 * Exercises the settings screen and the reset-password and about screens it leads to, each under
 * Robolectric. Settings screens are built fresh by open(), so reopening one shows whatever its
 * last action stored. Actions that ask first are finished by confirm(), which presses the latest
 * dialog's positive button and runs the main looper. Row clicks are checked through
 * clickAndGetStarted(), which reads the next intent the application recorded.
 */
package com.lorlanex.android.tiku.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.SwitchCompat;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.TikuTestSupport;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.browse.BrowseActivity;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
import com.zaltenex.newclass.address.UserAddressManListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A new instance on each call, so a second open() reads stored state again.
     */
    private SettingActivity open() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    /**
     * Needs a dialog shown by the click just before it; idling lets the work posted by the button
     * run before the test asserts.
     */
    private static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Each call takes one intent off the application's queue, so successive clicks are checked one
     * by one.
     */
    private Intent clickAndGetStarted(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void pushSwitchIsSavedAndReadBack() {
        SwitchCompat push = open().findViewById(R.id.sb_jpush);
        // The push switch starts on with nothing stored.
        assertTrue(push.isChecked());
        push.performClick();
        assertFalse(EduPrefStore.getInstance().isReceiveJpush(app));
        // A newly opened screen shows the stored off value.
        assertFalse(((SwitchCompat) open().findViewById(R.id.sb_jpush)).isChecked());
    }

    @Test
    public void clearCacheEmptiesTheCache() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "img"))) {
            // Exactly 3 * 1024 = 3072 bytes, which the screen shows as 3072 / 1024 = "3.00KB".
            out.write(new byte[3 * 1024]);
        }
        SettingActivity setting = open();
        TextView size = setting.findViewById(R.id.tv_clear_cache);
        assertEquals("3.00KB", size.getText().toString());
        setting.findViewById(R.id.rl_clear_cache).performClick();
        confirm();
        // The whole cache directory is emptied, not just the file written above; zero is then
        // shown as "0KB", without decimals.
        assertEquals(0, app.getCacheDir().list().length);
        assertEquals("0KB", size.getText().toString());
    }

    @Test
    public void logoutForgetsTheUserAndOpensHomeWithoutTheirAnnouncement() throws Exception {
        TikuTestSupport.agree();
        User user = TikuTestSupport.login(app, "13700000401");
        // Adds a message for this user so that the home marquee has something of theirs to drop
        // after logout.
        TikuTestSupport.get("/test/tiku/pop_msg?uid=" + user.getId() + "&title=mine");
        ViewFlipper shown = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.marquee_view);
        // Two rows while logged in: the user's message and one more row.
        TikuTestSupport.waitFor(() -> shown.getChildCount() == 2);
        SettingActivity setting = open();
        setting.findViewById(R.id.btn_exit_logined).performClick();
        confirm();
        // After logout the stored user id reads 0.
        assertEquals(0, UserHelper.getUserId(app));
        assertTrue(setting.isFinishing());
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home is built from the intent logout started, so any extras it carries apply.
        ViewFlipper marquee = Robolectric.buildActivity(HomeActivity.class, home).setup().get().findViewById(R.id.marquee_view);
        // only the assessment hint is left
        assertEquals(1, marquee.getChildCount());
        // The row left is not the user's message, which would carry the prefix MyIntentServiceTest
        // shows on message rows.
        assertFalse(((TextView) marquee.getChildAt(0)).getText().toString().startsWith("公告"));
    }

    @Test
    public void rowsOpenTheirPages() {
        // The account-security row goes through the router, so a root handler maps
        // "/accountSecurity" to a plain Activity; the last assertion checks only the path of that
        // route.
        DefaultRootUriHandler root = new DefaultRootUriHandler(app);
        root.register("/accountSecurity", Activity.class);
        Router.init(root);
        SettingActivity setting = open();
        assertEquals(ResetPasswordActivity.class.getName(), clickAndGetStarted(setting, R.id.tv_reset_pwd).getComponent().getClassName());
        assertEquals(AppAboutActivity.class.getName(), clickAndGetStarted(setting, R.id.tv_about).getComponent().getClassName());
        assertEquals(AnnounceActivity.class.getName(), clickAndGetStarted(setting, R.id.tv_announce_list).getComponent().getClassName());
        assertEquals(UserAddressManListActivity.class.getName(), clickAndGetStarted(setting, R.id.tv_address).getComponent().getClassName());
        Intent protocol = clickAndGetStarted(setting, R.id.tv_user_protocol);
        assertEquals(BrowseActivity.class.getName(), protocol.getComponent().getClassName());
        // The user-protocol row opens the browser screen with a URL ending in "/protocol/user".
        assertTrue(protocol.getStringExtra("extra_url").endsWith("/protocol/user"));
        assertEquals("/accountSecurity", clickAndGetStarted(setting, R.id.tv_account_security).getData().getPath());
    }

    @Test
    public void saveIsEnabledOnlyWhileAllThreeFieldsHoldText() {
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        Button save = reset.findViewById(R.id.btn_save);
        ((EditText) reset.findViewById(R.id.et_original_password)).setText("old");
        ((EditText) reset.findViewById(R.id.et_reset_password)).setText("new");
        assertFalse(save.isEnabled());
        EditText confirm = reset.findViewById(R.id.et_confirm_password);
        confirm.setText("new");
        assertTrue(save.isEnabled());
        confirm.setText("");
        assertFalse(save.isEnabled());
    }

    @Test
    public void aboutShowsTheVersionAndDialsTheServicePhones() {
        AppAboutActivity about = Robolectric.buildActivity(AppAboutActivity.class).setup().get();
        assertEquals("V 5.3.6-2809", ((TextView) about.findViewById(R.id.about_text_version)).getText().toString());
        // Each service-phone row asks first, so confirm() must run before a dial intent exists;
        // ACTION_DIAL opens the dialer without placing a call.
        about.findViewById(R.id.rlty_service_phone_shouhou).performClick();
        confirm();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10100080", dial.getDataString());
        about.findViewById(R.id.rlty_service_phone).performClick();
        confirm();
        // The second row's number comes from the service_phone string resource, not from a
        // literal.
        assertEquals("tel:" + about.getString(R.string.service_phone), shadowOf(app).getNextStartedActivity().getDataString());
    }
}
