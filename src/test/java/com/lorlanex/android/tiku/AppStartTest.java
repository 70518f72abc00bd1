package com.lorlanex.android.tiku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lorlanex.android.tiku.storage.sp.PrefStore;
import com.lorlanex.android.tiku.ui.assessment.EntranceAssessmentSelectActivity;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.tiku.ui.home.HomeActivity;
import com.lorlanex.android.tiku.ui.home.index.model.MsgPopBeanManager;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.crashreport.CrashReport;
import com.velrono.data.DataConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Android creates the manifest's content providers at start; Robolectric leaves them out.
     */
    @SuppressWarnings("unchecked")
    static void createProviders(Application app) throws Exception {
        for (ProviderInfo provider : app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name))
                    .create(provider);
        }
    }

    @Test
    public void startsLikeAndroidAndShowsTheEntranceRow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        createProviders(app);
        assertTrue(app instanceof TikuApp);
        // the main-process part of onCreate ran: the database is open
        assertNotNull(TikuApp.getDbProxy());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        // the process lifecycle reached TikuApp: a started activity puts the app in the foreground
        assertTrue(TikuApp.getInstance().isForeground());

        ViewFlipper marquee = home.findViewById(R.id.marquee_view);
        TextView hint = (TextView) marquee.getCurrentView();
        assertTrue(hint.getText().toString().contains("完成入学测评"));
    }

    @Test
    public void servicesStartOnceThePrivacyFlagIsSetThenHomeShowsTheLatestAnnouncement() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences(PrefStore.NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(PrefStore.KEY_PRIVACY_AGREED, true).commit();
        assertTrue(PrefStore.p().i());
        // crash reports go to the local server, not to Bugly's own host
        CrashReport.setServerUrl(DataConstant.SERVER_URL);
        TikuApp.getInstance().initServices();
        assertTrue(Beta.canShowUpgradeActs.contains(HomeActivity.class));

        // the signed-in user's pop-up messages are the entrance row's announcements
        User user = TikuTestSupport.login(app, "13700000301");
        TikuTestSupport.get("/test/tiku/pop_msg?uid=" + user.getId() + "&title=notice");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewFlipper marquee = home.findViewById(R.id.marquee_view);
        TikuTestSupport.waitFor(() -> marquee.getChildCount() == 2);
        assertEquals("公告：notice", ((TextView) marquee.getChildAt(1)).getText().toString());
        MsgPopBeanManager.getInstance().getLatestMsgBean().announcements = null;
    }

    @Test
    public void homePathOpensHomeActivity() {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity.openByRouter(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void tappingTheAssessmentHintOpensTheAssessment() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ViewFlipper marquee = home.findViewById(R.id.marquee_view);
        ((View) marquee.getParent()).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(EntranceAssessmentSelectActivity.class.getName(), started.getComponent().getClassName());
    }
}
