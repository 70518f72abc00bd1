package com.lorlanex.android.tiku;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.lorlanex.android.tiku.activity.AppStarterActivity;
import com.zaltenex.edu.EduEnterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The second start command (see README): the app as AppStart starts it, the user agrees and signs
 * in, then a class is entered through the deep link (starter, the classroom's entry page, the
 * classroom in its manifest orientation), the room is joined, and the classroom's texts printed.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassStart {

    /**
     * Runs this scenario as a program as well as under JUnit; AppStart.run is given this class.
     */
    public static void main(String[] args) throws Exception {
        AppStart.run(ClassStart.class);
    }

    @Test
    public void enterClass() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Done before any activity is built, so the providers exist for everything that starts
        // below.
        AppStartTest.createProviders(app);
        // Granted before the starter opens, so permission checks along the link's path find them
        // already held.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.RECORD_AUDIO", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA", "android.permission.READ_PHONE_STATE");
        // The agreement comes first: it starts the app's services, and the sign-in and the link
        // both run after it.
        TikuTestSupport.agree();
        TikuTestSupport.login(app, "13800000100");
        Activity starter = Robolectric.buildActivity(AppStarterActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("edu24oltikuforeconomist://startapp?op=enterclass&sid=11&ssid=12&name=Live&lessonId=13&roomId=14"))).setup().get();
        // Robolectric only records a started intent, so each hop is built by hand from the intent
        // the previous activity recorded.
        Activity entry = Robolectric.buildActivity(EduEnterActivity.class, shadowOf(starter).getNextStartedActivity()).setup().get();
        Intent classroom = shadowOf(entry).getNextStartedActivity();
        // The classroom's class is read from the entry page's intent, because the entry page picks
        // it.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(classroom.getComponent().getClassName()).asSubclass(Activity.class), classroom);
        // Set on the not-yet-created activity, so the manifest orientation is in place before
        // setup() runs onCreate.
        controller.get().setRequestedOrientation(
                app.getPackageManager().getActivityInfo(classroom.getComponent(), 0).screenOrientation);
        Activity activity = controller.setup().get();
        // the classroom joins the room a moment after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        System.out.println("== deep link entered the class: " + activity.getClass().getSimpleName());
        AppStart.printTexts(activity.getWindow().getDecorView());
    }
}
