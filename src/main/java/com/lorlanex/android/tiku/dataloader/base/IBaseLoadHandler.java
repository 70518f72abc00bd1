package com.lorlanex.android.tiku.dataloader.base;

/** Told on the main thread what a data loader got. */
public interface IBaseLoadHandler {

    /**
     * data is never null; its type depends on the loader.
     */
    void onDataBack(Object data);

    void onDataFail(DataFailType type);
}
