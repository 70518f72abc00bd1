package com.zaltenex.newclass.order;

import static com.zaltenex.newclass.order.OrderServer.TOKEN;
import static com.zaltenex.newclass.order.OrderServer.waitFor;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.order.ProxySignDetailRes;
import com.zaltenex.newclass.order.presenter.ProxySignContract;
import com.zaltenex.newclass.order.presenter.ProxySignPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProxySignPresenterTest {

    private ProxySignDetailRes.ProxySignDetailBean shown;
    private boolean loading;

    @Test
    public void theSheetOfAGoodsOfTheOrderLoadsIntoTheView() throws Exception {
        OrderServer.put("orders", "{'id':8005,'token':'" + TOKEN + "','state':200,'proxySignSheets':{'7001':{'name':'张三'}}}");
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
                throw new AssertionError(e);
            }

            public void setPresenter(ProxySignContract.Presenter presenter) {
            }

            public boolean isActive() {
                return true;
            }
        };
        new ProxySignPresenter(DataApiFactory.getInstance().getOtherjApi(), view).loadProxySignDetail(TOKEN, 8005, 7001);
        waitFor(() -> shown != null && !loading);
    }
}
