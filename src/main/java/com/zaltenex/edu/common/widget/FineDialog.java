/*
 * Full-screen dimmed dialog that, on each show, first lets an orientation listener adjust it for
 * landscape or portrait, then shows and fades its content in from transparent. Joining a
 * GroupManager lets the classroom dismiss it along with the other dialogs. destroy dismisses it
 * and leaves the group.
 */
package com.zaltenex.edu.common.widget;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.zaltenex.edu.R;
import com.zaltenex.edu.common.group.GroupManager;
import com.zaltenex.edu.component.viewstate.Orientation;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.widget.dialog.DialogExt;

/**
 * A classroom dialog that lays itself out for the screen orientation each time it shows and
 * fades its content in.
 */
public class FineDialog extends DialogExt {

    public interface OnOrientationListener {
        void onOrientationChanged(FineDialog dialog, ScreenOrientation orientation);
    }

    private GroupManager groupManager;
    private OnOrientationListener orientationListener;
    /**
     * This defaults to 0, which makes the fade finish at once.
     */
    private int animationDuration;

    public FineDialog(Context context) {
        super(context, R.style.lc_dialog_fullscreen_dim);
    }

    public void initLayout() {
        setCanceledOnTouchOutside(true);
    }

    public void initStyle() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * GroupManager.add ignores a dialog already in its list, so calling this twice adds the dialog
     * once.
     */
    public void setGroupManager(GroupManager groupManager) {
        this.groupManager = groupManager;
        groupManager.add(this);
    }

    public void setAnimationDuration(int duration) {
        animationDuration = duration;
    }

    public void setOnOrientationListener(OnOrientationListener listener) {
        orientationListener = listener;
    }

    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
    }

    public void setSize(int width, int height) {
        getWindow().setLayout(width, height);
    }

    @Override
    public void show() {
        // This runs before super.show, so whatever the listener sets on the window is in place
        // when the dialog appears.
        if (orientationListener != null) {
            orientationListener.onOrientationChanged(this,
                    Orientation.isLandscape() ? ScreenOrientation.Landscape : ScreenOrientation.Portrait);
        }
        super.show();
        // The content view is looked up after super.show, when it exists. Its alpha is reset to 0
        // on every show, so each appearance fades in.
        View content = findViewById(android.R.id.content);
        content.setAlpha(0f);
        content.animate().alpha(1f).setDuration(animationDuration);
    }

    public void destroy() {
        dismiss();
        if (groupManager != null) {
            groupManager.remove(this);
        }
    }
}
