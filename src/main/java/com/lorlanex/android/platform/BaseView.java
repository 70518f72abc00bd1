package com.lorlanex.android.platform;

/**
 * A screen driven by a presenter; the presenter only updates it while it is active.
 */
public interface BaseView<T> {

    void setPresenter(T presenter);

    boolean isActive();
}
