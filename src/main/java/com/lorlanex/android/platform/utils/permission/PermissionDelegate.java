package com.lorlanex.android.platform.utils.permission;

import android.app.Activity;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

/**
 * Asks for runtime permissions and tells the listener whether they were granted.
 */
public class PermissionDelegate {

    /**
     * All permissions granted gives onPermissionGranted. Otherwise onPermissionDenied is called.
     */
    public static void request(Activity activity, final OnPermissionAndDeniedGrantListener listener, String... permissions) {
        AndPermission.with(activity).permission(permissions).onGranted(new Action() {
            @Override
            public void onAction(List<String> granted) {
                listener.onPermissionGranted();
            }
        }).onDenied(new Action() {
            @Override
            public void onAction(List<String> denied) {
                // True when any denied permission was set to never ask again. The listener's
                // return value is not used here.
                listener.onPermissionDenied(AndPermission.hasAlwaysDeniedPermission(activity, denied));
            }
        }).start();
    }

    public interface OnPermissionAndDeniedGrantListener {

        void onPermissionGranted();

        /** isAlwaysDeny: the user asked not to be asked again; true when the listener handled it */
        boolean onPermissionDenied(Boolean isAlwaysDeny);
    }
}
