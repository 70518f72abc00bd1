package com.lorlanex.android.platform;

/**
 * A screen driven by a presenter; results are handed to it only while it is active.
 */
public interface BaseView<T> {

    void setPresenter(T presenter);

    /**
     * Checked before results are handed over. False once the screen is gone.
     */
    boolean isActive();
}
