package com.lorlanex.android.platform;

import android.Manifest;

import com.lorlanex.android.platform.utils.CameraHelper;
import com.lorlanex.android.platform.utils.permission.PermissionDelegate;

/**
 * A screen that asks for runtime permissions and can take a photo (its result comes back to
 * onActivityResult with request code 1).
 */
public class AppBasePermissionActivity extends BaseActivity {

    private CameraHelper cameraHelper;

    public void requestCameraPermission(PermissionDelegate.OnPermissionAndDeniedGrantListener listener) {
        PermissionDelegate.request(this, listener, Manifest.permission.CAMERA);
    }

    /**
     * A new helper per photo. getCameraHelper is null until the first call.
     */
    protected void takePhoto() {
        cameraHelper = new CameraHelper(this);
        // Request code 1: onActivityResult must check this same number.
        cameraHelper.takePhoto(1);
    }

    public CameraHelper getCameraHelper() {
        return cameraHelper;
    }
}
