/*
 * Teacher variant of CameraView: enables the volume wave and keeps the last non-zero video size
 * sent by the presenter.
 */
package com.zaltenex.edu.app.camera.view;

import android.content.Context;

import com.zaltenex.edu.R;

/**
 * Camera view for the teacher's stream.
 */
public class TeacherCameraView extends CameraView {

    private int volumeX = 0;
    private int volumeY = 0;

    public TeacherCameraView(Context context) {
        super(context);
        setHolder(R.drawable.lc_content_type_camera_teacher);
        setColor(getResources().getColor(R.color.lc_white));
        setIcon(R.drawable.lc_btn_content_camera);
        initViews();
        setLeftButton(R.drawable.lc_btn_close_3);
        setVolumeEnable(true);
    }

    @Override
    public void setVideoSize(int width, int height) {
        // A (0, 0) size clears the stored size. A later size calls onLayoutSizeChanged only if a
        // size was already stored: for example, 640x480 then 1280x720 triggers it once, on the
        // second call.
        if (width == 0 && height == 0) {
            volumeY = 0;
            volumeX = 0;
            return;
        }

        boolean sizeSet = volumeX != 0 || volumeY != 0;
        volumeX = width;
        volumeY = height;
        if (sizeSet) {
            onLayoutSizeChanged(getWidth(), getHeight());
        }
    }

    @Override
    public void onLayoutSizeChanged(int width, int height) {
    }

}
