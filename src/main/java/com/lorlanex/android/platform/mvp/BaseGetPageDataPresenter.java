package com.lorlanex.android.platform.mvp;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Loads data page by page for an {@link IGetPageDataMvpView}; a subclass says how one page is
 * fetched.
 */
public abstract class BaseGetPageDataPresenter<V extends IGetPageDataMvpView<T>, T> extends BaseMvpPresenter<V> {

    /**
     * Rows asked for per page. The first page is rows 0 up to pageSize.
     */
    protected int pageSize = 10;

    /**
     * The page of at most rows items starting at item from.
     */
    protected abstract Observable<List<T>> getPageData(int from, int rows);

    /**
     * Loads the first page: an empty one is reported as no data.
     */
    public void getFirstPageData() {
        // Kept in the composite so that onDetach unsubscribes it, and no result reaches a view
        // that has gone.
        getCompositeSubscription().add(getPageData(0, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<T>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view may have been detached while the request ran. The error is then
                        // dropped.
                        if (isActive()) {
                            getMvpView().onPageDataError(true, e);
                        }
                    }

                    @Override
                    public void onNext(List<T> data) {
                        // Results that arrive after detaching are dropped.
                        if (!isActive()) {
                            return;
                        }
                        // Null and an empty list both count as no data.
                        if (data == null || data.isEmpty()) {
                            getMvpView().onNoData();
                        } else {
                            // true, because the first page replaces whatever the view showed.
                            getMvpView().showDeliveryList(data, true);
                        }
                    }
                }));
    }
}
