// Stand-in for the chart library's formatters (not served): a value as a whole percentage.
package com.github.mikephil.charting.formatter;

public class PercentIntFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return Math.round(value) + "%";
    }
}
