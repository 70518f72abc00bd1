package com.zaltenex.newclass.mall.goodsdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.platform.share.ShareManager;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.player.TrialVideoPlayActivity;
import com.lorlanex.android.service.AppRouter;
import com.qiyukf.unicorn.api.Unicorn;
import com.sankuai.waimai.router.core.Debugger;
import com.velrono.data.DataConstant;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.order.activity.OrderConfirmActivity;
import com.zaltenex.newclass.order.paysuccess.EnrollSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** calls the stand-in server; the query's values are encoded here */
    private static JsonObject server(String pathAndQuery) throws Exception {
        String[] parts = pathAndQuery.split("\\?", 2);
        StringBuilder url = new StringBuilder(DataConstant.SERVER_URL + parts[0] + "?");
        for (String pair : parts[1].split("&")) {
            String[] kv = pair.split("=", 2);
            url.append(kv[0]).append('=').append(URLEncoder.encode(kv[1], StandardCharsets.UTF_8)).append('&');
        }
        try (InputStreamReader in = new InputStreamReader(new URL(url.toString()).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void login(String token) {
        User user = new User();
        user.setId(token.hashCode() & 0xffff);
        user.setPassport(token);
        UserStore.getInstance().saveUser(app, user);
    }

    /** opens the goods the way the app does (its createIntent) and waits for its data */
    private GoodsDetailActivity open(Intent intent) throws Exception {
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        LoadingDataStatusView status = activity.findViewById(R.id.loading_status_view);
        waitFor(() -> activity.goodsDetail != null || (status.getVisibility() == View.VISIBLE && status.getMessage().length() > 0));
        return activity;
    }

    private GoodsDetailActivity open(int goodsId) throws Exception {
        return open(GoodsDetailActivity.createIntent(app, goodsId));
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent clickBuy(GoodsDetailActivity activity) throws Exception {
        activity.findViewById(R.id.category_course_detail_buy_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted();
    }

    @Test
    public void viewsCourseProductFromItsRoute() throws Exception {
        server("/test/mall/goods?id=501&name=会计实务精讲&price=199&sale_price=149&discount_end=" + (System.currentTimeMillis() + 172800000L));
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        AppRouter.openGoodsCourseDetail(from, 501, "首页", "推荐");
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        GoodsDetailActivity activity = open(intent);
        assertEquals("会计实务精讲", text(activity, R.id.goods_name));
        assertEquals("¥149.00", text(activity, R.id.bottom_course_detail_real_price));
        assertEquals("¥199.00", text(activity, R.id.bottom_course_detail_old_price));
        assertEquals("限时优惠", text(activity, R.id.activity_bar));
        assertEquals(View.VISIBLE, activity.activityCountdownView.getVisibility());
        assertEquals("限时优惠活动", activity.activityCountdownView.getGoodsActivityTips().toString());
    }

    @Test
    public void scheduleTreeExpandsOnTapAndFreeLessonPlays() throws Exception {
        server("/test/mall/goods?id=502&name=精讲班&price=99");
        server("/test/mall/schedule?schedule_id=9001&goods_id=502&alias=基础&stages="
                + "第一章:01 导论|video_ware|1|http://127.0.0.1/v1.m3u8,02 进阶|video_ware|0;第二章:03 直播|live_lesson|0");
        GoodsDetailActivity.startWithPage(app, 502, "首页", "课程");
        GoodsDetailActivity activity = open(nextStarted());
        waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            return list != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // the first stage is open with its two lessons, the second is closed
        assertEquals(4, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(5, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent play = nextStarted();
        assertEquals(TrialVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://127.0.0.1/v1.m3u8", play.getStringExtra("url"));
        assertEquals("01 导论", play.getStringExtra("name"));
        // a lesson that isn't free doesn't play
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertNull(nextStarted());
    }

    @Test
    public void buyingNotLoggedInOpensLogin() throws Exception {
        UserStore.getInstance().clear(app);
        server("/test/mall/goods?id=503&name=审计&price=199");
        GoodsDetailActivity activity = open(503);
        List<String> routed = new ArrayList<>();
        Debugger.a(true);
        Debugger.setLogger(new Debugger.Logger() {
            public void i(String msg) {
                routed.add(msg);
            }

            public void e(Throwable t) {
                routed.add(t.getMessage());
            }
        });
        Intent started = clickBuy(activity);
        Debugger.setLogger(null);
        assertTrue(routed.toString(), routed.toString().contains("/phoneLogin"));
        assertTrue(started == null || !OrderConfirmActivity.class.getName().equals(started.getComponent().getClassName()));
    }

    @Test
    public void buyingPaidGoodsOpensOrderConfirm() throws Exception {
        login("tok-504");
        server("/test/mall/goods?id=504&name=税法&price=299");
        Intent confirm = clickBuy(open(504));
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(504, confirm.getIntExtra("extra_group_id", 0));
        assertEquals("504", confirm.getStringExtra("extra_goods_id"));
    }

    @Test
    public void couponOfTheChosenSpecIsShownAndClaimedWithTheOrder() throws Exception {
        login("tok-505");
        server("/test/mall/goods?id=505&name=全科&price=599&specs=5051,5052");
        server("/test/mall/coupon?coupon_id=77&goods_id=5051&name=新人券&value=50");
        GoodsDetailActivity activity = open(505);
        clickBuy(activity);
        ViewGroup window = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        ViewGroup specs = (ViewGroup) window.getChildAt(1);
        ((CheckBox) specs.getChildAt(0)).setChecked(true);
        CheckBox coupon = (CheckBox) window.getChildAt(2);
        waitFor(() -> coupon.getVisibility() == View.VISIBLE);
        assertTrue(coupon.getText().toString().contains("新人券"));
        coupon.setChecked(true);
        window.getChildAt(3).performClick();
        Intent confirm = nextStarted();
        assertEquals("5051", confirm.getStringExtra("extra_goods_id"));
        waitFor(() -> server("/test/mall/coupon_holders?coupon_id=77").get("data").toString().contains("tok-505"));
    }

    @Test
    public void freeGoodsIsClaimedAndOpensEnrollSuccess() throws Exception {
        login("tok-506");
        server("/test/mall/goods?id=506&name=免费公开课&price=0");
        GoodsDetailActivity activity = open(506);
        assertEquals("免费领取", text(activity, R.id.category_course_detail_buy_view));
        // the claim may already have come back while the click was handled
        Intent started = clickBuy(activity);
        waitFor(activity::isFinishing);
        Intent enrolled = started != null ? started : nextStarted();
        assertEquals(EnrollSuccessActivity.class.getName(), enrolled.getComponent().getClassName());
        assertTrue(enrolled.getStringExtra("extra_order_code").startsWith("HQ"));
        assertEquals("课程领取成功！", ShadowToast.getTextOfLatestToast());
        // claimed, the goods now counts as bought
        assertEquals("开始学习", text(open(506), R.id.category_course_detail_buy_view));
    }

    @Test
    public void claimRefusedByTheServerShowsItsReason() throws Exception {
        server("/test/mall/goods?id=510&name=限量公开课&price=0&limit=1");
        server("/mobile/v2/order/free?zaltenex_token=tok-other&product_id=510&cart_items=510");
        login("tok-510");
        GoodsDetailActivity activity = open(510);
        clickBuy(activity);
        waitFor(() -> "课程领取失败！领取名额已满".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void boughtGoodsOpensStudyInsteadOfBuying() throws Exception {
        login("tok-507");
        server("/test/mall/goods?id=507&name=经济法&price=199");
        GoodsDetailActivity notBought = open(507);
        assertEquals("立即购买", text(notBought, R.id.category_course_detail_buy_view));
        server("/test/mall/paid?zaltenex_token=tok-507&goods_id=507");
        GoodsDetailActivity activity = open(507);
        assertEquals("开始学习", text(activity, R.id.category_course_detail_buy_view));
        Intent study = clickBuy(activity);
        assertTrue(study.getBooleanExtra("extra_switch_course_tab", false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void soldOutGoodsShowsItsToast() throws Exception {
        login("tok-508");
        server("/test/mall/goods?id=508&name=冲刺班&price=99&stock=0");
        GoodsDetailActivity activity = open(508);
        assertEquals("已售罄", text(activity, R.id.category_course_detail_buy_view));
        assertNull(clickBuy(activity));
        assertEquals("当前商品已售罄！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsNotFoundShowsTheErrorView() throws Exception {
        GoodsDetailActivity activity = open(599);
        LoadingDataStatusView status = activity.findViewById(R.id.loading_status_view);
        assertEquals("加载失败，点击重试", status.getMessage().toString());
    }

    @Test
    public void groupBuyOpensPintuanOrderConfirm() throws Exception {
        login("tok-509");
        server("/test/mall/goods?id=509&name=拼团课&price=199&pintuan_num=3&pintuan_price=99&pintuan_end="
                + (System.currentTimeMillis() + 86400000L));
        GoodsDetailActivity activity = open(509);
        assertEquals("三人成团", text(activity, R.id.text_buy_pin_tuan));
        assertEquals("3人拼团活动", activity.activityCountdownView.getGoodsActivityTips().toString());
        activity.findViewById(R.id.parent_view_pin_tuan_buy).performClick();
        Intent confirm = nextStarted();
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertTrue(confirm.getBooleanExtra("extra_pintuan", false));
        assertEquals(509, confirm.getIntExtra("extra_activity_id", 0));
    }

    @Test
    public void upgradeBuyOpensUpgradeOrderConfirm() throws Exception {
        login("tok-511");
        server("/test/mall/goods?id=511&name=升级班&price=999&sale_price=599");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsDetailActivity.startUpgrade(from, 511, 400, 9000L, 511);
        GoodsDetailActivity activity = open(shadowOf(from).getNextStartedActivity());
        activity.findViewById(R.id.category_course_detail_upgrade_view).performClick();
        Intent confirm = nextStarted();
        assertTrue(confirm.getBooleanExtra("extra_upgrade_course", false));
        assertEquals("511", confirm.getStringExtra("extra_goods_id"));
    }

    @Test
    public void shareAndConsultCarryTheGoods() throws Exception {
        server("/test/mall/goods?id=512&name=咨询课&price=99");
        GoodsDetailActivity activity = open(512);
        ((View) activity.titleBar.getRightCustomView().getParent()).performClick();
        assertTrue(ShareManager.h().getLastSharedUrl().endsWith("/goodsDetail?groupId=512"));
        activity.findViewById(R.id.tv_consult).performClick();
        assertEquals("咨询课", Unicorn.getLastSource().sourceTitle);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_message_count).getVisibility());
    }
}
