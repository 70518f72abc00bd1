// Stand-in for the chart library's formatters (not served): a value as a whole number.
package com.github.mikephil.charting.formatter;

public class IntFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return String.valueOf(Math.round(value));
    }
}
