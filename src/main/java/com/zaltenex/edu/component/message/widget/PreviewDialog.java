/*
 * Full-screen dialog that shows one image through ImageLoader and lets the user save it to the
 * device gallery. loadImage must run first, since it stores the URL that the download task reads.
 * Tapping the image closes the dialog. Tapping download starts an AsyncTask that finds the
 * loader's cached file and stamps its EXIF date in the background, then registers the file with
 * the media scanner and MediaStore on the main thread. While the task runs the dialog cannot be
 * cancelled and the button is disabled, which blocks a second click.
 */
package com.zaltenex.edu.component.message.widget;

import android.content.Context;
import android.content.Intent;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.ImageLoader;
import com.zaltenex.edu.R;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.ghost.utils.FileUtils;
import com.zaltenex.ghost.widget.dialog.DialogExt;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 大图预览窗口
 *
 */

public class PreviewDialog extends DialogExt {

    private static final String TAG = "PreviewDialog";

    private ImageView imageView;
    private View downloadButton;

    private String imageUrl;

    public PreviewDialog(@NonNull Context context) {
        super(context, R.style.lc_dialog_fullscreen_dim);
        initWindow();
        setContentView(R.layout.lc_dlg_image_preview);
        imageView = (ImageView) findViewById(R.id.lc_dlg_image_preview_img);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        downloadButton = findViewById(R.id.lc_dlg_image_preview_download);
        downloadButton.setClickable(true);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                startDownload();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void startDownload() {
        new DownloadTask().execute();
    }

    /**
     * width and height are not used; sizing comes from the ViewLayout min and max sides with
     * fit-center scaling, a placeholder drawable and thumbnailScale set to 0.5.
     */
    public void loadImage(String url, int width, int height) {
        imageUrl = url;
        ImageLoader.ImageLoaderOption option = new ImageLoader.ImageLoaderOption();
        option.placeholder = R.drawable.lc_photo_loading_place_holder;
        option.overrideSize = true;
        option.maxSide = ViewLayout.maxSide;
        option.minSide = ViewLayout.minSide;
        option.bitmapOptions = ImageLoader.BitmapOptions.fitCenter;
        option.thumbnailScale = 0.5f;

        ImageLoader.getInstance().displayImage(getContext(), url, imageView, option);
    }

    private class DownloadTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... voids) {
            // Creates the app's external pictures directory if missing; the path handled below is
            // that of the loader's cached file.
            File dir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            String filePath = null;
            // Looks the file up in the loader cache with a 100 by 100 size request; a missing file
            // leaves filePath null, which is logged here and reported as a failed save in
            // onPostExecute.
            File cacheFile = ImageLoader.getInstance().getCachedFile(getContext(), imageUrl, 100, 100);
            if (cacheFile != null) {
                filePath = cacheFile.getAbsolutePath();
            }
            if (TextUtils.isEmpty(filePath)) {
                CLog.warn(TAG, "can't get cache file from mImageLoader!");
            } else {
                try {
                    // EXIF DateTime uses the colon-separated yyyy:MM:dd HH:mm:ss layout and is set
                    // to the current time; a failure to write EXIF is only logged and the path is
                    // still returned.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss");
                    String curTime = formatter.format(new Date(new Date().getTime()));
                    ExifInterface mExifInterface = new ExifInterface(filePath);
                    mExifInterface.setAttribute(ExifInterface.TAG_DATETIME, curTime);
                    mExifInterface.saveAttributes();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            return filePath;
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the background work and blocks dismissal and repeat
            // clicks until onPostExecute re-enables them.
            setCancelable(false);
            downloadButton.setEnabled(false);
        }

        @Override
        protected void onPostExecute(String filePath) {
            // Success here means only that a cached path was found; the success toast appears even
            // if a step in saveToGallery fails, because its errors are caught there.
            if (!TextUtils.isEmpty(filePath)) {
                saveToGallery(filePath);
                Toast.makeText(getContext(), "图像已保存到相册", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), "图像保存失败", Toast.LENGTH_SHORT).show();
            }
            setCancelable(true);
            downloadButton.setEnabled(true);
        }

        /**
         * Registers the file three ways: a media scan, a MediaStore insert that adds it as a new
         * image titled with the file name, and a scan broadcast with a Uri parsed from the raw
         * path. Any exception skips the remaining steps and is only logged.
         */
        private void saveToGallery(String file) {
            try {
                MediaScannerConnection.scanFile(getContext(), new String[]{file}, null, null);
                MediaStore.Images.Media.insertImage(getContext().getContentResolver(), file, FileUtils.getFileName(file), null);
                // 最后通知图库更新
                getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(file)));
            } catch (Exception e) {
                Log.v("PreviewDialog", "insertImage error " + e.getMessage());
            }
        }
    }
}
