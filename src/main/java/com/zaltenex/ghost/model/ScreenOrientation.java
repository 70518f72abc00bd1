/*
 * The screen orientations, Portrait and Landscape, plus None.
 */
package com.zaltenex.ghost.model;

/**
 * 屏幕方向
 */
public enum ScreenOrientation {
    None,
    Portrait,
    Landscape
}
