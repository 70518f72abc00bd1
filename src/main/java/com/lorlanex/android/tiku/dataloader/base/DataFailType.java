package com.lorlanex.android.tiku.dataloader.base;

/** Why a load gave no data: the server had none, or the request or the server failed. */
public enum DataFailType {
    /**
     * The request succeeded but there was nothing to hand on.
     */
    DATA_EMPTY,
    DATA_FAIL
}
