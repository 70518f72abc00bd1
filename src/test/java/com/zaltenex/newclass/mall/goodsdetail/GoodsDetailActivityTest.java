/*
 * Tests the goods detail screen, and the order flows it starts, on Robolectric against a server
 * whose catalogue, coupons, schedules and orders the tests fill through OrderServer and the server
 * helper. Each test puts goods in, may sign a phone number in, and opens GoodsDetailActivity with
 * open, which waits until data or an error shows. It then clicks and reads the started Intents,
 * toasts, popups and dialogs. waitFor pumps the main looper because answers come from background
 * threads. Each test uses its own goods group id.
 */
package com.zaltenex.newclass.mall.goodsdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.platform.share.ShareManager;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.player.TrialVideoPlayActivity;
import com.lorlanex.android.service.AppRouter;
import com.qiyukf.unicorn.api.Unicorn;
import com.sankuai.waimai.router.core.Debugger;
import com.velrono.data.DataApiFactory;
import com.velrono.data.DataConstant;
import com.velrono.data.server.entity.OrderDetail;
import com.zaltenex.newclass.mall.R;
import com.zaltenex.newclass.order.OrderServer;
import com.zaltenex.newclass.order.activity.OrderConfirmActivity;
import com.zaltenex.newclass.order.paysuccess.EnrollSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The tests idle the main looper themselves, in waitFor and clickBuy, to run work posted to it.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    /**
     * Application used as the Context for intents and sign-in, and as the source of started
     * Intents.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** calls the stand-in server; the query's values are encoded here */
    private static JsonObject server(String pathAndQuery) throws Exception {
        // Splits only at the first '?'. The query must be present, since parts[1] is read
        // directly, and a value may hold '=' because each pair is split only once.
        String[] parts = pathAndQuery.split("\\?", 2);
        StringBuilder url = new StringBuilder(DataConstant.SERVER_URL + parts[0] + "?");
        for (String pair : parts[1].split("&")) {
            String[] kv = pair.split("=", 2);
            // Only values are UTF-8 percent-encoded, so Chinese text and the '|' of schedule
            // stages get through. Names, the path and any '&' inside a value are taken as written,
            // and a trailing '&' is left on the URL.
            url.append(kv[0]).append('=').append(URLEncoder.encode(kv[1], StandardCharsets.UTF_8)).append('&');
        }
        // A GET through URL.openStream; the answer is read as UTF-8 and must be a JSON object.
        try (InputStreamReader in = new InputStreamReader(new URL(url.toString()).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls the condition every 20 ms for up to 10 s, then fails with "timed out".
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            // Idling runs what background answers posted to the main thread; results observed on
            // the main thread reach the views only then.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** signs the user of the phone in; returns the passport the account server issued */
    private String login(String mobile) throws Exception {
        return OrderServer.login(app, mobile);
    }

    /** puts a goods group (JSON with single quotes) in the catalogue */
    private static void catalogue(String json) throws Exception {
        OrderServer.put("goodsGroups", json);
    }

    private static OrderDetail order(String token, Intent pay) {
        // Reads the order id the order confirm screen put in the pay Intent (0 when absent) and
        // fetches that order, blocking this thread.
        return DataApiFactory.getInstance().getOrderApi().getOrderDetail(token, pay.getLongExtra("extra_order_id", 0)).toBlocking().single().data;
    }

    /** opens the goods the way the app does (its createIntent) and waits for its data */
    private GoodsDetailActivity open(Intent intent) throws Exception {
        // setup() creates, starts and resumes the activity. The wait ends on either loaded data or
        // a visible status message, so a failed load returns too, and each test asserts which case
        // it got.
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
        // Takes the next started Intent, or null when none is waiting.
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent clickBuy(GoodsDetailActivity activity) throws Exception {
        activity.findViewById(R.id.category_course_detail_buy_view).performClick();
        // Idles so the click's posted work, such as starting the next screen, has run before the
        // Intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted();
    }

    @Test
    public void viewsCourseProductFromItsRoute() throws Exception {
        // The discount ends 172800000 ms, two days, after now, so it is still running and the
        // countdown shows.
        catalogue("{'id':501,'name':'会计实务精讲','discountEnd':" + (System.currentTimeMillis() + 172800000L)
                + ",'goods':[{'id':5011,'name':'精讲','price':199,'salePrice':149}]}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Goes through the app's router, so the route itself is checked to reach
        // GoodsDetailActivity.
        AppRouter.openGoodsCourseDetail(from, 501, "首页", "推荐");
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), intent.getComponent().getClassName());
        GoodsDetailActivity activity = open(intent);
        assertEquals("会计实务精讲", text(activity, R.id.goods_name));
        // Prices show two decimals: salePrice 149 as the real price ¥149.00, and price 199 as the
        // old price.
        assertEquals("¥149.00", text(activity, R.id.bottom_course_detail_real_price));
        assertEquals("¥199.00", text(activity, R.id.bottom_course_detail_old_price));
        assertEquals("限时优惠", text(activity, R.id.activity_bar));
        assertEquals(View.VISIBLE, activity.activityCountdownView.getVisibility());
        assertEquals("限时优惠活动", activity.activityCountdownView.getGoodsActivityTips().toString());
    }

    @Test
    public void scheduleTreeExpandsOnTapAndFreeLessonPlays() throws Exception {
        catalogue("{'id':502,'name':'精讲班','goods':[{'id':5021,'name':'精讲','price':99}]}");
        // In the stages text, stages are split by ';', a stage is name:lessons, lessons are split
        // by ',', and a lesson is title|type|flag with an optional url. Lesson 01 has flag 1 and a
        // url and is the one asserted to play; lessons 02 and 03 have flag 0.
        server("/test/mall/schedule?schedule_id=9001&goods_id=502&alias=基础&stages="
                + "第一章:01 导论|video_ware|1|http://127.0.0.1/v1.m3u8,02 进阶|video_ware|0;第二章:03 直播|live_lesson|0");
        // Started through the application, so the Intent is read back with nextStarted.
        GoodsDetailActivity.startWithPage(app, 502, "首页", "课程");
        GoodsDetailActivity activity = open(nextStarted());
        waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            return list != null && list.getAdapter().getItemCount() > 0;
        });
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // the first stage is open with its two lessons, the second is closed
        assertEquals(4, list.getAdapter().getItemCount());
        // Measured and laid out at full-screen size so the RecyclerView binds view holders that
        // can be clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The rows are header, two lessons, header, so position 3 is the closed second stage.
        // Tapping it opens its one lesson, and 4 rows become 5.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(5, list.getAdapter().getItemCount());

        // Position 1 is lesson 01, the first row under the first header.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent play = nextStarted();
        assertEquals(TrialVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://127.0.0.1/v1.m3u8", play.getStringExtra("url"));
        assertEquals("01 导论", play.getStringExtra("name"));
        // a lesson that isn't free doesn't play
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Lesson 02 at position 2 has flag 0, and no Intent was started.
        assertNull(nextStarted());
    }

    @Test
    public void aGoodsWithoutScheduleSaysSoAfterTheLoading() throws Exception {
        catalogue("{'id':520,'name':'无课表','goods':[{'id':5201,'name':'无课表','price':9}]}");
        GoodsDetailActivity activity = open(520);
        // status_view may not exist yet, so each poll checks the lookup for null.
        waitFor(() -> activity.findViewById(R.id.status_view) != null
                && "暂无任何课程表".contentEquals(((LoadingDataStatusView) activity.findViewById(R.id.status_view)).getMessage()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.status_view).getVisibility());
    }

    @Test
    public void aPageClosedWhileItLoadsIsNotAnswered() throws Exception {
        catalogue("{'id':521,'name':'关闭','goods':[{'id':5211,'name':'关闭','price':9}]}");
        // Only create() runs, and the page is destroyed before any wait, so its request may still
        // be out.
        ActivityController<GoodsDetailActivity> closed = Robolectric.buildActivity(GoodsDetailActivity.class, GoodsDetailActivity.createIntent(app, 521)).create();
        assertNull(closed.get().goodsDetail);
        closed.destroy();
        // a second page of the same goods loads after the first page's request was answered
        open(521);
        // goodsDetail still being null shows the answer never reached the destroyed page.
        assertNull(closed.get().goodsDetail);
    }

    @Test
    public void buyingNotLoggedInOpensLogin() throws Exception {
        // Clears the stored user, so buying finds nobody signed in.
        UserStore.getInstance().clear(app);
        catalogue("{'id':503,'name':'审计','goods':[{'id':5031,'name':'审计','price':199}]}");
        GoodsDetailActivity activity = open(503);
        List<String> routed = new ArrayList<>();
        // The router's debug log records the route taken; the logger is removed again right after
        // the click.
        Debugger.setEnableLog(true);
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
        // Either nothing was started, or what was started is not the order confirm screen.
        assertTrue(started == null || !OrderConfirmActivity.class.getName().equals(started.getComponent().getClassName()));
    }

    @Test
    public void buyingPaidGoodsOpensOrderConfirm() throws Exception {
        login("13900000504");
        catalogue("{'id':504,'name':'税法','goods':[{'id':5041,'name':'税法','price':299}]}");
        Intent confirm = clickBuy(open(504));
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        // The confirm Intent carries the group id as an int and the goods id as a String.
        assertEquals(504, confirm.getIntExtra("extra_group_id", 0));
        assertEquals("5041", confirm.getStringExtra("extra_goods_id"));
    }

    @Test
    public void theSpecBoughtWithItsCouponMakesTheGoodsBoughtOnceItsOrderIsPaid() throws Exception {
        String token = login("13900000505");
        // The group has three goods; the spec popup asserted below lists two of them.
        catalogue("{'id':505,'name':'全科','realNun':1,'goods':[{'id':5051,'name':'会计','price':599},"
                + "{'id':5052,'name':'税法','price':399},{'id':5053,'name':'讲义','price':30,'isPairs':1}]}");
        // A coupon worth 50, valid for goods 5051 only.
        OrderServer.put("coupons", "{'id':77,'name':'新人券','type':1,'value':50,'goodsIds':[5051]}");
        // The address the confirmed order goes to, checked as order.address below.
        OrderServer.call("/mobile/v2/user/address_create", "zaltenex_token", token, "name", "张三", "mobile", "13800000000", "address", "北京市");
        GoodsDetailActivity activity = open(505);
        assertEquals("立即购买", text(activity, R.id.category_course_detail_buy_view));
        clickBuy(activity);
        // The spec popup's children as the test uses them: 1 holds the spec checkboxes, 2 is the
        // coupon checkbox, 3 is the confirm button.
        ViewGroup window = (ViewGroup) shadowOf(app).getLatestPopupWindow().getContentView();
        ViewGroup specs = (ViewGroup) window.getChildAt(1);
        assertEquals(2, specs.getChildCount());
        ((CheckBox) specs.getChildAt(0)).setChecked(true);
        CheckBox coupon = (CheckBox) window.getChildAt(2);
        // The coupon shows only after a spec is checked and its lookup has answered.
        waitFor(() -> coupon.getVisibility() == View.VISIBLE);
        assertTrue(coupon.getText().toString().contains("新人券"));
        coupon.setChecked(true);
        window.getChildAt(3).performClick();
        Intent confirmIntent = nextStarted();
        // The checked first spec, 5051, is what the confirm screen receives.
        assertEquals("5051", confirmIntent.getStringExtra("extra_goods_id"));
        // the claim answers on another thread; once done, the coupon is one of the user's
        waitFor(() -> server("/sales/getCouponByGoods?passport=" + token + "&goodsIds=5051&amount=599").toString().contains("新人券"));

        // order confirm: the chosen spec less the claimed coupon, to the user's address
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, confirmIntent).setup().get();
        // Submits expecting ¥549.00 on screen: price 599 less the coupon's 50.
        Intent pay = OrderServer.submit(confirm, "¥549.00");
        OrderDetail order = order(token, pay);
        assertTrue(order.isUnPay());
        assertEquals("全科", order.name);
        assertEquals(599, order.oriMoney, 0.001);
        assertEquals(50, order.discMoney, 0.001);
        assertEquals("张三", order.address.name);
        // An unpaid order doesn't make the goods bought, so the button still reads 立即购买 (buy now).
        assertEquals("立即购买", text(open(505), R.id.category_course_detail_buy_view));

        OrderServer.call("/test/order/set_paid", "order_id", String.valueOf(order.id));
        GoodsDetailActivity bought = open(505);
        // Once the order is paid, the button reads 开始学习 (start learning), and the buyer count
        // reaches one.
        assertEquals("开始学习", text(bought, R.id.category_course_detail_buy_view));
        waitFor(() -> "1人已购买".equals(text(bought, R.id.goods_buyer_count)));
        Intent study = clickBuy(bought);
        // Tapping the button asks for the course tab and finishes the detail page.
        assertTrue(study.getBooleanExtra("extra_switch_course_tab", false));
        assertTrue(bought.isFinishing());
    }

    @Test
    public void freeGoodsIsClaimedAndOpensEnrollSuccess() throws Exception {
        login("13900000506");
        catalogue("{'id':506,'name':'免费公开课','goods':[{'id':5061,'name':'公开课','price':0}]}");
        GoodsDetailActivity activity = open(506);
        // A price of 0 makes the button read 免费领取 (claim for free).
        assertEquals("免费领取", text(activity, R.id.category_course_detail_buy_view));
        // the claim answers on another thread: the started page is read once the screen finishes
        activity.findViewById(R.id.category_course_detail_buy_view).performClick();
        waitFor(activity::isFinishing);
        Intent enrolled = nextStarted();
        assertEquals(EnrollSuccessActivity.class.getName(), enrolled.getComponent().getClassName());
        // The claimed order's code is passed on to the success screen.
        assertTrue(enrolled.getStringExtra("extra_order_code").startsWith("HQ"));
        assertEquals("课程领取成功！", ShadowToast.getTextOfLatestToast());
        // claimed, the goods now counts as bought
        assertEquals("开始学习", text(open(506), R.id.category_course_detail_buy_view));
    }

    @Test
    public void claimRefusedByTheServerShowsItsReason() throws Exception {
        // With limit 1 and another user claiming first, no place is left for this user.
        catalogue("{'id':510,'name':'限量公开课','limit':1,'goods':[{'id':5101,'name':'公开课','price':0}]}");
        // The other user claims directly through the server's free order path.
        server("/mobile/v2/order/free?zaltenex_token=" + login("13900000610") + "&product_id=510&cart_items=5101");
        login("13900000510");
        GoodsDetailActivity activity = open(510);
        clickBuy(activity);
        // The toast joins the fixed failure text with the server's reason.
        waitFor(() -> "课程领取失败！领取名额已满".equals(ShadowToast.getTextOfLatestToast()));
        // A refused claim keeps the page open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void soldOutGoodsShowsItsToast() throws Exception {
        login("13900000508");
        // stock 0 marks the goods sold out.
        catalogue("{'id':508,'name':'冲刺班','stock':0,'goods':[{'id':5081,'name':'冲刺','price':99}]}");
        GoodsDetailActivity activity = open(508);
        assertEquals("已售罄", text(activity, R.id.category_course_detail_buy_view));
        // Nothing is started; a toast explains instead.
        assertNull(clickBuy(activity));
        assertEquals("当前商品已售罄！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodsNotFoundShowsTheErrorView() throws Exception {
        // No test puts a group with id 599 in the catalogue, so the load fails and the retry
        // message shows.
        GoodsDetailActivity activity = open(599);
        LoadingDataStatusView status = activity.findViewById(R.id.loading_status_view);
        assertEquals("加载失败，点击重试", status.getMessage().toString());
    }

    private static String groupBuyGoods(int id) {
        // Groups of 3, with the group buy ending 86400000 ms (one day) from now. Goods ids are the
        // group id with 1 or 2 appended, so for 509 the full-price goods is 5091 at 199 and the
        // group-buy goods is 5092 at 99.
        return "{'id':" + id + ",'name':'拼团课','pintuanNum':3,'pintuanEnd':" + (System.currentTimeMillis() + 86400000L)
                + ",'goods':[{'id':" + id + "1,'name':'拼团课','price':199},{'id':" + id + "2,'name':'拼团课','price':99,'pinTuan':1}]}";
    }

    @Test
    public void groupBuyOpensPintuanOrderConfirm() throws Exception {
        login("13900000509");
        catalogue(groupBuyGoods(509));
        GoodsDetailActivity activity = open(509);
        // 三人成团 (three make a group) follows pintuanNum 3.
        assertEquals("三人成团", text(activity, R.id.text_buy_pin_tuan));
        assertEquals("3人拼团活动", activity.activityCountdownView.getGoodsActivityTips().toString());
        activity.findViewById(R.id.parent_view_pin_tuan_buy).performClick();
        Intent confirm = nextStarted();
        assertEquals(OrderConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        assertTrue(confirm.getBooleanExtra("extra_pintuan", false));
        // The activity id asserted here equals the group id, 509.
        assertEquals(509, confirm.getIntExtra("extra_activity_id", 0));
        assertEquals("5092", confirm.getStringExtra("extra_goods_id"));
    }

    @Test
    public void anOpenGroupIsJoinedAtTheGroupPrice() throws Exception {
        catalogue(groupBuyGoods(513));
        // another user opens a group
        OrderServer.call("/mobile/v2/order/create", "zaltenex_token", login("13900000613"), "goods_group_id", "513", "goods_ids", "5132");
        // The other user opened a group of three, so this user sees one open group still two
        // short.
        String token = login("13900000513");
        ViewGroup groups = open(513).findViewById(R.id.group_purchase_view);
        // Child 1 of the group list is the first open group, with its text first and its join
        // button second.
        ViewGroup group = (ViewGroup) groups.getChildAt(1);
        assertEquals("还差2人成团", ((TextView) group.getChildAt(0)).getText().toString());
        group.getChildAt(1).performClick();
        Intent confirmIntent = nextStarted();
        // Joining an existing group puts that group's id in extra_cantuan_id.
        assertTrue(confirmIntent.getLongExtra("extra_cantuan_id", 0) > 0);
        // The join is charged the group price, 99.
        Intent pay = OrderServer.submit(Robolectric.buildActivity(OrderConfirmActivity.class, confirmIntent).setup().get(), "¥99.00");
        OrderDetail order = order(token, pay);
        assertEquals(99, order.money, 0.001);
        // With the opener and this user in the group of three, one more member is needed.
        assertEquals("拼团中，还差1人成团", order.getOrderPintuanInfo().getMsg());
    }

    @Test
    public void aGroupFilledMeanwhileOffersANewOne() throws Exception {
        // Groups of two here, so the opened group needs only one more member.
        catalogue(groupBuyGoods(514).replace("'pintuanNum':3", "'pintuanNum':2"));
        String third = login("13900000714");
        OrderServer.call("/mobile/v2/order/create", "zaltenex_token", login("13900000614"), "goods_group_id", "514", "goods_ids", "5142");
        String token = login("13900000514");
        ViewGroup group = (ViewGroup) ((ViewGroup) open(514).findViewById(R.id.group_purchase_view)).getChildAt(1);
        group.getChildAt(1).performClick();
        Intent confirmIntent = nextStarted();
        // a third user takes the last place before this one submits
        OrderServer.call("/buy/pintuan/insertFlag", "passport", third, "groupId", String.valueOf(confirmIntent.getLongExtra("extra_cantuan_id", 0)));
        // The third user's order fills the group this user was about to join.
        OrderServer.call("/mobile/v2/order/create", "zaltenex_token", third, "goods_group_id", "514", "goods_ids", "5142");
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, confirmIntent).setup().get();
        TextView price = confirm.findViewById(com.zaltenex.newclass.order.R.id.tv_price);
        // The confirm screen first loads and shows the group price.
        waitFor(() -> "¥99.00".equals(price.getText().toString()));
        confirm.findViewById(com.zaltenex.newclass.order.R.id.btn_confirm).performClick();
        // Submitting into the now full group brings up a dialog, whose positive button accepts a
        // new group.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-element array lets the lambda store the Intent it finds.
        Intent[] pay = new Intent[1];
        waitFor(() -> (pay[0] = shadowOf(confirm).getNextStartedActivity()) != null);
        OrderDetail order = order(token, pay[0]);
        assertEquals(99, order.money, 0.001);
        // The order sits in a new group rather than the filled one, still at 99 and one member
        // short of two.
        assertTrue(order.getOrderPintuanInfo().getId() != confirmIntent.getLongExtra("extra_cantuan_id", 0));
        assertEquals("拼团中，还差1人成团", order.getOrderPintuanInfo().getMsg());
    }

    @Test
    public void upgradeBuyOpensUpgradeOrderConfirm() throws Exception {
        login("13900000511");
        catalogue("{'id':511,'name':'升级班','goods':[{'id':5111,'name':'升级','price':999,'salePrice':599}]}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GoodsDetailActivity.startUpgrade(from, 511, 400, 9000L, 511);
        GoodsDetailActivity activity = open(shadowOf(from).getNextStartedActivity());
        // The upgrade button, not the buy button, leads to the upgrade order confirm.
        activity.findViewById(R.id.category_course_detail_upgrade_view).performClick();
        Intent confirm = nextStarted();
        assertTrue(confirm.getBooleanExtra("extra_upgrade_course", false));
        assertEquals("5111", confirm.getStringExtra("extra_goods_id"));
    }

    @Test
    public void shareAndConsultCarryTheGoods() throws Exception {
        catalogue("{'id':512,'name':'咨询课','goods':[{'id':5121,'name':'咨询','price':99}]}");
        GoodsDetailActivity activity = open(512);
        ((View) activity.titleBar.getRightCustomView().getParent()).performClick();
        assertTrue(ShareManager.getInstance().getLastSharedUrl().endsWith("/goodsDetail?groupId=512"));
        activity.findViewById(R.id.tv_consult).performClick();
        // The consult session carries the goods name as its source title, and no unread message
        // count shows.
        assertEquals("咨询课", Unicorn.getLastSource().sourceTitle);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_message_count).getVisibility());
    }
}
