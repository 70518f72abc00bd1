/*
 * Builds real orders through the confirm flow, optionally marks them paid through a test endpoint,
 * then opens OrderDetailActivity the way startOrderDetail does and checks it against the server's
 * order detail. order sets the token field that serverOrder reads, so it must run first in each
 * test. The tests cover cancelling an unpaid order, refusing to cancel one paid meanwhile,
 * changing the address of a paid order, and applying for a company invoice that then shows as in
 * review.
 */
package com.zaltenex.newclass.order;

import static com.zaltenex.newclass.order.OrderServer.call;
import static com.zaltenex.newclass.order.OrderServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.entity.OrderDetail;
import com.zaltenex.newclass.address.UserAddressManListActivity;
import com.zaltenex.newclass.order.activity.OrderDetailActivity;
import com.zaltenex.newclass.order.makereceipt.MakeReceiptActivity;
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
    /**
     * Set by order and used by serverOrder, so each test's server lookups use that test's login.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        // One book-flagged group at price 120, so each order needs a delivery address.
        OrderServer.put("goodsGroups", "{'id':601,'name':'精讲班','realNun':1,'goods':[{'id':7601,'name':'精讲','price':120}]}");
    }

    /** the user's order of the course with its book, made on order confirm to the address 张三 */
    private long order(String mobile, boolean paid) throws Exception {
        token = OrderServer.login(app, mobile);
        // Creates an address before ordering so the confirm page has one and submit goes through.
        call("/mobile/v2/user/address_create", "zaltenex_token", token, "name", "张三", "mobile", "13800000000", "address", "北京市");
        // submit expects 120.00 on screen and returns the pay intent, whose extra holds the new
        // order id.
        long orderId = OrderServer.submit(OrderServer.openConfirm(601, "7601"), "¥120.00").getLongExtra("extra_order_id", 0);
        if (paid) {
            // Marks the order paid on the server without going through the pay page.
            call("/test/order/set_paid", "order_id", String.valueOf(orderId));
        }
        return orderId;
    }

    /** Opens the order as the program does: /orderDetail through the login gate. */
    private OrderDetailActivity open(long orderId) {
        // A plain host activity; the intent startOrderDetail starts from it is captured and used
        // to build the detail activity.
        Activity orderList = Robolectric.buildActivity(Activity.class).setup().get();
        OrderDetailActivity.startOrderDetail(orderList, orderId);
        Intent intent = shadowOf(orderList).getNextStartedActivity();
        return Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
    }

    private OrderDetail serverOrder(long orderId) {
        // Blocks on the API's observable and takes its single result.
        return DataApiFactory.getInstance().getOrderApi().getOrderDetail(token, orderId).toBlocking().single().data;
    }

    private static void confirmCancel(OrderDetailActivity activity) {
        OrderPriceInfoLayout prices = activity.findViewById(R.id.order_price_info_layout);
        // Clicks cancel, then the positive button of the confirmation dialog that appears.
        prices.getCancelBtn().performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void anUnpaidOrderShowsWhatWasBoughtAndIsCancelled() throws Exception {
        long orderId = order("13900000201", false);
        OrderDetailActivity activity = open(orderId);
        TextView status = activity.findViewById(R.id.tv_pay_status);
        TextView balance = activity.findViewById(R.id.tv_pay_balance);
        waitFor(() -> status.getText().toString().equals("待付款"));
        assertEquals("需要支付 120.00元", balance.getText().toString());
        OrderContactsLayout contacts = activity.findViewById(R.id.order_contacts_layout);
        assertEquals("张三", ((TextView) contacts.getChildAt(0)).getText().toString());

        confirmCancel(activity);
        waitFor(() -> status.getText().toString().equals("已取消"));
        // State -1 is what the server holds for the cancelled order.
        assertEquals(-1, serverOrder(orderId).state);
    }

    @Test
    public void cancellingAnOrderPaidMeanwhileIsRefused() throws Exception {
        long orderId = order("13900000202", false);
        OrderDetailActivity activity = open(orderId);
        TextView status = activity.findViewById(R.id.tv_pay_status);
        waitFor(() -> status.getText().toString().equals("待付款"));
        // Paid on the server after the page already shows unpaid, so the page's cancel then meets
        // a paid order.
        call("/test/order/set_paid", "order_id", String.valueOf(orderId));

        confirmCancel(activity);
        waitFor(() -> "订单已支付，不能取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("待付款", status.getText().toString());
        // The refused cancel leaves the page status unchanged and the server state at 200.
        assertEquals(200, serverOrder(orderId).state);
    }

    @Test
    public void theAddressOfAnUndeliveredOrderIsChanged() throws Exception {
        long orderId = order("13900000203", true);
        // A second address is created after ordering, so the address list shows two rows.
        call("/mobile/v2/user/address_create", "zaltenex_token", token, "name", "李四", "mobile", "13900000000", "address", "上海市");
        OrderDetailActivity activity = open(orderId);
        OrderContactsLayout contacts = activity.findViewById(R.id.order_contacts_layout);
        waitFor(() -> contacts.getModify().isShown());

        contacts.getModify().performClick();
        // The modify button opens the address list for a result.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        UserAddressManListActivity list = Robolectric.buildActivity(UserAddressManListActivity.class, pick).setup().get();
        // The list's first content child holds one TextView row per address, each starting with
        // the recipient's name.
        LinearLayout rows = (LinearLayout) ((android.view.ViewGroup) list.findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> rows.getChildCount() == 2);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().startsWith("李四")) {
                rows.getChildAt(i).performClick();
            }
        }
        // Hands the list's result back to the detail activity as RESULT_OK, which triggers the
        // address change.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());

        waitFor(() -> "修改地址成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("李四", serverOrder(orderId).address.name);
        // the panel shows the new recipient's phone
        assertEquals("13900000000", ((TextView) contacts.getChildAt(1)).getText().toString());
    }

    @Test
    public void anInvoiceAppliedForIsShownInReview() throws Exception {
        long orderId = order("13900000204", true);
        OrderDetailActivity activity = open(orderId);
        OrderPriceInfoLayout prices = activity.findViewById(R.id.order_price_info_layout);
        // The invoice button appears for this paid order.
        waitFor(() -> prices.getInvoiceBtn().isShown());
        assertEquals("申请发票", prices.getInvoiceBtn().getText().toString());

        prices.getInvoiceBtn().performClick();
        // The form is started from the application context, so it is read from shadowOf(app)
        // instead of the activity.
        Intent formIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(MakeReceiptActivity.class.getName(), formIntent.getComponent().getClassName());
        MakeReceiptActivity form = Robolectric.buildActivity(MakeReceiptActivity.class, formIntent).setup().get();
        // Choosing the company type shows the company fields.
        form.findViewById(R.id.make_receipt_company_view).performClick();
        assertEquals(View.VISIBLE, form.findViewById(R.id.make_receipt_company_layout).getVisibility());
        ((EditText) form.findViewById(R.id.make_receipt_title_edit_view)).setText("某公司");
        // A title alone is refused with a toast.
        form.findViewById(R.id.make_receipt_submit_view).performClick();
        // a company invoice needs its tax number
        waitFor(() -> "请填写发票抬头和税号".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) form.findViewById(R.id.make_receipt_tax_number_edit_view)).setText("91110000MA00000000");
        ((EditText) form.findViewById(R.id.make_receipt_open_bank_edit_view)).setText("招商银行");
        ((EditText) form.findViewById(R.id.make_receipt_bank_number_edit_view)).setText("6222021234567890123");
        // Submitting with tax number and bank fields filled finishes the form and opens the
        // receipt detail.
        form.findViewById(R.id.make_receipt_submit_view).performClick();
        waitFor(form::isFinishing);

        Intent receiptIntent = shadowOf(form).getNextStartedActivity();
        assertEquals(ReceiptDetailActivity.class.getName(), receiptIntent.getComponent().getClassName());
        ReceiptDetailActivity receipt = Robolectric.buildActivity(ReceiptDetailActivity.class, receiptIntent).setup().get();
        EditText bankNumber = receipt.findViewById(R.id.receipt_detail_bank_number_edit_view);
        waitFor(() -> bankNumber.getText().length() > 0);
        // The bank number is shown masked: three masked groups followed by its last seven digits.
        assertEquals("**** **** **** 7890123", bankNumber.getText().toString());
        assertEquals("招商银行", ((EditText) receipt.findViewById(R.id.receipt_detail_open_bank_edit_view)).getText().toString());
        assertEquals("91110000MA00000000", ((EditText) receipt.findViewById(R.id.receipt_detail_tax_number_edit_view)).getText().toString());
        // The invoice amount is the order's 120, shown as "120.0".
        assertEquals("120.0", ((EditText) receipt.findViewById(R.id.receipt_detail_money_edit_view)).getText().toString());
        assertEquals("发票申请审核中", ((TextView) receipt.findViewById(R.id.receipt_detail_request_status_view)).getText().toString());

        // Reopening the order shows the invoice button in its review state.
        OrderPriceInfoLayout reopened = open(orderId).findViewById(R.id.order_price_info_layout);
        waitFor(() -> "审核中".contentEquals(reopened.getInvoiceBtn().getText()));
        assertTrue(reopened.getInvoiceBtn().isShown());
    }
}
