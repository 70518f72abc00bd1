/*
 * Checks EduLauncher's launch validation. Each case starts from a fully filled launcher and clears
 * exactly one field, then expects launch to return false, show that field's toast and start no
 * activity; a null context must also fail. The complete launcher then opens EduEnterActivity and
 * carries itself as a serializable extra whose params hold the sid as text.
 */
package com.zaltenex.edu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EduLauncherTest {

    /**
     * Built and set up once per test instance, so shadowOf(host) records every activity that a
     * launch with this context starts.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Returns a new launcher on each call, so each case changes only its own copy; every required
     * field is non-empty or non-zero, and appUid 5 is not the rejected -1.
     */
    private EduLauncher complete() {
        return new EduLauncher().setContext(host).setPluginClass(ILivePlugin.class).setAppId("app")
                .setAppName("Tiku").setAppIMKey("im-key").setWechatAppId("wx").setRoomId(14).setSid(11)
                .setSubSid(12).setAppUid(5).setAppToken("token").setLessonId(13);
    }

    @Test
    public void eachMissingFieldStopsTheLaunchWithItsToastAndACompleteOneOpensTheEntryPage() {
        Object[][] cases = {
                {complete().setPluginClass(null), "pluginClass is null"},
                {complete().setAppId(""), "appId is empty"},
                {complete().setAppName(null), "appName is empty"},
                {complete().setAppIMKey(""), "appIMKey is empty"},
                {complete().setWechatAppId(""), "wechatAppId is empty"},
                {complete().setRoomId(0), "roomid is 0"},
                {complete().setSid(0), "sid is 0"},
                {complete().setSubSid(0), "subSid is 0"},
                {complete().setAppUid(-1), "appUid is -1"},
                {complete().setAppToken(""), "appToken is empty"},
        };
        for (Object[] c : cases) {
            // Clears the toast record so the assertion below sees only the toast raised by this
            // case.
            ShadowToast.reset();
            assertFalse((String) c[1], ((EduLauncher) c[0]).launch());
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
            // getNextStartedActivity consumes what it returns, so null here means this failed
            // launch started nothing.
            assertNull(shadowOf(host).getNextStartedActivity());
        }
        // Only the return value is checked here, because no toast is expected when there is no
        // context to show one in.
        assertFalse(complete().setContext(null).launch());

        EduLauncher launcher = complete();
        assertTrue(launcher.launch());
        Intent entry = shadowOf(host).getNextStartedActivity();
        assertEquals(EduEnterActivity.class.getName(), entry.getComponent().getClassName());
        EduLauncher sent = (EduLauncher) entry.getSerializableExtra(EduLauncher.LAUNCHER_EXTRA_KEY);
        assertEquals(14, sent.getRoomId());
        // The sid was set as the int 11 and is read back from params as the string "11".
        assertEquals("11", sent.getParams().get("sid"));
    }
}
