/*
 * Pairs the proxy sign-up view and presenter: the presenter loads one detail record and drives the
 * view's loading, result and error callbacks.
 */
package com.zaltenex.newclass.order.presenter;

import com.velrono.data.server.order.ProxySignDetailRes;
import com.lorlanex.android.platform.BasePresenter;
import com.lorlanex.android.platform.BaseView;

public interface ProxySignContract {

    interface View extends BaseView<Presenter> {

        /**
         * Receives the nested bean, not the whole response.
         */
        void showProxySignDetail(ProxySignDetailRes.ProxySignDetailBean proxySignDetailVo);

        void showLoading();

        void hideLoading();

        void showError(Throwable e);
    }

    interface Presenter extends BasePresenter {

        void loadProxySignDetail(String tk, long proxyId,int mediumType);
    }
}
