package com.zaltenex.newclass.order;

import static com.zaltenex.newclass.order.OrderServer.TOKEN;
import static com.zaltenex.newclass.order.OrderServer.put;
import static com.zaltenex.newclass.order.OrderServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.entity.OrderDetail;
import com.zaltenex.newclass.order.activity.OrderConfirmActivity;
import com.zaltenex.newclass.pay.activity.PayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderConfirmActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        OrderServer.login(app, TOKEN);
        put("goodsGroups", "{'id':501,'name':'精讲班','second_category':3,'goods':[{'id':7001,'name':'精讲','price':99}]}");
        put("goodsGroups", "{'id':503,'name':'代报名班','goods':[{'id':7003,'name':'代报名','price':10,'bSignProxyServiceGoods':1}]}");
        put("goodsGroups", "{'id':502,'name':'图书','realNun':1,'goods':[{'id':7002,'name':'教材','price':40}]}");
    }

    private OrderConfirmActivity open(int groupId, String goodsId) {
        Activity goodsPage = Robolectric.buildActivity(Activity.class).setup().get();
        OrderConfirmActivity.start(goodsPage, groupId, goodsId, false, true);
        Intent intent = shadowOf(goodsPage).getNextStartedActivity();
        return Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
    }

    @Test
    public void submitCreatesAnUnpaidOrderAndOpensThePayPage() throws Exception {
        OrderConfirmActivity activity = open(501, "7001");
        TextView price = activity.findViewById(R.id.tv_price);
        waitFor(() -> price.getText().toString().equals("¥99.00"));

        activity.findViewById(R.id.btn_confirm).performClick();
        Intent[] pay = new Intent[1];
        waitFor(() -> (pay[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(PayActivity.class.getName(), pay[0].getComponent().getClassName());
        assertEquals(99.0, pay[0].getDoubleExtra("extra_price", 0), 0.001);
        assertTrue(activity.isFinishing());

        OrderDetail order = DataApiFactory.getInstance().getOrderApi()
                .getOrderDetail(TOKEN, pay[0].getLongExtra("extra_order_id", 0)).toBlocking().single().data;
        assertTrue(order.isUnPay());
        assertEquals(99.0, order.money - order.payed, 0.001);
        PayActivity payPage = Robolectric.buildActivity(PayActivity.class, pay[0]).setup().get();
        TextView payText = (TextView) ((ViewGroup) payPage.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(payText.getText().toString().endsWith("未支付"));
    }

    @Test
    public void submitWithoutAnAddressAsksForOne() throws Exception {
        OrderServer.login(app, "user-without-addresses");
        OrderConfirmActivity activity = open(502, "7002");
        View contacts = activity.findViewById(R.id.order_contacts_layout);
        TextView price = activity.findViewById(R.id.tv_price);
        waitFor(() -> contacts.getVisibility() == View.VISIBLE && price.getText().toString().equals("¥40.00"));

        activity.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anUnsavedProxySignUpFormBlocksTheOrderUntilSaved() throws Exception {
        OrderConfirmActivity activity = open(503, "7003");
        ViewGroup aloneLayout = activity.findViewById(R.id.order_alone_proxy_sign_layout);
        waitFor(() -> aloneLayout.getChildCount() > 1 && ((ViewGroup) aloneLayout.getChildAt(1)).getChildCount() > 0);
        ViewGroup form = (ViewGroup) ((ViewGroup) aloneLayout.getChildAt(1)).getChildAt(0);
        activity.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请保存代报名信息", ShadowToast.getTextOfLatestToast());

        ((EditText) form.getChildAt(0)).setText("张三");
        ((EditText) form.getChildAt(1)).setText("13800000000");
        TextView save = (TextView) form.getChildAt(2);
        save.performClick();
        waitFor(() -> save.getText().toString().equals("已保存"));
        activity.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> shadowOf(activity).getNextStartedActivity() != null);
    }

    @Test
    public void aServerErrorShowsTheErrorView() throws Exception {
        OrderConfirmActivity activity = open(599, "7999");
        View loading = activity.findViewById(R.id.loading_layout);
        waitFor(() -> loading.getVisibility() == View.VISIBLE);
        assertEquals("课程不存在", ShadowToast.getTextOfLatestToast());
    }
}
