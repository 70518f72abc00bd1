package com.zaltenex.newclass.pay.presenter;

/**
 * Holds the view the instalment terms are told to.
 */
public class HBFQPresenter implements HBFQPayContract.Presenter {

    private HBFQPayContract.HBFQPayMvpView view;

    @Override
    public void onAttach(HBFQPayContract.HBFQPayMvpView view) {
        this.view = view;
    }

    @Override
    public void onDetach() {
        // Dropping the reference keeps the presenter from holding a detached view.
        view = null;
    }
}
