/*
 * Checks what happens when a page that needs login is requested while logged out: a toast appears
 * and phone login opens. The held request then either continues or fails, depending on what the
 * user does on the login screen. Setup clears the stored user, so every test starts logged out.
 */
package com.lorlanex.android.service.account;

import static com.lorlanex.android.account.AccountTestSupport.newUser;
import static com.lorlanex.android.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.ui.activity.PasswordLoginActivity;
import com.lorlanex.android.account.ui.activity.PhoneLoginActivity;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.service.AppRouter;
import com.zaltenex.newclass.order.activity.OrderDetailActivity;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginInterceptorTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedOut() {
        UserStore.getInstance().clear(app);
    }

    /**
     * Shared checks for a blocked request: the latest toast must be the login prompt and the next
     * activity started on the application must be phone login. That login activity is then built
     * from its intent so the test can drive it.
     */
    private PhoneLoginActivity phoneLoginOpens() {
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), login.getComponent().getClassName());
        return Robolectric.buildActivity(PhoneLoginActivity.class, login).setup().get();
    }

    @Test
    public void theRequestGoesOnAfterALogin() throws Exception {
        AppRouter.openOrderDetail(app, 7L);
        phoneLoginOpens();
        newUser("13800000021", "abc_123", true);
        // The password login runs in its own activity, separate from the phone login opened above.
        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_username)).setText("13800000021");
        ((EditText) login.findViewById(R.id.et_password)).setText("abc_123");
        // With the check box ticked and both fields filled, clicking finish logs in; waitFor
        // returns once the login activity is finishing.
        login.findViewById(R.id.btn_finish).performClick();
        waitFor(login::isFinishing);
        // After the login the held request resumes: the next started activity is the order detail,
        // carrying the order id 7 that was passed to openOrderDetail.
        Intent order = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(7L, order.getLongExtra("extra_order_id", 0));
    }

    @Test
    public void aCancelledLoginFailsTheRequest() {
        // The request is built directly so its error message can be read afterwards. The new-task
        // flag is needed because it starts from the application context.
        DefaultUriRequest request = new DefaultUriRequest(app, "/orderDetail").setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        request.start();
        // Backing out of phone login cancels the request: it gets the cancel message, and nothing
        // further is started.
        phoneLoginOpens().onBackPressed();
        assertEquals("取消登录，无法查看", request.getErrorMessage());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
