package com.zaltenex.newclass.order;

/**
 * A goods row of the order confirm screen, told how its cart change or its proxy sign-up form
 * went on the server.
 */
public interface IPackageViewListener {

    void onAddPackageSuccess();

    /**
     * Row answers this by unticking its box, and a delete failure by ticking it again.
     */
    void onAddPackageFailure();

    void setOnDelCartDetailSuccess(boolean add);

    void setOnDelCartDetailFailure(boolean add);

    void onSaveProxySignSuccess();

    void onSaveProxySignFailure();
}
