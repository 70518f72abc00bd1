/*
 * Frame holding at most one full-size SurfaceView as the drawing target for a stream.
 * createSurfaceView goes through release first, so repeated calls never stack surfaces.
 * getSurfaceView returns null until a surface exists and again after release.
 */
package com.zaltenex.edu.app.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.zaltenex.edu.service.media.IRenderView;

/**
 * Render view of the Bigo player: holds the surface the media service draws a stream into.
 */
public class BigoPlayView extends FrameLayout implements IRenderView {
    private SurfaceView surfaceView;

    public BigoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public void createSurfaceView() {
        release();
        surfaceView = new SurfaceView(getContext());
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void release() {
        if (surfaceView != null) {
            removeView(surfaceView);
            surfaceView = null;
        }
    }
}
