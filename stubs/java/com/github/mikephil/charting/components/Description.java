// Stand-in for MPAndroidChart (not served): the chart's description text switch.
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;

    public void a(boolean enabled) {
        this.enabled = enabled;
    }
}
