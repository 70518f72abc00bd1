// Stand-in for MPAndroidChart (not served): the chart legend's form and switch.
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendForm { LINE }

    private LegendForm form;
    private boolean enabled = true;

    public void a(LegendForm form) {
        this.form = form;
    }

    public void a(boolean enabled) {
        this.enabled = enabled;
    }
}
