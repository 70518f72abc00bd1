package com.lorlanex.android.wechatsale.presenter;

import com.velrono.data.server.wechatsale.entity.ISaleBean;

/**
 * The sale teacher of a page: isSale is true for the preview (the teacher's card), false for the
 * QR code asked for.
 */
public interface IWechatSaleMVPViewV2 {

    /**
     * isSale is passed back exactly as the presenter received it, so one view can tell the two
     * requests apart.
     */
    void onGetSaleBeanSuccess(boolean isSale, ISaleBean saleBean);

    /**
     * e is the network error, or an HqException carrying the server's message.
     */
    void onGetSaleBeanFailure(boolean isSale, Throwable e);
}
