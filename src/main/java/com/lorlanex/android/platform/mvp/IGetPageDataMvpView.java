package com.lorlanex.android.platform.mvp;

import java.util.List;

/**
 * A view showing data loaded page by page.
 */
public interface IGetPageDataMvpView<T> extends MvpView {

    /**
     * The first-page load passes isReload as true.
     */
    void showDeliveryList(List<T> data, boolean isReload);

    void showMoreDeliveryList(List<T> data, boolean hasMore);

    void onPageDataError(boolean isReload, Throwable e);

    void onNoData();

    void onNoMoreData();
}
