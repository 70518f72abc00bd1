/*
 * Drives the deep-link starter screen through its outcomes: agreement followed by login and entry
 * into a live class, refusal of the agreement, a link without a token, and no link at all. Before
 * every test the seven permissions are granted and the stored user is cleared, so each starter
 * begins logged out. The first test logs in against the server itself, passes the returned uid and
 * passport in the link, and then checks the stored user, the saved device token and the launcher
 * extra of the started classroom screen. The agreement answer must come after the activity is set
 * up, because the starter waits on it.
 */
package com.lorlanex.android.tiku.activity;

import static com.lorlanex.android.account.AccountTestSupport.newUser;
import static com.lorlanex.android.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lorlanex.android.account.repo.UserApiImpl;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.account.ui.activity.PhoneLoginActivity;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.tiku.TikuTestSupport;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.zaltenex.edu.EduEnterActivity;
import com.zaltenex.edu.EduLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStarterActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test, so every starter built below sees these permissions granted and no
     * stored user.
     */
    @Before
    public void permissionsGrantedNobodyLoggedIn() {
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.RECORD_AUDIO", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA", "android.permission.READ_PHONE_STATE");
        UserStore.getInstance().clear(app);
    }

    private static Intent deepLink(String query) {
        // The fixed part carries sid 11, lessonId 13, roomId 14 and the name Live; the argument is
        // appended as is, so it must start with '&'. For example, deepLink("") has no uid or
        // token, which is the case the third test uses.
        return new Intent(Intent.ACTION_VIEW, Uri.parse("edu24oltikuforeconomist://startapp?op=enterclass&sid=11&ssid=12&name=Live&lessonId=13&roomId=14" + query));
    }

    @Test
    public void aFirstStartAgreesThenUidAndTokenLogInAndEnterTheLiveClass() throws Exception {
        // Sets up the account whose phone and password the login on the next line uses.
        newUser("13800000041", "abc_123", true);
        // toBlocking().first() waits for the reply, so the uid and passport are known before the
        // link is built.
        UserResponseRes login = new UserApiImpl().login("13800000041", "abc_123").toBlocking().first();
        AppStarterActivity starter = Robolectric.buildActivity(AppStarterActivity.class,
                deepLink("&uid=" + login.data.uid + "&token=" + login.data.passport)).setup().get();
        // no agreement given yet: the link waits for it
        assertFalse(starter.isFinishing());
        TikuTestSupport.answerAgreement(DialogInterface.BUTTON_POSITIVE);
        // The starter finishes only after the work that follows the agreement, so the test polls
        // instead of asserting at once.
        waitFor(starter::isFinishing);

        assertEquals(login.data.uid, UserStore.getInstance().getUser().getId());
        // the saved device token is the one the server now takes for the user
        String devToken = EduPrefStore.getInstance().getDevToken(app);
        // The token is proven by a live call: getUserInfo with it succeeds only if the server
        // takes it for this uid.
        assertTrue(new UserApiImpl().getUserInfo(login.data.uid, devToken).toBlocking().first().isSuccessful());
        Intent live = shadowOf(starter).getNextStartedActivity();
        // the class opens at the classroom's entry page, with the launcher that launch() checked
        assertEquals(EduEnterActivity.class.getName(), live.getComponent().getClassName());
        EduLauncher launcher = (EduLauncher) live.getSerializableExtra(EduLauncher.LAUNCHER_EXTRA_KEY);
        // 14 and 11 come straight from roomId and sid in the link; lessonId and name are not
        // checked here.
        assertEquals(14, launcher.getRoomId());
        assertEquals(11, launcher.getSid());
        assertEquals(login.data.uid, launcher.getAppUid());
        assertEquals(login.data.passport, launcher.getAppToken());
    }

    @Test
    public void refusingTheAgreementClosesTheLink() {
        AppStarterActivity refused = Robolectric.buildActivity(AppStarterActivity.class, deepLink("")).setup().get();
        TikuTestSupport.answerAgreement(DialogInterface.BUTTON_NEGATIVE);
        // Refusal finishes the starter at once, with no waiting, and nothing is started from it.
        assertTrue(refused.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void withoutTokenPhoneLoginOpensAndWithoutUriItFinishes() {
        // Agreeing first means setup does not stop for the dialog, so the missing-token branch
        // runs during setup.
        TikuTestSupport.agree();
        AppStarterActivity starter = Robolectric.buildActivity(AppStarterActivity.class, deepLink("")).setup().get();
        assertTrue(starter.isFinishing());
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // An activity built with no intent has no link to act on and finishes during setup.
        assertTrue(Robolectric.buildActivity(AppStarterActivity.class).setup().get().isFinishing());
    }
}
