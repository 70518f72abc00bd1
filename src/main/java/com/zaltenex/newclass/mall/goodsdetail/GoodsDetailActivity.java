/*
 * Shows the detail page of a course goods group and runs the purchase flows started from its
 * bottom bar: normal purchase, choosing among several specifications, group-buy (starting or
 * joining a group), upgrading a bought course, free enrollment, distribution sharing and
 * trial-course enrollment. onCreate reads the extras written by the static start helpers, inflates
 * the bottom views, attaches the goods, instalment and wechat-sale presenters, then asks for the
 * detail. Presenter results come back through the view callbacks. The first success copies the
 * model into fields such as goodsDetail, specificationList and the pin-tuan fields, which later
 * handlers read, often without a null check. Countdowns share the inherited countDownTimer field.
 * The EventBus and Unicorn registrations made in onCreate are undone in onDestroy.
 */
package com.zaltenex.newclass.mall.goodsdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velrono.data.DataApiFactory;
import com.velrono.data.models.CourseRecordDetailBean;
import com.velrono.data.server.coupon.entity.CouponDetail;
import com.velrono.data.server.discover.entity.GoodsInfo;
import com.velrono.data.server.entity.FreeGoodsOrderBean;
import com.velrono.data.server.entity.GoodsGroupDetailBean;
import com.velrono.data.server.entity.GoodsGroupMultiSpecificationBean;
import com.velrono.data.server.goodsdetail.entity.GoodsDetailDistributionRollItem;
import com.velrono.data.server.goodsdetail.entity.GoodsPinTuanChildGoods;
import com.velrono.data.server.goodsdetail.entity.GoodsPinTuanInfo;
import com.velrono.data.server.goodsdetail.entity.GoodsPintuanGroupInfo;
import com.velrono.data.server.goodsdetail.entity.GroupPurchaseInfo;
import com.velrono.data.server.goodsdetail.entity.LiveReferParams;
import com.velrono.data.server.goodsdetail.response.GoodsRelativeRes;
import com.velrono.data.server.mall.bean.StrategyBean;
import com.velrono.data.server.order.entity.PayFreeInterestInfo;
import com.velrono.data.server.response.FreeGoodsOrderBeanRes;
import com.velrono.data.server.wechatsale.entity.ISaleBean;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailBottomDistributionLayoutBinding;
import com.zaltenex.newclass.mall.databinding.MallGoodsDetailBottomTrialLayoutBinding;
import com.zaltenex.newclass.mall.goodsdetail.entity.GoodsDetailInfoModel;
import com.zaltenex.newclass.mall.goodsdetail.presenter.GoodsDetailPresenter;
import com.zaltenex.newclass.mall.goodsdetail.presenter.GoodsDetailPresenterV2;
import com.zaltenex.newclass.mall.goodsdetail.presenter.IGoodsDetailView;
import com.zaltenex.newclass.mall.goodsdetail.widget.DuplicateSpecialWindow;
import com.zaltenex.newclass.mall.goodsdetail.widget.GoodsGroupPurchaseInfoView;
import com.zaltenex.newclass.mall.goodsdetail.widget.PinTuanDuplicateSpecialPopWindow;
import com.zaltenex.newclass.message.LogicMessage;
import com.zaltenex.newclass.order.OrderConfig;
import com.zaltenex.newclass.order.activity.OrderConfirmActivity;
import com.zaltenex.newclass.order.paysuccess.EnrollSuccessActivity;
import com.zaltenex.newclass.pay.model.PayModel;
import com.zaltenex.newclass.pay.presenter.HBFQPayContract;
import com.zaltenex.newclass.pay.presenter.HBFQPresenter;
import com.zaltenex.newclass.storage.DbStore;
import com.lorlanex.android.account.TrailCourseSession;
import com.lorlanex.android.account.util.AccountPrefUtils;
import com.lorlanex.android.distribution.data.bean.AmbassadorManager;
import com.lorlanex.android.distribution.data.bean.DistributionInvitePosterBean;
import com.lorlanex.android.distribution.stat.DistributionStat;
import com.lorlanex.android.distribution.ui.activity.DistributionPosterDialogActivity;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.metrics.MetricsReportUtils;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.Network;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.WxShareUtil;
import com.lorlanex.android.platform.widgets.PriceView;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;
import com.lorlanex.android.wechatsale.WSBottomDialog;
import com.lorlanex.android.wechatsale.listener.OnWechatAddClickListener;
import com.lorlanex.android.wechatsale.presenter.IWechatSaleMVPViewV2;
import com.lorlanex.android.wechatsale.presenter.IWechatSalePresenterV2;
import com.lorlanex.android.wechatsale.presenter.WechatSalePresenterV2;
import com.lorlanex.android.wechatsale.stat.WechatSaleStat;
import com.lorlanex.android.wechatsale.util.WechatSaleUtil;
import com.lorlanex.android.wechatsale.widget.WeChatSaleSimpleLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 分类下课程详情页
 */
@RouterUri(path = "/goodsCourseDetailAct")
public class GoodsDetailActivity extends BaseGoodsDetailActivity implements IGoodsDetailView, Observer, IWechatSaleMVPViewV2, HBFQPayContract.HBFQPayMvpView {

    /**
     * Chinese numerals indexed by value, with eleven entries covering 0 to 10; updateBottomBuyView
     * uses an entry only when the group size is below the array length, so a size of 3 takes the
     * entry at index 3 while a size of 12 is shown as digits.
     */
    private static final String[] CHINESE_NUMBERS = new String[]{"零", "一", "二", "三", "四", "五", "六", "七","八", "九", "十",};

    /**
     * Goods presenter, built in onCreate as GoodsDetailPresenterV2 and detached in onDestroy; its
     * replies arrive through the IGoodsDetailView callbacks such as onGetGoodsDetailInfoSuccess,
     * onCreateOrderSuccess and onGetCouponDetail.
     */
    private GoodsDetailPresenter presenter;
      /**
       * Goods ids from the latest confirmation in the multi-specification window; onConfirm clears
       * and refills it, and handleFreeOrder compares it with specificationList to decide whether
       * every specification is now bought.
       */
      private List<Long> selectedGoodsIds = new ArrayList<>();
    /**
     * Seat tracking value from the launch intent, forwarded unchanged to the course-view
     * statistics event.
     */
    private String seatNum;
        /**
         * Launch source from the intent, passed to the order confirmation page with each created
         * order.
         */
        private String source;
    /**
     * Set only by startWithStrategy; when non-null, reportViewCourseDetail sends its id, name,
     * exam and sort number instead of zero and null values.
     */
    private StrategyBean strategyBean;
    /**
     * Specification window for normal purchases, created on first use by
     * showDuplicateSpecialWindow and reused after that.
     */
    private DuplicateSpecialWindow normalSpecialWindow;
    /**
     * Group-buy specification window, created once by getPinTuanPopWindow; its listener and stored
     * activity id persist between shows.
     */
    private PinTuanDuplicateSpecialPopWindow pinTuanSpecialWindow;
    /**
     * The specification window whose selection last changed. Order-success callbacks read its
     * chosen pay stage, and coupon and instalment replies update it only while it still has
     * selected goods. It stays null until a selection first changes.
     */
    private DuplicateSpecialWindow lastDuplicateWindow;
    /**
     * Container for the normal buy button, shown in the upgrade, bought and plain purchase states
     * and hidden while a group-buy activity runs.
     */
    private View buyParentView;
    /**
     * Current buy button; initBottomLayout re-points it to the distribution or trial layout's
     * button, so later text changes such as setBoughtStudyText reach whichever bar is shown.
     */
    private TextView buyButton;
    /**
     * Shown only on the upgrade path while the upgrade is not yet bought; updateBottomBuyView
     * hides it in every non-upgrade state.
     */
    private TextView upgradeButton;

    /**
     * Last network type passed to update; a repeat notification of the same type is ignored.
     */
    private Network.Type networkType;
    /**
     * Two-part bottom bar for a running group-buy activity: one half buys at the normal price and
     * the other starts, joins or views a group.
     */
    private View pinTuanParentView;
    private View pinTuanBuyParentView;
    private View pinTuanNormalBuyParentView;
    private PriceView pinTuanNormalPriceView;
    private PriceView pinTuanPriceView;
    private TextView normalBuyText;
    private TextView pinTuanBuyText;
    /**
     * Price block beside the buy button; hidden while the group-buy bar is shown.
     */
    private View bottomPriceView;
    protected PriceView bottomRealPriceView;
    protected TextView bottomOldPriceView;
    protected TextView bottomLimitNumView;
    /**
     * Badge for unread customer-service messages, driven by unreadCountListener.
     */
    private TextView messageCountView;

    /**
     * Whether the activity countdown should be visible; onHeaderShow uses it to restore the view
     * that onHeaderHide always hides.
     */
    private boolean countdownShowing = false;

    /**
     * Lists open groups for the activity; its rolling animation stops while the group-buy window
     * is open and it is released in onDestroy.
     */
    private GoodsGroupPurchaseInfoView groupPurchaseView;
    /**
     * Result of the QR-code request; while it is set, the add tap in wechatSaleLayout opens it
     * directly instead of requesting again.
     */
    private ISaleBean saleBean;
    /**
     * Consult entry shown only after the sales-contact request returns a non-null bean.
     */
    private View wechatConsultView;
    private WeChatSaleSimpleLayout wechatSaleLayout;
    private IWechatSalePresenterV2 wechatSalePresenter;
    /**
     * True only when the running package name equals the literal; initTitleBar uses it to decide
     * whether to put a label under the share icon.
     */
    private boolean isU4Main() {
        return TextUtils.equals(getPackageName(), "com.zaltenex.newclass");
    }
    /**
     * Set at the start of onCreate and reset when the detail and the relative info arrive.
     */
    long pageStartTime;
    private String belongPage;
    private String belongSeat;
    /**
     * Filled from the extras written by startUpgrade; true only when the launcher had both a
     * positive original goods id and a positive order id. It switches the price, bottom bar,
     * countdown and activity bar to the upgrade layout and is forwarded to each detail request.
     */
    private boolean upgradeCourse;
    private int originalGoodsId;
    private int upgradeGoodsId;
    private long originalOrderId;

    /**
     * Instalment presenter attached in onCreate; onGetHbfqMoneyDesc passes its results to the last
     * specification window.
     */
    private HBFQPayContract.Presenter hbfqPresenter;
    /**
     * A positive value marks a launch from a live room and makes onCreate build liveReferParams.
     */
    private long roomId;
    private String referLessonId;
    private String referLessonName;
    private String referClassId;
    private String referClassName;
    /**
     * Null unless roomId is positive; each order-creating call and each order confirmation launch
     * forwards it as it is.
     */
    private LiveReferParams liveReferParams;

    /**
     * Group-buy data copied from the detail model. A null value means no group-buy can be started,
     * in which case clickPinTuanBuy only shows pinTuanErrorMsg; a positive id means the user
     * already belongs to a group.
     */
    protected GoodsPinTuanInfo pinTuanInfo;
    protected GoodsPintuanGroupInfo pinTuanGroupInfo;
    protected String pinTuanErrorMsg;

    private boolean fromDistributionMall;

    /**
     * 未读消息数量观察者
     */
    private UnreadCountChangeListener unreadCountListener = new UnreadCountChangeListener() {
        @Override
        public void onUnreadCountChange(int count) {
            // Zero hides the badge; other counts show it, capped so that 150 unread messages
            // display as 99.
            if (count == 0) {
                messageCountView.setVisibility(View.GONE);
            } else {
                messageCountView.setVisibility(View.VISIBLE);
                if (count > 99) {
                    count = 99;
                }
                messageCountView.setText(String.valueOf(count));
            }
        }
    };

    @Override
    public void onGetGoodsDetailInfoSuccess(GoodsDetailInfoModel goodsDetailInfoModel) {
        // Loading is hidden before any binding, so the content shows even when a later step
        // throws.
        hideLoading();
        pageStartTime = System.currentTimeMillis();
        // The model is copied into the shared fields before bindGoodsDetailInfo, because the
        // relative-info request, reporting and every click handler read these fields rather than
        // the model.
        pinTuanInfo = goodsDetailInfoModel.pinTuanInfo;
        pinTuanGroupInfo = goodsDetailInfoModel.pinTuanGroupInfo;
        pinTuanErrorMsg = goodsDetailInfoModel.pinTuanErrorMsg;
        goodsDetail = goodsDetailInfoModel.goodsDetail;
        specificationList = goodsDetailInfoModel.specificationList;
        specificationInfo = goodsDetailInfoModel.specificationInfo;
        bindGoodsDetailInfo(goodsDetailInfoModel);
        pageStartTime = System.currentTimeMillis();
        // Relative info is requested only after the detail succeeds and is bound later in
        // onGetGoodsRelativeInfo with the same upgrade parameters.
        presenter.getGoodsRelativeInfo(groupId, upgradeCourse, upgradeGoodsId);
        // Reports the course view now that goodsDetail is set; the report made from onStart is
        // skipped while the detail is still null.
        onGoodsDetailLoaded();
        // Only non-trial courses ask for the sales contact at this point; trial courses get their
        // sale bean shown as a dialog in onGetSaleBeanSuccess.
        if (!isTrialCourse()) {
            requestWechatSale(true, 0);
        }

        // Distribution goods also load the distribution roll list with the current token, replace
        // the title and record a screen view through SensorsData.
        if (isDistributionGoods()) {//分销逻辑
            if (presenter != null) {
                presenter.getDistributionRollList(ServiceFactory.getAccountService().getToken(), groupId);
            }
            setTitle("分销课程详情页");
            SensorsDataAPI.sharedInstance().trackViewScreen(this);
        }
    }

    @Override
    public void onGetGoodsInfoFailed(Throwable t) {
        // The detail fields are not touched on failure, so on a first load they remain null and
        // the buy handlers return early or are not reached.
        YLog.error(this, "  onGetGoodsInfoFailed ", t);
        loadingStatusView.showErrorView(t);
    }

    /**
     * Called by EventBus on the main thread through its method-name convention; only a
     * login-success message matters, and distribution goods then rebuild the bottom bar so it
     * reflects the logged-in account's bought state.
     */
    public void onEventMainThread(AppMessage message) {
        if ("account_login_success".equals(message.getType())) {
            //分销课程登录成功后重新初始化底部视图
            if (isDistributionGoods()) {
                initBottomLayout();
            }
        }
    }

    @Override
    protected void onHeaderShow() {
        super.onHeaderShow();
        // Re-shows the countdown only if a countdown is still running, because onHeaderHide hides
        // it unconditionally.
        if (this.countdownShowing) {
            activityCountdownView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    protected void updateBoughtState(boolean hasBought) {
        super.updateBoughtState(hasBought);
        // The countdown depends on the detail's activity state, so it is recomputed after each
        // change to the bought state.
        updateGoodsActivityCountdown();
    }
    private void updateGoodsActivityCountdown() {
        // Order of choice: upgrade or distribution pages never show it, then a group-buy activity
        // wins over a limited discount, otherwise it is hidden. A group-buy timer can still hand
        // over to the discount countdown when it finishes.
        if (upgradeCourse || isDistribution()) {//升级课和分销不展示倒计时
            activityCountdownView.setVisibility(View.GONE);
            countdownShowing = false;
        } else if (goodsDetail.getGoodsActivity() != null) {
            startPinTuanCountdown();
        } else if (goodsDetail.isShowDisCountInfo()) {
            startDiscountCountdown();
        }  else {
            activityCountdownView.setVisibility(View.GONE);
            countdownShowing = false;
        }
    }

    private String getSecondCategoryName() {
        // Looks the name up in the local category storage; a non-positive id gives an empty
        // string. goodsDetail is read without a null check, so this runs only after the detail is
        // loaded.
        if (goodsDetail.secondCategory > 0) {
            return DbStore.getInstance().getCategoryStorage().getCategoryName(goodsDetail.secondCategory);
        } else {
            return "";
        }
    }

    private int getSecondCategory() {
        // Null-safe, unlike getSecondCategoryName, returning 0 before the detail arrives.
        if (goodsDetail != null) {
            return goodsDetail.secondCategory;
        }
        return 0;
    }

    private String getGoodsIdsText() {
        // Joins the specification ids with commas, for example ids 11, 12 and 13 give "11,12,13";
        // null entries are skipped and no specifications give an empty string.
        if (specificationList != null && specificationList.size() > 0) {
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < specificationList.size(); i++) {
                GoodsGroupMultiSpecificationBean bean = specificationList.get(i);
                if (bean != null) {
                    ids.append(bean.id);
                    if (i != specificationList.size() - 1) {
                        ids.append(",");
                    }
                }
            }
            return ids.toString();
        }
        return "";
    }

    private void requestWechatSale(boolean isPreview, long couponID) {
        // Both requests send the current token, the second category, the comma-joined
        // specification ids and the feed type; replies arrive in onGetSaleBeanSuccess or
        // onGetSaleBeanFailure.
        String mGoodsId = getGoodsIdsText();
        int feedType = WechatSaleUtil.getFeedType(this);
        // Trial courses use channel "22" and other courses "21".
        String channelId = isTrialCourse() ? "22" : "21";
        // A preview request fetches the sales contact shown in the consult layout; otherwise a QR
        // code is requested with the given id in the coupon position, which is 0 from the add tap
        // and the order's buyOrderId from handleFreeOrder.
        if (isPreview) {
            wechatSalePresenter.getSaleWechat(ServiceFactory.getAccountService().getToken(), getSecondCategory(),
                    1, mGoodsId, 1, feedType, channelId);
        } else {
            wechatSalePresenter.getSaleQrCode(ServiceFactory.getAccountService().getToken(), getSecondCategory(),
                    1, mGoodsId, 1, feedType, channelId, couponID);
        }
    }
    
    /**
     * Decides whether the page should switch the buy button to the study text after a free order,
     * then requests the QR code with the order's id.
     */
    private void handleFreeOrder(FreeGoodsOrderBean orderObj) {

        boolean isBought = false;
        if (specificationList != null && specificationList.size() > 0) {
            // Choosing every specification, or a group with only one, counts as fully bought
            // without looking at each status.
            if (selectedGoodsIds.size() == specificationList.size() || specificationList.size() == 1) {
                isBought = true;
            } else {
                isBought = true;
                // Otherwise the flag starts true and is cleared by any specification that is
                // neither already bought nor in the selection; selected ones are marked bought on
                // the way. Example: A bought, B selected, C not selected gives B marked and
                // isBought false.
                int size = specificationList.size();
                for (int i = 0; i < size; i++) {
                    if (specificationList.get(i).boughtStatus == 1) {
                        continue;
                    }
                    if (selectedGoodsIds.contains(Long.valueOf(specificationList.get(i).id))) {
                        specificationList.get(i).boughtStatus = 1;
                    } else {
                        isBought = false;
                    }
                }
            }
        } else {
            // A group without specifications counts as bought as a whole.
            isBought = true;
        }
        if (isBought) {
            setBoughtStudyText();
        }
        // The QR request is sent whether or not every specification is bought.
        requestWechatSale(false, orderObj.buyOrderId);
    }

    @Override
    public void onGetHbfqInfoDescFailure(Throwable e) {
        YLog.error(this, "onGetHbfqInfoDescFailure: ", e);
    }


    @Override
    protected void loadGoodsDetail() {
        // The share entry stays invisible while the detail is being requested.
        shareView.setVisibility(View.INVISIBLE);
        // The upgrade values are false and zeros for a normal launch.
        presenter.getGoodsDetail(groupId, upgradeCourse, upgradeGoodsId, originalGoodsId, originalOrderId);
    }

    /**
     * Starts the page with the full set of tracking and live-room referral extras that onCreate
     * reads back; roomId must be positive for the referral values to reach orders.
     */
    public static void startWithRefer(Context context, int goodsId, String belongPage,
                                      String belongSeat, String seatNum, long roomId,
                                      String source, String referClassId, String referClassName,
                                      String referLessonId, String referLessonName) {
        Intent intent = createIntent(context, goodsId);
        intent.putExtra("extra_belong_page", belongPage);
        intent.putExtra("extra_belong_seat", belongSeat);
        intent.putExtra("extra_seat_num", seatNum);
        intent.putExtra("extra_room_id", roomId);
        intent.putExtra("extra_source", source);
        intent.putExtra("extra_refer_class_id", referClassId);
        intent.putExtra("extra_refer_class_name", referClassName);
        intent.putExtra("extra_refer_course_lesson_id", referLessonId);
        intent.putExtra("extra_refer_course_lesson_name", referLessonName);
        // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that is
        // not an Activity, such as the application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    public static void startWithSeat(Context context, int goodsId, String belongPage,
                                     String belongSeat, String seatNum) {
        Intent intent = createIntent(context, goodsId);
        intent.putExtra("extra_belong_page", belongPage);
        intent.putExtra("extra_belong_seat", belongSeat);
        intent.putExtra("extra_seat_num", seatNum);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startWithStrategy(Context context, int goodsId, String belongPage,
                                         String belongSeat, String seatNum, StrategyBean bean) {
        Intent intent = createIntent(context, goodsId);
        intent.putExtra("extra_belong_page", belongPage);
        intent.putExtra("extra_belong_seat", belongSeat);
        intent.putExtra("extra_seat_num", seatNum);
        intent.putExtra("extra_strategy", bean);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startWithPage(Context context, int goodsId, String belongPage,
                                     String belongSeat) {
        Intent intent = createIntent(context, goodsId);
        intent.putExtra("extra_belong_page", belongPage);
        intent.putExtra("extra_belong_seat", belongSeat);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the page in upgrade mode. The upgrade flag is set only when both the original goods id
     * and the original order id are positive; for example goods 5 with order 0 opens the normal
     * page even though the other extras are present.
     */
    public static void startUpgrade(Context context, int groupId, int originalgoodsId,
                                    long originaOrderId, int upgradeGoodsId) {
        Intent intent = createIntent(context, groupId);
        intent.putExtra("extra_orginal_goods_id", originalgoodsId);
        intent.putExtra("extra_orginal_order_id", originaOrderId);
        intent.putExtra("extra_upgrade_goods_id", upgradeGoodsId);
        if (originalgoodsId > 0 && originaOrderId > 0) {//如果原始订单id和商品id有传递才说明可以升级
            intent.putExtra("extra_upgrade_course", true);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Captured before super.onCreate so the time includes the base class setup.
        pageStartTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);

        // Extra keys must match the start helpers; missing values give null strings and zero ids,
        // and a missing group id loads group 0.
        belongPage = getIntent().getStringExtra("extra_belong_page");
        belongSeat = getIntent().getStringExtra("extra_belong_seat");
        seatNum = getIntent().getStringExtra("extra_seat_num");
        groupId = getIntent().getIntExtra("extra_group_id", 0);
        originalGoodsId = getIntent().getIntExtra("extra_orginal_goods_id", 0);
        originalOrderId = getIntent().getLongExtra("extra_orginal_order_id", 0L);
        upgradeGoodsId = getIntent().getIntExtra("extra_upgrade_goods_id", 0);
        upgradeCourse = getIntent().getBooleanExtra("extra_upgrade_course", false);
        roomId = getIntent().getLongExtra("extra_room_id", 0);
        source = getIntent().getStringExtra("extra_source");

        referLessonId = getIntent().getStringExtra("extra_refer_course_lesson_id");
        referLessonName = getIntent().getStringExtra("extra_refer_course_lesson_name");
        referClassId = getIntent().getStringExtra("extra_refer_class_id");
        referClassName = getIntent().getStringExtra("extra_refer_class_name");
        // Referral values are wrapped only for live-room launches; other launches pass null
        // liveReferParams to every order call.
        if (roomId > 0) {
            liveReferParams = new LiveReferParams(referLessonId, referLessonName, referClassId, referClassName);
        }

        strategyBean = getIntent().getParcelableExtra("extra_strategy");
        fromDistributionMall = getIntent().getBooleanExtra("extra_from_distribution_mall",false);

        // The bottom views are inflated before any request, because the presenter callbacks write
        // into them.
        initStatistics();

        initBottomViews();

        // The presenters must exist before loadGoodsDetail, which calls presenter.getGoodsDetail.
        presenter = new GoodsDetailPresenterV2(this);
        hbfqPresenter = new HBFQPresenter();
        hbfqPresenter.onAttach(this);
        wechatSalePresenter = new WechatSalePresenterV2(DataApiFactory.getInstance().getWechatSaleApi());
        wechatSalePresenter.onAttach(this);

        loadGoodsDetail();

        // Registrations paired with the unregister and the false listener call in onDestroy.
        EventBus.getDefault().register(this);
        Unicorn.addUnreadCountChangeListener(unreadCountListener, true);

    }


    /**
     * Carries only the group id; the start helpers add the remaining extras to this intent.
     */
    public static Intent createIntent(Context context, int groupId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("extra_group_id", groupId);
        return intent;
    }

    private void initStatistics() {
    }

    /**
     * Inflates the default bottom bar into bottomContainer and keeps references to its views. For
     * distribution and trial goods initBottomLayout later clears that container and re-points only
     * buyButton.
     */
    private void initBottomViews() {
        LayoutInflater.from(this).inflate(R.layout.mall_goods_detail_bottom_layout, bottomContainer);
        messageCountView = (TextView) findViewById(R.id.tv_message_count);
        buyButton = (TextView) findViewById(R.id.category_course_detail_buy_view);
        upgradeButton = (TextView) findViewById(R.id.category_course_detail_upgrade_view);
        buyParentView = findViewById(R.id.parent_view_buy);
        pinTuanParentView = findViewById(R.id.parent_view_pin_tuan);
        pinTuanBuyParentView = findViewById(R.id.parent_view_pin_tuan_buy);
        pinTuanNormalBuyParentView = findViewById(R.id.parent_view_pin_tuan_normal_buy);
        pinTuanNormalPriceView = (PriceView) findViewById(R.id.price_view_pintuan_normal);
        pinTuanPriceView = (PriceView) findViewById(R.id.price_view_pin_tuan);
        normalBuyText = (TextView) findViewById(R.id.text_buy_normal);
        pinTuanBuyText = (TextView) findViewById(R.id.text_buy_pin_tuan);
        bottomPriceView = findViewById(R.id.bottom_price_view);
        bottomRealPriceView = (PriceView) findViewById(R.id.bottom_course_detail_real_price);
        bottomOldPriceView = (TextView) findViewById(R.id.bottom_course_detail_old_price);
        bottomLimitNumView = (TextView) findViewById(R.id.bottom_course_detail_limit_num);

        buyButton.setOnClickListener(this);
        upgradeButton.setOnClickListener(this);
        pinTuanBuyParentView.setOnClickListener(this);
        pinTuanNormalBuyParentView.setOnClickListener(this);

        final View consultView = findViewById(R.id.tv_consult);
        // throttleFirst drops further taps within one second of a handled one, so a double tap
        // opens one consult session.
        RxView.clicks(consultView).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        //点击咨询
                        if (goodsDetail != null) {
                            StatAgent.onConsultCourse(GoodsDetailActivity.this, "详情页", "课程咨询",
                                    goodsDetail.id, goodsDetail.name, goodsDetail.getCourseTypeDesc());
                            String url = ServiceFactory.getAppService().getH5BaseUrl() + getResources()
                                    .getString(R.string.mall_category_share_url, groupId);
                            String belongSeat = GoodsDetailActivity.this.belongPage + "/"
                                    + GoodsDetailActivity.this.belongSeat;
                            ServiceFactory.getAppService().startConsult(consultView, GoodsDetailActivity.this, belongSeat, goodsDetail.name,
                                    goodsDetail.secondCategory, goodsDetail.name, url, goodsDetail.goodsPic, getDisCountType());
                        }
                    }
                });
        groupPurchaseView = (GoodsGroupPurchaseInfoView) findViewById(R.id.group_purchase_view);
        // Joining a listed group passes its id, or 0 for a null bean, which starts a new group;
        // the start button always passes 0.
        groupPurchaseView.setViewEventListener(new GoodsGroupPurchaseInfoView.ViewEventListener() {
            @Override
            public void onJoinClick(GroupPurchaseInfo bean) {
                // The pop window is created here before clickPinTuanBuy so its listener exists;
                // showPinTuanPopWindow reuses the same instance.
                if (pinTuanSpecialWindow == null) {
                    pinTuanSpecialWindow = getPinTuanPopWindow();
                }
                clickPinTuanBuy( bean != null ? bean.getId(): 0L);
            }

            @Override
            public void onStartClick(GroupPurchaseInfo info) {
                clickPinTuanBuy(0L);
            }
        });
        wechatConsultView = findViewById(R.id.wechat_consult);
        wechatSaleLayout = (WeChatSaleSimpleLayout) findViewById(R.id.wechat_sale_layout);
        // Uses the QR bean cached by an earlier request; with none cached it asks for one with
        // coupon id 0, and the reply is only stored, so a second tap opens it.
        wechatSaleLayout.setWechatAddClickListener(new OnWechatAddClickListener() {
            @Override
            public void onAddClick(View view, ISaleBean saleBean) {
                if (GoodsDetailActivity.this.saleBean != null) {
                    openSaleBean(GoodsDetailActivity.this.saleBean);
                } else {
                    requestWechatSale(false, 0);
                }
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reports the course view each time the page starts; reportViewCourseDetail returns at
        // once until the detail has loaded.
        reportViewCourseDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what onCreate and initBottomViews registered; wechatSalePresenter is
        // null-checked but the other two presenters are assumed attached.
        if (groupPurchaseView !=null){
            groupPurchaseView.release();
        }
        EventBus.getDefault().unregister(this);
        // The false counterpart of the listener registration made with true in onCreate.
        Unicorn.addUnreadCountChangeListener(unreadCountListener, false);
        if (this.wechatSalePresenter != null) {
            this.wechatSalePresenter.onDetach();
        }
        hbfqPresenter.onDetach();
        presenter.onDetach();
    }

    public void onEventMainThread(LogicMessage event) {
        switch (event.type) {
            // A purchase event and an explicit refresh event both reload the detail with the same
            // upgrade parameters as the first load.
            case ON_BUY_GOODS:
            case ON_REFRESH_GOODS_DETAIL:
                presenter.refreshGoodsDetail(groupId, upgradeCourse, upgradeGoodsId, originalGoodsId, originalOrderId);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The plain buy button and the normal-price half of the group-buy bar both lead to the
        // same purchase flow.
        if (id == R.id.category_course_detail_buy_view || id == R.id.parent_view_pin_tuan_normal_buy) {
            clickBuy();
        } else if (id == R.id.parent_view_pin_tuan_buy) {
            // Without a joined group the tap starts a new group; with one it opens the group page
            // URL formatted with the group id and records a statistics event.
            if (pinTuanInfo == null || pinTuanInfo.getId() <= 0){
                clickPinTuanBuy(0L);
            }else {
                String  uri = getString(R.string.order_pintuan_url, pinTuanInfo.getId());
                AppRouter.openBrowse(v.getContext(), uri);
                // 查看拼团
                StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickCheckGroup");
            }
        } else if (id == R.id.category_course_detail_upgrade_view) {
            clickUpgrade();
        }
    }

    /**
     * Upgrades with the first goods id of the group. If the first content bean has that id and is
     * no longer in effect, it toasts and stops; otherwise it creates the upgrade order, whose
     * reply reaches onCreateOrderSuccess.
     */
    private void clickUpgrade() {
        if (presenter != null && goodsDetail.goodsList != null && goodsDetail.goodsList.size() > 0) {
            String goodsId = String.valueOf(goodsDetail.goodsList.get(0));
            if (goodsDetail.goodsGroupContentBeanList != null && goodsDetail.goodsGroupContentBeanList.size() > 0) {
                GoodsGroupDetailBean.GoodsGroupContentBean good = goodsDetail.goodsGroupContentBeanList.get(0);
                if (goodsId.equals(String.valueOf(good.goodsId)) && good.isGoodsNotEffect()) {
                    ToastUtil.showMessage(getApplicationContext(), "商品已过期！");
                    return;
                }
            }
            presenter.createUpgradeOrder(ServiceFactory.getAccountService().getToken(), groupId, goodsId, originalGoodsId, originalOrderId, liveReferParams);
        }
    }

    /**
     * Normal purchase entry, also used by the distribution and trial bars. Checks run in order:
     * login, loaded detail, already bought, sold out, then either the specification window or a
     * direct order for the single goods.
     */
    private void clickBuy() {
        if (!ServiceFactory.getAccountService().isLoggedIn()) {
            // A trial course remembers its group id in the trial session before login. First-time
            // users go to one-key login and others to phone login; the purchase is not resumed
            // from here.
            if (isTrialCourse()) {
                TrailCourseSession.Companion.setGoodsGroupId(groupId);
            }

            if (!AccountPrefUtils.hasLoginRecord(this)) {
                startOneKeyLogin();
            } else {
                AppRouter.openPhoneLoginNewTask(getApplicationContext());
            }
            return;
        }
        if (goodsDetail == null) {
            return;
        }
        // A bought group sends the user to the course tab and closes this page instead of buying
        // again.
        if (goodsDetail.hasBought()) {
            AppRouter.openHomeCourseTab(GoodsDetailActivity.this, true);
            finish();
            return;
        }
        if (isSellOut()) {
            ToastUtil.showMessage(getApplicationContext(), "当前商品已售罄！");
            return;
        }
        // More than one specification needs a choice in the window, whose onConfirm places the
        // order.
        if (specificationList != null && specificationList.size() > 1) {
            //多规格商品弹出规格选择
            showDuplicateSpecialWindow();
        } else {
            if (goodsDetail.goodsList != null && goodsDetail.goodsList.size() > 0) {
                String goodsId = String.valueOf(goodsDetail.goodsList.get(0));
                if (goodsDetail.goodsGroupContentBeanList != null && goodsDetail.goodsGroupContentBeanList.size() > 0) {
                    GoodsGroupDetailBean.GoodsGroupContentBean good = goodsDetail.goodsGroupContentBeanList.get(0);
                    // Expiry is checked only when the first content bean matches the first goods
                    // id; a mismatch lets the order go ahead.
                    if (goodsId.equals(String.valueOf(good.goodsId)) && good.isGoodsNotEffect()) {
                        ToastUtil.showMessage(getApplicationContext(), "商品已过期！");
                        return;
                    }
                }
                String categoryName = ServiceFactory.getAppService().getCategoryName(goodsDetail.secondCategory);
                //活动倒计时
                String activityRemainingText = getActivityRemainingText();
                List<Integer> goodsIds = new ArrayList<>(1);
                goodsIds.add(goodsDetail.goodsList.get(0));
                List<String> goodsNames = new ArrayList<>(1);
                goodsNames.add(goodsDetail.name);
                // The origin price fills both price arguments of the buy-now event on this
                // single-goods path.
                StatAgent.onBuyNow(getApplicationContext(), goodsDetail.id, goodsDetail.name, goodsDetail.secondCategory,
                        categoryName, goodsDetail.getOriginPrice(), goodsDetail.getOriginPrice(), goodsDetail.getTeacherIds(),
                        goodsDetail.getTeacherNames(), statGoodsType, hasLimitedOffer(), goodsIds, goodsNames, null,
                        stockCount, goodsDetail.boughtCount, goodsDetail.limit, activityRemainingText, goodsDetail.getCourseTypeDesc());

                buyCourse(goodsId);
            }
        }
    }

    @Override
    public void onCreateOrderFailure(Throwable e) {
        // The error message is both shown to the user and reported to metrics with code 1.
        YLog.error(this, e);
        ToastUtil.showMessage(this, e.getMessage());
        MetricsReportUtils.report(1, e.getMessage());
    }

    @Override
    public void onCreateOrderSuccess(String order) {
        // The pay stage comes from the last specification window; with no window or no stage
        // selected, -1 is sent.
        int stageCount = lastDuplicateWindow != null && lastDuplicateWindow.getSelectedPayStage() != null
                ? lastDuplicateWindow.getSelectedPayStage().getStageCount() : -1;
        OrderConfirmActivity.startWithCourseParams(this, groupId, order, upgradeCourse, isPromoteSale(), stageCount, roomId, source, liveReferParams);
    }

    @Override
    public void onCreatePinTuanOrderSuccess(String goodsIds, int num, long activityId) {
        int stageCount = lastDuplicateWindow != null && lastDuplicateWindow.getSelectedPayStage() != null
                ? lastDuplicateWindow.getSelectedPayStage().getStageCount() : -1;
        OrderConfirmActivity.startPintuan(this, groupId, goodsIds, num, true, activityId, stageCount, roomId, source, liveReferParams);
    }

    @Override
    public void onGetGoodsRelativeInfo(GoodsRelativeRes.GoodsRelativeInfo info) {
        // Relative info is bound after resetting the page timer.
        pageStartTime = System.currentTimeMillis();
        bindGoodsRelativeInfo(info);
    }

    /**
     * Starts a new group: the activity id argument is 0L, and the other id passed is the id of the
     * goods activity info, read without a null check.
     */
    private void buyPinTuanGroup(String ids) {
        presenter.createPinTuanOrder(ServiceFactory.getAccountService().getToken(), ids, groupId, goodsDetail.getGoodsActivity().getInfo().getId(), 0L, liveReferParams);
        // 购买拼团中的组合
        StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickBuyGroup");
    }

    private void buyCourse(String ids) {
        // A free order is made only when both the origin price and realNum are 0. An origin price
        // of 0 with a nonzero realNum still goes through createOrder, tracked as a free click,
        // while any other price is tracked as a buy.
        if (goodsDetail.getOriginPrice() == 0.0f && goodsDetail.realNum == 0) {
            // 领取免费课
            StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickFree");
            presenter.createFreeOrder(ids, groupId, liveReferParams);
        } else {
            if (goodsDetail.getOriginPrice() == 0.0f) {
                StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickFree");
            } else {
                // 立即购买正常课
                StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickBuy");
            }
            presenter.createOrder(ServiceFactory.getAccountService().getToken(), ids, groupId, liveReferParams);
        }
    }

    /**
     * Joins the existing group whose id is activityId, using the same goods activity info id as
     * buyPinTuanGroup.
     */
    private void buyPinTuanWithOrder(String ids, long activityId) {
        presenter.createPinTuanOrder(ServiceFactory.getAccountService().getToken(), ids, groupId, goodsDetail.getGoodsActivity().getInfo().getId(), activityId, liveReferParams);
    }

    @Override
    public void onCreateFreeOrderSuccess(FreeGoodsOrderBean orderBean) {
        // On a free order the enrollment page opens with amount 0 and the order's id and code, or
        // a default page when the bean is null, and this page closes.
        ToastUtil.showMessage(GoodsDetailActivity.this.getApplicationContext(), "课程领取成功！");
        if (orderBean != null) {
            EnrollSuccessActivity.start(this, 0.0d, orderBean.buyOrderId, orderBean.buyOrderCode, "");
        } else {
            EnrollSuccessActivity.startDefault(this);
        }
        finish();
    }

    @Override
    public void onCreateFreeOrderFailure(FreeGoodsOrderBeanRes orderBeanRes) {
        // The server tip, when a response is present, is appended to the failure toast.
        String tips = "";
        if (orderBeanRes != null) {
            tips = orderBeanRes.mStatus.tips;
        }
        ToastUtil.showMessage(GoodsDetailActivity.this.getApplicationContext(), "课程领取失败！" + tips);
    }

    /**
     * Group-buy entry; login is checked first, then pin-tuan availability, bought state and stock.
     * Several goods open the selection window, one goods orders directly, and an empty goods list
     * does nothing.
     */
    private void clickPinTuanBuy(long activityId) {
        if (!ServiceFactory.getAccountService().isLoggedIn()) {
            if (isTrialCourse()) {
                TrailCourseSession.Companion.setGoodsGroupId(groupId);
            }

            if (!AccountPrefUtils.hasLoginRecord(this)) {
                startOneKeyLogin();
            } else {
                AppRouter.openPhoneLoginNewTask(getApplicationContext());
            }
            return;
        }

        if (pinTuanInfo == null) {
            // No group-buy info means no group can be started; the server's message is shown only
            // when it is non-empty.
            if (!TextUtils.isEmpty(pinTuanErrorMsg)) {
                ToastUtil.showMessage(this, pinTuanErrorMsg);
            }
            return;
        }

        if (goodsDetail.hasBought()) {
            AppRouter.openHomeCourseTab(GoodsDetailActivity.this, true);
            finish();
            return;
        }

        if (isSellOut()) {
            ToastUtil.showMessage(getApplicationContext(), "当前商品已售罄！");
            return;
        }

        if (pinTuanInfo.getGoods() != null && pinTuanInfo.getGoods().size() > 1) {
            showPinTuanPopWindow(activityId);
        } else if (pinTuanInfo.getGoods() != null && pinTuanInfo.getGoods().size() > 0) {
            buyPinTuanByGoods(String.valueOf(pinTuanInfo.getGoods().get(0).getGoodsId()), activityId);
        }
    }

    /**
     * The activity id is stored on the window before showing, because onConfirm reads it from the
     * window rather than from its own argument.
     */
    private void showPinTuanPopWindow(long activityId) {
        pinTuanSpecialWindow = getPinTuanPopWindow();
        pinTuanSpecialWindow.setActivityId(activityId);
        pinTuanSpecialWindow.showPinTuanGoods(pinTuanInfo.getGoods(), goodsDetail.name, null, isPromoteSale());
    }

    private PinTuanDuplicateSpecialPopWindow getPinTuanPopWindow() {
        if (pinTuanSpecialWindow == null) {
            View parent = findViewById(R.id.root_view);
            pinTuanSpecialWindow = new PinTuanDuplicateSpecialPopWindow(this, getApplicationContext(), parent, new DuplicateSpecialWindow.OnDuplicateSpecialImplListener() {

                @Override
                public void onShow() {
                    // Dims the page and pauses the group list's roll while the window is open;
                    // onDismiss undoes both.
                    setBackgroundAlpha(0.5F);
                    if (groupPurchaseView !=null){
                        groupPurchaseView.stopRoll();
                    }
                }

                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.0F);
                    if (groupPurchaseView !=null){
                        groupPurchaseView.startRoll();
                    }
                }

                @Override
                public void onConfirm(List<GoodsInfo> datas, long activityId) {
                    // An empty confirmation only toasts; no order is created.
                    if (datas.isEmpty()) {
                        ToastUtil.showMessage(getApplicationContext(), "必须选择一个商品！");
                        return;
                    }
                    // Keeps only selected goods that exist in pinTuanInfo, in selection order,
                    // joined with commas, for example "7,9".
                    StringBuilder ids = new StringBuilder();
                    for (GoodsInfo item : datas) {
                        for (GoodsPinTuanChildGoods goods : pinTuanInfo.getGoods()) {
                            if (goods.getGoodsId() == item.getGoodsId()) {
                                ids.append(goods.getGoodsId()).append(",");
                                break;
                            }
                        }
                    }
                    // Drops the trailing comma left by the loop.
                    ids.deleteCharAt(ids.length() - 1);
                    String mIds = ids.toString();
                    // The activity id comes from the window as set by showPinTuanPopWindow, so 0
                    // starts a new group and a positive value joins that group.
                    buyPinTuanByGoods(mIds, pinTuanSpecialWindow.getActivityId());
                }

                @Override
                public void onSelectChanged(List<GoodsInfo> datas) {
                    // Group-buy selections are passed with the pin-tuan flag, which skips the
                    // coupon query.
                    handleSpecialWindowResult(pinTuanSpecialWindow, datas, true, isPromoteSale());
                }
            });
        }
        return pinTuanSpecialWindow;

    }

    private void buyPinTuanByGoods(String ids, long activityId) {
        // A positive activity id joins an existing group; 0 starts a new one.
        if (activityId > 0) {// 参团
            buyPinTuanWithOrder(ids, activityId);
        } else { //开团
            buyPinTuanGroup(ids);
        }
    }

    /**
     * Called from onStart and onGoodsDetailLoaded; nothing is sent while goodsDetail is null.
     * Distribution goods also send a distribution view event with the ambassador role and uid.
     */
    private void reportViewCourseDetail() {
        if (null == goodsDetail) {
            return;
        }
        if (isDistributionGoods()){//分销
            DistributionStat.onRetailViewCourseDetail(this,
                    "分销课程详情页",
                    goodsDetail.id, goodsDetail.name,goodsDetail.secondCategory, ServiceFactory.getAppService().getCategoryName(goodsDetail.secondCategory),
                    AmbassadorManager.INSTANCE.getRole(),
                    AmbassadorManager.INSTANCE.getUid());
        }
        // Group-buy wins over a limited-time discount when both flags are set; neither gives the
        // default type.
        String activityType = "无";
        if (goodsDetail.isPinTuanActivity()) {
            activityType = "拼团";
        } else if (goodsDetail.isDiscountedLimit()) {
            activityType = "秒杀";
        }
        // Only the last group of arguments differs: strategy fields from the launch intent, or
        // zero and null values when none was passed.
        if (strategyBean != null) {
            StatAgent.onViewCourseDetail(this,
                    belongPage, belongSeat, seatNum,
                    goodsDetail.id,
                    goodsDetail.name,
                    goodsDetail.secondCategory,
                    ServiceFactory.getAppService().getCategoryName(goodsDetail.secondCategory),
                    goodsDetail.maxPrice, goodsDetail.minPrice,
                    goodsDetail.getMaxSalePrice(), goodsDetail.getMinSalePrice(),
                    goodsDetail.getTeacherIds(), goodsDetail.getTeacherNames(),
                    statGoodsType, hasLimitedOffer(), activityType, referLessonId, referLessonName, referClassId, referClassName,
                    strategyBean.getId(), strategyBean.getName(), strategyBean.getStrategyBelongExam(), strategyBean.getStrategySortNum(), goodsDetail.getCourseTypeDesc()
            );
        } else {
            StatAgent.onViewCourseDetail(this,
                    belongPage, belongSeat, seatNum,
                    goodsDetail.id,
                    goodsDetail.name,
                    goodsDetail.secondCategory,
                    ServiceFactory.getAppService().getCategoryName(goodsDetail.secondCategory),
                    goodsDetail.maxPrice, goodsDetail.minPrice,
                    goodsDetail.getMaxSalePrice(), goodsDetail.getMinSalePrice(),
                    goodsDetail.getTeacherIds(), goodsDetail.getTeacherNames(),
                    statGoodsType, hasLimitedOffer(), activityType, referLessonId, referLessonName, referClassId, referClassName,
                    0, null, null, 0, goodsDetail.getCourseTypeDesc()
            );
        }
    }

    @Override
    protected void updatePriceView() {
        // The strike-through flag is ORed into the existing paint flags, so repeated calls keep
        // the other flags.
        bottomOldPriceView.setPaintFlags(bottomOldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Upgrades show the struck origin price next to the minimum sale price in dark grey.
        if (isUpgrade()) {
            bottomOldPriceView.setVisibility(View.VISIBLE);
            bottomRealPriceView.setVisibility(View.VISIBLE);
            bottomRealPriceView.setPriceColor(0xFF2A2C34);
            //升级课显示商品折扣价
            float salePrice = goodsDetail.getMinSalePrice();
            String originPriceString = StringUtils.formatPrice(goodsDetail.getOriginPrice());
            bottomOldPriceView.setText("¥" + originPriceString);
            String mMinPriceStr = StringUtils.formatPrice(salePrice);
            bottomRealPriceView.setPrice(mMinPriceStr);
        } else if (goodsDetail.isFree()) {
            bottomOldPriceView.setVisibility(View.INVISIBLE);
            bottomRealPriceView.setPriceColor(getResources().getColor(R.color.primary_blue));
            bottomRealPriceView.showFree();
        } else {
            String originPriceString = StringUtils.formatPrice(goodsDetail.getMinPrice());
            String maxPrice = StringUtils.formatPrice(goodsDetail.getMaxPrice());
            float salePriceF;
            float maxPriceF;
            // With a group-buy or discount the struck old price is the minimum price, with the
            // range suffix when the minimum and maximum differ.
            if (goodsDetail.isPinTuanActivity() || goodsDetail.isShowDisCountInfo()) {
                bottomOldPriceView.setVisibility(View.VISIBLE);
                if (goodsDetail.getMinPrice() == goodsDetail.getMaxPrice()) {
                    bottomOldPriceView.setText("¥" + originPriceString);
                } else {
                    bottomOldPriceView.setText("¥" + originPriceString + "起");
                }
                bottomRealPriceView.setPriceColor(getResources().getColor(R.color.primary_blue));
                // Group-buy prices come from the activity; a discount uses the sale prices.
                if (goodsDetail.isPinTuanActivity()) {
                    salePriceF = goodsDetail.getActivityMinPrice();
                    maxPriceF = goodsDetail.getActivityMaxPrice();
                } else {
                    salePriceF = goodsDetail.getMinSalePrice();
                    maxPriceF = goodsDetail.getMaxSalePrice();
                }
            } else {
                // Without an activity the old price is hidden but keeps its space, since INVISIBLE
                // is used.
                bottomOldPriceView.setVisibility(View.INVISIBLE);
                bottomRealPriceView.setPriceColor(0xFF2A2C34);
                salePriceF = goodsDetail.getMinSalePrice();
                maxPriceF = goodsDetail.getMaxSalePrice();
            }
            String mMinPriceStr = StringUtils.formatPrice(salePriceF);
            String mMaxPriceStr = StringUtils.formatPrice(maxPriceF);
            // The range decision uses the sale prices even when activity prices are displayed. For
            // example a minimum sale price of 99 and a maximum of 149 show the formatted 99
            // followed by the suffix character, drawn at 12dp.
            if (goodsDetail.getMinSalePrice() == goodsDetail.getMaxSalePrice()) {
                bottomRealPriceView.setPrice(mMinPriceStr);
            } else {
                mMinPriceStr += "起";
                SpannableString priceString = new SpannableString(mMinPriceStr);
                priceString.setSpan(new AbsoluteSizeSpan(12, true), mMinPriceStr.length() - 1, mMinPriceStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                bottomRealPriceView.setPrice(priceString);
            }
        }

    }

    @Override
    protected void initTitleBar() {
        TextView rightView = new TextView(this);
        rightView.setTextSize(9f);
        // Computed but not passed to any view in this method.
        int paddingTop = DisplayUtils.dip2px(getApplicationContext(), 2.0f);
        Drawable shareIcon = getResources().getDrawable(R.mipmap.mall_share_goods_detail_ic);
        // setCompoundDrawables needs explicit bounds, so the icon is sized to its minimum width
        // and height and placed above the label.
        shareIcon.setBounds(0, 0, shareIcon.getMinimumWidth(), shareIcon.getMinimumHeight());
        rightView.setCompoundDrawables(null, shareIcon, null, null);
        // The label appears only in the package checked by isU4Main; other builds show the icon
        // alone.
        rightView.setText(isU4Main() ? "分享得积分" : null);
        titleBar.setRightCustomView(rightView);
        titleBar.setOnRightClickListener((view, bar) -> onShareClick());
        titleBar.setMiddleGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        // The share entry starts hidden.
        titleBar.setRightCustomVisibility(View.GONE);
    }

    private void updatePinTuanGroup(boolean hasJoinedPinTuan, int pinTuanNum) {
        // The group list is shown only when group info came with the detail and the view exists.
        if (pinTuanGroupInfo != null) {
            if (groupPurchaseView != null) {
                groupPurchaseView.setVisibility(View.VISIBLE);
                groupPurchaseView.setGroupInfo(pinTuanGroupInfo,hasJoinedPinTuan,pinTuanNum);
            }
        }
    }

    private void showPinTuanSuccess(int limitCount) {
        if (groupPurchaseView != null) {
            groupPurchaseView.setVisibility(View.VISIBLE);
            groupPurchaseView.setPinTuanSuccess(limitCount);
        }
    }

    /**
     * Builds the ids of the current selection, remembers which window produced it, and for normal
     * purchases without a promotion asks for coupon details for those ids. Any exception is caught
     * and only printed.
     */
    private void handleSpecialWindowResult(DuplicateSpecialWindow specialWindow, List<GoodsInfo> datas, boolean isPintuan, boolean promotionActivityFlag) {
        try {
            // An empty selection leaves lastDuplicateWindow unchanged and makes no request.
            if (datas.isEmpty()) {
                return;
            }
            StringBuilder idsBuffer = new StringBuilder();
            // Ids are kept only for selected goods that match the group-buy goods or the
            // specification list, joined with commas.
            if (isPintuan) {
                for (GoodsInfo item : datas) {
                    for (GoodsPinTuanChildGoods goods : pinTuanInfo.getGoods()) {
                        if (goods.getGoodsId() == item.getGoodsId()) {
                            idsBuffer.append(goods.getGoodsId()).append(",");
                            goods.getPinTuanPrice();
                            break;
                        }
                    }
                }

            } else {
                for (GoodsInfo item : datas) {
                    for (GoodsGroupMultiSpecificationBean bean : specificationList) {
                        if (bean.id == item.getGoodsId()) {
                            idsBuffer.append(bean.id).append(",");
                            bean.getSalePrice();
                            if (isPromoteSale()) {
                                bean.getPromoteSalePrice();
                            }
                            break;
                        }
                    }
                }
            }
            // Drops the trailing comma before the ids are used.
            idsBuffer.deleteCharAt(idsBuffer.length() - 1);
            String ids = idsBuffer.toString();
            // Recorded so coupon and instalment replies and the order-success pay stage all refer
            // to this window.
            lastDuplicateWindow = specialWindow;

            if (isPintuan) {
                //拼团不需要查询优惠券

            } else {
                // A promotion skips the coupon query, so onGetCouponDetail is not triggered for
                // that selection.
                if (!promotionActivityFlag) {
                    presenter.getGoodsCouponDetail(ServiceFactory.getAccountService().getToken(), ids);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onGetHbfqMoneyDesc(PayModel payModel) {
        // On success, periods are collected from every free-interest entry of type 2. For example
        // two periods 3 and 6 give [3, 6]; with no matching entries the list stays null and null
        // is passed on.
        if (payModel.getPayInfoRes().isSuccessful()) {
            List<Integer> periods = null;
            if (payModel.getFreeInterestInfoList() != null) {
                for (PayFreeInterestInfo info : payModel.getFreeInterestInfoList()) {
                    if (info.getType() == 2) {
                        if (info.getPeriodList() != null) {
                            for (PayFreeInterestInfo.Period period : info.getPeriodList()) {
                                if (periods == null) periods = new ArrayList<>();
                                periods.add(period.getPeriod());
                            }
                        }
                    }
                }
            }
            // The pay info is applied only while the last window still has selected goods, so a
            // reply for a cleared selection is dropped.
            if (lastDuplicateWindow != null && !lastDuplicateWindow.getSelectedGoods().isEmpty()) {
                lastDuplicateWindow.setHbfqPayInfo(payModel.getPayInfoRes().getData().getPayInfoList(), periods);
            }
        } else {
            // An unsuccessful response is only logged with the server message.
            String msg = payModel.getPayInfoRes().getMessage();
            YLog.warn(this, "GoodsDetailActivity onGetHbfqMoneyDescFailure: ", msg);
        }

    }

    @Override
    public void onGetCouponDetail(CouponDetail couponDetail) {
        // Same rule as the instalment reply: a coupon detail is applied only while the last window
        // still has a selection.
        if (lastDuplicateWindow != null && !lastDuplicateWindow.getSelectedGoods().isEmpty()) {
            this.lastDuplicateWindow.setCouponDetail(couponDetail);
        }
    }

    @Override
    public void onCouponReceiveFailure(Throwable e) {
        YLog.error(this, "onCouponReceiveFailure: ", e);
    }

    @Override
    public void onCouponReceiveSuccess() {
        YLog.info(this, "onCouponReceiveSuccess: ");
    }

    private void setBoughtStudyText() {
        // Clears the button's compound drawables before setting the study text.
        buyButton.setCompoundDrawables(null, null, null,null);
        buyButton.setText("去学习");
    }

    @Override
    protected void updateActivityBar() {
        // Upgrade and distribution pages never show the activity bar; other pages use the base
        // behaviour.
        if (isUpgrade() || isDistribution()) {
            activityBarView.setVisibility(View.GONE);
        } else {
            super.updateActivityBar();
        }
    }

    @Override
    protected void onHeaderHide() {
        super.onHeaderHide();
        // Always hides the countdown; countdownShowing keeps whether onHeaderShow should bring it
        // back.
        activityCountdownView.setVisibility(View.GONE);
    }

    /**
     * Counts down to goodsDetail.activityEndTime in one-second ticks, showing the limited-discount
     * tip. The shared countDownTimer is cancelled first so only one timer updates the view.
     */
    private void startDiscountCountdown() {
        long currentTime = System.currentTimeMillis();
        activityCountdownView.setVisibility(View.VISIBLE);
        countdownShowing = true;
        activityCountdownView.setGoodsActivityTips("限时优惠活动");
        discountRemainMillis = goodsDetail.activityEndTime - currentTime;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(discountRemainMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into days, hours, minutes and seconds; for example
                // 90061000 ms gives 90061 s, so 1 day, 1 hour, 1 minute and 1 second.
                long second = (millisUntilFinished / 1000);
                int seconds = (int) (second % 60);
                long minute = second / 60;
                int minutes = (int) (minute % 60);
                long hour = minute / 60;
                int hours = (int) (hour % 24);
                int days = (int) (hour / 24);
                // The stored remaining time is reduced by one tick alongside the timer.
                discountRemainMillis -= 1000;
                activityCountdownView.setRemainTime(days, hours, minutes, seconds);
            }

            @Override
            public void onFinish() {
                // At the end the countdown is hidden and the prices are redrawn.
                activityCountdownView.setVisibility(View.GONE);
                countdownShowing = false;
                updatePriceView();
            }
        };
        countDownTimer.start();
    }

    /**
     * Like the discount countdown, but counts to the group-buy activity's end time and shows its
     * group size in the tip.
     */
    private void startPinTuanCountdown() {
        long currentTime = System.currentTimeMillis();
        activityCountdownView.setVisibility(View.VISIBLE);
        countdownShowing = true;
        activityCountdownView.setGoodsActivityTips(goodsDetail.getGoodsActivity().getInfo().getPintuanNum() + "人拼团活动");
        pinTuanRemainMillis = goodsDetail.getGoodsActivity().getInfo().getEndTime() - currentTime;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(pinTuanRemainMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long second = (millisUntilFinished / 1000);
                int seconds = (int) (second % 60);
                long minute = second / 60;
                int minutes = (int) (minute % 60);
                long hour = minute / 60;
                int hours = (int) (hour % 24);
                int days = (int) (hour / 24);
                pinTuanRemainMillis -= 1000;
                activityCountdownView.setRemainTime(days, hours, minutes, seconds);
            }

            @Override
            public void onFinish() {
                // When the group-buy ends and a discount is still shown, the discount countdown
                // takes over on the same shared timer; otherwise the countdown is hidden and the
                // prices are redrawn.
                if (goodsDetail.isShowDisCountInfo()) {//拼团结束后如有限时优惠则继续倒计时
                    startDiscountCountdown();
                } else {
                    activityCountdownView.setVisibility(View.GONE);
                    countdownShowing = false;
                    updatePriceView();
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onGoodsDetailLoaded() {
        super.onGoodsDetailLoaded();
        // Reports the view after the base class handles the loaded detail.
        reportViewCourseDetail();
    }

    @Override
    protected void onVideoPlayClick() {
        StatAgent.onEvent(getApplicationContext(), "CourseDetail_clickVideoPlay");
    }

    @Override
    protected void showRemark() {
        // Reuses the limit line to show the goods remark in grey.
        this.bottomLimitNumView.setVisibility(View.VISIBLE);
        this.bottomLimitNumView.setTextColor(0xFF9598A2);
        this.bottomLimitNumView.setText(this.goodsDetail.getRemark());
    }

    @Override
    protected void initContentViews() {
        super.initContentViews();
    }

    @Override
    protected void updateBottomView() {
        updateBottomBuyView();
    }

    /**
     * Chooses between the upgrade bar, the bought bar, the two-part group-buy bar and the plain
     * buy bar. Goods with a group-buy activity and info use the group-buy bar unless the group is
     * already bought.
     */
    private void updateBottomBuyView() {
        if (isUpgrade()) {
            // A bought upgrade shows the start-learning text on the buy button and keeps the price
            // block.
            if (goodsDetail.hasBought()) {
                buyParentView.setVisibility(View.VISIBLE);
                pinTuanParentView.setVisibility(View.GONE);
                bottomPriceView.setVisibility(View.VISIBLE);
                buyButton.setBackgroundResource(R.drawable.mall_goods_detail_bottom_bg_buy);
                buyButton.setText(getString(R.string.order_enroll_start_learn_text));
            } else {
                // An unbought upgrade shows the upgrade button beside the buy bar; its tap calls
                // clickUpgrade.
                upgradeButton.setVisibility(View.VISIBLE);
                buyParentView.setVisibility(View.VISIBLE);
                bottomPriceView.setVisibility(View.VISIBLE);
                pinTuanParentView.setVisibility(View.GONE);
            }
        } else {
            upgradeButton.setVisibility(View.GONE);
            if (goodsDetail.hasBought()) {
                showBoughtView();
            } else if (goodsDetail.getGoodsActivity() != null && goodsDetail.getGoodsActivity().getInfo() != null) {
                buyParentView.setVisibility(View.GONE);
                pinTuanParentView.setVisibility(View.VISIBLE);
                bottomPriceView.setVisibility(View.GONE);
                String activityMinPriceStr = StringUtils.formatPrice(goodsDetail.getActivityMinPrice());
                StringUtils.formatPrice(goodsDetail.getActivityMaxPrice());
                String minPriceStr = StringUtils.formatPrice(goodsDetail.getMinPrice());
                StringUtils.formatPrice(goodsDetail.getMaxPrice());
                // Equal minimum and maximum prices show a single price and, when the group info
                // has a positive limit count, the group-success banner.
                if (goodsDetail.getMinPrice() == goodsDetail.getMaxPrice()) {
                    pinTuanNormalPriceView.setPrice(minPriceStr);
                    if (pinTuanGroupInfo != null && pinTuanGroupInfo.getLimitCount() > 0) {
                        showPinTuanSuccess(pinTuanGroupInfo.getLimitCount());
                    }
                } else {
                    // A price range adds the suffix character, drawn at 9dp.
                    String priceText = minPriceStr + "起";
                    SpannableString priceString = new SpannableString(priceText);
                    priceString.setSpan(new AbsoluteSizeSpan(9, true), priceString.length() - 1, priceString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    pinTuanNormalPriceView.setPrice(priceString);
                }
                // A positive pinTuanInfo id means the user already belongs to a group: the button
                // shows the view-details text and hides its price, and onClick then opens the
                // group page.
                boolean hasJoinedPinTuan = pinTuanInfo != null && pinTuanInfo.getId() > 0;
                int pinTuanNum = goodsDetail.getGoodsActivity().getInfo().getPintuanNum();
                if (hasJoinedPinTuan) {
                    pinTuanBuyText.setText("查看拼团详情");
                    pinTuanPriceView.setVisibility(View.GONE);
                } else {
                    pinTuanPriceView.setVisibility(View.VISIBLE);
                    // Group sizes below eleven use the numeral table and larger ones use digits.
                    if (pinTuanNum < CHINESE_NUMBERS.length) {
                        pinTuanBuyText.setText(CHINESE_NUMBERS[pinTuanNum] + "人成团");
                    } else {
                        pinTuanBuyText.setText(pinTuanNum + "人成团");
                    }
                    if (goodsDetail.getActivityMinPrice() == goodsDetail.getActivityMaxPrice()) {
                        pinTuanPriceView.setPrice(activityMinPriceStr);
                    } else {
                        String priceText = activityMinPriceStr + "起";
                        SpannableString priceString = new SpannableString(priceText);
                        priceString.setSpan(new AbsoluteSizeSpan(9, true), priceString.length() - 1, priceString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        pinTuanPriceView.setPrice(priceString);
                    }
                }
                // Sold-out overrides both halves' texts, backgrounds and price colours, and stops
                // the countdown so a finishing timer cannot show it again.
                if (isSellOut()) {
                    pinTuanBuyText.setText(getString(R.string.mall_category_course_sell_out_text));
                    normalBuyText.setText(getString(R.string.mall_category_course_sell_out_text));
                    pinTuanNormalBuyParentView.setBackgroundResource(R.drawable.mall_goods_detail_pintuan_normal_bg_sale_out);
                    pinTuanBuyParentView.setBackgroundResource(R.drawable.mall_goods_detail_pintuan_bg_sale_out);
                    pinTuanNormalPriceView.setPriceColor(Color.WHITE);
                    pinTuanPriceView.setPriceColor(Color.WHITE);
                    activityCountdownView.setVisibility(View.GONE);
                    countdownShowing = false;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                }
                // The group list is refreshed with the joined state and group size when group info
                // exists.
                updatePinTuanGroup(hasJoinedPinTuan, pinTuanNum);
            } else {
                buyParentView.setVisibility(View.VISIBLE);
                bottomPriceView.setVisibility(View.VISIBLE);
                pinTuanParentView.setVisibility(View.GONE);
                if (isSellOut()) {
                    buyButton.setText(getString(R.string.mall_category_course_sell_out_text));
                    buyButton.setBackgroundResource(R.drawable.mall_goods_detail_bottom_bg_sale_out);
                } else if (goodsDetail.originPrice == 0.0F) {
                    if (goodsDetail.isTrainingCampCourse()) {
                        buyButton.setText(getString(R.string.mall_sign_up_immediately));
                        buyButton.setBackgroundResource(R.drawable.mall_goods_detail_bottom_bg_apply);
                    } else {
                        buyButton.setText(getString(R.string.mall_category_course_free_receive_text));
                        buyButton.setBackgroundResource(R.drawable.mall_goods_detail_bottom_bg_buy);
                    }
                } else if (goodsDetail.isTrainingCampCourse()) {
                    buyButton.setText(getString(R.string.mall_sign_up_immediately));
                    buyButton.setBackgroundResource(R.drawable.mall_goods_detail_bottom_bg_apply);
                }
            }
        }
    }

    /**
     * Bought state: training camps switch to the study text, while other goods show start learning
     * and the group-success banner when the group info has a positive limit count.
     */
    private void showBoughtView() {
        buyParentView.setVisibility(View.VISIBLE);
        pinTuanParentView.setVisibility(View.GONE);
        bottomPriceView.setVisibility(View.VISIBLE);
        if (goodsDetail.isTrainingCampCourse()) {
            setBoughtStudyText();
        } else {
            buyButton.setBackgroundResource(R.drawable.mall_goods_detail_bottom_bg_buy);
            buyButton.setText(getString(R.string.order_enroll_start_learn_text));
            if (pinTuanGroupInfo != null && pinTuanGroupInfo.getLimitCount() > 0) {
                showPinTuanSuccess(pinTuanGroupInfo.getLimitCount());
            }
        }
    }

    @Override
    protected void onShareClick() {
        // Distribution pages replace sharing with a poster dialog built from the goods and its
        // promote activity, adding the custom picture only when one exists; other pages share as
        // the base class does.
        if (isDistribution()) {
            DistributionStat.onRetailCoursePromoteClick(this, "课程详情页", goodsDetail.id, goodsDetail.name,
                    goodsDetail.secondCategory, getSecondCategoryName());
            DistributionInvitePosterBean bean = new DistributionInvitePosterBean("课程详情页",
                    goodsDetail.id, goodsDetail.name, goodsDetail.secondCategory, getSecondCategoryName(),
                    goodsDetail.getPromoteActivity().getSharePromoteFeeString(),
                    goodsDetail.getPromoteActivity().getSalesPhrase());
            bean.setLessonCount(goodsDetail.lessonCount);
            if (goodsDetail.getCustomPic() != null) {
                bean.setCourseCover(goodsDetail.getCustomPic());
            }
            DistributionPosterDialogActivity.start(this, bean);
        } else {
            super.onShareClick();
        }
    }

    /**
     * Replaces the bottom bar for distribution goods and trial courses; other goods use the base
     * layout. goodsDetail and its promote activity are read without null checks, so this depends
     * on a loaded detail.
     */
    @Override
    protected void initBottomLayout() {
        if (isDistribution()) {
            // Existing children are removed before inflating, so rebuilding after login does not
            // stack two bars.
            if (bottomContainer.getChildCount() > 0) {
                bottomContainer.removeAllViews();
            }
            MallGoodsDetailBottomDistributionLayoutBinding binding = MallGoodsDetailBottomDistributionLayoutBinding.inflate(
                    LayoutInflater.from(this), bottomContainer, true);
            binding.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sharing is ignored until the detail is loaded.
                    if (goodsDetail != null) {
                        onShareClick();
                    }
                }
            });
            binding.buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Users who are not ambassadors are sent to the ambassador application and do
                    // not buy; ambassadors are tracked and then follow clickBuy.
                    if (!AmbassadorManager.INSTANCE.isAmbassador()) {
                        ServiceFactory.getDistributionService().startAmbassadorApply(GoodsDetailActivity.this, false);
                        return;
                    }
                    if (goodsDetail != null) {
                        DistributionStat.onRetailCourseBuy(
                                v.getContext(),
                                "课程详情页",
                                goodsDetail.id, goodsDetail.name,
                                goodsDetail.secondCategory, getSecondCategoryName(),
                                AmbassadorManager.INSTANCE.getRole(),
                                AmbassadorManager.INSTANCE.getUid());
                    }
                    clickBuy();
                }
            });

            // Re-points the shared button so setBoughtStudyText and the bought checks change this
            // layout's button.
            buyButton = binding.buyButton;
            if (goodsDetail.hasBought()) {
                buyButton.setText("去学习");
            }

            binding.promoteFeeText.setText(goodsDetail.getPromoteActivity().getPromoteFeeString());
            binding.remarkText.setText(goodsDetail.getRemark());
            binding.priceText.setText(goodsDetail.getPromoteActivity().getPriceString());

        } else if (isTrialCourse()) {
            if (bottomContainer.getChildCount() > 0) {
                bottomContainer.removeAllViews();
            }
            MallGoodsDetailBottomTrialLayoutBinding binding = MallGoodsDetailBottomTrialLayoutBinding.inflate(LayoutInflater.from(this), bottomContainer, true);
            // The original price is drawn struck through in the trial layout too.
            binding.originalPriceText.setPaintFlags(binding.originalPriceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            buyButton = binding.buyText;
            // The whole buy area, not only its text, starts the purchase.
            binding.buyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickBuy();
                }
            });
            if (goodsDetail.hasBought()) {
                setBoughtStudyText();
            }

            String mMinPriceStr = StringUtils.formatPrice(goodsDetail.getMinPrice());
            float salePriceF;
            float maxSalePriceF;
            // The same price choice as updatePriceView: group-buy uses activity prices, a discount
            // uses sale prices, and without either the original price and discount text stay
            // hidden.
            if (goodsDetail.isPinTuanActivity() || goodsDetail.isShowDisCountInfo()) {

                binding.originalPriceText.setVisibility(View.VISIBLE);
                if (goodsDetail.getMinPrice() == goodsDetail.getMaxPrice()) {
                    binding.originalPriceText.setText("\u00A5" + mMinPriceStr);
                } else {
                    binding.originalPriceText.setText("\u00A5" + mMinPriceStr + "起");
                }
                if (goodsDetail.isPinTuanActivity()) {
                    salePriceF = goodsDetail.getActivityMinPrice();
                    maxSalePriceF = goodsDetail.getActivityMaxPrice();
                } else {
                    salePriceF = goodsDetail.getMinSalePrice();
                    maxSalePriceF = goodsDetail.getMaxSalePrice();
                }
                // The saving is the minimum price minus the chosen minimum sale price; for example
                // 199 and 149 show a saving of the formatted 50, with the range suffix when the
                // sale prices differ. A zero or negative saving hides the text.
                float salePrice = goodsDetail.getMinPrice() - salePriceF;
                if (salePrice > 0) {
                    binding.discountText.setVisibility(View.VISIBLE);
                    String priceString = "已优惠" + StringUtils.formatPrice(salePrice);
                    if (goodsDetail.getMinSalePrice() != goodsDetail.getMaxSalePrice()) {
                        priceString += "起";
                    }
                    binding.discountText.setText(priceString);
                } else {
                    binding.discountText.setVisibility(View.INVISIBLE);
                }

            } else {
                binding.originalPriceText.setVisibility(View.INVISIBLE);
                binding.discountText.setVisibility(View.INVISIBLE);
                salePriceF = goodsDetail.getMinSalePrice();
                maxSalePriceF = goodsDetail.getMaxSalePrice();
            }
            String mMinPriceStr1 = StringUtils.formatPrice(salePriceF);
            // A sale-price range adds the suffix character, drawn at 15dp.
            if (goodsDetail.getMinSalePrice() == goodsDetail.getMaxSalePrice()) {

                binding.salePriceView.setPrice(mMinPriceStr1);
            } else {
                mMinPriceStr1 += "起";
                SpannableString priceString = new SpannableString(mMinPriceStr1);
                priceString.setSpan(new AbsoluteSizeSpan(15, true), mMinPriceStr1.length() - 1, mMinPriceStr1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                binding.salePriceView.setPrice(priceString);
            }
        } else {
            // Goods that are neither distribution nor trial keep the base bottom layout.
            super.initBottomLayout();
        }

    }

    /**
     * Network observer callback; other argument types are ignored and a repeat of the last type
     * does nothing.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg instanceof Network.Type) {
            Network.Type cur = (Network.Type) arg;
            if (networkType != null && networkType.equals(cur)) {
                return;
            }
            networkType = cur;
            switch (networkType) {
                // Wi-Fi only shows a toast.
                case WIFI:
                    ToastUtil.showMessage(getApplicationContext(), "现在是wifi");
                    break;
                // On 2G or 3G the video pauses unless mobile playback is allowed or the current
                // recording is already downloaded.
                case G3:
                case G2:
                    if (videoView != null && !ServiceFactory.getAppService().isMobileNetPlayAllowed(getApplicationContext())) {
                        if (videoView.getCurrentCourseRecordDetailBean() != null) {
                            CourseRecordDetailBean detailBean = videoView.getCurrentCourseRecordDetailBean();
                            if (videoView.isDownloaded(detailBean.getResourceId())) {
                                return;
                            }
                        }
                        videoView.pauseVideo();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 是否为分销课程
     */
    private boolean isDistribution() {
        // Same as isDistributionGoods; used by the bar, price, countdown and share overrides.
        return isDistributionGoods();
    }

    private boolean isUpgrade() {
        return upgradeCourse;
    }

    private boolean isSellOut() {
 
        // False before the detail is loaded.
        return goodsDetail != null && goodsDetail.isSellOut();
    }

    /**
     * 显示多规格选择弹窗
     */
    private void showDuplicateSpecialWindow() {
        // Created once; the listener reads specificationList at confirm time, so a refreshed
        // detail is used by later confirmations.
        if (normalSpecialWindow == null) {
            View parent = findViewById(R.id.root_view);
            normalSpecialWindow = new DuplicateSpecialWindow(GoodsDetailActivity.this, getApplicationContext(), parent, new DuplicateSpecialWindow.OnDuplicateSpecialImplListener() {

                @Override
                public void onShow() {
                    setBackgroundAlpha(0.5F);
                }

                @Override
                public void onDismiss() {
                    setBackgroundAlpha(1.0F);
                }

                @Override
                public void onConfirm(List<GoodsInfo> datas, long couponId) {
                    // An empty confirmation only toasts; no order or coupon call is made.
                    if (datas.isEmpty()) {
                        ToastUtil.showMessage(getApplicationContext(), "必须选择一个商品！");
                        return;
                    }
                    List<Integer> goodsIds = new ArrayList<>(datas.size());
                    List<String> goodsNames = new ArrayList<>(datas.size());
                    List<String> goodsCodes = new ArrayList<>(datas.size());
                    StringBuilder ids = new StringBuilder();
                    // Cleared first so handleFreeOrder sees only the latest confirmation.
                    selectedGoodsIds.clear();
                    float price = 0f;
                    float salePrice = 0f;
                    // Matching goods are collected and their prices summed, using promote prices
                    // when a promotion runs. For example two specifications priced 100 and 200
                    // with sale prices 80 and 150 give price 300 and salePrice 230.
                    for (GoodsInfo item : datas) {

                        for (GoodsGroupMultiSpecificationBean bean : specificationList) {
                            if (bean.id == item.getGoodsId()) {
                                selectedGoodsIds.add(Long.valueOf(item.getGoodsId()));
                                ids.append(bean.id).append(",");
                                goodsIds.add(bean.id);
                                goodsNames.add(bean.name);
                                goodsCodes.add(bean.alias);
                                price += bean.price;
                                float curSalePrice = bean.getSalePrice();
                                if (isPromoteSale()) {
                                    curSalePrice = bean.getPromoteSalePrice();
                                }
                                salePrice += curSalePrice;
                                break;
                            }
                        }
                    }

                    // Drops the trailing comma before the ids go to the statistics event and the
                    // order.
                    ids.deleteCharAt(ids.length() - 1);
                    String idsStr = ids.toString();
                    String categoryName = ServiceFactory.getAppService().getCategoryName(goodsDetail.secondCategory);
                    //活动倒计时
                    String activityRemainingText = getActivityRemainingText();
                    StatAgent.onBuyNow(getApplicationContext(), goodsDetail.id, goodsDetail.name,
                            goodsDetail.secondCategory, categoryName, price, salePrice,
                            goodsDetail.getTeacherIds(), goodsDetail.getTeacherNames(), statGoodsType, hasLimitedOffer(),
                            goodsIds, goodsNames, goodsCodes, stockCount,
                            goodsDetail.boughtCount, goodsDetail.limit, activityRemainingText,
                            goodsDetail.getCourseTypeDesc());
                    // A positive coupon id is claimed before the order request is sent; the
                    // claim's result is only logged.
                    if (couponId > 0) {
                        // 领取所选优惠券
                        presenter.receiveCoupon(ServiceFactory.getAccountService().getToken(), couponId);
                    }
                    buyCourse(idsStr);
                }

                @Override
                public void onSelectChanged(List<GoodsInfo> datas) {
                    handleSpecialWindowResult(normalSpecialWindow, datas, false, isPromoteSale());
                }
            });
        }
        //训练营课程修改确认按钮
        if(goodsDetail.isTrainingCampCourse()) {
            // Training camps change the confirm text and background on each show.
            normalSpecialWindow.setConfirmText("报名领取");
            normalSpecialWindow.setConfirmBackground(R.drawable.mall_goods_detail_bottom_bg_apply);
        }
        // Shows the window with the current specifications, group name and specification info,
        // marking promotion prices when a promotion runs.
        normalSpecialWindow.show(specificationList, goodsDetail.name, specificationInfo, isPromoteSale());

    }

    /**
     * Builds a days, hours, minutes and seconds text for the statistics event; for example
     * 90061000 ms left gives 1 day, 1 hour, 1 minute and 1 second. An ended activity gives null.
     */
    private String getActivityRemainingText() {
        long mCurrentTimeMillis = System.currentTimeMillis();
        long activityRemainMillis = goodsDetail.activityEndTime - mCurrentTimeMillis;
        if (activityRemainMillis > 0) {
            long second = (activityRemainMillis / 1000);
            int seconds = (int) (second % 60);
            long minute = second / 60;
            int minutes = (int) (minute % 60);
            long hour = minute / 60;
            int hours = (int) (hour % 24);
            int days = (int) (hour / 24);
            String activityRemainingText = "剩余" + days + "天" + hours + "小时" + minutes + "分" + seconds + "秒";
            return activityRemainingText;
        }
        return null;
    }

    @Override
    public void onGetDistributionRollList(List<GoodsDetailDistributionRollItem> list) {
        // The roll list is set only when the base layout created the roll view.
        if (distributionRollLayout != null){
            distributionRollLayout.setDataList(list);
        }
    }

    @Override
    public void onGetSaleBeanFailure(boolean isSale, Throwable e) {
        // Trial courses handle every failure in onSaleCodeFailure; other courses hide the consult
        // entry when the sales-contact request fails.
        if (isTrialCourse()) {
            onSaleCodeFailure(e);
        } else if (isSale) {//处理获取销售微信异常
            wechatConsultView.setVisibility(View.GONE);

        } else {//处理索要二维码获取异常
            // A QR request failure shows the server message for HqException and a generic retry
            // text otherwise.
            if (e instanceof HqException) {
                ToastUtil.showMessage(this, ((HqException) e).getMessage());
            } else {
                ToastUtil.showMessage(this, "获取失败，请稍后重试");
            }
        }
    }

    private void onSaleCodeFailure(Throwable e) {
        // Logs the error and shows a toast.
        YLog.error(this, "onGetCrmSaleCodeFailure: ", e);
        ToastUtil.showMessage(getApplicationContext(), "课程领取成功！");
    }

    @Override
    public void onGetSaleBeanSuccess(boolean isSale, ISaleBean saleBean) {
        // Trial courses show the bean as a dialog whichever request produced it.
        if (isTrialCourse()) {
            showWechatSaleDialog(saleBean);
        } else {
            if (isSale) {//处理获取销售微信
                // A sales-contact reply fills the simple layout and shows the consult entry only
                // when a bean came back.
                if (saleBean != null) {
                    wechatSaleLayout.setSaleInfo(saleBean, "课程详情页", false);
                    wechatConsultView.setVisibility(View.VISIBLE);
                } else {
                    wechatConsultView.setVisibility(View.GONE);
                }
            } else {//处理索要二维码
                // The QR request keeps the bean for the next add tap. A null bean is kept as null.
                if (saleBean != null) {
                    saleBean.setCourseCategory("常规课");
                }
                this.saleBean = saleBean;
            }
        }
    }

    private void showWechatSaleDialog(ISaleBean saleBean) {
        // Without a bean or with an empty QR URL only a toast is shown. Otherwise a bottom dialog
        // opens; a tap closes it, records the click and opens the mini program at a path built
        // from the app channel, user id and token.
        if (saleBean == null || TextUtils.isEmpty(saleBean.getQrCodeUrl())) {
            ToastUtil.showMessage(getApplicationContext(), "课程领取成功！");
        } else {
            new WSBottomDialog(this, saleBean, (dialog, view, clickedBean) -> {
                dialog.dismiss();
                WechatSaleStat.onClickMiniProgram(getApplicationContext(),"课程详情页",saleBean.getName(),saleBean.getId(),
                        0,"客服消息",ServiceFactory.getAppService().getCategoryName(goodsDetail.secondCategory),
                        "体验课","体验课");
                WxShareUtil.openMiniProgram(view.getContext(), OrderConfig.getInstance().getWechatAppId()
                        , "YOUR_MINI_PROGRAM_ORIGINAL_ID",
                        clickedBean.getMiniProgramPathV2(
                                ServiceFactory.getAppService().getAppChannel(),
                                ServiceFactory.getAccountService().getUserId(),
                                ServiceFactory.getAccountService().getToken()));
            }).showDialog();
        }
    }

    private void openSaleBean(ISaleBean saleBean) {
        // Does nothing for a null bean; otherwise opens the wechat-sale page with the bean's JSON
        // and this page's name.
        if (saleBean == null) return;
        AppRouter.openWechatSaleWithBelong(this,saleBean.getJsonString(),"课程详情页");
    }

    @Override
    public void onGetHbfqMoneyDescFailure(Throwable e) {
    }

}
