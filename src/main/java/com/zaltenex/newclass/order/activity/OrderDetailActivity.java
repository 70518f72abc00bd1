/*
 * Shows one order's detail screen, reached through the "/orderDetail" route, which declares a
 * login interceptor, and keyed by an order id passed as an extra. onCreate binds the views, hides
 * the optional panels and builds two presenters: one for the order and one for paged delivery
 * data. Their callbacks (showOrderDetail, showHotProblems, showDeliveryList, showCancelSuccess,
 * showContent and the error hooks) fill in the screen. showOrderDetail caches the OrderDetail in a
 * field that updateAddress and showContent later read and change, so the address panel depends on
 * that callback having run first. The pay, cancel, invoice, study and group-info controls get
 * listeners according to whether the order is cancelled, unpaid or paid, and a newly picked
 * address comes back through onActivityResult with request code 1.
 */
package com.zaltenex.newclass.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.entity.OrderDetail;
import com.velrono.data.server.entity.OrderPintuanInfo;
import com.velrono.data.server.entity.UserAddressDetailBean;
import com.velrono.data.server.entity.UserBuyDelivery;
import com.velrono.data.server.helpcenter.response.HotProblemListRes;
import com.zaltenex.newclass.address.UserAddressManListActivity;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.base.OrderBaseActivity;
import com.zaltenex.newclass.order.delivery.presenter.GetDeliveryPageDataPresenter;
import com.zaltenex.newclass.order.makereceipt.MakeReceiptActivity;
import com.zaltenex.newclass.order.presenter.OrderDetailContract;
import com.zaltenex.newclass.order.presenter.OrderDetailPresenter;
import com.zaltenex.newclass.order.receiptdetail.ReceiptDetailActivity;
import com.zaltenex.newclass.order.widget.OrderContactsLayout;
import com.zaltenex.newclass.order.widget.OrderGoodsInfoLayout;
import com.zaltenex.newclass.order.widget.OrderLogisticsInfoLayout;
import com.zaltenex.newclass.order.widget.OrderPriceInfoLayout;
import com.zaltenex.newclass.pay.activity.PayActivity;
import com.lorlanex.android.platform.mvp.BaseGetPageDataPresenter;
import com.lorlanex.android.platform.mvp.IGetPageDataMvpView;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.flowlayout.FlowLayout;
import com.lorlanex.android.platform.widgets.flowlayout.TagAdapter;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.service.account.LoginInterceptor;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sankuai.waimai.router.common.DefaultUriRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

@RouterUri(
        path = {"/orderDetail"},
        interceptors = {
                LoginInterceptor.class
        }
)
public class OrderDetailActivity extends OrderBaseActivity
        implements OrderDetailContract.View, IGetPageDataMvpView<UserBuyDelivery> {

    private TextView payStatusText;
    private TextView payBalanceText;
    private OrderGoodsInfoLayout goodsInfoLayout;
    private TextView orderNoText;
    private TextView confirmTimeText;
    private OrderPriceInfoLayout priceInfoLayout;
    private OrderContactsLayout contactsLayout;
    private OrderLogisticsInfoLayout logisticsInfoLayout;
    // Container for the order's pintuan info; hidden in onCreate and shown again only in the paid
    // branch of showOrderDetail when the detail carries that info.
    private View pintuanInfoView;
    private TextView pintuanStateText;
    private TextView pintuanDetailText;

    // Created only when orderId is positive; otherwise the activity finishes, so every callback
    // that uses it can assume a valid id.
    private OrderDetailPresenter orderDetailPresenter;
    // Paged presenter for delivery records; its first page arrives through showDeliveryList.
    private BaseGetPageDataPresenter deliveryPresenter;
    // Read from "extra_order_id" with a default of 0; any value of 0 or less closes the screen in
    // onCreate.
    private long orderId;
    // Set from the address picker result in onActivityResult and copied into the cached detail by
    // showContent.
    private UserAddressDetailBean selectedAddress;
    // Cached by showOrderDetail; updateAddress returns early while it is null, and showContent
    // edits its address object in place instead of reloading.
    private OrderDetail orderDetail;

    // Hidden in onCreate and made visible only when showHotProblems receives a non-empty list.
    private View consultLayout;
    private TagFlowLayout problemFlowLayout;

    // Both branches go through the router path rather than an explicit Intent. A Context that is
    // not an Activity has no task to join, so only that branch adds FLAG_ACTIVITY_NEW_TASK.
    public static void startOrderDetail(Context context, long orderId) {
        if (!(context instanceof Activity)) {
            new DefaultUriRequest(context, "/orderDetail")
                    .putExtra("extra_order_id", orderId)
                    .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .start();
            // Without this return a second request would also be started.
            return;
        }
        new DefaultUriRequest(context, "/orderDetail")
                .putExtra("extra_order_id", orderId)
                .start();
    }


    // Called after a successful address change. The chosen address is copied into the cached order
    // detail, creating the address object if the order had none, so the contacts panel and
    // listeners see the new value without reloading. These five fields, including the phone, are
    // copied.
    @Override
    public void showContent() {
        // Both values are needed: selectedAddress comes from the picker result and orderDetail
        // from an earlier showOrderDetail. If either is null, only the toast below is shown.
        if (selectedAddress != null && orderDetail != null) {
            if (orderDetail.address == null) {
                // Created on demand, so an order that had no address can still take the picked
                // one.
                orderDetail.address = new OrderDetail.AddressBean();
            }
            OrderDetail.AddressBean addressBean = orderDetail.address;
            addressBean.address = selectedAddress.address;
            addressBean.addressDetail = selectedAddress.addressDetail;
            addressBean.name = selectedAddress.name;
            addressBean.email = selectedAddress.email;
            addressBean.mobile = selectedAddress.mobile;
            // Re-runs the panel visibility and modify-button logic against the cached detail,
            // using this bean for the name, full address and phone shown.
            updateAddress(addressBean);

            // Subscribers on the default EventBus receive the order id and the new recipient name;
            // the LogicType constant is used as spelled.
            LogicMessage msg = LogicMessage.obtain(LogicType.ON_CHANGE_ORDER_DEATIL_ADDRESS_SUCCESS);
            msg.put("orderId", orderId);
            msg.put("address_name", selectedAddress.name);
            EventBus.getDefault().post(msg);
        }
        ToastUtil.showMessage(OrderDetailActivity.this, "修改地址成功");
    }

    // Logs the throwable and shows its message as a toast; showRefundError and showLoadError
    // behave the same way.
    @Override
    public void showCancelError(Throwable e) {
        YLog.error(OrderDetailActivity.this, e);
        ToastUtil.showMessage(OrderDetailActivity.this, e.getMessage());
    }

    @Override
    public void showRefundError(Throwable e) {
        YLog.error(OrderDetailActivity.this, e);
        ToastUtil.showMessage(OrderDetailActivity.this, e.getMessage());
    }

    // The progress dialog is shown through a static utility, so it is paired with the dismiss call
    // in hideLoading.
    @Override
    public void showLoading() {
        ProgressDialogUtil.show(this);
    }

    @Override
    public void hideLoading() {
        ProgressDialogUtil.dismiss();
    }

    @Override
    public void showDetailError(Throwable e) {
        YLog.error(this, "onGetHotProblemFailure: ", e);
    }

    // The presenter is constructed directly in onCreate, so the one passed in here is ignored.
    @Override
    public void setPresenter(OrderDetailContract.Presenter presenter) {

    }

    // Reports the view as inactive once the activity is finishing.
    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results that carry data are handled. Request code 1 is the one updateAddress
        // uses when it opens the address list.
        if (resultCode == RESULT_OK && null != data) {
            switch (requestCode) {
                case 1:
                    // The address list returns the chosen address as a Serializable extra under
                    // "extra_address_detail".
                    selectedAddress =
                            (UserAddressDetailBean) data.getSerializableExtra("extra_address_detail");
                    orderDetailPresenter.refundOrder(ServiceFactory.getAccountService().getToken(), orderId, selectedAddress.id);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_order_detail);

        payStatusText = findViewById(R.id.tv_pay_status);
        payBalanceText = findViewById(R.id.tv_pay_balance);
        goodsInfoLayout = findViewById(R.id.order_goods_info_layout);
        orderNoText = findViewById(R.id.tv_order_no);
        confirmTimeText = findViewById(R.id.tv_order_confirm_time);
        priceInfoLayout = findViewById(R.id.order_price_info_layout);
        contactsLayout = findViewById(R.id.order_contacts_layout);
        logisticsInfoLayout = findViewById(R.id.order_logistics_info_layout);
        pintuanInfoView = findViewById(R.id.pintuan_info);
        pintuanStateText = findViewById(R.id.tv_pintuan_state);
        pintuanDetailText = findViewById(R.id.tv_show_pintuan_detail);

        TextView tvHelpCenter = findViewById(R.id.tv_help_center);
        tvHelpCenter.setOnClickListener(v -> {
            AppRouter.openHelpCenter(v.getContext());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        consultLayout = findViewById(R.id.order_consult_layout);
        // The consult, group-info and contacts panels start hidden and are shown only by later
        // callbacks, once the data justifies them.
        consultLayout.setVisibility(View.GONE);
        problemFlowLayout = findViewById(R.id.problem_flow_layout);
        pintuanInfoView.setVisibility(View.GONE);
        contactsLayout.reset();
        contactsLayout.setVisibility(View.GONE);

        // A missing extra yields 0, which sends control to finish() below.
        orderId = getIntent().getLongExtra("extra_order_id", 0);
        if (orderId > 0) {
            // The presenter gets both the order API and the help-center API, and this activity
            // serves as its view.
            orderDetailPresenter =
                    new OrderDetailPresenter(DataApiFactory.getInstance().getOrderApi(), OrderDetailActivity.this, DataApiFactory.getInstance().getHelpCenterApi());
            orderDetailPresenter.deleteOrder(ServiceFactory.getAccountService().getToken(), orderId);
            // The delivery presenter is attached to this view before the first page is requested,
            // so the result has a view to deliver to.
            deliveryPresenter = new GetDeliveryPageDataPresenter<>(orderId);
            deliveryPresenter.onAttach(this);
            deliveryPresenter.getFirstPageData();
        } else {
            finish();
        }
    }

    @Override
    public void showHotProblems(List<HotProblemListRes.DataBean.HotProblemVo> problemVoList) {
        // A null or empty list leaves the consult layout hidden.
        if (problemVoList != null && problemVoList.size() > 0) {
            consultLayout.setVisibility(View.VISIBLE);
            problemFlowLayout.setAdapter(new TagAdapter<HotProblemListRes.DataBean.HotProblemVo>(problemVoList) {
                @Override
                public View getView(FlowLayout parent, int position, HotProblemListRes.DataBean.HotProblemVo hotProblemVo) {
                    // Each tag inflates the item layout as a TextView that shows the problem
                    // title.
                    TextView textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.order_hot_problem_item, null);
                    textView.setText(hotProblemVo.getTitle());
                    return textView;
                }

                @Override
                public boolean isEnabled(int position) {
                    // Every tag is clickable.
                    return true;
                }
            });
            problemFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The clicked problem is read back from the adapter by position, and its id is
                    // cast to int for the question-solution route.
                    final HotProblemListRes.DataBean.HotProblemVo hotProblemVo = (HotProblemListRes.DataBean.HotProblemVo) ((TagFlowLayout) parent).getAdapter().getItem(position);
                    AppRouter.openQuestionSolution(getApplicationContext(), (int) hotProblemVo.getId());
                    return true;
                }
            });
        }
    }

    @Override
    public void showLoadError(Throwable e) {
        YLog.error(OrderDetailActivity.this, e);
        ToastUtil.showMessage(OrderDetailActivity.this, e.getMessage());
    }

    @Override
    public void showCancelSuccess() {
        // Puts the screen into the same state as the cancelled branch of showOrderDetail without
        // reloading. The unpaid-count refresh event lets other screens update their badges.
        priceInfoLayout.getPayBtn().setVisibility(View.GONE);
        priceInfoLayout.getCancelBtn().setVisibility(View.GONE);
        payStatusText.setText("已取消");
        payBalanceText.setVisibility(View.GONE);
        EventBus.getDefault().post(LogicMessage.obtain(LogicType.ON_REFRESH_UNPAY_ORDER_COUNT));
        ToastUtil.showMessage(OrderDetailActivity.this, "订单已取消");
    }

    // Builds an explicit Intent with the same extra; starting it does not go through the
    // "/orderDetail" router path.
    public static Intent newIntent(Context context, long orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("extra_order_id", orderId);
        return intent;
    }

    @Override
    public void showOrderDetail(final OrderDetail detail) {
        // Cached before anything else, because updateAddress further down returns early while this
        // field is null.
        orderDetail = detail;
        if (detail.isCancel()) {
            priceInfoLayout.getPayBtn().setVisibility(View.GONE);
            priceInfoLayout.getCancelBtn().setVisibility(View.GONE);
            payStatusText.setText("已取消");
            payBalanceText.setVisibility(View.GONE);
        } else if (detail.isUnPay()) {
            payStatusText.setText("待付款");
            // The balance still due is money minus payed; for example, money 199 and payed 50 give
            // 149, which is shown here, passed to the pay screen and set as the amount needed in
            // the price panel.
            final double b = detail.money - detail.payed;
            payBalanceText.setText("需要支付 " + StringUtils.formatPrice(b) + "元");
            priceInfoLayout.getPayBtn().setVisibility(View.VISIBLE);
            priceInfoLayout.getPayBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    StatAgent.onEvent(OrderDetailActivity.this.getApplicationContext(), "My_MyOrderList_OrderDetail_clickPayment");
                    if (detail.getOrderPintuanInfo() != null) {
                        // OrderPintuanInfo != null
                        // ActivityInfo != null && isValid 进入支付
                        if (detail.getOrderPintuanInfo().getActivityInfo() != null && detail.getOrderPintuanInfo().getActivityInfo().isValid()) {
                            PayActivity.start(v.getContext(), detail.id, detail.buyOrderCode, b);
                        } else {
                            // ActivityInfo == null || 已过期 toast 活动已结束
                            ToastUtil.showMessage(v.getContext(), "活动已结束");
                        }
                    } else {
                        // OrderPintuanInfo == null
                        // 进入支付页
                        PayActivity.start(v.getContext(), detail.id, detail.buyOrderCode, b);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Cancel is offered only when nothing has been paid. The exact comparison means any
            // partial payment hides the button.
            if (detail.payed == 0d) {
                priceInfoLayout.getCancelBtn().setVisibility(View.VISIBLE);
                priceInfoLayout.getCancelBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        StatAgent.onEvent(OrderDetailActivity.this.getApplicationContext(), "My_MyOrderList_OrderDetail_clickCancelOrder");
                        new CommonDialog.Builder(OrderDetailActivity.this)
                                .setMessage((CharSequence) "确定取消订单吗？")
                                .setNegativeButton("暂不取消", null)
                                .setPositiveButton("确定取消", new CommonDialog.OnButtonClickListener() {
                                    @Override
                                    public void onClick(CommonDialog dialog, int which) {
                                        // Cancellation is requested only from the dialog's
                                        // positive button; the negative button has no listener.
                                        orderDetailPresenter.cancelOrder(ServiceFactory.getAccountService().getToken(), detail.id);
                                    }
                                }).show();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
            priceInfoLayout.setPayed(detail.payed, false);
            priceInfoLayout.setStudyCard(detail.studyCardPayed);
            priceInfoLayout.setNeedPay(detail.money - detail.payed);
            // Unpaid orders pass 0 here, while the paid branch passes 1.
            orderDetailPresenter.loadOrderDetail(0);
        } else {
            payStatusText.setText("已付款");
            payBalanceText.setVisibility(View.INVISIBLE);
            // A missing invoiceInfo hides the invoice button too, whatever the amount; the same
            // amount b is later passed to the receipt screen.
            final double b = detail.getInvoiceMoney();
            if (detail.invoiceInfo != null && b >= 10) { //小于10的订单不支持发票
                priceInfoLayout.getInvoiceBtn().setVisibility(View.VISIBLE);
                // The default colour and background are restored before the switch because states
                // 50 and 100 grey the button, and every other state relies on this reset.
                priceInfoLayout.getInvoiceBtn().setTextColor(0xFF333333);
                priceInfoLayout.getInvoiceBtn().setBackgroundResource(R.drawable.order_bg_border_black);
                // A state not listed here keeps the button visible with whatever text the layout
                // already holds.
                switch (detail.invoiceInfo.invoiceState) {
                    case 0:
                        priceInfoLayout.getInvoiceBtn().setText("申请发票");
                        break;
                    case 50:
                    case 100:
                        priceInfoLayout.getInvoiceBtn().setText(detail.invoiceInfo.getStateMsg());
                        priceInfoLayout.getInvoiceBtn().setTextColor(0xFF999999);
                        priceInfoLayout.getInvoiceBtn().setBackgroundResource(R.drawable.order_bg_cancel_order);
                        break;
                    case 150:
                        priceInfoLayout.setInvoiceState(detail.invoiceInfo.getStateMsg());
                        priceInfoLayout.getInvoiceBtn().setText("申请发票");
                        break;
                    case 200:
                        priceInfoLayout.getInvoiceBtn().setText(detail.invoiceInfo.getStateMsg());
                        break;
                    case 300:
                    case 400:
                    case 500:
                        priceInfoLayout.setInvoiceState(detail.invoiceInfo.getStateMsg());
                        priceInfoLayout.getInvoiceBtn().setText("申请发票");
                        break;
                    // State 600 shows its message and hides the button, so the click handler below
                    // never sees that state.
                    case 600:
                        priceInfoLayout.setInvoiceState(detail.invoiceInfo.getStateMsg());
                        priceInfoLayout.getInvoiceBtn().setVisibility(View.GONE);
                        break;
                }
                priceInfoLayout.getInvoiceBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        // The state is read when the button is clicked. States 0, 150, 300, 400
                        // and 500 open the make-receipt screen with the invoice amount in two
                        // argument positions. States 50 and 100 open the receipt detail with
                        // false, and 200 opens it with true. Any other state does nothing except
                        // track the click.
                        switch (detail.invoiceInfo.invoiceState) {
                            case 0:
                            case 150:
                            case 300:
                            case 400:
                            case 500:
                                StatAgent.onEvent(OrderDetailActivity.this.getApplicationContext(), "My_MyOrderList_OrderDetail_clickInvoiceApplication");
                                MakeReceiptActivity.start(v.getContext(), detail.id, detail.money, b, detail.studyCardPayed, b);
                                break;
                            case 50:
                            case 100:
                                ReceiptDetailActivity.start(v.getContext(), detail.id, false);
                                break;
                            case 200:
                                ReceiptDetailActivity.start(v.getContext(), detail.id, true);
                                break;
                            default:
                                break;
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
            // The study button appears only for order states 190 and 200; in every other state it
            // keeps its layout default.
            if (detail.state == 190 || detail.state == 200) {
                priceInfoLayout.getStudyBtn().setVisibility(View.VISIBLE);
                priceInfoLayout.getStudyBtn().setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        AppRouter.openHomeCourseTab(v.getContext(), true);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
            priceInfoLayout.setPayed(detail.payed, true);
            //拼团信息
            final OrderPintuanInfo orderPintuanInfo = detail.getOrderPintuanInfo();
            if (orderPintuanInfo != null) {
                pintuanInfoView.setVisibility(View.VISIBLE);
                pintuanStateText.setText(orderPintuanInfo.getMsg());
                pintuanDetailText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        StatAgent.onEvent(v.getContext(), "MyOrderList_OrderDetail_clickCheckGroup");
                        // The group page URL is formatted from a string resource with the pintuan
                        // id and opened in the in-app browser.
                        String url = getString(R.string.order_pintuan_url, orderPintuanInfo.getId());
                        AppRouter.openBrowse(v.getContext(), url);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

            orderDetailPresenter.loadOrderDetail(1);
        }
        //设置物流
        if (!detail.isCancel()) {
            String deliverTimeTips = detail.getDeliverTips();
            // Cancelled orders skip this block, so the delivery tips keep their previous state.
            // Otherwise tips are shown only when the order needs delivery and the tip text is
            // non-empty.
            if (detail.isNeedtoDeliver() && !TextUtils.isEmpty(deliverTimeTips)) {
                goodsInfoLayout.setDeliverTimeTips(deliverTimeTips);
            } else {
                goodsInfoLayout.hideDeliverTimeTips();
            }
        }

        //设置地址
        updateAddress(detail.address);

        goodsInfoLayout.setGoodsName(detail.name);
        goodsInfoLayout.setGiftList(detail.giftList);
        //set goods tag
        if (detail.buyOrderDetailList != null && detail.buyOrderDetailList.size() > 0) {
            List<String> tags = new ArrayList<>();
            int count = 0;
            for (int i = 0; i < detail.buyOrderDetailList.size() && count < 3; i++) {
                String alias = detail.buyOrderDetailList.get(i).alias;
                if (!TextUtils.isEmpty(alias)) {
                    tags.add(alias);
                    count++;
                }
            }
            goodsInfoLayout.setTags(tags);
        }
        orderNoText.setText(getString(R.string.order_order_no, detail.buyOrderCode));
        // createDate is treated as epoch milliseconds and formatted in the device's default locale
        // and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        confirmTimeText.setText(getString(R.string.order_confirm_time, format.format(new Date(detail.createDate))));
        priceInfoLayout.setOriginalPrice(detail.oriMoney);
        priceInfoLayout.setDiscount(detail.discMoney);
    }

    private String buildPriceText(@NonNull OrderDetail detail) {
        StringBuilder sb = new StringBuilder("¥");
        sb.append(detail.money).append(" ");
        if (detail.isCancel()) {
            sb.append("已取消");
        } else if (detail.isUnPay()) {
            sb.append("待付款");
        } else {
            sb.append("已付款");
        }
        return sb.toString();
    }

    @Override
    public void showDeliveryList(List<UserBuyDelivery> data, boolean isReload) {
        // A null or empty list hides the logistics panel; isReload is not used.
        if (data != null && data.size() > 0) {
            logisticsInfoLayout.setVisibility(View.VISIBLE);
            logisticsInfoLayout.setData(orderId, data);
        } else {
            logisticsInfoLayout.setVisibility(View.GONE);
        }
    }

    private void updateAddress(OrderDetail.AddressBean bean) {
        // Without a cached detail nothing is changed, so a call before showOrderDetail has no
        // effect.
        if (orderDetail == null) {
            return;
        }
        boolean isNeedtoDeliver = orderDetail.isNeedtoDeliver();
        //是否全部未发货，没发货可以修改地址
        boolean isUnDeliver = false;
        //不需发货的工单不显示地址
        if (isNeedtoDeliver) {
            // Counts deliveries with status 0. isUnDeliver becomes true only when every entry has
            // that status; for example, statuses 0, 0, 1 give a count of 2 against a size of 3, so
            // it stays false. A null or empty list also leaves it false.
            int _noDeliverCount = 0; //未发货数量
            if (orderDetail.deliveryList != null && orderDetail.deliveryList.size() > 0) {
                for (int i = 0; i < orderDetail.deliveryList.size(); i++) {
                    if (orderDetail.deliveryList.get(i).status == 0) {
                        _noDeliverCount++;
                    }
                }
                isUnDeliver = (_noDeliverCount == orderDetail.deliveryList.size());
                Log.e("TAG", "OrderDetailActivity handleAddress isAllNoDeliver:" + isUnDeliver + " noDeliverCount=" + _noDeliverCount);
            }
            // The modify action opens the address list with request code 1, which onActivityResult
            // matches when the user returns.
            contactsLayout.getModify().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    UserAddressManListActivity.startForResult(OrderDetailActivity.this, 1);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            //无效地址：未填写，已经失效
            if (orderDetail.isInvalidOrEmptyAddress()) {
                // With an invalid or empty address, unpaid and cancelled orders hide the panel.
                // Paid orders show it only while nothing has shipped, and then call
                // showModifyButton with false.
                if (orderDetail.isUnPay() || orderDetail.isCancel()) {
                    contactsLayout.setVisibility(View.GONE);
                } else {
                    if (isUnDeliver) {
                        contactsLayout.setVisibility(View.VISIBLE);
                        contactsLayout.showModifyButton(false);
                    } else {
                        contactsLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                // With a valid address, the panel shows the passed bean's name, full address and
                // mobile. Its modify button is shown only while every delivery is still unshipped.
                contactsLayout.setVisibility(View.VISIBLE);
                contactsLayout.setName(bean.name);
                contactsLayout.setAddress(bean.getFullAddress());
                contactsLayout.setPhone(bean.mobile);
                if (isUnDeliver) {
                    contactsLayout.showModifyButton(true);
                } else {
                    contactsLayout.hideModifyButton();
                }
            }
        } else {
            // Orders that need no delivery never show the contacts panel.
            contactsLayout.setVisibility(View.GONE);
        }
    }

    // No-op, like the three callbacks below: paging errors, further pages and no-data signals
    // leave the logistics panel as set by showDeliveryList.
    @Override
    public void onPageDataError(boolean isReload, Throwable e) {

    }

    @Override
    public void showMoreDeliveryList(List<UserBuyDelivery> data, boolean hasMore) {

    }

    @Override
    public void onNoData() {

    }

    @Override
    public void onNoMoreData() {

    }
}
