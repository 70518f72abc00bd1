package com.zaltenex.ghost.pattern.mvp;

/**
 * Presenter of an MVP pair: the view attaches itself and detaches before it goes away.
 */
public interface IPresenter<V> {
    void attachView(V view);

    void detachView();

    /**
     * Ends the presenter itself; detachView only drops the view.
     */
    void destroy();
}
