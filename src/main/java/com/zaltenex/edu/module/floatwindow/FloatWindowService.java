/*
 * Shows a small label in a system overlay window at the right edge, vertically centred, when
 * started with the action "action_service_type" and the draw-over-apps permission. A tap reopens
 * EduEnterActivity with the launcher from the start intent and stops the service, whose onDestroy
 * removes the window. floatView is the only state: it marks that the window is up, keeps a
 * repeated start from adding a second one, and tells onDestroy what to remove.
 */
package com.zaltenex.edu.module.floatwindow;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zaltenex.edu.EduEnterActivity;
import com.zaltenex.edu.EduLauncher;
import com.zaltenex.ghost.utils.PermissionUtils;

/**
 * The class's floating window while the user is on another page ("action_service_type" with the
 * launcher): a tap on it goes back into the class. Stopping the service takes it away.
 */
public class FloatWindowService extends Service {
    private View floatView;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, another action or no overlay permission leaves nothing shown.
        if (intent != null && "action_service_type".equals(intent.getAction()) && floatView == null
                && PermissionUtils.canDrawOverlays(this)) {
            // The click listener captures this launcher, so the tap reopens the class it came
            // from.
            final EduLauncher launcher = (EduLauncher) intent.getSerializableExtra(EduLauncher.LAUNCHER_EXTRA_KEY);
            TextView view = new TextView(this);
            view.setText("返回课堂");
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // FLAG_ACTIVITY_NEW_TASK is needed because a service, not an activity, starts
                    // this activity.
                    Intent enter = new Intent(FloatWindowService.this, EduEnterActivity.class)
                            .putExtra(EduLauncher.LAUNCHER_EXTRA_KEY, launcher)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(enter);
                    stopSelf();
                }
            });
            // TYPE_APPLICATION_OVERLAY is the overlay type from Android O on, with TYPE_PHONE
            // before it; FLAG_NOT_FOCUSABLE leaves key input to the window beneath.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            ((WindowManager) getSystemService(WINDOW_SERVICE)).addView(view, params);
            floatView = view;
        }
        // If the system kills the service, it is not recreated.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (floatView != null) {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(floatView);
            floatView = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }
}
