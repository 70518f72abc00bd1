/*
 * Skeleton of a goods detail screen that subclasses complete through hooks. onCreate inflates the
 * shared layout, finds the views, runs initTitleBar and initContentViews and shows the progress
 * bar. Loading is left to loadGoodsDetail, which this class calls only when the status view is
 * tapped. Once goodsDetail is set, bindGoodsDetailInfo fills the header and runs the price,
 * activity, bottom bar and remark hooks in a fixed order. It then adds the schedule fragment for
 * groupId, and onDestroy cancels any countDownTimer.
 */
package com.zaltenex.newclass.mall.goodsdetail;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.velrono.data.server.entity.GoodsGroupDetailBean;
import com.velrono.data.server.entity.GoodsGroupMultiSpecificationBean;
import com.velrono.data.server.goodsdetail.response.GoodsRelativeRes;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.mall.goodsdetail.courseschedule.GoodsDetailGoodsScheduleFragment;
import com.zaltenex.newclass.mall.goodsdetail.entity.GoodsDetailInfoModel;
import com.zaltenex.newclass.mall.goodsdetail.widget.DistributionRollLayout;
import com.zaltenex.newclass.mall.goodsdetail.widget.GoodsActivityCountdownView;
import com.zaltenex.newclass.mall.goodsdetail.widget.GoodsDetailVideoView;
import com.zaltenex.newclass.mall.goodsdetail.widget.TitleBar;
import com.lorlanex.android.platform.BaseActivity;
import com.lorlanex.android.platform.share.ShareManager;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.ServiceFactory;

import java.util.List;

/**
 * 商品详情页基类: the title bar with share, the header (name, buyers, activity bar and countdown),
 * the course schedule, and the bottom bar the subclass fills.
 */
public abstract class BaseGoodsDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Never assigned in this class. It feeds the share link and the schedule fragment, so it must
     * be set before bindGoodsDetailInfo or onShareClick runs.
     */
    protected int groupId;
    /**
     * bindGoodsDetailInfo, onShareClick and updateActivityBar read it without a null check; the
     * is/has helpers below do check it.
     */
    protected GoodsGroupDetailBean goodsDetail;
    protected List<GoodsGroupMultiSpecificationBean> specificationList;
    protected String specificationInfo;
    /** 统计用的商品类型 */
    protected String statGoodsType;
    protected int stockCount;

    protected TitleBar titleBar;
    protected LoadingDataStatusView loadingStatusView;
    protected ViewGroup bottomContainer;
    protected View shareView;
    protected TextView activityBarView;
    protected GoodsActivityCountdownView activityCountdownView;
    protected DistributionRollLayout distributionRollLayout;
    /** the intro video's player; the goods data has no intro video, so it stays null */
    protected GoodsDetailVideoView videoView;
    protected CountDownTimer countDownTimer;
    protected long discountRemainMillis;
    protected long pinTuanRemainMillis;

    private TextView nameView;
    private TextView buyerCountView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mall_activity_goods_detail);
        titleBar = findViewById(R.id.title_bar);
        loadingStatusView = findViewById(R.id.loading_status_view);
        bottomContainer = findViewById(R.id.bottom_container);
        activityBarView = findViewById(R.id.activity_bar);
        activityCountdownView = findViewById(R.id.activity_countdown_view);
        distributionRollLayout = findViewById(R.id.distribution_roll_layout);
        nameView = findViewById(R.id.goods_name);
        buyerCountView = findViewById(R.id.goods_buyer_count);
        initTitleBar();
        // Read after initTitleBar, so it is whatever right view the title bar holds once that hook
        // has run.
        shareView = titleBar.getRightCustomView();
        initContentViews();
        loadingStatusView.showLoadingProgressBar();
        // a tap on the error view loads again
        loadingStatusView.setOnClickListener(v -> {
            // Shows the progress bar again before the retry, so the error view is replaced while
            // the request runs.
            loadingStatusView.showLoadingProgressBar();
            loadGoodsDetail();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no timer was started. cancel stops pending ticks so they do not reach views of
        // a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    protected abstract void loadGoodsDetail();

    protected void initTitleBar() {
    }

    protected void initContentViews() {
    }

    /**
     * Shows the loaded goods: header, prices, activity, bottom bar and the course schedule.
     */
    protected void bindGoodsDetailInfo(GoodsDetailInfoModel model) {
        // Reads the goodsDetail field rather than the model, so the field must be set before this
        // call.
        loadingStatusView.hide();
        stockCount = goodsDetail.stock;
        statGoodsType = goodsDetail.getCourseTypeDesc();
        titleBar.setTitle(goodsDetail.name);
        titleBar.setRightCustomVisibility(View.VISIBLE);
        shareView.setVisibility(View.VISIBLE);
        nameView.setText(goodsDetail.name);
        updatePriceView();
        updateActivityBar();
        // By default, initBottomLayout and updateBoughtState both end in updateBottomView, so the
        // bottom bar refreshes twice unless a subclass overrides them.
        initBottomLayout();
        updateBoughtState(goodsDetail.hasBought());
        if (goodsDetail.getRemark() != null) {
            showRemark();
        }
        onHeaderShow();
        // Adds the schedule fragment only when the container is empty, so binding again after a
        // reload keeps the existing fragment. commitAllowingStateLoss avoids an
        // IllegalStateException when the data arrives after the state has been saved.
        if (getSupportFragmentManager().findFragmentById(R.id.goods_detail_schedule_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.goods_detail_schedule_container, GoodsDetailGoodsScheduleFragment.newInstance(groupId))
                    .commitAllowingStateLoss();
        }
    }

    protected void bindGoodsRelativeInfo(GoodsRelativeRes.GoodsRelativeInfo info) {
        // A null info is ignored. For buyerCount 12, the text reads 12人已购买.
        if (info != null) {
            buyerCountView.setText(info.buyerCount + "人已购买");
        }
    }

    protected void onGoodsDetailLoaded() {
    }

    protected void onVideoPlayClick() {
    }

    protected void onHeaderShow() {
    }

    protected void onHeaderHide() {
    }

    protected void showRemark() {
    }

    protected void updatePriceView() {
    }

    protected void updateBottomView() {
    }

    protected void initBottomLayout() {
        updateBottomView();
    }

    protected void updateBoughtState(boolean hasBought) {
        updateBottomView();
    }

    /**
     * 活动条: the group buy or the limited-time discount the goods has.
     */
    protected void updateActivityBar() {
        // Group buy is checked first, so a goods with both a group buy and a discount shows only
        // the group buy. With getPintuanNum 3, the bar reads 3人拼团.
        if (goodsDetail.isPinTuanActivity()) {
            activityBarView.setText(goodsDetail.getGoodsActivity().getInfo().getPintuanNum() + "人拼团");
            activityBarView.setVisibility(View.VISIBLE);
        } else if (goodsDetail.isShowDisCountInfo()) {
            activityBarView.setText("限时优惠");
            activityBarView.setVisibility(View.VISIBLE);
        } else {
            activityBarView.setVisibility(View.GONE);
        }
    }

    protected void onShareClick() {
        // The path comes from a string resource formatted with groupId and is appended to the H5
        // base URL from the app service.
        String url = ServiceFactory.getAppService().getH5BaseUrl() + getString(R.string.mall_category_share_url, groupId);
        ShareManager.getInstance().share(this, url, goodsDetail.name, goodsDetail.getCourseTypeDesc(), goodsDetail.goodsPic);
    }

    @Override
    public void onClick(View v) {
    }

    protected boolean isTrialCourse() {
        return goodsDetail != null && goodsDetail.isTrialCourse();
    }

    protected boolean isDistributionGoods() {
        // A goods counts as distribution goods exactly when it has a promote activity.
        return goodsDetail != null && goodsDetail.getPromoteActivity() != null;
    }

    /** 分销商品按推广价售卖 */
    protected boolean isPromoteSale() {
        return isDistributionGoods();
    }

    protected boolean hasLimitedOffer() {
        // True for the same two cases updateActivityBar shows, group buy or discount, and false
        // while goodsDetail is null.
        return goodsDetail != null && (goodsDetail.isPinTuanActivity() || goodsDetail.isShowDisCountInfo());
    }

    /** 优惠类型: 1 拼团, 2 限时优惠, 0 无 */
    protected int getDisCountType() {
        if (goodsDetail == null) {
            return 0;
        }
        // Group buy wins when both flags are set, so a goods with both returns 1.
        return goodsDetail.isPinTuanActivity() ? 1 : goodsDetail.isShowDisCountInfo() ? 2 : 0;
    }

    /**
     * One-key (carrier) login is not available, so the phone login opens.
     */
    protected void startOneKeyLogin() {
        AppRouter.openPhoneLoginNewTask(this);
    }

    protected void setBackgroundAlpha(float alpha) {
        // Changes the whole window's alpha, from 1 opaque to 0 fully transparent. The attributes
        // must be set back for the change to apply.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }
}
