/*
 * Declares the client-side contract for the app's server requests in one interface. The requests
 * cover catalogue and goods queries, lessons and study tasks, homework and paper answers, cart,
 * order and payment steps, live classes, addresses, agreements and play-log uploads. Most methods
 * hand their response back through an rx Observable, which carries either the value or an error to
 * its subscribers, and callers can choose threads with subscribeOn and observeOn. A smaller group
 * returns the response directly, so it finishes on the caller's thread. The interface holds no
 * mutable state: the user's token travels as an argument on each call, and the only shared members
 * are two int constants and a nested annotation.
 */
package com.velrono.data.server;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velrono.data.db.entity.DBEBook;
import com.velrono.data.db.entity.DBUserGoods;
import com.velrono.data.models.ExamServiceModel;
import com.velrono.data.models.LessonDetailModel;
import com.velrono.data.models.LessonListWithLogModel;
import com.velrono.data.models.OnlineTaskModel;
import com.velrono.data.models.UserTotalExpiredGoodsModel;
import com.velrono.data.server.cspro.response.CSProLiveProductRes;
import com.velrono.data.server.cspro.response.CSProSubmitAnswerRes;
import com.velrono.data.server.cspro.response.CSProTodayLiveRes;
import com.velrono.data.server.discover.response.GoodsAreaRes;
import com.velrono.data.server.entity.GoodsBuyerCountRes;
import com.velrono.data.server.entity.HomeworkAnswer;
import com.velrono.data.server.entity.ReceiptSubmitBean;
import com.velrono.data.server.entity.UserAddressDetailBean;
import com.velrono.data.server.goodsdetail.entity.LiveReferParams;
import com.velrono.data.server.goodsdetail.response.GoodsAllScheduleRes;
import com.velrono.data.server.goodsdetail.response.GoodsPintuanChildGoodsRes;
import com.velrono.data.server.goodsdetail.response.GoodsRelativeRes;
import com.velrono.data.server.impl.IKjApi;
import com.velrono.data.server.material.response.MaterialDetailListRes;
import com.velrono.data.server.material.response.MaterialGroupBeanListRes;
import com.velrono.data.server.material.response.MaterialLessonDetailRes;
import com.velrono.data.server.response.ActivityRes;
import com.velrono.data.server.response.AgreementDetailRes;
import com.velrono.data.server.response.AgreementListRes;
import com.velrono.data.server.response.AgreementSignRes;
import com.velrono.data.server.response.AlreadySignUpCategoryRes;
import com.velrono.data.server.response.AppCategoryRes;
import com.velrono.data.server.response.AppListRes;
import com.velrono.data.server.response.AppVersionTypeRes;
import com.velrono.data.server.response.ArticleLiveClassRes;
import com.velrono.data.server.response.ArticleRes;
import com.velrono.data.server.response.AvailableCouponListRes;
import com.velrono.data.server.response.BooleanRes;
import com.velrono.data.server.response.CSCategoryPhaseListBeanRes;
import com.velrono.data.server.response.CSCategoryTotalBeanListRes;
import com.velrono.data.server.response.CSChapterKnowledgeListDownloadListRes;
import com.velrono.data.server.response.CSLastLearnTaskBeanRes;
import com.velrono.data.server.response.CSUnitCheckPointListRes;
import com.velrono.data.server.response.CSWeiKeChapterListRes;
import com.velrono.data.server.response.CSWeiKeKnowledgeCollectionListRes;
import com.velrono.data.server.response.CSWeiKePartTaskListRes;
import com.velrono.data.server.response.CSWeiKeTaskInfoRes;
import com.velrono.data.server.response.CartGroupInfoRes;
import com.velrono.data.server.response.CartGroupPriceRes;
import com.velrono.data.server.response.CategoryGroupRes;
import com.velrono.data.server.response.CategoryRes;
import com.velrono.data.server.response.CheckAuthorityRes;
import com.velrono.data.server.response.CheckPointDetailRes;
import com.velrono.data.server.response.CheckPointLessonWeiKeTaskRes;
import com.velrono.data.server.response.CheckPointPhaseUnitListRes;
import com.velrono.data.server.response.CloudStudyReportBeanListRes;
import com.velrono.data.server.response.CourseFrgRecentTaskRes;
import com.velrono.data.server.response.CourseGroupRes;
import com.velrono.data.server.response.CourseQrCodeRes;
import com.velrono.data.server.response.CourseRes;
import com.velrono.data.server.response.CourseServiceBeanRes;
import com.velrono.data.server.response.CreateAddressRes;
import com.velrono.data.server.response.CreateOrderRes;
import com.velrono.data.server.response.DateCalendarPrivateTaskRes;
import com.velrono.data.server.response.DayTotalTasksRes;
import com.velrono.data.server.response.DiscoverCourseRes;
import com.velrono.data.server.response.EvaluateListRes;
import com.velrono.data.server.response.ExamSubscriptionInfoRes;
import com.velrono.data.server.response.ExamTimeRes;
import com.velrono.data.server.response.FreeGoodsOrderBeanRes;
import com.velrono.data.server.response.GetVideoLogRes;
import com.velrono.data.server.response.GiftCouponBeanRes;
import com.velrono.data.server.response.GoodsDetailInfoRes;
import com.velrono.data.server.response.GoodsDetailRes;
import com.velrono.data.server.response.GoodsEvaluateListRes;
import com.velrono.data.server.response.GoodsGroupDetailRes;
import com.velrono.data.server.response.GoodsGroupMultiSpecificationBeanRes;
import com.velrono.data.server.response.GoodsGroupProductListRes;
import com.velrono.data.server.response.GoodsGroupRes;
import com.velrono.data.server.response.GoodsListRes;
import com.velrono.data.server.response.HomeAdRes;
import com.velrono.data.server.response.HomeBannerRes;
import com.velrono.data.server.response.HomeLiveListRes;
import com.velrono.data.server.response.HomePageActivityRes;
import com.velrono.data.server.response.HomeSpecialTopicRes;
import com.velrono.data.server.response.HomeworkErrorRes;
import com.velrono.data.server.response.HomeworkIdsRes;
import com.velrono.data.server.response.HomeworkListRes;
import com.velrono.data.server.response.IndexRes;
import com.velrono.data.server.response.InvoiceDictTypeRes;
import com.velrono.data.server.response.KnowledgeDetailRes;
import com.velrono.data.server.response.LastLearnUnitTaskRes;
import com.velrono.data.server.response.LastUserGoodsVideoLogRes;
import com.velrono.data.server.response.LessonDetailRes;
import com.velrono.data.server.response.LessonListRes;
import com.velrono.data.server.response.LiveClassRes;
import com.velrono.data.server.response.NewBannerRes;
import com.velrono.data.server.response.NewLessonListRes;
import com.velrono.data.server.response.OnlineTaskRes;
import com.velrono.data.server.response.OrderDetailRes;
import com.velrono.data.server.response.OrderInfoRes;
import com.velrono.data.server.response.PaperQuestionAnswerDetailListRes;
import com.velrono.data.server.response.PatternProductListRes;
import com.velrono.data.server.response.PatternStudyListRes;
import com.velrono.data.server.response.PayUrlRes;
import com.velrono.data.server.response.PhaseDetailRes;
import com.velrono.data.server.response.PhaseRes;
import com.velrono.data.server.response.PreListenListRes;
import com.velrono.data.server.response.PrivateSchoolInfoRes;
import com.velrono.data.server.response.PrivateSchoolTaskRes;
import com.velrono.data.server.response.PrivateSchoolTeacherRes;
import com.velrono.data.server.response.ProductGroupBeanListRes;
import com.velrono.data.server.response.ProductSpecTypeBeanListRes;
import com.velrono.data.server.response.QuestionAddRes;
import com.velrono.data.server.response.QuestionCollectResultRes;
import com.velrono.data.server.response.QuestionDetailRes;
import com.velrono.data.server.response.QuestionListRes;
import com.velrono.data.server.response.ReceiptDetailBeanRes;
import com.velrono.data.server.response.RecentLiveListRes;
import com.velrono.data.server.response.RecentTaskRes;
import com.velrono.data.server.response.RecordSynPlayLogListRes;
import com.velrono.data.server.response.SaveTaskRes;
import com.velrono.data.server.response.SaveVideoLogRes;
import com.velrono.data.server.response.SearchGoodsCategoryRes;
import com.velrono.data.server.response.SearchHotKeywordRes;
import com.velrono.data.server.response.ServiceQQListRes;
import com.velrono.data.server.response.ShareInfoRes;
import com.velrono.data.server.response.ShareKeyRes;
import com.velrono.data.server.response.SpecialGoodsListRes;
import com.velrono.data.server.response.StageDataBeanRes;
import com.velrono.data.server.response.StageOneTypeDataBeanRes;
import com.velrono.data.server.response.StudyGoodsCategoryListRes;
import com.velrono.data.server.response.StudyPlanRes;
import com.velrono.data.server.response.StudyReportBeanRes;
import com.velrono.data.server.response.SubmitAnswerRes;
import com.velrono.data.server.response.SubmitEvaluateRes;
import com.velrono.data.server.response.SubmitSubscribeExamRes;
import com.velrono.data.server.response.SubmitYunsishuAnswerRes;
import com.velrono.data.server.response.SubscribeExamInfoRes;
import com.velrono.data.server.response.TabScheduleLiveDetailListRes;
import com.velrono.data.server.response.TaskFinishBatchUploadRes;
import com.velrono.data.server.response.TodayTotalTaskRes;
import com.velrono.data.server.response.TrivalRes;
import com.velrono.data.server.response.TutorFeedbackRes;
import com.velrono.data.server.response.UdbTokenRes;
import com.velrono.data.server.response.UserAddressDetailListRes;
import com.velrono.data.server.response.UserAnnounceRes;
import com.velrono.data.server.response.UserCouponBeanListRes;
import com.velrono.data.server.response.UserFeatureRes;
import com.velrono.data.server.response.UserInfoRes;
import com.velrono.data.server.response.UserIntentionRes;
import com.velrono.data.server.response.UserOrderBeanListRes;
import com.velrono.data.server.response.UserSignStatusRes;
import com.velrono.data.server.response.VideoLogBatchUploadRes;
import com.velrono.data.server.response.VideoTagRes;
import com.lorlanex.android.platform.server.BaseRes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Query;

import rx.Observable;

/**
 * Methods declared here are implicitly public and abstract, so adding one forces every
 * implementing class to supply it. Fields are implicitly public static final.
 */
public interface IServerApi {

    /**
     * As compile-time constants, these values are copied into the class files of each class that
     * reads them, so changing a number takes effect only after those classes are recompiled.
     */
    int MODE_NORMAL = 0;
    int MODE_ALT = 1;

    /**
     * Returns the response itself instead of an Observable, so all waiting happens on the calling
     * thread; on Android such a call belongs off the main thread. The other methods with a plain
     * return type follow the same rule.
     */
    GoodsAreaRes getGoodsArea(int areaId, boolean flag, int type);

    /**
     * Synchronous like getGoodsArea. Here goodsType is a boolean, while getVideoTag and
     * getPreListenList take an int goodsType.
     */
    GoodsRelativeRes getGoodsRelative(String token, int goodId, boolean goodsType, int parentId);

    LessonListRes getLessonListSync(@NonNull int[] goodsId, @NonNull String examId);

    /**
     * Synchronous; all question ids travel in the single String questionIds, so the caller joins
     * them before the call.
     */
    QuestionCollectResultRes collectQuestions(String lesson_token, String questionIds, int isCollect);

    /**
     * Delivers the response through the returned Observable, so a failure reaches subscribers
     * through onError instead of being thrown to the caller.
     */
    Observable<VideoTagRes> getVideoTag(int goodsType);

    Observable<CourseQrCodeRes> getCourseQrCode(int type, int code);

    Observable<HomeSpecialTopicRes> getHomeSpecialTopic(int size, int subjectId, int gradeId);

    Observable<ArticleRes> getArticleList(int schoolStatus, int goodsId, int siteId, int page);

    /**
     * Seven int parameters in a row let swapped arguments compile without complaint. Callers must
     * keep the declared order: gradeId, subjectId, pageSize, phaseId, moduleType, terminal,
     * pageIndex.
     */
    Observable<HomeAdRes> getHomeAd(int gradeId, int subjectId, int pageSize, int phaseId, int moduleType, int terminal, int pageIndex);

    Observable<EvaluateListRes> getEvaluateList(int productId, int categoryId, int goodsId, int gradeId, int productType, String lesson_token);

    @Deprecated
    Observable<SubmitEvaluateRes> submitEvaluate(int goodsId, int productId, int courseId, int lessonId, long userId, String content,
            int score, String token, String platform);

    /**
     * Appends tagType, source, tags and anonymous to submitEvaluate's parameter list. All tags
     * arrive in the single String tags.
     */
    @Deprecated
    Observable<SubmitEvaluateRes> submitEvaluateDetail(int goodsId, int productId, int courseId, int lessonId, long userId, String content,
            int score, String token, String platform, int tagType, int source, String tags, int anonymous);

    Observable<UserCouponBeanListRes> getUserCouponList(int useRemark, int page, int size, String token);

    /**
     * Has exactly the same parameter list as getLessonListWithLogSync. This form emits the model
     * through an Observable, while that one returns it on the caller's thread. Keeping the lists
     * aligned lets callers switch between the two.
     */
    Observable<LessonListWithLogModel> getLessonListWithLog(int page_id, int gradeId, int productType, String lesson_token, long free);

    /**
     * categoryId is a long here, while most methods of this interface take it as an int. Passing
     * this value to one of those needs an explicit narrowing cast.
     */
    Observable<ProductGroupBeanListRes> getProductGroupList(int goodsId, int productId, long categoryId, int type, String lesson_token);

    Observable<StageOneTypeDataBeanRes> getStageOneTypeData(int terminalType, int correspondingType, long grade_id, String lesson_token);

    Observable<MaterialDetailListRes> getMaterialDetailList(int goodsId, int materialId, String token);

    /**
     * Emits a List of database entity objects instead of a response wrapper, so there is no
     * response envelope for the caller to inspect. An empty list is a possible emission.
     */
    Observable<List<DBUserGoods>> getUserGoodsList(int page, int size, String token, long categoryId, int type, int status);

    /**
     * Shares the parameter list (int type, long id, int status, String token) with saveLessonLog,
     * saveCourseLog and saveStudyLog, and all four are deprecated.
     */
    @Deprecated
    Observable<BaseRes> saveGoodsLog(int type, long id, int status, String token);

    Observable<CourseGroupRes> getCourseGroup(int categoryId, String token, int type);

    Observable<GoodsGroupDetailRes> getGoodsGroupDetail(int categoryId, String lesson_token, int gradeId, int productType, long program_id);

    /**
     * The trailing varargs accepts any number of question ids. Passing none produces an empty
     * array, not null; only an explicit null argument arrives as null.
     */
    Observable<PaperQuestionAnswerDetailListRes> getPaperQuestionAnswerDetails(int paperId, String token, int type, int goodsId, long... questionIds);

    Observable<StudyGoodsCategoryListRes> getStudyGoodsCategoryList(int type, String token, long gradeId, long subjectId, int schoolStatus);

    /**
     * Demands the concrete ArrayList type, so a List from Arrays.asList or List.of must first be
     * copied into an ArrayList. The ids are boxed Long values.
     */
    Observable<HomeworkListRes> getHomeworkListByIds(int lessonId, String token, long courseId, ArrayList<Long> homeworkIds);

    /**
     * goods_id is a boxed Long with no nullability annotation, so the compiler accepts null for
     * it. The boolean store sits between grade_id and goods_id.
     */
    Observable<LessonListWithLogModel> getCategoryLessonListWithLog(int categoryId, String lesson_token, long grade_id, boolean store, Long goods_id);

    /**
     * Deprecated form that puts type and token first and takes paperId as a long.
     * getPaperQuestionAnswerDetails above puts paperId first as an int.
     */
    @Deprecated
    Observable<PaperQuestionAnswerDetailListRes> getPaperQuestionAnswerDetailsByPaper(int type, String token, long paperId, long... questionIds);

    Observable<PatternProductListRes> getPatternProductList(int site_id, String lesson_token, String account);

    /**
     * Same parameters, in the same order, as getGoodsGroupMultiSpecificationSync. Only this form
     * is asynchronous.
     */
    Observable<GoodsGroupMultiSpecificationBeanRes> getGoodsGroupMultiSpecification(int parentId, String token, boolean needSalesSold, int categoryId);

    Observable<ExamSubscriptionInfoRes> getExamSubscriptionInfo(long courseId);

    Observable<MaterialDetailListRes> getLessonMaterialDetailList(long lessonId, int goodsId, String token);

    /**
     * Returns the same LiveClassRes type as getLiveClassList, which needs only a lesson token.
     */
    Observable<LiveClassRes> getLiveClass(long id, long planId, int type, String platform);

    /**
     * Takes the whole ReceiptSubmitBean rather than separate fields, so adding a receipt field
     * changes the bean, not this signature.
     */
    Observable<BaseRes> submitReceipt(ReceiptSubmitBean receiptSubmitBean, String token);

    /**
     * updateAddress and createAddress both take a UserAddressDetailBean. Only createAddress
     * returns its own response type, CreateAddressRes; this method returns a plain BaseRes.
     */
    Observable<BaseRes> updateAddress(UserAddressDetailBean addressBean, String token);

    @Deprecated
    Observable<CSCategoryTotalBeanListRes> getCSCategoryTotalList(String lesson_token);

    Observable<PatternStudyListRes> getPatternStudyList(String lesson_token, int gradeId);

    Observable<CheckPointPhaseUnitListRes> getCheckPointPhaseUnitList(String token, int grade_id, int product_type);

    Observable<KnowledgeDetailRes> getKnowledgeDetail(String lesson_token, int lessonId, int grade_id, int terminal);

    /**
     * Shares goodsId, categoryId and type with saveTaskProgress, and unitId with
     * getCSWeiKeTaskInfo, so values read from one call can be passed to the others unchanged.
     */
    Observable<CSLastLearnTaskBeanRes> getCSLastLearnTask(String token, int goodsId, int categoryId, int unitId, int type);

    /**
     * Returns SaveTaskRes, the same type saveStudyTask returns, although that method takes only a
     * token and taskId.
     */
    Observable<SaveTaskRes> saveTaskProgress(String token, int taskId, int goodsId, int categoryId, int type, int status);

    /**
     * Fourteen fixed arguments come before the question-id varargs, many of them adjacent ints, so
     * argument order is the only guard against mix-ups. status is a String rather than an int, and
     * showAnswer is the only boolean.
     */
    Observable<PaperQuestionAnswerDetailListRes> getPaperQuestionAnswerDetailList(String token, int homeworkId, int type, int recordID,
            int gradeId, int envent_id, long lessonId, long classId, String status, int paperId, int goodsType, int checkpointId,
            int synchronous, boolean showAnswer, long... questionIDs);

    /**
     * Deprecated, with a parameter list identical to getPaperAnswerDetailList. Compared with
     * getPaperQuestionAnswerDetailList, gradeId and envent_id move after paperId, and a long
     * product_id takes the place of the later ints.
     */
    @Deprecated
    Observable<PaperQuestionAnswerDetailListRes> getHomeworkAnswerDetailList(String token, int homeworkId, int type, int recordID,
            long lessonId, long classId, String status, int paperId, int gradeId, int envent_id, long product_id, long... questionIDs);

    /**
     * homeworkId is a String here, and useTime, paperId and checkpointId are primitive longs, so
     * none of them can be null.
     */
    Observable<SubmitYunsishuAnswerRes> submitYunsishuAnswer(String token, int userId, int courseId, int lessonId, String homeworkId,
            long useTime, int savePaper, long paperId, long checkpointId, int goodsType);

    Observable<SubmitAnswerRes> submitPaperAnswer(String token, int userId, int courseId, int lessonId, String answerJson,
            @Nullable Long useTime, @Nullable Long paperId, @Nullable Long checkpointId, @Nullable Long goodsId);

    /**
     * Extends submitPaperAnswer's parameters with savePaper, goodsType and a startTime/endTime
     * pair. It returns SubmitYunsishuAnswerRes instead of SubmitAnswerRes.
     */
    Observable<SubmitYunsishuAnswerRes> submitYunsishuPaperAnswer(String token, int userId, int courseId, int lessonId,
            String answerJson, @Nullable Long useTime, @Nullable Long paperId, @Nullable Long checkpointId,
            @Nullable Long goodsId, @Nullable int savePaper, @Nullable int goodsType, @Nullable long startTime,
            @Nullable long endTime);

    /**
     * Differs from getGoodsGroupBySource only in lacking the Integer sourceId. subjectId is boxed,
     * so null is accepted here.
     */
    Observable<GoodsGroupRes> getGoodsGroupPage(String token, int mode, int sourceType, Integer subjectId, int pageIndex, int pageSize);

    Observable<GoodsGroupRes> getGoodsGroupBySource(String token, int mode, int sourceType, Integer subjectId, Integer sourceId, int pageIndex, int pageSize);

    Observable<BaseRes> reportRecord(String token, int type, int recordId, String token1);

    /**
     * categoryId and sourceType are Strings here, unlike the int forms used elsewhere. taskTime
     * alone may be null.
     */
    Observable<QuestionAddRes> addQuestion(@NonNull String lesson_token, int first, int size, @NonNull String categoryId,
            @NonNull String sourceType, @Nullable String taskTime);

    /**
     * Has exactly the same parameter list as getCSProTodayLive. Only the response types differ.
     */
    Observable<CSProLiveProductRes> getCSProLiveProduct(String lesson_token, int status, long productId, int goodsId, int page_id);

    /**
     * Time bounds are longs while position and duration are ints. saveVideoLogWithPlayInfo keeps
     * these first thirteen parameters and adds more before source.
     */
    Observable<SaveVideoLogRes> saveVideoLog(String lessonToken, int lessonId, long goodsId, int productId, int resourceType,
            long startTime, long endTime, int position, int duration, int status, long categoryId, String deviceId,
            int terminal, int source);

    /**
     * Matches saveVideoLog for the first thirteen parameters, then inserts playInfo, gradeId and
     * exam_id before the final source.
     */
    Observable<SaveVideoLogRes> saveVideoLogWithPlayInfo(String lessonToken, int lessonId, long goodsId, int productId,
            int resourceType, long startTime, long endTime, int position, int duration, int status, long categoryId,
            String deviceId, int terminal, String playInfo, int gradeId, int exam_id, int source);

    /**
     * Deprecated; the answers arrive as a List of HomeworkAnswer objects, not as a String.
     */
    @Deprecated
    Observable<CSProSubmitAnswerRes> submitCSProAnswer(@NonNull String token, int type, long homeworkId, long courseId,
            long lessonId, int source, List<HomeworkAnswer> answers, int status, long time);

    /**
     * Same as submitHomeworkAnswer, plus a leading type and a questionId placed before the answer
     * list.
     */
    Observable<SubmitAnswerRes> submitHomeworkAnswerByType(@NonNull String token, int type, long homeworkId, long userId,
            long courseId, long courseLessonId, long questionId, List<HomeworkAnswer> answers, long time);

    Observable<TutorFeedbackRes> getTutorFeedback(String token, int gradeId, long lessonId, String productType);

    Observable<TodayTotalTaskRes> getTodayTotalTask(String token, int type, String data);

    /**
     * LiveReferParams is also the last argument of prepareOrder, getCartGroupInfo, submitSignUp
     * and createFreeGoodsOrder, so one object can be passed along the cart, order and sign-up
     * calls. getAvailableCouponList takes the same cartItems String and double orderAmount.
     */
    Observable<CreateOrderRes> createOrder(String token, int paymentChannelId, String cartItems, double orderAmount, String returnUrl,
            long discountPlanId, long discountCouponId, String cartFrom, LiveReferParams liveReferParams);

    /**
     * Checks an order before it is created; a successful answer lets the order be created.
     */
    Observable<BaseRes> prepareOrder(String token, String orderSn, int orderModel, int payType, long discountPlanId,
            long discountCouponId, long addressId, LiveReferParams liveReferParams);

    /**
     * Cancels an unpaid order.
     */
    Observable<BaseRes> cancelOrder(String token, long orderId);

    /**
     * Changes the delivery address of an undelivered order (the order detail screen calls it
     * through its presenter's refundOrder).
     */
    Observable<BaseRes> modifyOrderAddress(String token, long orderId, long addressId);

    Observable<DateCalendarPrivateTaskRes> getDateCalendarPrivateTask(String token, int service_id, String dateTime, long grade_id,
            long selected_category_id, int flag);

    /**
     * cartFrom also appears in createOrder, createFreeGoodsOrder and getCartGroupPrice, so the
     * same value can accompany a cart through pricing and ordering.
     */
    Observable<CartGroupInfoRes> getCartGroupInfo(String lesson_token, int categoryId, String cartFrom, LiveReferParams liveReferParams);

    Observable<PrivateSchoolTaskRes> getPrivateSchoolTask(String token, int serviceId, String date, String type);

    Observable<BaseRes> submitScanKey(String token, long scanKey);

    /**
     * mode is a String, and first and second are boxed Integers that may be null.
     * getPaperHomeworkList takes the same three.
     */
    Observable<HomeworkListRes> getHomeworkList(String token, long lessonId, int type, String mode, Integer first, Integer second);

    Observable<BaseRes> saveGoodsRecord(String token, long goodsId, long categoryId);

    Observable<RecentLiveListRes> getRecentLiveList(String token, long page, long limit, int status);

    Observable<SubmitAnswerRes> submitHomeworkAnswer(@NonNull String lesson_token, long homeworkId, long userId, long courseId,
            long courseLessonId, List<HomeworkAnswer> answers, long time);

    /**
     * The varargs named LessonId comes last. Passing no values gives an empty array, as with the
     * other varargs methods.
     */
    Observable<HomeworkListRes> getPaperHomeworkList(@NonNull String lesson_token, long homeworkId, long classId, long paperId,
            String mode, Integer first, Integer second, long... LessonId);

    Observable<HomeworkListRes> getLessonHomeworkList(@NonNull String lesson_token, long homeworkId, long classId, long... lessonIds);

    Observable<BaseRes> reportGoodsAction(String token, long goodsId, String action);

    /**
     * Identifies the order both by the long orderId and by the String orderCode, and carries the
     * amount as a double.
     */
    Observable<PayUrlRes> getPayUrl(String token, long orderId, String orderCode, int payType, double amount, String returnUrl,
            String productName, int fromId, String trackInfo);

    /**
     * mixedGroupId is a long while cartGroupId is a String, so the two group identifiers cannot be
     * swapped without a compile error.
     */
    Observable<CartGroupPriceRes> getCartGroupPrice(String lesson_token, long mixedGroupId, String cartGroupId, String cartFrom, long cartGrouoProductId);

    @Deprecated
    Observable<BaseRes> submitFeedback(String token, long goodsId, String content, String contact, String images, String type);

    Observable<HomeworkErrorRes> getHomeworkError(@NonNull String token, @Nullable Long id);

    Observable<OrderInfoRes> getOrderInfo(String lesson_token, String rvFenqiId);

    Observable<AvailableCouponListRes> getAvailableCouponList(String token, String cartItems, double orderAmount, String cartItemsGoodsId);

    /**
     * mobile is the only String besides the token; every id after category_id is a long.
     */
    Observable<BaseRes> submitSignUp(String token, String mobile, int goods_id, int category_id, long exam_student_id, long phase_id,
            long exam_id, LiveReferParams liveReferParams);

    /**
     * Returns FreeGoodsOrderBeanRes rather than CreateOrderRes. It takes no amount, coupon or
     * payment-channel arguments, unlike createOrder.
     */
    Observable<FreeGoodsOrderBeanRes> createFreeGoodsOrder(String token, String cartItems, String cartFrom, int productId, LiveReferParams liveReferParams);

    Observable<ShareKeyRes> getShareKey(String token, String url, String title, String content, String imageUrl, int type);

    /**
     * Every field, including agreementId, is a String, while getAgreementDetail takes agreementId
     * as an int. A value read as an int must be converted before it is passed here.
     */
    Observable<AgreementSignRes> signAgreement(String token, String signature, String signTime, String studentName, String sex,
            String idNumber, String agreementId);

    /**
     * Takes lesson ids as int varargs, whereas getLessonHomeworkList takes long varargs. A call
     * with no ids sends an empty array.
     */
    Observable<HomeworkIdsRes> getHomeworkIds(String lesson_token, int... lesson_ids);

    /**
     * Synchronous twin of getLessonListWithLog with the same parameters.
     */
    LessonListWithLogModel getLessonListWithLogSync(int page_id, int gradeId, int productType, String lesson_token, long free);

    /**
     * The only method here with a throws clause. It declares the checked Exception, so every
     * caller must catch it or declare it in turn.
     */
    GoodsPintuanChildGoodsRes getPintuanChildGoods(String lesson_token, int parentId) throws Exception;

    /**
     * Synchronous twin of getGoodsGroupMultiSpecification.
     */
    GoodsGroupMultiSpecificationBeanRes getGoodsGroupMultiSpecificationSync(int parentId, String token, boolean needSalesSold, int categoryId);

    Observable<NewBannerRes> getNewBanner(int position);

    Observable<HomeBannerRes> getHomeBanner(int schoolStatus, int goodsId, int localGoods);

    Observable<UserOrderBeanListRes> getUserOrderList(int status, int page, int size, String token);

    /**
     * Takes the same parameter types in the same order as getExamService, (int, int, long, int,
     * String), but returns CourseServiceBeanRes instead of ExamServiceModel.
     */
    Observable<CourseServiceBeanRes> getCourseService(int goods_id, int category_id, long service_id, int examId, String lesson_token);

    Observable<RecordSynPlayLogListRes> getRecordSynPlayLogList(int page, int size, String lesson_token);

    Observable<UserTotalExpiredGoodsModel> getUserTotalExpiredGoods(int page, int size, String token, int type, int status);

    /**
     * Deprecated member of the save...Log group that shares one parameter list.
     */
    @Deprecated
    Observable<BaseRes> saveLessonLog(int type, long id, int status, String token);

    Observable<MaterialLessonDetailRes> getMaterialLessonDetail(int usrGoodsId, String token);

    Observable<SpecialGoodsListRes> getSpecialGoodsList(int specialId, String token, int page, int size);

    Observable<LastLearnUnitTaskRes> getLastLearnUnitTask(int goodsId, String date, String lesson_token);

    /**
     * Needs only the question id and no token, unlike most calls in this interface.
     */
    Observable<QuestionDetailRes> getQuestionDetail(long questionId);

    Observable<BaseRes> submitActivity(long activityId, String token);

    Observable<CreateAddressRes> createAddress(UserAddressDetailBean addressBean, String token);

    /**
     * Needs only the lesson token, yet returns the same LiveClassRes type as getLiveClass.
     */
    Observable<LiveClassRes> getLiveClassList(@NonNull String lessonToken);

    Observable<BaseRes> updateGoodsStatus(String token, int goodsId, int status);

    Observable<AgreementListRes> getAgreementList(String token, int exampStudentId, int goodsId, int classId);

    Observable<QuestionListRes> getQuestionList(@NonNull String token, int page, int size, int checkpointId, int subjectId);

    Observable<RecentTaskRes> getRecentTask(String token, int serviceType, int schoolStatus, int subjectId, int categoryId, int page, String filterType);

    /**
     * Deprecated; parameters are identical to getHomeworkAnswerDetailList.
     */
    @Deprecated
    Observable<PaperQuestionAnswerDetailListRes> getPaperAnswerDetailList(String token, int homeworkId, int type, int recordID,
            long lessonId, long classId, String status, int paperId, int gradeId, int envent_id, long product_id, long... questionIDs);

    Observable<PhaseDetailRes> getPhaseDetail(String lesson_token, int schoolStatus, int phaseId, String date);

    Observable<CSProTodayLiveRes> getCSProTodayLive(String lesson_token, int status, long productId, int goodsId, int page_id);

    Observable<PhaseRes> getPhaseList(String token, int gradeId, String platforms);

    Observable<OrderDetailRes> getOrderDetail(String lesson_token, long goodsId);

    Observable<SubmitSubscribeExamRes> submitSubscribeExam(String lesson_token, long courseId, long examId, int departmentId);

    /**
     * All logs go in one String per call, so batching and formatting happen before the call.
     * uploadFinishedTasks uses the same pattern for finished tasks.
     */
    Observable<VideoLogBatchUploadRes> uploadVideoLogs(String token, String logs);

    Observable<DayTotalTasksRes> getDayTotalTasks(String token, String date, int type);

    /**
     * Synchronous and takes no arguments; getIndexBySubject returns the same IndexRes through an
     * Observable.
     */
    IndexRes getIndex();

    Observable<ExamTimeRes> getExamTime(@NonNull int subjectId);

    Observable<GoodsListRes> getGoodsList(int subjectId, int gradeId, int productType);

    Observable<GoodsGroupRes> getGoodsGroupByCategory(int categoryId, int page, int size, String token);

    /**
     * Parameter types and order match getCourseService, so the same argument values can feed
     * either call.
     */
    Observable<ExamServiceModel> getExamService(int goodsId, int categoryId, long serviceId, int examId, String lesson_token);

    /**
     * Deprecated member of the save...Log group.
     */
    @Deprecated
    Observable<BaseRes> saveCourseLog(int type, long id, int status, String token);

    Observable<BaseRes> reportCategory(int categoryId, String token);

    Observable<ReceiptDetailBeanRes> getReceiptDetail(long logId, String token);

    Observable<UserAddressDetailListRes> getAddressList(String token);

    Observable<CheckPointLessonWeiKeTaskRes> getCheckPointLessonWeiKeTask(String token, int grade_id, int product_type);

    Observable<CSWeiKeTaskInfoRes> getCSWeiKeTaskInfo(String lesson_token, int goodsId, int categoryId, int unitId);

    /**
     * Same parameters as getGoodsGroupByServiceSync; this form is asynchronous.
     */
    Observable<GoodsGroupRes> getGoodsGroupByService(String token, int serviceId, int schoolStatus, int subjectId, int categoryId);

    Observable<StageDataBeanRes> getStageData(String token, int pageId, String productType);

    Observable<InvoiceDictTypeRes> getInvoiceDictType(String token, long goodsId);

    Observable<LessonDetailModel> getLessonDetail(String lesson_token, long goods_id, long lesson_id, int terminal);

    Observable<BaseRes> reportTrackInfo(String token, String trackInfo);

    Observable<CSCategoryPhaseListBeanRes> getCSCategoryPhaseList(String lesson_token, String scyhoolStatus, int schollStaus);

    Observable<CheckAuthorityRes> checkAuthority(int type, String sid);

    /**
     * Synchronous twin of getGoodsGroupByService.
     */
    GoodsGroupRes getGoodsGroupByServiceSync(String token, int serviceId, int schoolStatus, int subjectId, int categoryId);

    Observable<SearchHotKeywordRes> getSearchHotKeyword();

    Observable<GiftCouponBeanRes> getGiftCoupon(int type);

    /**
     * getGoodsEvaluateListSync takes three ints in the same positions, but its second parameter is
     * named subjectId instead of id.
     */
    Observable<GoodsEvaluateListRes> getGoodsEvaluateList(int sourceType, int id, int productId);

    Observable<MaterialGroupBeanListRes> getMaterialGroupList(int goodsId, int page, int size, String token);

    /**
     * Deprecated member of the save...Log group.
     */
    @Deprecated
    Observable<BaseRes> saveStudyLog(int type, long id, int status, String token);

    Observable<BaseRes> selectCategory(int categoryId, String lesson_token);

    Observable<BaseRes> reportGoods(long goodsId, String token);

    Observable<UserSignStatusRes> getUserSignStatus(String lesson_token);

    Observable<CSChapterKnowledgeListDownloadListRes> getChapterKnowledgeDownloadList(String token, int page_id);

    Observable<AgreementListRes> getAgreementListByGoods(String token, int goodsId, int classId);

    Observable<HomeLiveListRes> getHomeLiveList(String token, int num, int sourceType, int subjectId);

    Observable<PrivateSchoolTeacherRes> getPrivateSchoolTeacher(String token, String date);

    /**
     * Synchronous; the three ints are all positional, so their order must be kept.
     */
    TrivalRes getTrival(int goodsId, int errorChecked, int lastGoodsId);

    Observable<CategoryGroupRes> getCategoryGroup();

    Observable<NewLessonListRes> getNewLessonList(int goodId);

    Observable<ProductSpecTypeBeanListRes> getProductSpecTypeList(int parentId, int siteId, int period, String lesson_token);

    Observable<GoodsDetailInfoRes> getGoodsDetailInfo(int mode, long goodsId, int sourceType, String token);

    Observable<GoodsGroupProductListRes> getGoodsGroupProductList(int sourceType, String token);

    Observable<LastUserGoodsVideoLogRes> getLastUserGoodsVideoLog(String lesson_token);

    Observable<HomePageActivityRes> getHomePageActivity(String token, int topNum);

    Observable<StudyPlanRes> getStudyPlan(String token, int sourceType, int sourceId);

    Observable<AppListRes> getAppList(String token, int sourceType, int pageSize, int categoryId);

    /**
     * Synchronous counterpart of getGoodsEvaluateList, returning the same GoodsEvaluateListRes.
     */
    GoodsEvaluateListRes getGoodsEvaluateListSync(int sourceType, int subjectId, int productId);

    Observable<AppCategoryRes> getAppCategory();

    Observable<GoodsAllScheduleRes> getGoodsAllSchedule(int goodsId);

    Observable<CloudStudyReportBeanListRes> getCloudStudyReportList(int type, String token);

    Observable<UserAnnounceRes> getUserAnnounce(@Query("zaltenex_token") String token);

    Observable<BooleanRes> checkDevelopment(String lesson_token, int developmentId);

    Observable<NewBannerRes> getNewBannerByParent(String token, int parentId, int productType);

    Observable<TaskFinishBatchUploadRes> uploadFinishedTasks(String token, String record_tasks);

    /**
     * Hands back another API interface rather than a response, so further requests go through the
     * returned IKjApi.
     */
    IKjApi getKjApi();

    Observable<GoodsDetailRes> getGoodsDetail(int subjectId);

    Observable<TabScheduleLiveDetailListRes> getTabScheduleLiveDetailList(int goodsId, String token);

    Observable<SubscribeExamInfoRes> getSubscribeExamInfo(String lesson_token);

    Observable<AgreementDetailRes> getAgreementDetail(String lesson_token, int agreementId);

    Observable<ActivityRes> getActivity();

    Observable<CategoryRes> getCategory();

    Observable<ShareInfoRes> getShareInfo(String url, String end_time);

    Observable<UserInfoRes> getUserInfo(@Query("zaltenex_token") String token);

    Observable<PreListenListRes> getPreListenList(int goodsType);

    Observable<StudyReportBeanRes> getStudyReport(int homeworkId, String token);

    Observable<CourseFrgRecentTaskRes> getCourseFrgRecentTask(String token);

    Observable<OnlineTaskRes> getOnlineTask(String token, int schoolStatus);

    LessonDetailRes getRecordLessonDetail(@Nullable String lesson_token, int lessonId, int terminal);

    Observable<ServiceQQListRes> getServiceQQList(int ver);

    Observable<PrivateSchoolInfoRes> getPrivateSchoolInfo(String token);

    Observable<CSUnitCheckPointListRes> getUnitCheckPointList(String lesson_token, int phase_id);

    /**
     * Asynchronous counterpart of getIndex, narrowed by a subject id.
     */
    Observable<IndexRes> getIndexBySubject(int subjectId);

    Observable<GoodsBuyerCountRes> getGoodsBuyerCount(String token);

    Observable<CSWeiKeChapterListRes> getWeiKeChapterList(String lessons_token, int pid);

    /**
     * Synchronous, with an int goodsId where getGoodsGroupProductList takes an int sourceType;
     * both return GoodsGroupProductListRes.
     */
    GoodsGroupProductListRes getGoodsGroupProductListSync(int goodsId, String token);

    Observable<ArticleLiveClassRes> getArticleLiveClass(int intId);

    Observable<RecentLiveListRes> getUserRecentLiveList(String token);

    Observable<CSWeiKePartTaskListRes> getWeiKePartTaskList(String lessonToken, int unitId);

    Observable<LessonListRes> getStudyingLessonList(int subjectID, String token);

    Observable<UdbTokenRes> getUdbToken(String token);

    Observable<CSWeiKeKnowledgeCollectionListRes> getWeiKeKnowledgeCollectionList(String lesson_token, int lessonId);

    Observable<AppVersionTypeRes> getAppVersionType(String token);

    Observable<UserIntentionRes> getUserIntention(String token);

    /**
     * Returns the same SaveTaskRes as saveTaskProgress, but takes only the token and task id.
     */
    Observable<SaveTaskRes> saveStudyTask(String token, int taskId);

    Observable<DiscoverCourseRes> getDiscoverCourse(String token);

    Observable<BaseRes> addRecommendCourse(String lesson_token, int categoryId);

    Observable<CourseRes> getCourse(@NonNull String token);

    Observable<CheckPointDetailRes> getCheckPointDetail(String token, int checkPointId);

    Observable<AlreadySignUpCategoryRes> getAlreadySignUpCategory(String lesson_token);

    /**
     * Like getUserGoodsList, emits a List of database entities instead of a response wrapper.
     */
    Observable<List<DBEBook>> getEBooks(String token, long goodsId);

    Observable<SearchGoodsCategoryRes> getSearchGoodsCategory(String token);

    Observable<GetVideoLogRes> getVideoLog(String token, int planId);

    /**
     * Synchronous twin of getWeiKePartTaskList.
     */
    CSWeiKePartTaskListRes getWeiKePartTaskListSync(String lessonToken, int unitId);

    Observable<UserFeatureRes> getUserFeature(String lesson_token);

    Observable<OnlineTaskModel> getOnlineTaskModel(String lessonToken, int gradeId);

    /**
     * Synchronous twin of getChapterKnowledgeDownloadList.
     */
    CSChapterKnowledgeListDownloadListRes getChapterKnowledgeDownloadListSync(String token, int page_id);

    Observable<CourseRes> getRecommendCourse(String token);

    /**
     * The only method here that emits a bare String rather than a response object, so there is no
     * envelope to inspect.
     */
    Observable<String> getLiveWatchToken(String token, int liveId);

    @Retention(RetentionPolicy.SOURCE)
    @interface SaveType {}
}
