/*
 * Callbacks a screen implements to receive a loaded list or a load failure.
 */
package com.velrono.data.server;

import com.lorlanex.android.platform.mvp.MvpView;

import java.util.List;

public interface CommonMvpView<D> extends MvpView {
    void onDataLoaded(List<D> mList);

    void onLoadFailed(Throwable throwable);
}
