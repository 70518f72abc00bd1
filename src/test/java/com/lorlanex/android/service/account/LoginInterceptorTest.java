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
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultRootUriHandler;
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

    /** a gated page as @RouterUri(interceptors = LoginInterceptor.class) registers it */
    @Before
    public void gatedPage() {
        UserStore.getInstance().clear(app);
        DefaultRootUriHandler root = new DefaultRootUriHandler(app);
        root.register("/gatedTestPage", HomeActivity.class, new LoginInterceptor());
        Router.init(root);
    }

    /** the request as AppRouter makes it from a context that is no Activity */
    private DefaultUriRequest request() {
        return new DefaultUriRequest(app, "/gatedTestPage").setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private PhoneLoginActivity requestOpensPhoneLogin(DefaultUriRequest request) {
        request.start();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(PhoneLoginActivity.class.getName(), login.getComponent().getClassName());
        return Robolectric.buildActivity(PhoneLoginActivity.class, login).setup().get();
    }

    @Test
    public void theRequestGoesOnAfterALogin() throws Exception {
        requestOpensPhoneLogin(request());
        newUser("13800000021", "abc_123", true);
        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        ((CheckBox) login.findViewById(R.id.checkBox)).setChecked(true);
        ((EditText) login.findViewById(R.id.et_username)).setText("13800000021");
        ((EditText) login.findViewById(R.id.et_password)).setText("abc_123");
        login.findViewById(R.id.btn_finish).performClick();
        waitFor(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCancelledLoginFailsTheRequest() {
        DefaultUriRequest request = request();
        requestOpensPhoneLogin(request).onBackPressed();
        assertEquals("取消登录，无法查看", request.getErrorMessage());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
