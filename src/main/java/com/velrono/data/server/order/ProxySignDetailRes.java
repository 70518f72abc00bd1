package com.velrono.data.server.order;

import com.lorlanex.android.platform.server.BaseRes;

public class ProxySignDetailRes extends BaseRes {

    private ProxySignDetailBean data;

    /**
     * Returns the field as it is, so the result is null until data is set.
     */
    public ProxySignDetailBean getData() {
        return data;
    }

    /**
     * The sign-up details filled in for a goods bought with the proxy sign-up service.
     */
    public static class ProxySignDetailBean {
    }
}
