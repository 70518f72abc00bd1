/*
 * Drives OrderConfirmActivity through OrderServer's login, put, call, openConfirm, submit and
 * waitFor helpers. setUp logs in and seeds three goods groups, one per test situation: a course
 * group with several goods, a proxy sign-up group and a book group flagged realNun. The tests
 * cover a coupon-discounted submit that leads to PayActivity and an unpaid server order, the
 * missing-address toast, a proxy form that blocks submit until saved, and the loading view for an
 * unknown goods or an unissued passport.
 */
package com.zaltenex.newclass.order;

import static com.zaltenex.newclass.order.OrderServer.openConfirm;
import static com.zaltenex.newclass.order.OrderServer.put;
import static com.zaltenex.newclass.order.OrderServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.util.UserStore;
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

    /**
     * Application context used for login and for saving the user in UserStore.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private String token;

    @Before
    public void setUp() throws Exception {
        // The token from this login is used for the coupon claim and the order detail lookup.
        token = OrderServer.login(app, "13900000101");
        // Group 501 has three goods; only 7001 is chosen below, and the coupon applies to it
        // alone.
        put("goodsGroups", "{'id':501,'name':'精讲班','second_category':3,'goods':[{'id':7001,'name':'精讲','price':99},"
                + "{'id':7004,'name':'冲刺','price':50},{'id':7005,'name':'讲义','price':20,'isPairs':1}]}");
        put("goodsGroups", "{'id':503,'name':'代报名班','goods':[{'id':7003,'name':'代报名','price':10,'bSignProxyServiceGoods':1}]}");
        // Group 502 carries realNun 1, and it is the group whose confirm page shows the contacts
        // panel and asks for an address.
        put("goodsGroups", "{'id':502,'name':'图书','realNun':1,'goods':[{'id':7002,'name':'教材','price':40}]}");
    }

    @Test
    public void submitCreatesAnUnpaidOrderOfTheChosenGoodsLessTheCouponAndOpensThePayPage() throws Exception {
        // a 20% off coupon (type 0: its value is the rate paid) that the user claimed
        put("coupons", "{'id':78,'name':'八折券','type':0,'value':0.8,'goodsIds':[7001]}");
        // Claims coupon 78 for the logged-in user before the confirm page opens, so it can be
        // applied.
        OrderServer.call("/sales/receiveCoupon", "zaltenex_token", token, "couponId", "78");
        OrderConfirmActivity activity = openConfirm(501, "7001");
        // 99 × 0.8 = 79.20 is the price expected on screen; submit returns the intent that opens
        // the pay page.
        Intent pay = OrderServer.submit(activity, "¥79.20");
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(79.2, pay.getDoubleExtra("extra_price", 0), 0.001);
        // The confirm page finishes itself once the order is submitted.
        assertTrue(activity.isFinishing());

        OrderDetail order = DataApiFactory.getInstance().getOrderApi()
                .getOrderDetail(token, pay.getLongExtra("extra_order_id", 0)).toBlocking().single().data;
        assertTrue(order.isUnPay());
        // money minus payed is the 79.2 still owed, while oriMoney keeps the 99 price before the
        // coupon.
        assertEquals(79.2, order.money - order.payed, 0.001);
        assertEquals(99.0, order.oriMoney, 0.001);
        assertEquals("精讲", order.buyOrderDetailList.get(0).alias);
        // Only the chosen goods is in the order, though its group has three.
        assertEquals(1, order.buyOrderDetailList.size());
        PayActivity payPage = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        // The pay page's first content child is a TextView whose text ends with the unpaid status.
        TextView payText = (TextView) ((ViewGroup) payPage.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(payText.getText().toString().endsWith("未支付"));
    }

    @Test
    public void submitWithoutAnAddressAsksForOne() throws Exception {
        // Logs in as a fresh number that has no address, replacing the session from setUp.
        OrderServer.login(app, "13900000102");
        OrderConfirmActivity activity = openConfirm(502, "7002");
        View contacts = activity.findViewById(R.id.order_contacts_layout);
        TextView price = activity.findViewById(R.id.tv_price);
        // Waits until the contacts panel is shown and the price has loaded as 40.00.
        waitFor(() -> contacts.getVisibility() == View.VISIBLE && price.getText().toString().equals("¥40.00"));

        activity.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // Submit without an address starts no activity.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anUnsavedProxySignUpFormBlocksTheOrderUntilSaved() throws Exception {
        OrderConfirmActivity activity = openConfirm(503, "7003");
        ViewGroup aloneLayout = activity.findViewById(R.id.order_alone_proxy_sign_layout);
        // Waits until the proxy form is inflated as the first child of the layout's second child.
        waitFor(() -> aloneLayout.getChildCount() > 1 && ((ViewGroup) aloneLayout.getChildAt(1)).getChildCount() > 0);
        // The form's children in order are the name field, the phone field and the save button.
        ViewGroup form = (ViewGroup) ((ViewGroup) aloneLayout.getChildAt(1)).getChildAt(0);
        activity.findViewById(R.id.btn_confirm).performClick();
        assertEquals("请保存代报名信息", ShadowToast.getTextOfLatestToast());

        ((EditText) form.getChildAt(0)).setText("张三");
        ((EditText) form.getChildAt(1)).setText("13800000000");
        TextView save = (TextView) form.getChildAt(2);
        save.performClick();
        // The save button's text changes once the form is saved, and only then does submit go on.
        waitFor(() -> save.getText().toString().equals("已保存"));
        activity.findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> shadowOf(activity).getNextStartedActivity() != null);
    }

    @Test
    public void anUnknownGoodsOrAPassportTheAccountServerDidNotIssueShowsTheErrorView() throws Exception {
        // Group 599 and goods 7999 were never seeded.
        OrderConfirmActivity activity = openConfirm(599, "7999");
        View loading = activity.findViewById(R.id.loading_layout);
        waitFor(() -> loading.getVisibility() == View.VISIBLE);
        assertEquals("课程不存在", ShadowToast.getTextOfLatestToast());

        User stranger = new User();
        stranger.setPassport("made-up-passport");
        // A user with a passport the server never issued replaces the session, and the confirm
        // page again falls to the loading view.
        UserStore.getInstance().saveUser(app, stranger);
        View strangersLoading = openConfirm(501, "7001").findViewById(R.id.loading_layout);
        waitFor(() -> strangersLoading.getVisibility() == View.VISIBLE);
    }
}
