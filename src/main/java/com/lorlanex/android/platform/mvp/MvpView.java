/*
 * Contract by which a view shows and hides its loading state.
 */
package com.lorlanex.android.platform.mvp;

public interface MvpView {

    void showLoading();

    void hideLoading();
}
