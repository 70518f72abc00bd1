/*
 * Stands in for the whiteboard renderer's drawing area inside a GloveView; keeps its size.
 */
package com.zaltenex.glove;

public class GloveSubView {
    int width;
    int height;

    GloveSubView(int width, int height) {
        resize(width, height);
    }

    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
