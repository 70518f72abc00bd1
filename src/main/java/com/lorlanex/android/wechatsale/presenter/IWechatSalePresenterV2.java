/*
 * Presenter contract: attach a view before making requests and detach it when done; one request
 * asks for the sale teacher and the other for a QR code.
 */
package com.lorlanex.android.wechatsale.presenter;

public interface IWechatSalePresenterV2 {

    void onAttach(IWechatSaleMVPViewV2 view);

    void onDetach();

    void getSaleWechat(String token, int secondCategory, int resource, String goodsIds, int terminalType,
                       int feedType, String channelId);

    void getSaleQrCode(String token, int secondCategory, int resource, String goodsIds, int terminalType,
                       int feedType, String channelId, long couponId);
}
