// Stand-in for MPAndroidChart (not served): the x axis, keeping its labels and style.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition { BOTTOM }

    private XAxisPosition position;
    private int textColor;
    private float textSize;
    private String[] labels;
    private int labelCount;
    private boolean forceLabelCount;

    public void a(XAxisPosition position) {
        this.position = position;
    }

    public void a(int textColor) {
        this.textColor = textColor;
    }

    public void a(float textSize) {
        this.textSize = textSize;
    }

    public void a(String[] labels) {
        this.labels = labels;
    }

    /**
     * The count is kept unclamped; MPAndroidChart clamps label counts to 2–25.
     */
    public void a(int count, boolean force) {
        this.labelCount = count;
        this.forceLabelCount = force;
    }
}
