/*
 * Drives an order confirmation screen: it loads a cart group through the presenter, shows goods,
 * prices, shipping address, coupons and proxy-sign forms, then submits the order and opens
 * payment. onCreate reads the launch extras and asks the presenter for the cart group. The
 * presenter answers through the OrderConfirmContract.View callbacks here. showCartGroupInfo fills
 * the layouts, requests apply data and coupons, and each later change (address, coupon, package)
 * calls loadCartGroupPrice, whose answer arrives in showCartGroupPrice. The fields addressId,
 * couponCode, cartIds and useBalance are shared by every price reload and order call. The confirm
 * click validates the address and proxy-sign state, picks one of three presenter order calls, and
 * on success hands off to PayActivity and finishes.
 */
package com.zaltenex.newclass.order.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.velrono.data.DataApiFactory;
import com.velrono.data.server.entity.CartGroupInfo;
import com.velrono.data.server.entity.CartGroupPrice;
import com.velrono.data.server.entity.UserAddressDetailBean;
import com.velrono.data.server.entity.UserCouponBean;
import com.velrono.data.server.goodsdetail.entity.GoodsPintuanCheckInfo;
import com.velrono.data.server.goodsdetail.entity.LiveReferParams;
import com.velrono.data.server.order.entity.ApplyDataBean;
import com.velrono.data.server.response.CreateOrderRes;
import com.velrono.data.server.response.GoodsCouponListRes;
import com.zaltenex.newclass.address.UserAddressDetailActivity;
import com.zaltenex.newclass.address.UserAddressManListActivity;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.message.LogicType;
import com.zaltenex.newclass.order.IPackageViewListener;
import com.zaltenex.newclass.order.R;
import com.zaltenex.newclass.order.base.OrderBaseActivity;
import com.zaltenex.newclass.order.model.OrderGoodsInfoModel;
import com.zaltenex.newclass.order.presenter.OrderConfirmContract;
import com.zaltenex.newclass.order.presenter.OrderConfirmPresenter;
import com.zaltenex.newclass.order.widget.BaseProxySignHandleView;
import com.zaltenex.newclass.order.widget.CouponWindow;
import com.zaltenex.newclass.order.widget.OrderAloneProxySignLayout;
import com.zaltenex.newclass.order.widget.OrderContactsLayout;
import com.zaltenex.newclass.order.widget.OrderGoodsInfoLayout;
import com.zaltenex.newclass.order.widget.OrderPackageLayout;
import com.zaltenex.newclass.order.widget.OrderPriceInfoLayout;
import com.zaltenex.newclass.order.widget.ProxySignView;
import com.zaltenex.newclass.pay.activity.PayActivity;
import com.lorlanex.android.distribution.data.bean.AmbassadorManager;
import com.lorlanex.android.distribution.stat.DistributionStat;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.metrics.MetricsReportUtils;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.CommonDialog;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 订单确认页
 */
public class OrderConfirmActivity extends OrderBaseActivity implements OrderConfirmContract.View {
    /**
     * Built in onCreate; setPresenter is empty, so this field is the only presenter reference the
     * screen uses.
     */
    private OrderConfirmPresenter presenter;
    /**
     * Stays 0 until an address is applied. While the contacts section is visible, a 0 here blocks
     * submit, and the address click opens the new-address screen instead of the address list.
     */
    private long addressId;
    /**
     * Set from the server cart in showCartGroupInfo and sent with every later price reload and
     * order call; it is null before the first cart load.
     */
    private String cartIds;
    /**
     * Overwritten by each showCartGroupPrice and passed unchanged to the order calls.
     */
    private double useBalance;
    /**
     * Null means no coupon. applyCoupon changes it and reloads prices only when the new code
     * differs.
     */
    private String couponCode;
    private int groupId;
    private String goodsId;
    private boolean pintuan;
    private long cantuanId;

    /**
     * Non-null also marks that the default address list has already been requested, so
     * updateAddressSection installs the listener and loads addresses once.
     */
    View.OnClickListener addressClickListener;

    private int activityId;
    private boolean upgradeCourse;
    private boolean distributionCourse;
    private boolean canUseCoupon;
    /**
     * Set to true only in showCouponList when the available list is non-empty. showCartGroupPrice
     * reads it to show the coupon hint when no balance is used.
     */
    private boolean hasAvailableCoupon = false;

    /**
     * Last pay price shown; passed to PayActivity and to the distribution stat when the order is
     * created.
     */
    private double payPrice;
    /**
     * Read from the launch extras with a default of -1 and forwarded to PayActivity untouched.
     */
    private int fqStage;
    /**
     * Set by the right button of the group-full dialog; together with pintuan it routes later
     * submits through createOrder().
     */
    private boolean pintuanRetry;
    private long roomId;
    private String source;
    private LiveReferParams referParams;

    OrderGoodsInfoLayout goodsInfoLayout;
    OrderPriceInfoLayout priceInfoLayout;
    OrderContactsLayout contactsLayout;
    OrderPackageLayout packageLayout;
    OrderAloneProxySignLayout aloneProxySignLayout;
    TextView couponText;
    View couponLabel;
    TextView priceText;
    TextView confirmButton;
    TextView addressTips;
    View pintuanInfoLayout;
    LoadingDataStatusView loadingView;
    /**
     * Created on the first coupon label click and reused afterwards.
     */
    CouponWindow couponWindow;
    private View bestCouponTips;

    ProxySignView.OnSaveProxySignMessageListener proxySignListener;
    /**
     * Sorted in place in showCartGroupInfo and checked by hasUnsubmittedBuyProxySign before
     * submit.
     */
    private List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> pairGoods;
    private List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> aloneProxySignGoods;
    /**
     * Cached from the last cart group so the EventBus price refresh and the distribution stat can
     * read it; null before the first load.
     */
    private CartGroupInfo.CartInfoBean cartInfo;
    private CartGroupInfo cartGroupInfo;

    /**
     * 检查是否有代报名课没有提交,有则返回true
     */
    private boolean hasUnsubmittedProxySign(List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> aloneProxySignGoods) {
        // Empty or null lists give false. Null entries are skipped, and the first proxy-sign
        // service item whose message is not submitted returns true at once.
        if(aloneProxySignGoods != null && aloneProxySignGoods.size() > 0) {
            for (CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean: aloneProxySignGoods) {
                if(goodsBean != null && goodsBean.isSignProxyServiceGoods() && !goodsBean.isProxySignMessageSubmit) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检查捆绑购买的课程代报名是否没有提交,有则返回true
     */
    private boolean hasUnsubmittedBuyProxySign(List<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean> pairGoods) {
        // Unlike the alone check, a pair item counts only when isBuy() is true, so an unselected
        // pair item with an unsaved form does not block submit.
        if(pairGoods != null && pairGoods.size() > 0) {
            for (CartGroupInfo.CartInfoBean.CartListBean.GoodsBean goodsBean: pairGoods) {
                if(goodsBean != null && goodsBean.isSignProxyServiceGoods() && goodsBean.isBuy() && !goodsBean.isProxySignMessageSubmit) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Retry path only; placeOrder also receives goodsId and activityId, which the two normal
     * submit calls do not get.
     */
    private void createOrder() {
        if (presenter != null) {
            presenter.placeOrder(ServiceFactory.getAccountService().getToken(), goodsId, groupId, activityId,
                    cartIds, useBalance, couponCode, addressId, roomId, source, referParams);
        }
    }

    @NonNull
    private ProxySignView.OnSaveProxySignMessageListener getProxySignListener() {
        // One listener instance is created lazily and shared by both the package layout and the
        // alone proxy-sign layout.
        if (proxySignListener == null) {
            proxySignListener = new ProxySignView.OnSaveProxySignMessageListener() {
                @Override
                public void onSaveProxySignMessage(int stype, int id, int cartid, String userarea, String username,
                    String usercard, String useremail, String userweixin, int usersex, String userschool,
                    int userclass, String userphone, int status, boolean is_client_v2, final IPackageViewListener listener) {

                    // The callback receives usersex, userschool, userclass and userphone in that
                    // order, while createPackage takes userschool, userphone, usersex and
                    // userclass; keep this mapping when either signature changes.
                    presenter.createPackage(ServiceFactory.getAccountService().getToken(), stype, id, cartid,
                                            userarea, username, usercard, useremail, userweixin,
                                            userschool, userphone, usersex, userclass, status,
                                            is_client_v2, listener);
                }

                @Override
                public void onLoadApplyData(int type, int uClassId) {
                    if (presenter != null) {
                        presenter.loadApplyData(type, uClassId);
                    }
                }
            };
        }
        return proxySignListener;
    }

    @Override
    public boolean isActive() {
        // Returns false once finish() has been called, including from the cancel button of the
        // group-full dialog or after order success.
        return !isFinishing();
    }

    @Override
    public void showAddressError(Throwable throwable) {
        // A failed address load is only logged; prices are still loaded with addressId 0 so the
        // price section fills without an address.
        YLog.error(this, throwable);
        if (presenter != null) {
            presenter.loadCartGroupPrice(ServiceFactory.getAccountService().getToken(), 0, couponCode,
                    cartIds, groupId);
        }
    }

    @Override
    public void showCartGroupError(Throwable throwable) {
        YLog.error(this, throwable);
        // Tapping the error view repeats the cart group request with the same group, goods and
        // refer params read in onCreate.
        loadingView.setOnClickListener(v -> presenter.loadCartGroupInfo(
                ServiceFactory.getAccountService().getToken(), groupId, goodsId, referParams));
        loadingView.showErrorView();
        ToastUtil.showMessage(this, throwable.getMessage());
    }

    @Override
    public void showCouponError(Throwable throwable) {
        YLog.error(this, throwable);
    }

    @Override
    public void showCreateOrderError(Throwable throwable) {
        YLog.error(this, throwable);
        // Server errors of type HqException show their own message; any other failure shows a
        // generic retry message.
        if (throwable instanceof HqException) {
            ToastUtil.showMessage(this, throwable.getMessage());
        } else {
            ToastUtil.showMessage(this, "创建订单失败，请重试");
        }
        MetricsReportUtils.report(2, throwable.getMessage());
    }

    @Override
    public void showCartGroupPriceError(Throwable throwable) {
        YLog.error(this, throwable);
        ToastUtil.showMessage(this, throwable.getMessage());
    }

    @Override
    public void showPintuanCheckError(Throwable throwable, GoodsPintuanCheckInfo goodsPintuanCheckInfo) {
        // Three outcomes: a toast only when the check info asks for error tips, the server message
        // when isKaiXinTuan is true, or the default group-full text otherwise, including when the
        // info is null.
        String message;
        if(goodsPintuanCheckInfo != null) {

            if(goodsPintuanCheckInfo.isSholdShowErrorTips()) {
                ToastUtil.showMessage(this, goodsPintuanCheckInfo.getMessage());
                return;
            }

            if(goodsPintuanCheckInfo.isKaiXinTuan()) {
                message = goodsPintuanCheckInfo.getMessage();
            } else {
                message = "手慢了，当前团人数已满\n您是否要新开一个团";
            }
        } else {
            message = "手慢了，当前团人数已满\n您是否要新开一个团";
        }
        // Confirming retries the order; cancelling leaves the screen.
        CommonDialog dialog = new CommonDialog(this);;
        dialog.setMessage(message);
        dialog.setLeftButtonText("取消");
        dialog.setLeftButtonClickListener((dialogInterface, i) -> finish());
        dialog.setRightButtonText("确定");
        dialog.setRightButtonClickListener((dialogInterface, i) -> {
            // The flag is set before the network check, so even an offline tap switches later
            // confirm clicks to the retry path.
            pintuanRetry = true;
            if (!NetworkUtils.isNetworkConnected(this)) {
                ToastUtil.showMessage(this, "请检查当前网络状态！");
                return;
            }
            createOrder();
        });
        dialog.show();
    }

    @Override
    public void setPresenter(OrderConfirmContract.Presenter presenter) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_activity_order_confirm);
        goodsInfoLayout = (OrderGoodsInfoLayout) findViewById(R.id.order_goods_info_layout);
        priceInfoLayout = (OrderPriceInfoLayout) findViewById(R.id.order_price_info_layout);
        contactsLayout = (OrderContactsLayout) findViewById(R.id.order_contacts_layout);
        couponText = (TextView) findViewById(R.id.tv_coupon);
        couponLabel = findViewById(R.id.tv_coupon_label);
        priceText = (TextView) findViewById(R.id.tv_price);
        confirmButton = (TextView) findViewById(R.id.btn_confirm);
        addressTips = (TextView) findViewById(R.id.tv_address_tips);
        pintuanInfoLayout = findViewById(R.id.order_pintuan_info_layout);
        packageLayout = (OrderPackageLayout) findViewById(R.id.order_goods_package_layout);
        aloneProxySignLayout = (OrderAloneProxySignLayout) findViewById(R.id.order_alone_proxy_sign_layout);
        loadingView = (LoadingDataStatusView) findViewById(R.id.loading_layout);
        // Hidden at start; it is shown only as an error view by showCartGroupError.
        loadingView.setVisibility(View.GONE);

        // Contacts stay hidden until updateAddressSection sees a realNun above 0.
        contactsLayout.setVisibility(View.GONE);

        contactsLayout.reset();
        bestCouponTips = findViewById(R.id.best_coupon_tips);

        // fqStage and cantuanId default to -1 when the caller omits them. Only a cantuanId above 0
        // selects checkPintuanThenCreateOrder on confirm.
        fqStage = getIntent().getIntExtra("extra_fq_stage", -1);
        groupId = getIntent().getIntExtra("extra_group_id", 0);
        goodsId = getIntent().getStringExtra("extra_goods_id");
        pintuan = getIntent().getBooleanExtra("extra_pintuan", false);
        cantuanId = getIntent().getLongExtra("extra_cantuan_id", -1);
        activityId = getIntent().getIntExtra("extra_activity_id", -1);
        upgradeCourse = getIntent().getBooleanExtra("extra_upgrade_course", false);
        distributionCourse = getIntent().getBooleanExtra("extra_distribution_course", false);
        // Defaults to true; only start() passes this extra, so the other launchers never disable
        // coupons through it.
        canUseCoupon = getIntent().getBooleanExtra("extra_canUseCoupon", true);
        roomId = getIntent().getLongExtra("extra_room_id", 0);
        source = getIntent().getStringExtra("extra_source");
        referParams = (LiveReferParams) getIntent().getSerializableExtra("extra_live_refer_params");
        presenter = new OrderConfirmPresenter(DataApiFactory.getInstance().getOrderApi(), this);
        // The first network call; everything else on screen is filled when the presenter answers
        // in showCartGroupInfo or showCartGroupError.
        presenter.loadCartGroupInfo(ServiceFactory.getAccountService().getToken(), groupId, goodsId, referParams); // 获取该课程的相关信息
        // Checks run in order: network, address, alone proxy-sign forms, pair proxy-sign forms.
        // The first failure shows a toast and stops the submit.
        confirmButton.setOnClickListener(v -> {
            if (!NetworkUtils.isNetworkConnected(OrderConfirmActivity.this)) {
                ToastUtil.showMessage(OrderConfirmActivity.this, "请检查当前网络状态！");
                return;
            }

            // 主要是配仓时, 如果用户没有填送货地址, 给用户一个提示
            if((contactsLayout.getVisibility() == View.VISIBLE) && (addressId == 0)) {
                ToastUtil.showMessage(v.getContext(), getString(R.string.order_message_select_address));
                return;
            }

            //如果有单报，但是代报名信息没有提交，给予提示
            if(aloneProxySignGoods != null && aloneProxySignGoods.size() > 0 ) {
                if(hasUnsubmittedProxySign(aloneProxySignGoods)) {
                    ToastUtil.showMessage(v.getContext(), "请保存代报名信息");
                    return;
                }
            }

            //如果有配包，但是代报名信息没有提交，给予提示
            if(pairGoods != null && pairGoods.size() > 0 ){
                if(hasUnsubmittedBuyProxySign(pairGoods)) {
                    ToastUtil.showMessage(v.getContext(), "请保存代报名信息");
                    return;
                }
            }

            // Logged only after every check above has passed.
            StatAgent.onEvent(v.getContext(), "OrderConfirm_clickSubmit");
            // The retry flag is set only by the group-full dialog. Once it is set, every later
            // submit goes through createOrder(), which calls placeOrder with goodsId and
            // activityId, instead of the checkPintuanThenCreateOrder or createOrder paths below.
            if (pintuan && pintuanRetry) {
                //重试，使用原来的点击事件
                createOrder();
            } else {
                // A positive cantuanId means the user is joining an existing group, so
                // checkPintuanThenCreateOrder is used. Otherwise a normal order is created.
                if (cantuanId > 0) {
                    presenter.checkPintuanThenCreateOrder(ServiceFactory.getAccountService().getToken(), groupId, cartIds,
                            useBalance, couponCode, addressId, cantuanId, roomId, source,
                            referParams);
                } else {
                    presenter.createOrder(ServiceFactory.getAccountService().getToken(), groupId,
                            cartIds, useBalance, couponCode, addressId,
                            roomId, source, referParams);
                }
            }
        });

        // Evaluated once from the launch extras; the label gets its click handler later in
        // showCouponList.
        if (isCouponUsable()) {
            couponLabel.setVisibility(View.VISIBLE);
        } else {
            couponLabel.setVisibility(View.GONE);
        }

        if (pintuan) {
            pintuanInfoLayout.setVisibility(View.VISIBLE);
        } else {
            pintuanInfoLayout.setVisibility(View.GONE);
        }

        // Registered so onEventMainThread receives LogicMessage posts; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check keeps unregister from running when registration did not happen.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void onEventMainThread(LogicMessage message) {
        // Other message types are ignored. Before the first cart load cartInfo is null and the
        // refresh is skipped.
        if (message.type == LogicType.REFRESH_ORDER_CONFIRM_TOP_PRICE) {
            if (cartInfo != null && goodsInfoLayout != null) {
                goodsInfoLayout.setGoodsPrice(cartInfo.getGoodsPrice());
            }
        }
    }

    // 获取优惠券列表
    public void loadCartPrice() {
        // Requests the coupon list for the current pay price and goods ids. Nothing happens while
        // any level of the cart prices is null or coupons are not usable.
        if (cartGroupInfo != null) {
            if (cartGroupInfo.cartInfo != null) {
                if (cartGroupInfo.cartInfo.prices != null) {
                    if (isCouponUsable()) {
                        presenter.loadCoupons(ServiceFactory.getAccountService().getToken(),
                                cartGroupInfo.cartInfo.prices.payPrice,
                                cartGroupInfo.cartInfo.getGoodsIds());
                    }
                }
            }
        }
    }

    /**
     * 获取原始总价
     */
    public double getOriginalPrice(){
        // Returns 0.0 when the cart group, its cart info or its prices are missing.
        if (cartGroupInfo != null) {
            if (cartGroupInfo.cartInfo != null) {
                if (cartGroupInfo.cartInfo.prices != null) {
                    return cartGroupInfo.cartInfo.prices.getOriginalPrice();
                }
            }
        }
        return 0.0D;
    }

    /**
     * 是否为分销课程，是则是true
     */
    public boolean isDistributionCourse(){
        return distributionCourse;
    }

    // 目前只有普通课支持优惠券
    public boolean isCouponUsable() {
        // True only for ordinary courses. For example, startPintuan passes pintuan true, so
        // coupons are off whatever canUseCoupon holds.
        return !upgradeCourse && canUseCoupon && !pintuan && !distributionCourse;
    }

    /**
     * 检查并拼装商品信息
     */
    private OrderGoodsInfoModel buildGoodsInfoModel(CartGroupInfo cartGroupInfo) {

        // Builds type 1 when groupInfo exists, with amount fixed at 1. Otherwise it builds type 2
        // from the first cart entry with a single book tag; showCartGroupInfo switches the price
        // layout to book mode for type 2.
        OrderGoodsInfoModel goodsInfoModel = new OrderGoodsInfoModel();
        CartGroupInfo.GroupInfoBean groupInfoBean = cartGroupInfo.groupInfo;

        if (groupInfoBean != null) {

            // 直接从groupInfo获取
            goodsInfoModel.setName(groupInfoBean.name);
            goodsInfoModel.setAmount(1);
            goodsInfoModel.setTags(cartGroupInfo.cartInfo.getTags());
            goodsInfoModel.setGiftList(cartGroupInfo.cartInfo.getGiftList());
            goodsInfoModel.setGoodsPrice(cartGroupInfo.cartInfo.getGoodsPrice());
            goodsInfoModel.setType(1);

        } else {

            // 给出原订单的相关信息
            CartGroupInfo.CartInfoBean.CartListBean cartListBean = cartGroupInfo.cartInfo.cartList.get(0);
            goodsInfoModel.setName(cartListBean.goods.name);
            goodsInfoModel.setAmount(cartListBean.amount);

            List<String> bookTagsList =new ArrayList<>(1);
            bookTagsList.add("图书");
            goodsInfoModel.setTags(bookTagsList);
            goodsInfoModel.setGiftList(cartGroupInfo.cartInfo.getGiftList());
            goodsInfoModel.setGoodsPrice(cartGroupInfo.cartInfo.getGoodsPrice());
            goodsInfoModel.setType(2);
        }


        return goodsInfoModel;
    }

    /**
     * Fills the contacts view, stores the id, then reloads prices with that id; the response also
     * carries freight info and realNun for the address section.
     */
    private void applyAddress(UserAddressDetailBean addressBean) {
        contactsLayout.setPhone(addressBean.mobile);
        contactsLayout.setName(addressBean.name);
        contactsLayout.setAddress(addressBean.getFullAddress());
        addressId = addressBean.id;
        presenter.loadCartGroupPrice(ServiceFactory.getAccountService().getToken(), addressId, couponCode, cartIds,
                groupId);
    }

    @Override
    public void showCartGroupInfo(CartGroupInfo cartGroupInfo) {

        // Both caches are written before any layout update so later callbacks can read them.
        this.cartGroupInfo = cartGroupInfo;
        cartInfo = cartGroupInfo.cartInfo;

        loadingView.setVisibility(View.GONE);
        pintuanInfoLayout.setVisibility(pintuan ? View.VISIBLE : View.GONE);

        // This model is built from cartInfo even when groupInfo is present, so cartInfo must be
        // non-null here.
        OrderGoodsInfoModel goodsInfoModel = buildGoodsInfoModel(cartGroupInfo);
        goodsInfoLayout.setInfoModel(goodsInfoModel);

        if (goodsInfoModel.getType() == 2) {
            priceInfoLayout.setBookMode();
        }

        updatePriceInfo(cartGroupInfo.cartInfo.prices, cartGroupInfo.freightInfo);
        // Taken after updatePriceInfo and before any coupon or price reload, so those calls send
        // the server's cart ids.
        cartIds = cartGroupInfo.cartInfo.getCartIds();

        updateAddressSection(cartGroupInfo.realNun);

        // Alone proxy-sign goods show their layout and request apply data for each entry of the
        // alone map.
        aloneProxySignGoods = cartGroupInfo.cartInfo.getAloneProxySignGoodsList();
        if(aloneProxySignGoods != null && aloneProxySignGoods.size() > 0) {
            aloneProxySignLayout.setVisibility(View.VISIBLE);
            List<CartGroupInfo.CartInfoBean.CartListBean.CartDetailBean> cartDetailBeanList = cartGroupInfo.cartInfo.getProxySignCartDetailBeanList();

            aloneProxySignLayout.setGoodsList(aloneProxySignGoods, cartDetailBeanList, null, true);
            LinkedHashMap<Integer, Integer> proxySignGoods = cartGroupInfo.cartInfo.getAloneSignProxyHashmap();
            if (proxySignGoods != null && proxySignGoods.size() > 0) {
                // The loop variable shadows the groupId field; the map key is passed first and its
                // value second to loadApplyData.
                for (Integer groupId : proxySignGoods.keySet()) {
                    Integer type = proxySignGoods.get(groupId);
                    presenter.loadApplyData(groupId, type);
                }
            }

        } else {
            aloneProxySignLayout.setVisibility(View.GONE);
        }

        pairGoods = cartGroupInfo.cartInfo.getGoodsPairsList();
        if (pairGoods != null && pairGoods.size() > 0) {
            packageLayout.setVisibility(View.VISIBLE);
            List<CartGroupInfo.CartInfoBean.CartListBean.CartDetailBean> cartDetailBeanList = cartGroupInfo.cartInfo.getProxySignCartDetailBeanList();
            // The list returned by getGoodsPairsList is reordered in place before being handed to
            // the package layout.
            Collections.sort(pairGoods, new Comparator<CartGroupInfo.CartInfoBean.CartListBean.GoodsBean>() {
                @Override
                public int compare(CartGroupInfo.CartInfoBean.CartListBean.GoodsBean o1,
                                   CartGroupInfo.CartInfoBean.CartListBean.GoodsBean o2) {
                    // This sorts pair goods in ascending order of bSignProxyServiceGoods, so goods
                    // with the larger value are listed after the rest. Goods with the same value
                    // compare as 0 and keep their order.
                    return Integer.compare(o1.bSignProxyServiceGoods, o2.bSignProxyServiceGoods);
                }
            });
            // Selecting an item adds it. Deselecting updates it with the fifth flag false, and the
            // last flag true only when the item is already in the cart and isOthers is set.
            packageLayout.setGoodsList(pairGoods, cartDetailBeanList, new BaseProxySignHandleView.OnPackageGoodsCheckListener() {
                @Override
                public void onPackageGoodsCheck(IPackageViewListener listener, int groupId, int goodsId,
                              int buyAmount, boolean isInCart, boolean isSelected, boolean isOthers) {

                    if (isSelected) {
                        presenter.addPackage(ServiceFactory.getAccountService().getToken(), groupId, goodsId, buyAmount, listener);
                    } else {
                        if (isInCart && isOthers) {
                            presenter.updatePackage(ServiceFactory.getAccountService().getToken(), groupId, goodsId, buyAmount, false, true, listener);
                        } else {
                            presenter.updatePackage(ServiceFactory.getAccountService().getToken(), groupId, goodsId, buyAmount, false, false, listener);
                        }
                    }
                }
            }, false);

            //处理代报名问题
            LinkedHashMap<Integer, Integer> proxySignGoods = cartGroupInfo.cartInfo.getPairsSignProxyHashmap();
            if (proxySignGoods != null && proxySignGoods.size() > 0) {
                for (Integer groupId : proxySignGoods.keySet()) {
                    Integer type = proxySignGoods.get(groupId);
                    presenter.loadApplyData(groupId, type);
                }
            }
        } else {
            packageLayout.setVisibility(View.GONE);
        }
        // Runs last, after cartIds and prices are set, so the coupon request uses the freshly
        // loaded pay price.
        loadCartPrice();
    }

    /**
     * realNun 大于 0 时显示收货地址栏，否则隐藏
     *
     * @param realNun
     */
    private void updateAddressSection(int realNun) {
        // A realNun of 0 or below hides both the address row and its tip but keeps any addressId
        // already applied.
        if (realNun > 0) {
            contactsLayout.setVisibility(View.VISIBLE);
            addressTips.setVisibility(View.VISIBLE);
            // The null check also guards loadAddressList. updateAddressSection runs on every
            // price refresh, but the default address is fetched only once, the first time the
            // address section appears.
            if (addressClickListener == null) {
                addressClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Request code 2 opens the new-address screen and 1 opens the address
                        // list; onActivityResult reads a different extra key for each.
                        if (addressId == 0) {
                            StatAgent.onEvent(getApplicationContext(), "OrderConfirm_clickAddAddress");
                            // 新建地址
                            UserAddressDetailActivity.startForResult(OrderConfirmActivity.this, 2);
                        } else {
                            StatAgent.onEvent(getApplicationContext(), "OrderConfirm_clickEditAddress");
                            // 选择地址
                            UserAddressManListActivity.startForResult(OrderConfirmActivity.this, 1);
                        }
                    }
                };
                contactsLayout.setOnClickListener(addressClickListener);
                presenter.loadAddressList(ServiceFactory.getAccountService().getToken()); // 加载账号绑定的默认的地址信息
            }
        } else {
            addressTips.setVisibility(View.GONE);
            contactsLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        // Shows a progress dialog; it is dismissed in hideLoading.
        ProgressDialogUtil.show(this);
    }

    @Override
    public void hideLoading() {
        ProgressDialogUtil.dismiss();
    }

    @Override
    public void showDefaultAddress(UserAddressDetailBean addressBean) {
        // The default address from loadAddressList goes through the same path as a picked address.
        applyAddress(addressBean);
    }

    @Override
    public void showPackageCreated(IPackageViewListener listener, int buyGoodsId) {
        // Prices are reloaded before the layout is told the save succeeded, using the current
        // address, coupon and cart ids.
        presenter.loadCartGroupPrice(ServiceFactory.getAccountService().getToken(), addressId, couponCode, cartIds,
                groupId);
        if (listener != null) {
            listener.onSaveProxySignSuccess();
        }
    }

    @Override
    public void showPackageCreateError(Throwable throwable, IPackageViewListener listener, int buyGoodsId) {
        // HqException messages are shown as is; other failures get a generic message, and the
        // layout is told the save failed.
        YLog.error(this, "onAddApplyToCartFailure", throwable);
        if (throwable instanceof HqException) {
            ToastUtil.showMessage(this, throwable.getMessage());
        } else {
            ToastUtil.showMessage(this, "添加代报名配件失败，请重试");
        }
        if (listener != null) {
            listener.onSaveProxySignFailure();
        }
    }

    @Override
    public void showCartGroupPrice(CartGroupPrice price) {
        // Prices are refreshed first, then the address section, which may show or hide the
        // contacts row on each reload.
        updatePriceInfo(price.mPricesBean, price.freightInfo);
        updateAddressSection(price.realNun);

        // useBalance follows every price refresh and is sent with the order; only a positive
        // balance is shown in place of the coupon hint.
        useBalance = price.useBalance;
        // A positive balance replaces the coupon text with a dark minus amount, for example 5.0
        // shows as -¥5.0. Otherwise the coupon hint returns only if coupons were found, and the
        // text is left as it was in every other case.
        if (price.useBalance > 0) {
            couponText.setTextColor(0xFF333333);
            couponText.setText("-¥" + price.useBalance);
        } else if(hasAvailableCoupon) {
            couponText.setTextColor(ContextCompat.getColor(this, R.color.order_theme_subtitle_text_color));
            couponText.setText(R.string.order_available_coupon);
        }
        // 有图书时显示发货时间提示
        List<CartGroupInfo.BookInfoBean> bookInfo = price.bookInfo;
        // Delivery tips appear only when the price response lists at least one book.
        if (bookInfo != null && bookInfo.size() > 0) {
            goodsInfoLayout.setDeliverTimeTips(price.getBooksDeliverTips());
        } else {
            goodsInfoLayout.hideDeliverTimeTips();
        }

    }

    private void updatePriceInfo(CartGroupInfo.CartInfoBean.PricesBean prices,
                                 CartGroupInfo.FreightInfoBean freightInfo) {
        // Freight counts as 0 when freight info is missing. The original price is shown without
        // freight: for example 120 with freight 10 shows 110.
        payPrice = prices.payPrice;
        double freight = freightInfo != null ? freightInfo.freightMoney : 0;
        priceInfoLayout.setPayPrice(prices.payPrice, true);

        priceInfoLayout.setDiscount(prices.savePrice);

        priceInfoLayout.setOriginalPrice("商品原价", prices.getOriginalPrice() - freight);

        if (freightInfo != null) {
            priceInfoLayout.setFreight(prices.totalWeight, freightInfo.freightMoney);
        } else {
            priceInfoLayout.hideFreight();
        }

        // The first character, the currency sign, is sized 15dip and the formatted amount after it
        // 23dip.
        SpannableString priceText = new SpannableString("¥"
                + StringUtils.formatPrice(prices.payPrice));
        priceText.setSpan(new AbsoluteSizeSpan(15, true), 0, 1,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        priceText.setSpan(new AbsoluteSizeSpan(23, true), 1, priceText.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        this.priceText.setText(priceText);
    }

    @Override
    public void showCreateOrderSuccess(CreateOrderRes.CreateOrderDataBean createOrderData) {

        // The distribution stat is sent only for distribution courses with group info; cartInfo is
        // read here as well.
        if(isDistributionCourse() && cartGroupInfo != null) {
            CartGroupInfo.GroupInfoBean info = cartGroupInfo.groupInfo;
            if(info != null) {
                DistributionStat.onRetailCourseConfirm(this, info.id, info.name,
                        info.second_category,
                        ServiceFactory.getAppService().getCategoryName(info.second_category),
                        cartInfo.getGoodsIds(),
                        cartInfo.getStatGoodsName(),
                        payPrice,
                        getOriginalPrice(),
                        AmbassadorManager.INSTANCE.getRole(), AmbassadorManager.INSTANCE.getUid());
            }
        }

        // Payment gets the order id and code, the last pay price and fqStage; finishing removes
        // this screen so back does not return to a placed order.
        PayActivity.start(this, createOrderData.buyOrderId, createOrderData.buyOrderCode, true, payPrice, fqStage);
        finish();
    }

    @Override
    public void showCouponList(final GoodsCouponListRes.CouponListData data) {
        // The first available coupon counts as the best and is applied at once. A non-empty list
        // also installs the label click that opens the coupon window.
        if (data.getAvailableCouponList() != null && data.getAvailableCouponList().size() > 0) {
            hasAvailableCoupon = true;
            couponText.setText(R.string.order_available_coupon);
            final List<UserCouponBean> list = UserCouponBean.transform(data.getAvailableCouponList());

            couponLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The window is built on the first click with the lists captured at that time
                    // and reused on later clicks.
                    if (couponWindow == null) {
                        couponWindow = new CouponWindow(OrderConfirmActivity.this);
                        couponWindow.setCouponList(list, UserCouponBean.transform(data.getUnavailableCouponList()));
                        couponWindow.setOnCouponSelectListener(new CouponWindow.OnCouponSelectListener() {
                            @Override
                            public void onCouponSelected(@Nullable UserCouponBean userCoupon) {
                                if (userCoupon != null) {
                                    // The best tip is shown only when the chosen coupon has the
                                    // same couponId as the first available one.
                                    applyCoupon(userCoupon, userCoupon.couponId == list.get(0).couponId);
                                } else {
                                    // A null selection clears the coupon code and hides the best
                                    // tip.
                                    applyCoupon(null, false);
                                }
                            }
                        });
                    }
                    couponWindow.show(findViewById(R.id.root_view));
                }
            });

            applyCoupon(list.get(0), true);
        } else {
            couponText.setText(R.string.order_unavailable_coupon);
        }
    }

    private void applyCoupon(@Nullable UserCouponBean userCoupon, boolean best) {
        final String newCouponCode = userCoupon != null ? userCoupon.code : null;
        // TextUtils.equals treats two nulls as equal, so choosing "no coupon" twice does not
        // reload prices.
        if (!TextUtils.equals(newCouponCode, couponCode)) {
            couponCode = newCouponCode;
            presenter.loadCartGroupPrice(ServiceFactory.getAccountService().getToken(), addressId, couponCode, cartIds,
                    groupId);
        }

        // The tip visibility is updated on every call, even when the code did not change.
        if (best) {
            bestCouponTips.setVisibility(View.VISIBLE);
        } else {
            bestCouponTips.setVisibility(View.GONE);
        }
    }

    @Override
    public void showApplyData(int groupId, int buyGoodsId, List<ApplyDataBean> applyData) {
        // buyGoodsId is not used; the data is routed only by groupId.
        refreshProxySignData(groupId, applyData);

    }

    /**
     * 刷新代报名相关信息
     */
    private void refreshProxySignData(int groupId, List<ApplyDataBean> applyData) {
        // Each visible layout receives the same data and the shared proxy-sign listener; a hidden
        // layout gets nothing.
        if(packageLayout != null && packageLayout.getVisibility() == View.VISIBLE) {
            packageLayout.setApplyData(groupId, applyData,
                    getProxySignListener());
        }

        if(aloneProxySignLayout != null && aloneProxySignLayout.getVisibility() == View.VISIBLE) {
            aloneProxySignLayout.setApplyData(groupId, applyData,
                    getProxySignListener());
        }
    }

    @Override
    public void showApplyError(Throwable throwable, int groupId) {
        YLog.error(this, "onGetProxySignDataFailure", throwable);

        // On error the layouts still get a refresh, with null data, for that group.
        refreshProxySignData(groupId, null);
    }

    @Override
    public void showPackageAdded(IPackageViewListener listener, int buyGoodsId) {
        // Prices are reloaded first; then the layout is told the package was added.
        presenter.loadCartGroupPrice(ServiceFactory.getAccountService().getToken(), addressId, couponCode, cartIds,
                groupId);
        if (listener != null) {
            listener.onAddPackageSuccess();
        }
    }

    @Override
    public void showPackageError(Throwable throwable, IPackageViewListener listener, int buyGoodsId) {
        // HqException messages are shown as is, others get a generic message; the layout is then
        // told the add failed.
        YLog.error(this, "onAddPairToCartFailure", throwable);
        if (throwable instanceof HqException) {
            ToastUtil.showMessage(this, throwable.getMessage());
        } else {
            ToastUtil.showMessage(this, "添加配件失败，请重试");
        }
        if (listener != null) {
            listener.onAddPackageFailure();
        }
    }

    @Override
    public void showPackageUpdated(IPackageViewListener listener, int buyGoodsId, boolean add) {
        // The add flag from the presenter is passed back unchanged to the layout.
        presenter.loadCartGroupPrice(ServiceFactory.getAccountService().getToken(), addressId, couponCode, cartIds,
                groupId);
        if (listener != null) {
            listener.setOnDelCartDetailSuccess(add);
        }
    }

    @Override
    public void showPackageUpdateError(Throwable throwable, IPackageViewListener listener, int buyGoodsId, boolean add) {
        // The same message rule as the other package errors, and the add flag is returned to the
        // layout.
        YLog.error(this, "onDelCartDetailFailure", throwable);
        if (throwable instanceof HqException) {
            ToastUtil.showMessage(this, throwable.getMessage());
        } else {
            ToastUtil.showMessage(this, "删除配件失败，请重试");
        }
        if (listener != null) {
            listener.setOnDelCartDetailFailure(add);
        }
    }

    /**
     * Omitted extras use their defaults in onCreate: fqStage -1, cantuanId -1 and pintuan false,
     * so submit takes the normal createOrder path.
     */
    public static void start(Context context, int groupId, String goodsId, boolean isUpgrade, boolean canUseCoupon) {
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra("extra_group_id", groupId);
        intent.putExtra("extra_goods_id", goodsId);
        intent.putExtra("extra_upgrade_course", isUpgrade);
        intent.putExtra("extra_canUseCoupon", canUseCoupon);
        context.startActivity(intent);
    }

    /**
     * Passes no coupon extra, so canUseCoupon defaults to true; coupons are still off when
     * isDistributionCourse is true.
     */
    public static void startWithCourseParams(Context context, int groupId, String goodsId,
                                             boolean isUpgrade, boolean isDistributionCourse,
                                             int fqStage, long roomId, String source,
                                             LiveReferParams referParams) {

        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra("extra_group_id", groupId);
        intent.putExtra("extra_goods_id", goodsId);
        intent.putExtra("extra_upgrade_course", isUpgrade);
        intent.putExtra("extra_distribution_course", isDistributionCourse);

        intent.putExtra("extra_fq_stage", fqStage);
        intent.putExtra("extra_room_id", roomId);
        intent.putExtra("extra_source", source);

        intent.putExtra("extra_live_refer_params", referParams);
        context.startActivity(intent);
    }

    /**
     * A cantuanId above 0 makes submit join an existing group through checkPintuanThenCreateOrder;
     * pintuan true turns coupons off and shows the group info layout.
     */
    public static void startPintuan(Context context, int groupId, String goodsId, int activityId, boolean pintuan, long cantuanId, int fqStage, long roomId,
                                    String source, LiveReferParams referParams) {
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra("extra_group_id", groupId);
        intent.putExtra("extra_goods_id", goodsId);
        intent.putExtra("extra_pintuan", pintuan);
        intent.putExtra("extra_activity_id", activityId);
        intent.putExtra("extra_cantuan_id", cantuanId);

        intent.putExtra("extra_fq_stage", fqStage);
        intent.putExtra("extra_room_id", roomId);
        intent.putExtra("extra_source", source);

        intent.putExtra("extra_live_refer_params", referParams);

        context.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored, so addressId and prices stay
        // unchanged.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // Request 1 comes from the address list and 2 from the new-address screen; each result is
        // read from its own extra key and applied the same way.
        if (requestCode == 1) {
            UserAddressDetailBean addressBean = (UserAddressDetailBean) data.getSerializableExtra("extra_address_detail");
            applyAddress(addressBean);
        } else if (requestCode == 2) {
            UserAddressDetailBean addressBean = (UserAddressDetailBean) data.getSerializableExtra("add_user_address_info");
            applyAddress(addressBean);
        }
    }
}
