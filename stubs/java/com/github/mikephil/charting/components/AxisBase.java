// Stand-in for MPAndroidChart (not served): an axis, keeping its range and switches.
package com.github.mikephil.charting.components;

public class AxisBase {

    private boolean enabled = true;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private boolean drawGridLines = true;
    private float axisMaximum = Float.NaN;
    private float axisMinimum = Float.NaN;

    public void a(boolean enabled) {
        this.enabled = enabled;
    }

    public void c(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    public void d(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }

    /** grid lines on or off */
    public void f(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    /** top of the axis */
    public void f(float max) {
        this.axisMaximum = max;
    }

    /** bottom of the axis */
    public void h(float min) {
        this.axisMinimum = min;
    }
}
