package com.zaltenex.newclass.order;

import static com.zaltenex.newclass.order.OrderServer.call;
import static com.zaltenex.newclass.order.OrderServer.waitFor;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import com.velrono.data.DataApiFactory;
import com.velrono.data.server.order.ProxySignDetailRes;
import com.zaltenex.newclass.order.presenter.ProxySignContract;
import com.zaltenex.newclass.order.presenter.ProxySignPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProxySignPresenterTest {

    /**
     * The view's callbacks write these fields and waitFor polls them; none is reset between the
     * two loads.
     */
    private ProxySignDetailRes.ProxySignDetailBean shown;
    private boolean loading;
    private Throwable error;

    @Test
    public void theSheetSavedForAGoodsOfTheOrderLoadsIntoTheView() throws Exception {
        String token = OrderServer.login(RuntimeEnvironment.getApplication(), "13900000301");
        OrderServer.put("goodsGroups", "{'id':701,'name':'代报名班','goods':[{'id':7701,'name':'代报名','price':10,'bSignProxyServiceGoods':1}]}");
        // the user saves the sign-up form on order confirm, and orders the goods
        call("/app/v1/apply/savePackage", "passport", token, "productType", "7701", "identityCard", "张三", "mobilePhone", "13800000000");
        // buyOrderId is read from the data object of the create response; call has already
        // asserted that the HTTP request succeeded.
        long orderId = JsonParser.parseString(call("/mobile/v2/order/create", "zaltenex_token", token, "goods_group_id", "701", "goods_ids", "7701"))
                .getAsJsonObject().getAsJsonObject("data").get("buyOrderId").getAsLong();
        ProxySignContract.View view = new ProxySignContract.View() {
            public void showProxySignDetail(ProxySignDetailRes.ProxySignDetailBean detail) {
                shown = detail;
            }

            public void showLoading() {
                loading = true;
            }

            public void hideLoading() {
                loading = false;
            }

            public void showError(Throwable e) {
                error = e;
            }

            public void setPresenter(ProxySignContract.Presenter presenter) {
            }

            public boolean isActive() {
                return true;
            }
        };
        ProxySignPresenter presenter = new ProxySignPresenter(DataApiFactory.getInstance().getOtherjApi(), view);
        presenter.loadProxySignDetail(token, orderId, 7701);
        // Also waiting for loading to be false means hideLoading came after the result, so the
        // second load starts only once the first has ended.
        waitFor(() -> shown != null && !loading);
        // a goods not in the order has no sheet
        presenter.loadProxySignDetail(token, orderId, 7001);
        // shown still holds the first sheet, so only error can mark the result of this second
        // load.
        waitFor(() -> error != null && !loading);
        assertEquals("没有代报名信息", error.getMessage());
    }
}
