/*
 * Pairs an instalment view, which receives the terms as a PayModel or one of two failures, with a
 * presenter that attaches and detaches it.
 */
package com.zaltenex.newclass.pay.presenter;

import com.zaltenex.newclass.pay.model.PayModel;

/**
 * 花呗分期: the instalment terms of a price.
 */
public interface HBFQPayContract {

    interface HBFQPayMvpView {
        void onGetHbfqMoneyDesc(PayModel payModel);

        void onGetHbfqMoneyDescFailure(Throwable e);

        void onGetHbfqInfoDescFailure(Throwable e);
    }

    interface Presenter {
        void onAttach(HBFQPayMvpView view);

        void onDetach();
    }
}
