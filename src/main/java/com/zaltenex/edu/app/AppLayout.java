/*
 * Mutable holder of an app view's width, height, top margin and left margin, kept as plain ints
 * with no checks. The no-argument constructor leaves all four at zero.
 */
package com.zaltenex.edu.app;

/**
 * Size and position (top and left margins) of an app view.
 */
public class AppLayout {
    private int width;
    private int height;
    private int topMargin;
    private int leftMargin;

    public AppLayout() {
    }

    public AppLayout(int width, int height, int topMargin, int leftMargin) {
        set(width, height, topMargin, leftMargin);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getTopMargin() {
        return topMargin;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    /**
     * Copies the four values, so later changes to layout do not reach this object. A null layout
     * throws.
     */
    public void set(AppLayout layout) {
        set(layout.width, layout.height, layout.topMargin, layout.leftMargin);
    }

    public void set(int width, int height, int topMargin, int leftMargin) {
        this.width = width;
        this.height = height;
        this.topMargin = topMargin;
        this.leftMargin = leftMargin;
    }
}
