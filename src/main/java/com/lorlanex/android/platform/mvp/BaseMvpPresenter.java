package com.lorlanex.android.platform.mvp;

import rx.subscriptions.CompositeSubscription;

/**
 * Holds the attached view and the subscriptions of its requests; detaching drops the view and
 * unsubscribes every request still running.
 */
public class BaseMvpPresenter<V extends MvpView> {

    /**
     * Null until onAttach and again after onDetach. isActive tests this.
     */
    private V mvpView;
    private CompositeSubscription compositeSubscription = new CompositeSubscription();

    public void onAttach(V mvpView) {
        this.mvpView = mvpView;
    }

    public void onDetach() {
        mvpView = null;
        // clear, not unsubscribe, so the same composite still takes requests after a later
        // onAttach.
        compositeSubscription.clear();
    }

    public V getMvpView() {
        return mvpView;
    }

    public boolean isActive() {
        return mvpView != null;
    }

    public CompositeSubscription getCompositeSubscription() {
        return compositeSubscription;
    }
}
