package com.zaltenex.ghost.utils;

import android.content.pm.PackageManager;
import android.os.Build;

import com.zaltenex.ghost.app.App;

public class RomUtils {

    /**
     * Whether this device can show an activity in picture-in-picture.
     */
    public static boolean supportsPictureInPicture() {
        // Picture-in-picture exists from Android 8.0 (O), yet some devices on O or later still
        // lack the feature.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && App.getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }
}
