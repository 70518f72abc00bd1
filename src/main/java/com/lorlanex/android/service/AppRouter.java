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

    public static void openPhoneLogin(Context context, int requestCode) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/phoneLogin");
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context; the request code is
        // set too, but a result only comes back to an Activity caller in the same task.
        request.d(Intent.FLAG_ACTIVITY_NEW_TASK).b(requestCode).k();
    }

    public static void openPhoneLoginNewTask(Context context) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/phoneLogin");
        request.d(Intent.FLAG_ACTIVITY_NEW_TASK).k();
    }

    public static void openAccountSecurity(Context context) {
        Router.b(context, "/accountSecurity");
    }

    public static void openBindPhone(Context context) {
        Router.b(context, "/bindPhone");
    }

    public static void openHomeTab(Context context, int switchTabIndex) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/home");
        // NEW_TASK with CLEAR_TOP brings an existing home page to the top, closing pages above it,
        // and passes the tab index to switch to.
        request.b("switchTabIndex", switchTabIndex)
                .d(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .k();
    }

    public static void openProtocolDetail(Context context, String aid) {
        new DefaultUriRequest(context, "/protocolDetail")
                .b("aid", aid)
                .k();
    }

    public static void openPublishDynamic(final Context context, String imagePath) {
        String originPage = "";
        // Only an Activity context yields an origin page; any other context, or null, leaves the
        // source as an empty string.
        if (context != null && context instanceof Activity) {
            originPage = ((Activity) context).getClass().getName();
        }
        new DefaultUriRequest(context, "/publishDynamic")
                .b("intent_source", originPage)
                .b("intent_photo_path", imagePath)
                .k();
    }

    public static void openPasswordLogin(Context context) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/passwordLogin");
        request.d(Intent.FLAG_ACTIVITY_NEW_TASK).k();
    }

    public static void openPublishDynamicEmpty(Context context) {
        // A null image path opens the publish page with no photo attached.
        openPublishDynamic(context, null);
    }

    public static void openSelectIntentExam(Context context) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/selectIntentExam");
        request.d(Intent.FLAG_ACTIVITY_NEW_TASK).k();
    }

    public static void openTikuAppList(Context context) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/tikuAppList");
        request.k();
    }

    public static void openUserInfo(Context context) {
        Router.b(context, "/userInfo");
    }

    /**
     * 通过图片链接地址打开单张图片查看界面
     *
     * @param urlString   图片链接地址
     */
    public static void openImageViewerSingle(Context fromContext, String urlString) {
        // Capacity 1 because the viewer gets a one-element list and position 0 selects that only
        // image.
        ArrayList<String> urls = new ArrayList<>(1);
        urls.add(urlString);
        openImageViewer(fromContext, urls, 0);
    }

    public static void openLiveAuditoriumGroupList(Context fromContext, String targetIntentIdString) {
        DefaultUriRequest request = new DefaultUriRequest(fromContext, "/liveAuditoriumGroupListAct");
        request.b("targetIntentIdString", targetIntentIdString)
                .d(Intent.FLAG_ACTIVITY_NEW_TASK)
                .k();
    }

    public static void openAccountCancellation(Context context) {
        Router.b(context, "/accountCancellation");
    }

    public static void openWechatSale(Context fromContext, String consultTeacher, String belongPage, String extraOfficialAccountBean) {
        DefaultUriRequest request = new DefaultUriRequest(fromContext, "/wechatsale");
        request.b("extra_consult_teacher_json", consultTeacher)
                .b("extra_belongPage", belongPage)
                .b("extra_official_account_bean", extraOfficialAccountBean)
                .d(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The flag chain ends before dispatch, so k() is called on its own to start the route.
        request.k();
    }

    public static void openSCQuestionSet(Context fromContext, String questionSet) {
        DefaultUriRequest request = new DefaultUriRequest(fromContext, "/SCQuestionSet");
        request.b("question_set_json", questionSet);
        request.d(Intent.FLAG_ACTIVITY_NEW_TASK);
        request.k();
    }

    public static void openImageViewer(Context fromContext, ArrayList<String> urls, int position) {
        new DefaultUriRequest(fromContext, "/imageViewer")
                .d("extra_sources", urls)
                .b("select_position", position)
                .k();
    }

    public static void openFeedback(Context fromContext) {
        new DefaultUriRequest(fromContext, "/feedBackActivity")
                .d(Intent.FLAG_ACTIVITY_NEW_TASK)
                .k();
    }


    public static void openAuthorDetail(Context fromContext, long authorId) {
        new DefaultUriRequest(fromContext, "/authorDetailAct")
                .b("authorId", authorId)
                .k();
    }

    public static void openNewGift(Context fromContext, String newGitUrl) {
        new DefaultUriRequest(fromContext, "/newGiftAct")
                .b("extra_url", newGitUrl)
                .d(Intent.FLAG_ACTIVITY_NEW_TASK)
                .k();
    }

    public static void openQuestionSolution(Context fromContext, int error_id) {
        new DefaultUriRequest(fromContext, "/questionSolution")
                .b("extra_id", error_id)
                .d(Intent.FLAG_ACTIVITY_NEW_TASK)
                .k();
    }

    public static void openArticleDetail(Context context, long articleId,
                                  String belongPage, String belongSeat, String seatNum,
                                  boolean scrollToCommentArea, long videoStartPlayPosition) {
        new DefaultUriRequest(context, "/articleDetailAct")
                .b("articleId", articleId)
                .b("belongPage", belongPage)
                .b("belongSeat", belongSeat)
                .b("seatNum", seatNum)
                .b("scrollToCommentArea", scrollToCommentArea)
                .b("videoStartPlayPosition", videoStartPlayPosition)
                .d(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .k();
    }

    public static void openGoodsLiveDetail(Context context, int albumId) {
        new DefaultUriRequest(context, "/goodsLiveDetailAct")
                .b("liveId", albumId)
                .d(Intent.FLAG_ACTIVITY_NEW_TASK)
                .k();
    }

    public static void openHelpCenter(Context context) {
        new DefaultUriRequest(context, "/helpCenter")
                .d(Intent.FLAG_ACTIVITY_NEW_TASK)
                .k();
    }

    public static void openAddChatRecommend(Context context, String consultTeacher, String belongPage) {
        new DefaultUriRequest(context, "/addChatRecommendAct")
                .b("extra_consult_teacher_json", consultTeacher)
                .b("extra_belongPage", belongPage)
                .d(Intent.FLAG_ACTIVITY_NEW_TASK)
                .k();

    }


    public static void openDistributionHome(Context context) {
        new DefaultUriRequest(context, "/distributionHome")
                .d(Intent.FLAG_ACTIVITY_NEW_TASK)
                .k();
    }

    public static void openOrderDetail(Context context, long orderId) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/orderDetail")
                .b("extra_order_id", orderId);
        // NEW_TASK is added only when the caller is not an Activity, so launches from an Activity
        // stay in the caller's task and back stack.
        if (!(context instanceof Activity)) {
            request.d(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        request.k();
    }

    public static void openCouponSpecialList(Context context, int secondCategoryId) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/couponspeciallist")
                .b("extra_second_category_id", secondCategoryId)
                .d(Intent.FLAG_ACTIVITY_NEW_TASK);
        request.k();
    }


    public static void openGoodsCourseDetail(Context context,
                                      int goodsId,
                                      String extraBelongPage,
                                      String extraBelongSeat) {
        new DefaultUriRequest(context, "/goodsCourseDetailAct")
                .b("extra_group_id", goodsId)
                .b("extra_belong_page", extraBelongPage)
                .b("extra_belong_seat", extraBelongSeat)
                .k();
    }

    public static void openCastPlayControl(Context context, String url) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/castPlayControlActivity")
                .b("extra_url", url);
        request.d(Intent.FLAG_ACTIVITY_NEW_TASK).k();
    }

    public static void openGoodsCourseDetailWithSeat(Context context,
                                              int goodsId,
                                              String extraBelongPage,
                                              String extraBelongSeat,
                                              String extraSeatNum) {
        new DefaultUriRequest(context, "/goodsCourseDetailAct")
                .b("extra_group_id", goodsId)
                .b("extra_belong_page", extraBelongPage)
                .b("extra_belong_seat", extraBelongSeat)
                .b("extra_seat_num", extraSeatNum)
                .k();
    }

    public static void openCouponDetail(Context context, long couponId) {
        new DefaultUriRequest(context, "/couponDetailAct")
                .b("couponId", couponId)
                .d(Intent.FLAG_ACTIVITY_NEW_TASK)
                .k();
    }

    public static void openAuthorDetailById(Context context, long authorId) {
        new DefaultUriRequest(context, "/authorDetailAct")
                .b("authorId", authorId)
                .k();
    }

    /**
     * 打开动态发布页面
     */
    public static void openPublishTopicDynamic(final Context context, long intentTopicId, String intentTopicName, boolean dynamicRecord) {
        String originPage = "";
        if (context != null && context instanceof Activity) {
            originPage = ((Activity) context).getClass().getName();
        }
        new DefaultUriRequest(context, "/publishDynamic")
                .b("intent_topic_id", intentTopicId)
                .b("intent_topic_name", intentTopicName)
                .b("intent_dynamic_record", dynamicRecord)
                .b("intent_soucre", originPage)
                .k();
    }

    /**
     * 打开话题详情页面
     */
    public static void openTopicDetail(Context context, long intentTopicId,
                                       String belongPage, String belongSeat) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/topicDetail")
                .b("intent_topic_id", intentTopicId)
                .b("belongPage", belongPage)
                .b("belongSeat", belongSeat);
        request.k();
    }

    public static void openTopicDetailWithSeat(Context context, long topicId,
                                      String belongPage, String belongSeat, String seatNum) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/topicDetail")
                .b("intent_topic_id", topicId)
                .b("belongPage", belongPage)
                .b("belongSeat", belongSeat)
                .b("seatNum", seatNum);
        request.k();
    }

    public static void openAttention(Context context, long uid, int tab) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/attention")
                .b("intent_uid", uid)
                .b("intent_tab_index", tab);
        request.k();
    }

    public static void openBrowse(Context context, String convertUrl) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/browse")
                .b("extra_url", convertUrl)
                .d(Intent.FLAG_ACTIVITY_NEW_TASK);
        request.k();
    }

    public static void openHomeCourseTab(Context context, boolean switchTab) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/home")
                .b("extra_switch_course_tab", switchTab)
                .d(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        request.k();
    }

    public static void openTrialVideoPlay(Context context, String url, String title,
                                          int lessonId, int courseId, long position) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/trialVideoPlay")
                .b("url", url)
                .b("name", title)
                .b("mode", 2)
                .b("lid", lessonId)
                .b("cid", courseId)
                .b("position", position)
                .d(Intent.FLAG_ACTIVITY_NEW_TASK);
        request.k();
    }

    /**
     * 跳转到多意向Banner添加微信页面
     * @param bannerId 弹框通过bannerId来特征区分
     * @deprecated 使用{@link com.lorlanex.android.service.AppRouter#openAddChatRecommendBanner(android.content.Context, long, java.lang.String, long)}
     */
    @Deprecated
    public static void openAddChatRecommendBannerLegacy(Context context, long bannerId, String title) {
        // Passes 0 as the icon id, so the target cannot tell a legacy call from an explicit icon
        // id of 0.
        openAddChatRecommendBanner(context, bannerId, title, 0L);
    }

    /**
     * 跳转到多意向Banner添加微信页面
     * @param bannerId 弹框通过bannerId来特征区分
     */
    public static void openAddChatRecommendBanner(Context context, long bannerId, String title, long iconId) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/addChatRecommendAct")
                .b("extra_bannerId", bannerId)
                .b("extra_title", title)
                .b("extra_iconId", iconId)
                .d(Intent.FLAG_ACTIVITY_NEW_TASK);
        request.k();
    }

    /**
     * 跳转到添加微信页面
     */

    public static void openWechatSaleWithBelong(Context context, String teacher, String belongPage) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/wechatsale")
                .b("extra_consult_teacher_json", teacher)
                .b("extra_belongPage", belongPage)
                .d(Intent.FLAG_ACTIVITY_NEW_TASK);
        request.k();
    }

    /**
     * 跳转到添加微信页面，附带订单id
     */
    public static void openWechatSaleWithOrder(Context context, String teacher, String belongPage, long orderId) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/wechatsale")
                .b("extra_consult_teacher_json", teacher)
                .b("extra_belongPage", belongPage)
                .b("extra_order_id", orderId)
                .d(Intent.FLAG_ACTIVITY_NEW_TASK);
        request.k();
    }

    public static void openOfficialAccountDiversion(Context context, String extraConsultTeacherJson, String extraBelongPage, String extraOfficialAccountBean) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/OfficialAccountDiversionActivity")
                .b("extra_consult_teacher_json", extraConsultTeacherJson)
                .b("extra_belongPage", extraBelongPage)
                .b("extra_official_account_bean", extraOfficialAccountBean)
                .d(Intent.FLAG_ACTIVITY_NEW_TASK);
        request.k();
    }

    public static void openCourseEvaluateCommit(Context context, int extraHandoutId,
                                                int extraProductType, int extraGoodsId,
                                                int extraProductId, String extraObjName,
                                                String extraProductName, String extraTeacherName) {
        DefaultUriRequest request = new DefaultUriRequest(context, "/courseEvaluateCommitAct")
                .b("extra_handout_id", extraHandoutId)
                .b("extra_product_type", extraProductType)
                .b("extra_goods_id", extraGoodsId)
                .b("extra_product_id", extraProductId)
                .b("extra_obj_name", extraObjName);
        // Empty or null product and teacher names are left out of the request entirely rather than
        // sent as empty values, so the target sees them as absent.
        if (!TextUtils.isEmpty(extraProductName)) {
            request.b("extra_product_name", extraProductName);
        }
        if (!TextUtils.isEmpty(extraTeacherName)) {
            request.b("extra_teacher_name", extraTeacherName);
        }
        request.d(Intent.FLAG_ACTIVITY_NEW_TASK).k();
    }

    /**
     * 跳转到MP3课程页面
     */
    public static void openMP3LessonDetail(Context context, int extraProductId,
                                           long extraOrderId, int extraGoodsId,
                                           String extraProductName, int extraUpdateCount,
                                           int extraFinishCount, int extraSecondCategoryId,
                                           ArrayList<Integer> updateLesionIds) {
        new DefaultUriRequest(context, "/MP3LessonDetailAct")
                .b("extra_product_id", extraProductId)
                .b("extra_order_id", extraOrderId)
                .b("extra_goods_id", extraGoodsId)
                .b("extra_product_name", extraProductName)
                .b("extra_update_count", extraUpdateCount)
                .b("extra_finish_count", extraFinishCount)
                .b("extra_second_category", extraSecondCategoryId)
                .b("extra_update_lesson_id", updateLesionIds)
                .d(Intent.FLAG_ACTIVITY_NEW_TASK)
                .k();
    }

    /**
     * 跳转到课程安排详情页
     */
    public static void openSCCourseScheduleDetail(Context context, int categoryId,
                                                  String categoryName, String courseName, int courseId,
                                                  int courseType, int secondCategoryId, String secondCategoryName) {
        new DefaultUriRequest(context, "/SCCourseScheduleDetailAct")
                .b("category_name", categoryName)
                .b("category_id", categoryId)
                .b("course_name", courseName)
                .b("course_id", courseId)
                .b("course_type", courseType)
                .b("secondCategoryId", secondCategoryId)
                .b("secondCategoryName", secondCategoryName)
                .d(Intent.FLAG_ACTIVITY_NEW_TASK)
                .k();
    }

    public static class AccountRouter {

        public static void openModifyPassword(Context context) {
            new DefaultUriRequest(context, "/modifyPassword")
                    .d(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .k();
        }

        public static void openVerifyOldPhone(Context context) {
            new DefaultUriRequest(context, "/verifyOldPhone")
                    .d(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .k();
        }

    }

    public static void openPlayFeedBack(Context context,
                                        String extraConsultTeacherJson,
                                        long extraOrderId) {
        new DefaultUriRequest(context, "/PlayFeedBackAct")
                .b("extra_consult_teacher_json", extraConsultTeacherJson)
                .b("extra_order_id", extraOrderId)
                .d(Intent.FLAG_ACTIVITY_NEW_TASK)
                .k();
    }

    public static void openSubject(Context context,
                                   int extraGoodsId,
                                   long extraOrderId,
                                   int extraBuyType,
                                   int extraSecondCategoryId) {
        new DefaultUriRequest(context, "/subject")
                .b("extra_goods_id", extraGoodsId)
                .b("extra_order_id", extraOrderId)
                .b("extra_buy_type", extraBuyType)
                .b("extra_second_category_id", extraSecondCategoryId)
                .d(Intent.FLAG_ACTIVITY_NEW_TASK)
                .k();
    }

    public static void openEnrollSuccess(Context context,
                                         double payMoney, long orderId,
                                         String orderCode, String orderName) {
        new DefaultUriRequest(context, "/enrollSuccess")
                .a("extra_pay_money", payMoney)
                .b("extra_order_id", orderId)
                .b("extra_order_code", orderCode)
                .b("extra_order_name", orderName)
                .d(Intent.FLAG_ACTIVITY_NEW_TASK)
                .k();
    }
}
