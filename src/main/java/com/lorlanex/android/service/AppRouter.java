/*
 * Wraps each in-app page jump as a static method that builds a WMRouter request for a fixed path,
 * attaches the target page's parameters as extras under string keys, sets intent flags on some
 * routes, and starts it. Routes with no parameters call Router.startUri with the bare path; the
 * rest build a DefaultUriRequest and end with start(). Several paths are reached by more than one
 * method with different extras: /home, /publishDynamic, /wechatsale, /topicDetail,
 * /goodsCourseDetailAct, /addChatRecommendAct, /authorDetailAct and /phoneLogin. The key names
 * written here must therefore match what each target page reads. No state is kept, and the nested
 * AccountRouter only groups two account routes.
 */
package com.lorlanex.android.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultUriRequest;

import java.util.ArrayList;

/**
 * 页面跳转管理
 */
public class AppRouter {

    /**
     * Same /phoneLogin route as openPhoneLoginNewTask, plus a request code handed to the router so
     * the login page is started for a result that the caller can match against requestCode.
     */
    public static void openPhoneLogin(Context context, int requestCode) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/phoneLogin");
        request.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK).activityRequestCode(requestCode).start();
    }

    /**
     * LoginInterceptor calls this with the intercepted request's context, and the NEW_TASK flag is
     * set whether or not that context is an Activity.
     */
    public static void openPhoneLoginNewTask(Context context) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/phoneLogin");
        request.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
    }

    /**
     * Path-only routes go through Router.startUri, so they carry no extras and no flags set here.
     */
    public static void openAccountSecurity(Context context) {
        Router.startUri(context, "/accountSecurity");
    }

    public static void openBindPhone(Context context) {
        Router.startUri(context, "/bindPhone");
    }

    /**
     * The tab index goes to the home page as an int extra. CLEAR_TOP together with NEW_TASK
     * finishes any activities stacked above an existing home screen in its task, so the home
     * screen is brought back rather than a second copy being pushed on top.
     */
    public static void openHomeTab(Context context, int switchTabIndex) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/home");
        request.putExtra("switchTabIndex", switchTabIndex)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start();
    }

    /**
     * aid is forwarded as given under the key aid, with no flags, so the page opens in the
     * caller's task.
     */
    public static void openProtocolDetail(Context context, String aid) {
        new DefaultUriRequest(context, "/protocolDetail")
                .putExtra("aid", aid)
                .start();
    }

    public static void openPublishDynamic(final Context context, String imagePath) {
        String originPage = "";
        // The source extra holds the calling Activity's fully qualified class name: a MainActivity
        // in package p gives "p.MainActivity", and any non-Activity context leaves it empty.
        // imagePath may be null, as openPublishDynamicEmpty passes.
        if (context != null && context instanceof Activity) {
            originPage = ((Activity) context).getClass().getName();
        }
        new DefaultUriRequest(context, "/publishDynamic")
                .putExtra("intent_source", originPage)
                .putExtra("intent_photo_path", imagePath)
                .start();
    }

    public static void openPasswordLogin(Context context) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/passwordLogin");
        request.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
    }

    public static void openPublishDynamicEmpty(Context context) {
        // Opens the same publish page with a null photo path, so only the origin page is
        // meaningful to the target.
        openPublishDynamic(context, null);
    }

    public static void openSelectIntentExam(Context context) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/selectIntentExam");
        request.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
    }

    public static void openTikuAppList(Context context) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/tikuAppList");
        request.start();
    }

    public static void openUserInfo(Context context) {
        Router.startUri(context, "/userInfo");
    }

    /**
     * 通过图片链接地址打开单张图片查看界面
     *
     * @param urlString   图片链接地址
     */
    public static void openImageViewerSingle(Context fromContext, String urlString) {
        // Wraps the single URL in a one-element list and selects index 0 through openImageViewer;
        // for example "u" becomes [u] with select_position 0.
        ArrayList<String> urls = new ArrayList<>(1);
        urls.add(urlString);
        openImageViewer(fromContext, urls, 0);
    }

    public static void openLiveAuditoriumGroupList(Context fromContext, String targetIntentIdString) {
        // The target id stays a String and is passed unchanged under targetIntentIdString, with
        // NEW_TASK set.
        DefaultUriRequest request = new DefaultUriRequest(fromContext, "/liveAuditoriumGroupListAct");
        request.putExtra("targetIntentIdString", targetIntentIdString)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    public static void openAccountCancellation(Context context) {
        Router.startUri(context, "/accountCancellation");
    }

    public static void openWechatSale(Context fromContext, String consultTeacher, String belongPage, String extraOfficialAccountBean) {
        // Carries all three strings that openOfficialAccountDiversion also sends, under the same
        // keys. openWechatSaleWithBelong uses this path without the official-account key.
        DefaultUriRequest request = new DefaultUriRequest(fromContext, "/wechatsale");
        request.putExtra("extra_consult_teacher_json", consultTeacher)
                .putExtra("extra_belongPage", belongPage)
                .putExtra("extra_official_account_bean", extraOfficialAccountBean)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The flag chain ends before dispatch, so start() is called on its own to start the route.
        request.start();
    }

    public static void openSCQuestionSet(Context fromContext, String questionSet) {
        // Written as separate statements, but it is equivalent to a chained build: one string
        // extra, NEW_TASK, then start.
        DefaultUriRequest request = new DefaultUriRequest(fromContext, "/SCQuestionSet");
        request.putExtra("question_set_json", questionSet);
        request.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        request.start();
    }

    public static void openImageViewer(Context fromContext, ArrayList<String> urls, int position) {
        // position is an index into urls; with three URLs and position 2 the viewer opens on the
        // last one.
        new DefaultUriRequest(fromContext, "/imageViewer")
                .putExtra("extra_sources", urls)
                .putExtra("select_position", position)
                .start();
    }

    public static void openFeedback(Context fromContext) {
        new DefaultUriRequest(fromContext, "/feedBackActivity")
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }


    /**
     * Builds exactly the same request as openAuthorDetailById: the long id under authorId, no
     * flags.
     */
    public static void openAuthorDetail(Context fromContext, long authorId) {
        new DefaultUriRequest(fromContext, "/authorDetailAct")
                .putExtra("authorId", authorId)
                .start();
    }

    public static void openNewGift(Context fromContext, String newGitUrl) {
        // The URL goes under extra_url, the same key that openCastPlayControl and openBrowse use
        // for their own pages.
        new DefaultUriRequest(fromContext, "/newGiftAct")
                .putExtra("extra_url", newGitUrl)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    public static void openQuestionSolution(Context fromContext, int error_id) {
        // The int parameter is sent under the key extra_id.
        new DefaultUriRequest(fromContext, "/questionSolution")
                .putExtra("extra_id", error_id)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    public static void openArticleDetail(Context context, long articleId,
                                  String belongPage, String belongSeat, String seatNum,
                                  boolean scrollToCommentArea, long videoStartPlayPosition) {
        // All six values are forwarded unchanged. videoStartPlayPosition is a long whose unit is
        // whatever the article page expects. Only CLEAR_TOP is set, so an existing article screen
        // lower in the task has the screens above it finished.
        new DefaultUriRequest(context, "/articleDetailAct")
                .putExtra("articleId", articleId)
                .putExtra("belongPage", belongPage)
                .putExtra("belongSeat", belongSeat)
                .putExtra("seatNum", seatNum)
                .putExtra("scrollToCommentArea", scrollToCommentArea)
                .putExtra("videoStartPlayPosition", videoStartPlayPosition)
                .setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .start();
    }

    public static void openGoodsLiveDetail(Context context, int albumId) {
        // The albumId parameter is sent under the key liveId.
        new DefaultUriRequest(context, "/goodsLiveDetailAct")
                .putExtra("liveId", albumId)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    public static void openHelpCenter(Context context) {
        new DefaultUriRequest(context, "/helpCenter")
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    public static void openAddChatRecommend(Context context, String consultTeacher, String belongPage) {
        // Same /addChatRecommendAct page as openAddChatRecommendBanner, but this variant sends the
        // teacher JSON and belong page instead of the banner id, title and icon.
        new DefaultUriRequest(context, "/addChatRecommendAct")
                .putExtra("extra_consult_teacher_json", consultTeacher)
                .putExtra("extra_belongPage", belongPage)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();

    }


    public static void openDistributionHome(Context context) {
        new DefaultUriRequest(context, "/distributionHome")
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    public static void openOrderDetail(Context context, long orderId) {
        // Adds NEW_TASK only when the context is not an Activity. An Activity context keeps the
        // order page in the caller's task, while an application or service context gets the flag.
        DefaultUriRequest request = new DefaultUriRequest(context, "/orderDetail")
                .putExtra("extra_order_id", orderId);
        if (!(context instanceof Activity)) {
            request.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        request.start();
    }

    public static void openCouponSpecialList(Context context, int secondCategoryId) {
        // The category id goes under extra_second_category_id; openMP3LessonDetail writes its own
        // under extra_second_category.
        DefaultUriRequest request = new DefaultUriRequest(context, "/couponspeciallist")
                .putExtra("extra_second_category_id", secondCategoryId)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        request.start();
    }


    public static void openGoodsCourseDetail(Context context,
                                      int goodsId,
                                      String extraBelongPage,
                                      String extraBelongSeat) {
        // goodsId is sent under extra_group_id. openGoodsCourseDetailWithSeat builds the same
        // request plus extra_seat_num.
        new DefaultUriRequest(context, "/goodsCourseDetailAct")
                .putExtra("extra_group_id", goodsId)
                .putExtra("extra_belong_page", extraBelongPage)
                .putExtra("extra_belong_seat", extraBelongSeat)
                .start();
    }

    public static void openCastPlayControl(Context context, String url) {
        // The URL goes under extra_url and the page is started with NEW_TASK.
        DefaultUriRequest request = new DefaultUriRequest(context, "/castPlayControlActivity")
                .putExtra("extra_url", url);
        request.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
    }

    public static void openGoodsCourseDetailWithSeat(Context context,
                                              int goodsId,
                                              String extraBelongPage,
                                              String extraBelongSeat,
                                              String extraSeatNum) {
        new DefaultUriRequest(context, "/goodsCourseDetailAct")
                .putExtra("extra_group_id", goodsId)
                .putExtra("extra_belong_page", extraBelongPage)
                .putExtra("extra_belong_seat", extraBelongSeat)
                .putExtra("extra_seat_num", extraSeatNum)
                .start();
    }

    public static void openCouponDetail(Context context, long couponId) {
        // The long coupon id goes under couponId, with NEW_TASK.
        new DefaultUriRequest(context, "/couponDetailAct")
                .putExtra("couponId", couponId)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    public static void openAuthorDetailById(Context context, long authorId) {
        new DefaultUriRequest(context, "/authorDetailAct")
                .putExtra("authorId", authorId)
                .start();
    }

    /**
     * 打开动态发布页面
     */
    public static void openPublishTopicDynamic(final Context context, long intentTopicId, String intentTopicName, boolean dynamicRecord) {
        // Uses the same origin-page lookup as openPublishDynamic, sending the topic id, topic name
        // and record flag and no photo path.
        String originPage = "";
        if (context != null && context instanceof Activity) {
            originPage = ((Activity) context).getClass().getName();
        }
        new DefaultUriRequest(context, "/publishDynamic")
                .putExtra("intent_topic_id", intentTopicId)
                .putExtra("intent_topic_name", intentTopicName)
                .putExtra("intent_dynamic_record", dynamicRecord)
                .putExtra("intent_soucre", originPage)
                .start();
    }

    /**
     * 打开话题详情页面
     */
    public static void openTopicDetail(Context context, long intentTopicId,
                                       String belongPage, String belongSeat) {
        // openTopicDetailWithSeat builds the same request and adds seatNum.
        DefaultUriRequest request = new DefaultUriRequest(context, "/topicDetail")
                .putExtra("intent_topic_id", intentTopicId)
                .putExtra("belongPage", belongPage)
                .putExtra("belongSeat", belongSeat);
        request.start();
    }

    public static void openTopicDetailWithSeat(Context context, long topicId,
                                      String belongPage, String belongSeat, String seatNum) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/topicDetail")
                .putExtra("intent_topic_id", topicId)
                .putExtra("belongPage", belongPage)
                .putExtra("belongSeat", belongSeat)
                .putExtra("seatNum", seatNum);
        request.start();
    }

    public static void openAttention(Context context, long uid, int tab) {
        // The user id is a long under intent_uid and the tab index an int under intent_tab_index.
        // No flags are set.
        DefaultUriRequest request = new DefaultUriRequest(context, "/attention")
                .putExtra("intent_uid", uid)
                .putExtra("intent_tab_index", tab);
        request.start();
    }

    public static void openBrowse(Context context, String convertUrl) {
        // The URL is passed as given, with no encoding or checks, and the page is started with
        // NEW_TASK.
        DefaultUriRequest request = new DefaultUriRequest(context, "/browse")
                .putExtra("extra_url", convertUrl)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        request.start();
    }

    public static void openHomeCourseTab(Context context, boolean switchTab) {
        // Same /home path as openHomeTab, but this sends a boolean under extra_switch_course_tab
        // instead of an index, and sets CLEAR_TOP without NEW_TASK.
        DefaultUriRequest request = new DefaultUriRequest(context, "/home")
                .putExtra("extra_switch_course_tab", switchTab)
                .setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        request.start();
    }

    public static void openTrialVideoPlay(Context context, String url, String title,
                                          int lessonId, int courseId, long position) {
        // mode is always sent as 2 from this method. The lesson and course ids go under lid and
        // cid, and the long position is forwarded unchanged.
        DefaultUriRequest request = new DefaultUriRequest(context, "/trialVideoPlay")
                .putExtra("url", url)
                .putExtra("name", title)
                .putExtra("mode", 2)
                .putExtra("lid", lessonId)
                .putExtra("cid", courseId)
                .putExtra("position", position)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        request.start();
    }

    /**
     * 跳转到多意向Banner添加微信页面
     * @param bannerId 弹框通过bannerId来特征区分
     * @deprecated 使用{@link com.lorlanex.android.service.AppRouter#openAddChatRecommendBanner(android.content.Context, long, java.lang.String, long)}
     */
    @Deprecated
    public static void openAddChatRecommendBannerLegacy(Context context, long bannerId, String title) {
        // Forwards to the four-argument version with iconId fixed at 0L, so extra_iconId is always
        // 0 on this path.
        openAddChatRecommendBanner(context, bannerId, title, 0L);
    }

    /**
     * 跳转到多意向Banner添加微信页面
     * @param bannerId 弹框通过bannerId来特征区分
     */
    public static void openAddChatRecommendBanner(Context context, long bannerId, String title, long iconId) {
        // Sends the banner id, title and icon id as extras; openAddChatRecommend opens the same
        // page with a different key set.
        DefaultUriRequest request = new DefaultUriRequest(context, "/addChatRecommendAct")
                .putExtra("extra_bannerId", bannerId)
                .putExtra("extra_title", title)
                .putExtra("extra_iconId", iconId)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        request.start();
    }

    /**
     * 跳转到添加微信页面
     */

    public static void openWechatSaleWithBelong(Context context, String teacher, String belongPage) {
        // Same /wechatsale path as openWechatSale but without extra_official_account_bean.
        DefaultUriRequest request = new DefaultUriRequest(context, "/wechatsale")
                .putExtra("extra_consult_teacher_json", teacher)
                .putExtra("extra_belongPage", belongPage)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        request.start();
    }

    /**
     * 跳转到添加微信页面，附带订单id
     */
    public static void openWechatSaleWithOrder(Context context, String teacher, String belongPage, long orderId) {
        // Adds the long order id under extra_order_id on top of the keys sent by
        // openWechatSaleWithBelong.
        DefaultUriRequest request = new DefaultUriRequest(context, "/wechatsale")
                .putExtra("extra_consult_teacher_json", teacher)
                .putExtra("extra_belongPage", belongPage)
                .putExtra("extra_order_id", orderId)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        request.start();
    }

    public static void openOfficialAccountDiversion(Context context, String extraConsultTeacherJson, String extraBelongPage, String extraOfficialAccountBean) {
        // Uses the same three keys as openWechatSale, but sends them to a different path.
        DefaultUriRequest request = new DefaultUriRequest(context, "/OfficialAccountDiversionActivity")
                .putExtra("extra_consult_teacher_json", extraConsultTeacherJson)
                .putExtra("extra_belongPage", extraBelongPage)
                .putExtra("extra_official_account_bean", extraOfficialAccountBean)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        request.start();
    }

    public static void openCourseEvaluateCommit(Context context, int extraHandoutId,
                                                int extraProductType, int extraGoodsId,
                                                int extraProductId, String extraObjName,
                                                String extraProductName, String extraTeacherName) {
        // The five numeric and name extras are always sent, even when extraObjName is null or
        // empty.
        DefaultUriRequest request = new DefaultUriRequest(context, "/courseEvaluateCommitAct")
                .putExtra("extra_handout_id", extraHandoutId)
                .putExtra("extra_product_type", extraProductType)
                .putExtra("extra_goods_id", extraGoodsId)
                .putExtra("extra_product_id", extraProductId)
                .putExtra("extra_obj_name", extraObjName);
        // TextUtils.isEmpty is true for both null and "", so either leaves the key out entirely.
        // For example, a product name of "" with a teacher name of "T" sends only
        // extra_teacher_name.
        if (!TextUtils.isEmpty(extraProductName)) {
            request.putExtra("extra_product_name", extraProductName);
        }
        if (!TextUtils.isEmpty(extraTeacherName)) {
            request.putExtra("extra_teacher_name", extraTeacherName);
        }
        // The flags are set after the optional extras because the request was split out of the
        // chain to allow the conditionals.
        request.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
    }

    /**
     * 跳转到MP3课程页面
     */
    public static void openMP3LessonDetail(Context context, int extraProductId,
                                           long extraOrderId, int extraGoodsId,
                                           String extraProductName, int extraUpdateCount,
                                           int extraFinishCount, int extraSecondCategoryId,
                                           ArrayList<Integer> updateLesionIds) {
        // The second category id goes under extra_second_category, and the lesson id list is sent
        // whole under extra_update_lesson_id.
        new DefaultUriRequest(context, "/MP3LessonDetailAct")
                .putExtra("extra_product_id", extraProductId)
                .putExtra("extra_order_id", extraOrderId)
                .putExtra("extra_goods_id", extraGoodsId)
                .putExtra("extra_product_name", extraProductName)
                .putExtra("extra_update_count", extraUpdateCount)
                .putExtra("extra_finish_count", extraFinishCount)
                .putExtra("extra_second_category", extraSecondCategoryId)
                .putExtra("extra_update_lesson_id", updateLesionIds)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    /**
     * 跳转到课程安排详情页
     */
    public static void openSCCourseScheduleDetail(Context context, int categoryId,
                                                  String categoryName, String courseName, int courseId,
                                                  int courseType, int secondCategoryId, String secondCategoryName) {
        // The extras are named differently from other routes (category_id, course_id,
        // secondCategoryId), so they follow this page's own key set, not the extra_ prefix.
        new DefaultUriRequest(context, "/SCCourseScheduleDetailAct")
                .putExtra("category_name", categoryName)
                .putExtra("category_id", categoryId)
                .putExtra("course_name", courseName)
                .putExtra("course_id", courseId)
                .putExtra("course_type", courseType)
                .putExtra("secondCategoryId", secondCategoryId)
                .putExtra("secondCategoryName", secondCategoryName)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    /**
     * Groups the password and old-phone verification routes; both set NEW_TASK and send no extras.
     */
    public static class AccountRouter {

        public static void openModifyPassword(Context context) {
            new DefaultUriRequest(context, "/modifyPassword")
                    .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .start();
        }

        public static void openVerifyOldPhone(Context context) {
            new DefaultUriRequest(context, "/verifyOldPhone")
                    .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .start();
        }

    }

    public static void openPlayFeedBack(Context context,
                                        String extraConsultTeacherJson,
                                        long extraOrderId) {
        // The teacher JSON and long order id use the same keys as the /wechatsale routes, but
        // target the playback feedback page.
        new DefaultUriRequest(context, "/PlayFeedBackAct")
                .putExtra("extra_consult_teacher_json", extraConsultTeacherJson)
                .putExtra("extra_order_id", extraOrderId)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    public static void openSubject(Context context,
                                   int extraGoodsId,
                                   long extraOrderId,
                                   int extraBuyType,
                                   int extraSecondCategoryId) {
        // The goods, order, buy type and category ids are sent as given, with NEW_TASK.
        new DefaultUriRequest(context, "/subject")
                .putExtra("extra_goods_id", extraGoodsId)
                .putExtra("extra_order_id", extraOrderId)
                .putExtra("extra_buy_type", extraBuyType)
                .putExtra("extra_second_category_id", extraSecondCategoryId)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }

    public static void openEnrollSuccess(Context context,
                                         double payMoney, long orderId,
                                         String orderCode, String orderName) {
        // The paid amount is sent as a double, so the page receives it with whatever
        // floating-point rounding the caller's value already has.
        new DefaultUriRequest(context, "/enrollSuccess")
                .putExtra("extra_pay_money", payMoney)
                .putExtra("extra_order_id", orderId)
                .putExtra("extra_order_code", orderCode)
                .putExtra("extra_order_name", orderName)
                .setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
    }
}
