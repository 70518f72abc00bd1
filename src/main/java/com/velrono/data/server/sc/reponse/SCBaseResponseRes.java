/*
 * Generic server response: its data field takes whatever type T the caller names.
 */
package com.velrono.data.server.sc.reponse;

import com.lorlanex.android.platform.server.BaseRes;

public class SCBaseResponseRes<T> extends BaseRes {
    public T data;
}
