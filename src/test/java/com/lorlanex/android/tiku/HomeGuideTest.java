/*
 * Checks the home screen's guide popup. It appears on the first start, and five taps close it.
 * After that the preference store reports it as shown, and a second start shows no guide.
 * guideStep looks for a step text in windows other than the activity's own.
 */
package com.lorlanex.android.tiku;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorlanex.android.tiku.storage.sp.EduPrefStore;
import com.lorlanex.android.tiku.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomeGuideTest {

    private static final String FIRST_STEP = "每日一练";

    /** A text of the guide popup (each step reads "name：what it does"), or null without one. */
    private static View guideStep(HomeActivity home) {
        // The guide lives in its own window. Each window known to the window manager is searched
        // for views whose text contains the full-width colon. A match whose root is the activity's
        // decor view is skipped, because it belongs to the home screen itself.
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) shadowOf(
                (WindowManager) home.getSystemService(Context.WINDOW_SERVICE));
        for (View window : windows.getViews()) {
            ArrayList<View> found = new ArrayList<>();
            window.findViewsWithText(found, "：", View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) {
                if (view.getRootView() != home.getWindow().getDecorView()) {
                    return view;
                }
            }
        }
        return null;
    }

    private static HomeActivity startHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Idling lets posted work, such as showing the guide, run before the test looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void guideShowsOnFirstStartOnly() {
        HomeActivity first = startHome();
        View step = guideStep(first);
        // On the first start, the visible step text begins with the first step's name.
        assertTrue(((TextView) step).getText().toString().startsWith(FIRST_STEP));
        // tap through the five steps; the last tap closes the guide
        for (int i = 0; i < 5; i++) {
            ((View) guideStep(first).getParent()).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // After the five taps, no window outside the activity holds a step text.
        assertEquals(null, guideStep(first));
        assertTrue(EduPrefStore.getInstance().isHomeGuideShown());

        HomeActivity second = startHome();
        assertEquals(null, guideStep(second));
    }
}
