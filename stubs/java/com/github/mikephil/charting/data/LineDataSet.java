// Stand-in for MPAndroidChart (not served): a plain stand-in that keeps the points and the style
// the code sets; nothing is drawn from the style.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineDataSet implements ILineDataSet {

    public enum Mode { CUBIC_BEZIER }

    private List<Entry> values;
    private final String label;
    private Mode mode;
    private ValueFormatter valueFormatter;
    private float[] valueOffset;
    private int color;
    private int circleColor;
    private int fillColor;
    private float lineWidth;
    private float circleRadius;
    private float circleHoleRadius;
    private float valueTextSize;
    private int fillAlpha;
    private boolean drawValues = true;
    private boolean drawCircles = true;
    private boolean highlight = true;
    private boolean drawFilled;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
    }

    @Override
    public List<Entry> getValues() {
        return values;
    }

    /** replaces the points */
    public void d(List<Entry> values) {
        // This only swaps the list; MPAndroidChart's setter also recomputes the set's minimum and
        // maximum.
        this.values = values;
    }

    public void a(Mode mode) {
        this.mode = mode;
    }

    public void a(ValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    /** offset of the value labels from their points */
    public void a(float[] offset) {
        this.valueOffset = offset;
    }

    /** value label text size */
    public void a(float size) {
        this.valueTextSize = size;
    }

    public void b(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void V0() {
        drawCircles = false;
    }

    public void T0() {
        highlight = false;
    }

    public void j(int color) {
        this.color = color;
    }

    public void n(int color) {
        this.circleColor = color;
    }

    public void e(int color) {
        this.fillColor = color;
    }

    public void h(float width) {
        // The width is kept as given; MPAndroidChart clamps line width to 0–10 and converts it
        // from dp to pixels.
        this.lineWidth = width;
    }

    public void i(boolean drawFilled) {
        this.drawFilled = drawFilled;
    }

    public void j(float radius) {
        this.circleRadius = radius;
    }

    public void i(float radius) {
        this.circleHoleRadius = radius;
    }

    public void f(float alpha) {
        this.fillAlpha = (int) alpha;
    }
}
