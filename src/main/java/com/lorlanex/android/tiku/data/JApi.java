package com.lorlanex.android.tiku.data;

/**
 * The Java API of the question bank (exam choice, home tasks).
 */
public interface JApi {
}
