/*
 * Shared loading step for the data loaders: a subclass passes a request, a function picking the
 * data out of a response, and a handler that each response or error reaches once.
 */
package com.lorlanex.android.tiku.dataloader.base;

import com.lorlanex.android.platform.server.BaseRes;
import com.lorlanex.android.tiku.net.request.base.IEnvironment;
import com.yy.android.educommon.log.YLog;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Runs a request off the main thread and hands its data, or why there is none, to the handler.
 */
public abstract class BaseDataLoader {

    protected <R extends BaseRes> void load(IEnvironment env, Observable<R> request, Func1<R, Object> data,
                                            IBaseLoadHandler handler) {
        // The request runs on the io scheduler and results arrive on the Android main thread, so
        // handlers may touch views.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // Null or unsuccessful responses fail here, so the data function only ever
                    // sees successful responses.
                    if (res == null || !res.isSuccessful()) {
                        handler.onDataFail(DataFailType.DATA_FAIL);
                        return;
                    }
                    Object result = data.call(res);
                    // A data function returning null means the server had nothing, reported as
                    // DATA_EMPTY.
                    if (result == null) {
                        handler.onDataFail(DataFailType.DATA_EMPTY);
                    } else {
                        handler.onDataBack(result);
                    }
                }, e -> {
                    YLog.error(env, "load failed", e);
                    handler.onDataFail(DataFailType.DATA_FAIL);
                });
    }
}
