/*
 * Runs a server request for a list screen and reports the outcome to a CommonMvpView. loadData
 * subscribes to the request on an IO thread, shows loading when the subscription starts, and
 * delivers results on the Android main thread. A successful response has its list read from a
 * field named data by reflection and passed to onDataLoaded. An unsuccessful response or a stream
 * error goes to onLoadFailed, and loading is hidden first when the presenter is active.
 */
package com.velrono.data.server;

import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.mvp.BaseMvpPresenter;
import com.lorlanex.android.platform.server.BaseRes;

import java.lang.reflect.Field;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class CommonMvpPresenter<M extends BaseRes, D> extends BaseMvpPresenter<CommonMvpView<D>> {

    public void loadData(Observable<M> observable) {
        // The subscription is added to the presenter's composite subscription, so it is held
        // alongside the presenter's other subscriptions.
        getCompositeSubscription().add(observable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (getMvpView() != null) {
                            getMvpView().showLoading();
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<M>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                        }
                        if (isActive()) {
                            getMvpView().onLoadFailed(e);
                        }
                    }

                    @Override
                    public void onNext(M res) {
                        if (isActive()) {
                            getMvpView().hideLoading();
                        }
                        if (res.isSuccessful()) {
                            if (getMvpView() != null) {
                                List<D> data = null;
                                Class tClazz1 = res.getClass();
                                // the response's list is read from its "data" field by reflection
                                try {
                                    // getDeclaredField looks only at the runtime class itself. If
                                    // the data field is declared in a superclass or is missing,
                                    // the exception is caught below and onDataLoaded receives
                                    // null.
                                    Field field = tClazz1.getDeclaredField("data");
                                    field.setAccessible(true);
                                    data = ((List<D>) field.get(res));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                getMvpView().onDataLoaded(data);
                            }
                        } else {
                            if (getMvpView() != null) {
                                getMvpView().onLoadFailed(new HqException(res.getMessage()));
                            }
                        }
                    }
                })
        );
    }
}
