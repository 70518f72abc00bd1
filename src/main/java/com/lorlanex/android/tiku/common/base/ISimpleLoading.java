/*
 * A screen implements these to put up and remove a simple loading indicator.
 */
package com.lorlanex.android.tiku.common.base;

public interface ISimpleLoading {

    void showLoading();

    void dismissLoading();
}
