/*
 * Drives the account screens under Robolectric against the HTTP server at DataConstant.SERVER_URL,
 * covering SMS login, password login, password reset, binding a phone after login and WeChat
 * login. Each test starts logged out, types into views by id and clicks. It then uses waitFor to
 * run the main looper until the app's background requests complete, and checks toasts, started
 * activities and the account service. AccountTestSupport creates users on the server and reads the
 * last SMS code it sent.
 */
package com.lorlanex.android.account;

import static com.lorlanex.android.account.AccountTestSupport.newUser;
import static com.lorlanex.android.account.AccountTestSupport.smsCode;
import static com.lorlanex.android.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import com.android.tiku.senioreconomist.wxapi.WXEntryActivity;
import com.lorlanex.android.account.repo.UserApiImpl;
import com.lorlanex.android.account.ui.activity.BindPhoneNumActivity;
import com.lorlanex.android.account.ui.activity.OneKeyLoginActivity;
import com.lorlanex.android.account.ui.activity.PasswordLoginActivity;
import com.lorlanex.android.account.ui.activity.PhoneLoginActivity;
import com.lorlanex.android.account.ui.activity.ResetPasswordActivity;
import com.lorlanex.android.account.ui.activity.VerifyCodeInputActivity;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.service.ServiceFactory;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedOut() {
        // Clears the stored user before each test, so no login carries over from an earlier test.
        UserStore.getInstance().clear(app);
    }

    /**
     * Sets the text directly, without key events; text watchers still fire, which lets the
     * verify-code screen submit without a click.
     */
    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Walks the phone screen, the code screen and a wrong code before the right one, ending logged
     * in with that phone.
     */
    @Test
    public void smsLoginWithTheSentCode() throws Exception {
        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((CheckBox) phone.findViewById(R.id.checkBox)).setChecked(true);
        // Seven digits are refused at once with the require_phone_number toast, with no waitFor,
        // so the check runs before any request.
        type(phone, R.id.et_phone, "1380000");
        phone.findViewById(R.id.btn_get_verify_code).performClick();
        assertEquals(app.getString(R.string.require_phone_number), ShadowToast.getTextOfLatestToast());

        type(phone, R.id.et_phone, "13800000001");
        // With a valid number the code screen opens only after the request returns, which is why
        // the test polls for it.
        phone.findViewById(R.id.btn_get_verify_code).performClick();
        // A one-slot array lets the lambda keep the intent it polled, since a lambda can only
        // capture effectively final locals.
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(phone).getNextStartedActivity()) != null);
        assertEquals(VerifyCodeInputActivity.class.getName(), started[0].getComponent().getClassName());

        // Built from the started intent, so the code screen gets whatever extras the phone screen
        // put in it.
        VerifyCodeInputActivity input = Robolectric.buildActivity(VerifyCodeInputActivity.class, started[0]).setup().get();
        String code = smsCode("13800000001");
        // Picks a code certain to differ from the real one: 000001 when the real code is 000000,
        // and 000000 otherwise.
        type(input, R.id.verify_code_input_layout, code.equals("000000") ? "000001" : "000000");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the input screen open for another try.
        assertFalse(input.isFinishing());

        type(input, R.id.verify_code_input_layout, code);
        // Typing the right code is enough to log in; no button is clicked.
        waitFor(input::isFinishing);
        assertTrue(ServiceFactory.getAccountService().isLoggedIn());
        assertEquals("13800000001", ServiceFactory.getAccountService().getPhone());
        // the login message closes the phone login screen too
        assertTrue(phone.isFinishing());
    }

    @Test
    public void passwordLoginShowsTheServersMessageForAWrongPassword() throws Exception {
        // The mobile is marked verified, so a correct login finishes rather than opening the bind
        // screen as in the unverified test.
        newUser("13800000002", "abc_123", true);
        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        type(login, R.id.et_username, "13800000002");
        type(login, R.id.et_password, "abc_999");
        login.findViewById(R.id.btn_finish).performClick();
        // The toast must match the server's text exactly.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ServiceFactory.getAccountService().isLoggedIn());

        type(login, R.id.et_password, "abc_123");
        login.findViewById(R.id.btn_finish).performClick();
        // The second attempt on the same screen succeeds, so a failed try leaves the form usable.
        waitFor(login::isFinishing);
        assertTrue(ServiceFactory.getAccountService().isLoggedIn());
    }

    @Test
    public void resetPasswordBySmsThenTheNewPasswordLogsIn() throws Exception {
        newUser("13800000003", "old_pass1", true);
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        type(reset, R.id.et_phone, "13800000003");
        // The code request is confirmed by the message_get_verify_success toast before the code is
        // read from the server.
        reset.findViewById(R.id.tv_get_verify_code).performClick();
        waitFor(() -> app.getString(R.string.message_get_verify_success).equals(ShadowToast.getTextOfLatestToast()));

        type(reset, R.id.et_verify_code, smsCode("13800000003"));
        type(reset, R.id.et_password, "new-pass");
        reset.findViewById(R.id.btn_finish).performClick();
        // "new-pass" is refused at once with the require_password toast, with no waitFor, while
        // "new_pass1" is accepted below.
        assertEquals(app.getString(R.string.require_password), ShadowToast.getTextOfLatestToast());

        type(reset, R.id.et_password, "new_pass1");
        reset.findViewById(R.id.btn_finish).performClick();
        waitFor(reset::isFinishing);
        // Checks the server directly through UserApiImpl, blocking on the first result: the new
        // password logs in and the old one no longer does.
        assertTrue(new UserApiImpl().login("13800000003", "new_pass1").toBlocking().first().isSuccessful());
        assertFalse(new UserApiImpl().login("13800000003", "old_pass1").toBlocking().first().isSuccessful());
    }

    @Test
    public void unverifiedMobileAfterLoginOpensBindPhone() throws Exception {
        // With an unverified mobile, a correct password opens BindPhoneNumActivity instead of
        // simply finishing.
        newUser("13800000004", "abc_123", false);
        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        type(login, R.id.et_username, "13800000004");
        type(login, R.id.et_password, "abc_123");
        login.findViewById(R.id.btn_finish).performClick();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(BindPhoneNumActivity.class.getName(), started[0].getComponent().getClassName());

        BindPhoneNumActivity bind = Robolectric.buildActivity(BindPhoneNumActivity.class, started[0]).setup().get();
        // Binds a number different from the login one, and the final check expects the account's
        // phone to become that number.
        type(bind, R.id.et_phone, "13800000014");
        bind.findViewById(R.id.tv_get_verify_code).performClick();
        waitFor(() -> app.getString(R.string.message_get_verify_success).equals(ShadowToast.getTextOfLatestToast()));
        bind.findViewById(R.id.btn_finish).performClick();
        // Finish with an empty code field is refused at once with the require_verify_code toast.
        assertEquals(app.getString(R.string.require_verify_code), ShadowToast.getTextOfLatestToast());

        type(bind, R.id.et_verify_code, smsCode("13800000014"));
        bind.findViewById(R.id.btn_finish).performClick();
        waitFor(bind::isFinishing);
        assertEquals("13800000014", ServiceFactory.getAccountService().getPhone());
    }

    /** WeChat answers the login request: its SDK sends the answer to the app's WXEntryActivity */
    private WXEntryActivity weChatAnswers(int errCode, String code) {
        // The response carries the error code and the optional auth code and is written into the
        // bundle that MMessageActV2.send delivers.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.launchMode = 0;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The test fails here if send reports that it could not deliver.
        assertTrue(MMessageActV2.send(app, args));
        // The entry activity is built from the intent send started, and setup runs it through
        // create, start and resume.
        return Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void weChatLoginWithoutAPhoneBindsOneThenLogsIn() throws Exception {
        PhoneLoginActivity phone = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        // the user cancels in WeChat: no code comes back
        assertTrue(weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null).isFinishing());
        // A cancelled login sends no broadcast with the action_wx_third_login action.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().noneMatch(i -> "action_wx_third_login".equals(i.getAction())));
        // With ERR_OK and a code, the entry screen finishes; the bind screen is then started from
        // the phone login screen that stayed open, as the next lines poll.
        assertTrue(weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-open-1").isFinishing());
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(phone).getNextStartedActivity()) != null);
        assertEquals(BindPhoneNumActivity.class.getName(), started[0].getComponent().getClassName());

        BindPhoneNumActivity bind = Robolectric.buildActivity(BindPhoneNumActivity.class, started[0]).setup().get();
        type(bind, R.id.et_phone, "13800000051");
        bind.findViewById(R.id.tv_get_verify_code).performClick();
        waitFor(() -> app.getString(R.string.message_get_verify_success).equals(ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.et_verify_code, smsCode("13800000051"));
        bind.findViewById(R.id.btn_finish).performClick();
        waitFor(bind::isFinishing);
        assertEquals("13800000051", ServiceFactory.getAccountService().getPhone());

        // the WeChat account now belongs to that user
        UserStore.getInstance().clear(app);
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-open-1");
        waitFor(() -> ServiceFactory.getAccountService().isLoggedIn());
        assertEquals("13800000051", ServiceFactory.getAccountService().getPhone());
    }

    @Test
    public void oneKeyLoginScreenOpens() {
        // Only checks that the one-key login screen opens and does not finish at once.
        assertFalse(Robolectric.buildActivity(OneKeyLoginActivity.class).setup().get().isFinishing());
    }
}
