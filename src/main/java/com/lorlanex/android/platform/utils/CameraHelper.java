/*
 * Starts the camera app so that it saves a photo into a newly named file under the activity's
 * external pictures directory, and remembers that file's path. Call takePhoto before getPhotoPath.
 * The result arrives in the activity's onActivityResult with the request code given here; the
 * photo is then read from the stored path.
 */
package com.lorlanex.android.platform.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Takes a photo with the camera app into a new file of the app's pictures directory.
 */
public class CameraHelper {

    private final Activity activity;
    private String photoPath;

    public CameraHelper(Activity activity) {
        this.activity = activity;
    }

    public void takePhoto(int requestCode) {
        File photo = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), ImageUtil.createImageFileName());
        // Stored before launching, so the caller can find the file once the camera returns.
        photoPath = photo.getAbsolutePath();
        Uri output = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", photo)
                : Uri.fromFile(photo);
        // The write grant lets the camera app write into the content URI.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, requestCode);
    }

    /** the file the last photo was taken into */
    public String getPhotoPath() {
        return photoPath;
    }
}
