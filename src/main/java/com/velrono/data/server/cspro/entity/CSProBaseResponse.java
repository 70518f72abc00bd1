/*
 * Generic response that adds one public payload field, data, of type T, to BaseRes.
 */
package com.velrono.data.server.cspro.entity;

import com.lorlanex.android.platform.server.BaseRes;

public class CSProBaseResponse<T> extends BaseRes {
    public T data;
}
