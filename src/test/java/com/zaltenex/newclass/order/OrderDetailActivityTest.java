package com.zaltenex.newclass.order;

import static com.zaltenex.newclass.order.OrderServer.TOKEN;
import static com.zaltenex.newclass.order.OrderServer.put;
import static com.zaltenex.newclass.order.OrderServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.entity.OrderDetail;
import com.zaltenex.newclass.address.UserAddressManListActivity;
import com.zaltenex.newclass.order.activity.OrderDetailActivity;
import com.zaltenex.newclass.order.receiptdetail.ReceiptDetailActivity;
import com.zaltenex.newclass.order.widget.OrderContactsLayout;
import com.zaltenex.newclass.order.widget.OrderPriceInfoLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        OrderServer.login(app, TOKEN);
    }

    private static void putOrder(long id, boolean paid, String more) throws Exception {
        put("orders", "{'id':" + id + ",'token':'" + TOKEN + "','buyOrderCode':'HQ" + id + "','name':'精讲班',"
                + "'money':120,'payed':" + (paid ? "120,'state':200," : "0,'state':0,") + "'createDate':1700000000000,'needDeliver':1,'deliveryList':[{'status':0}],"
                + "'address':{'name':'张三','mobile':'13800000000','address':'北京市'}" + more + "}");
    }

    /** Opens the order as the program does: /orderDetail through the login gate. */
    private OrderDetailActivity open(long orderId) {
        Activity orderList = Robolectric.buildActivity(Activity.class).setup().get();
        OrderDetailActivity.startOrderDetail(orderList, orderId);
        Intent intent = shadowOf(orderList).getNextStartedActivity();
        return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
    }

    private static OrderDetail serverOrder(long orderId) {
        return DataApiFactory.getInstance().getOrderApi().getOrderDetail(TOKEN, orderId).toBlocking().single().data;
    }

    private static void confirmCancel(OrderDetailActivity activity) {
        OrderPriceInfoLayout prices = activity.findViewById(R.id.order_price_info_layout);
        prices.getCancelBtn().performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void anUnpaidOrderIsCancelled() throws Exception {
        putOrder(8001, false, "");
        OrderDetailActivity activity = open(8001);
        TextView status = activity.findViewById(R.id.tv_pay_status);
        TextView balance = activity.findViewById(R.id.tv_pay_balance);
        waitFor(() -> status.getText().toString().equals("待付款"));
        assertEquals("需要支付 120.00元", balance.getText().toString());

        confirmCancel(activity);
        waitFor(() -> status.getText().toString().equals("已取消"));
        assertEquals(-1, serverOrder(8001).state);
    }

    @Test
    public void cancellingAnOrderPaidMeanwhileIsRefused() throws Exception {
        putOrder(8002, false, "");
        OrderDetailActivity activity = open(8002);
        TextView status = activity.findViewById(R.id.tv_pay_status);
        waitFor(() -> status.getText().toString().equals("待付款"));
        OrderServer.call("/test/order/set_paid", "order_id", "8002");

        confirmCancel(activity);
        waitFor(() -> "订单已支付，不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("待付款", status.getText().toString());
        assertEquals(200, serverOrder(8002).state);
    }

    @Test
    public void theAddressOfAnUndeliveredOrderIsChanged() throws Exception {
        putOrder(8003, true, "");
        put("addresses", "{'id':9001,'token':'" + TOKEN + "','name':'李四','mobile':'13900000000','address':'上海市'}");
        OrderDetailActivity activity = open(8003);
        OrderContactsLayout contacts = activity.findViewById(R.id.order_contacts_layout);
        waitFor(() -> contacts.getModify().isShown());

        contacts.getModify().performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        UserAddressManListActivity list = Robolectric.buildActivity(UserAddressManListActivity.class, pick).setup().get();
        LinearLayout rows = (LinearLayout) ((android.view.ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());

        waitFor(() -> "修改地址成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("李四", serverOrder(8003).address.name);
    }

    @Test
    public void theInvoiceRowOpensTheReceiptWithTheBankNumberMasked() throws Exception {
        putOrder(8004, true, ",'invoiceMoney':120,'invoiceInfo':{'invoiceState':50,'stateMsg':'审核中'},"
                + "'receipt':{'titleType':1,'customerName':'某公司','invoiceMoney':120,'createDate':1700000000000,"
                + "'customerBankNumber':'招商银行-6222021234567890123'}");
        OrderDetailActivity activity = open(8004);
        OrderPriceInfoLayout prices = activity.findViewById(R.id.order_price_info_layout);
        waitFor(() -> prices.getInvoiceBtn().isShown());
        assertEquals("审核中", prices.getInvoiceBtn().getText().toString());

        prices.getInvoiceBtn().performClick();
        Intent receiptIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(ReceiptDetailActivity.class.getName(), receiptIntent.getComponent().getClassName());
        ReceiptDetailActivity receipt = Robolectric.buildActivity(ReceiptDetailActivity.class, receiptIntent).setup().get();
        EditText bankNumber = receipt.findViewById(R.id.receipt_detail_bank_number_edit_view);
        waitFor(() -> bankNumber.getText().length() > 0);
        assertEquals("**** **** **** 7890123", bankNumber.getText().toString());
        assertEquals("招商银行", ((EditText) receipt.findViewById(R.id.receipt_detail_open_bank_edit_view)).getText().toString());
    }
}
