package com.lorlanex.android.tiku;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.tencent.bugly.crashreport.CrashReport;
import com.velrono.data.DataConstant;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import stubserver.StubServer;

/**
 * The start command (see README): starts the stand-in server, then the app in Robolectric as
 * Android does (the application and its content providers from the manifest, the MAIN/LAUNCHER
 * activity created and resumed), and prints the texts on screen, window by window.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) throws Exception {
        run(AppStart.class);
    }

    /** Runs the start (a test class) with the stand-in server, then exits. */
    static void run(Class<?> start) throws Exception {
        StubServer server = new StubServer();
        server.start();
        // Both properties are set before JUnitCore runs the class, so they are in place when the
        // test starts.
        System.setProperty("tiku.server", server.url());
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(start);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // The exit code is 0 only when every test passed; System.exit also ends any threads the
        // app left running.
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // crash reports go to the local server, not to Bugly's own host, once the services start
        CrashReport.setServerUrl(DataConstant.SERVER_URL);
        // Providers come before the launcher activity, the order Android uses at start.
        AppStartTest.createProviders(app);
        // The launcher is read from the manifest rather than named, so whatever the app declares
        // as MAIN/LAUNCHER is started.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs posted work so the windows hold their settled text before printing.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("== " + app.getClass().getSimpleName() + " started, launcher "
                + launcher.getSimpleName());
        // Every view the window manager holds is a window: the activity's and any dialog's.
        ShadowWindowManagerImpl windows = (ShadowWindowManagerImpl) shadowOf(
                (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE));
        for (View window : windows.getViews()) {
            System.out.println("-- window " + window.getClass().getSimpleName());
            printTexts(window);
        }
    }

    static void printTexts(View view) {
        // isShown is false when the view or any ancestor is hidden, so hidden subtrees print
        // nothing.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
