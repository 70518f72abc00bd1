/*
 * View that, only while running, draws a green bar rising from the bottom edge in proportion to
 * the last height set. start and stop only toggle drawing, so the height is kept across a stop.
 */
package com.zaltenex.edu.app.camera.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar that rises with the speaker's volume while started.
 */
public class VolumeWave extends View {
    private final Paint paint = new Paint();
    private boolean running;
    private float waveHeight;

    public VolumeWave(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GREEN);
    }

    public void start() {
        running = true;
        invalidate();
    }

    public void stop() {
        running = false;
        invalidate();
    }

    /**
     * @param height share of the view's height, 0 to 1
     */
    public void setWaveHeight(float height) {
        // The value is clamped to 0..1, so 1.5 becomes 1 and -0.2 becomes 0.
        waveHeight = Math.max(0f, Math.min(1f, height));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (running) {
            // Example: a view height of 100 with waveHeight 0.3 puts the top at 70, so the bar
            // spans 70 to 100 across the full width.
            canvas.drawRect(0, getHeight() * (1 - waveHeight), getWidth(), getHeight(), paint);
        }
    }
}
