// Stand-in for MPAndroidChart (not served): turns a point's value into its label.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    /**
     * Abstract in this stub, unlike MPAndroidChart, whose default returns String.valueOf(value).
     */
    public abstract String getFormattedValue(float value);
}
