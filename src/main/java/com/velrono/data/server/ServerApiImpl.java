/*
 * Turns a small set of goods, order, address and receipt calls into parameter tables and sends
 * them through the shared HTTP client. It hands cart info, cart price, order creation, order
 * detail, receipt and address list and announcement calls to the kj api. Every local request
 * starts from getTokenParams, which takes a fresh base table holding the app id and adds the
 * token; buildUrl then joins the fixed server prefix to a path. The served Observable calls wrap
 * their work in fromCallable, so nothing is sent before subscription and any exception thrown
 * while building or sending arrives in onError. The few synchronous calls run at once on the
 * caller.
 */
package com.velrono.data.server;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.lorlanex.android.platform.server.BaseRes;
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
import com.zaltenex.android.hqdns.IHqHttp;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import rx.Observable;

/**
 * IServerApi over plain HTTP on the server given at construction; the calls that IKjApi also
 * offers go through it. Each Observable runs its request on the thread that subscribes. Only the
 * calls the app makes are served; any other call throws UnsupportedOperationException.
 */
public class ServerApiImpl extends AbsBaseApi implements IServerApi {

    /**
     * Prefix for every local request. buildUrl joins it to a path that already starts with a
     * slash, so a prefix ending in a slash would give a doubled slash: prefix S plus
     * /mobile/v2/order/cancel becomes S/mobile/v2/order/cancel.
     */
    private final String serverUrl;
    /**
     * Delegate for the forwarded calls and the object getKjApi returns. It is stored without a
     * null check, so a null here only shows up when a forwarding Observable is subscribed, as a
     * NullPointerException delivered to onError.
     */
    private final IKjApi kjApi;

    /**
     * Stores the prefix and the delegate; the app id goes to the base class so that getBaseParams
     * can put it into every request table.
     */
    public ServerApiImpl(IHqHttp hqHttp, String serverUrl, String appId, IKjApi kjApi) {
        // The app key is passed as null, so no table built here ever carries a key; only the app
        // id reaches requests.
        super(hqHttp, appId, null);
        this.serverUrl = serverUrl;
        this.kjApi = kjApi;
    }

    @Override
    public String buildUrl(@NonNull String path) {
        // The path is appended exactly as given, with no encoding or normalising; a null serverUrl
        // would give a url starting with the text null.
        return serverUrl + path;
    }

    /**
     * Every local request builds its table here. getBaseParams returns a new Hashtable on each
     * call, so adding keys never leaks into another request.
     */
    private Hashtable<String, String> getTokenParams(String token) {
        Hashtable<String, String> params = getBaseParams();
        // Hashtable rejects null values with a NullPointerException, so a missing token is left
        // out rather than sent; the request then carries only the app id.
        if (token != null) {
            // All local requests use this one key name for the token, so changing it affects every
            // one of them.
            params.put("zaltenex_token", token);
        }
        return params;
    }

    @Override
    public GoodsAreaRes getGoodsArea(int areaId, boolean flag, int type) {
        // Synchronous and unsupported: the exception is thrown on the caller's thread, because
        // there is no Observable to route it through.
        throw new UnsupportedOperationException();
    }

    /**
     * Runs at once on the caller's thread and sends only the token and goods_id; goodsType and
     * parentId are accepted but never added to the table.
     */
    @Override
    public GoodsRelativeRes getGoodsRelative(String token, int goodId, boolean goodsType, int parentId) {
        Hashtable<String, String> params = getTokenParams(token);
        // Every value in the table must be a String, so the int id goes in as its decimal text:
        // goodId 42 becomes "42".
        params.put("goods_id", String.valueOf(goodId));
        try {
            // hqHttp performs the request and maps the reply onto GoodsRelativeRes; it can throw a
            // checked exception, which is why the call sits in a try.
            return hqHttp.request(buildUrl("/mobile/v2/goods/relative"), params, GoodsRelativeRes.class);
        } catch (Exception e) {
            // The checked failure is rethrown unchecked with the original as its cause, so callers
            // see a RuntimeException and must use getCause to reach the HTTP error.
            throw new RuntimeException(e);
        }
    }

    @Override
    public LessonListRes getLessonListSync(int[] goodsId, String examId) {
        // Synchronous stub that throws before the goodsId array or examId is looked at, so null
        // arguments make no difference.
        throw new UnsupportedOperationException();
    }

    @Override
    public QuestionCollectResultRes collectQuestions(String lesson_token, String questionIds, int isCollect) {
        // Also synchronous; collecting and uncollecting both throw, whatever isCollect holds.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<VideoTagRes> getVideoTag(int goodsType) {
        // Unlike the served Observable calls, this one throws before any Observable is returned.
        // An error handler passed to subscribe never sees the exception, so any try must wrap the
        // call itself.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CourseQrCodeRes> getCourseQrCode(int type, int code) {
        // Throws for every type and code pair, and no table or url is built.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<HomeSpecialTopicRes> getHomeSpecialTopic(int size, int subjectId, int gradeId) {
        // Throws whatever size is asked for; a size of zero is not treated specially.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<ArticleRes> getArticleList(int schoolStatus, int goodsId, int siteId, int page) {
        // The paging arguments are never read, so page 1 and page 0 both end in the exception.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<HomeAdRes> getHomeAd(int gradeId, int subjectId, int pageSize, int phaseId, int moduleType, int terminal, int pageIndex) {
        // None of the seven filter arguments is read; the exception is raised before any of them
        // could be checked.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<EvaluateListRes> getEvaluateList(int productId, int categoryId, int goodsId, int gradeId, int productType, String lesson_token) {
        // The lesson_token is ignored and no getTokenParams table is created.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<SubmitEvaluateRes> submitEvaluate(int goodsId, int productId, int courseId, int lessonId, long userId, String content, int score, String token, String platform) {
        // Submitting an evaluation throws, so no content or score leaves the device through this
        // class.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<SubmitEvaluateRes> submitEvaluateDetail(int goodsId, int productId, int courseId, int lessonId, long userId, String content, int score, String token, String platform, int tagType, int source, String tags, int anonymous) {
        // The detailed variant, with tags and an anonymous flag, throws just as submitEvaluate
        // does.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<UserCouponBeanListRes> getUserCouponList(int useRemark, int page, int size, String token) {
        // Coupon listing throws regardless of useRemark or page; coupon ids reach a server here
        // only as arguments to createOrder and prepareOrder.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<LessonListWithLogModel> getLessonListWithLog(int page_id, int gradeId, int productType, String lesson_token, long free) {
        // Throws before any page is requested; free is never read.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<ProductGroupBeanListRes> getProductGroupList(int goodsId, int productId, long categoryId, int type, String lesson_token) {
        // Product group lookups throw before any id is used.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<StageOneTypeDataBeanRes> getStageOneTypeData(int terminalType, int correspondingType, long grade_id, String lesson_token) {
        // Throws; grade_id never reaches a request.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<MaterialDetailListRes> getMaterialDetailList(int goodsId, int materialId, String token) {
        // Material detail lists are not fetched; the lesson variant getLessonMaterialDetailList
        // throws as well.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<List<DBUserGoods>> getUserGoodsList(int page, int size, String token, long categoryId, int type, int status) {
        // No DBUserGoods list is returned; the call throws before the paging or status filters are
        // applied.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<BaseRes> saveGoodsLog(int type, long id, int status, String token) {
        // Throws instead of quietly ignoring the log, so a caller that does not catch the
        // exception stops at this call.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CourseGroupRes> getCourseGroup(int categoryId, String token, int type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<GoodsGroupDetailRes> getGoodsGroupDetail(int categoryId, String lesson_token, int gradeId, int productType, long program_id) {
        // Group detail throws before program_id or gradeId are read.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<PaperQuestionAnswerDetailListRes> getPaperQuestionAnswerDetails(int paperId, String token, int type, int goodsId, long... questionIds) {
        // The questionIds varargs are never touched, so passing none, one or many ids changes
        // nothing; the exception comes first.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<StudyGoodsCategoryListRes> getStudyGoodsCategoryList(int type, String token, long gradeId, long subjectId, int schoolStatus) {
        // Study goods categories are not fetched; all five filters are dropped.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<HomeworkListRes> getHomeworkListByIds(int lessonId, String token, long courseId, ArrayList<Long> homeworkIds) {
        // The ArrayList of homework ids is neither read nor copied, so an empty list throws just
        // as a full one does.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<LessonListWithLogModel> getCategoryLessonListWithLog(int categoryId, String lesson_token, long grade_id, boolean store, Long goods_id) {
        // The store flag and the boxed goods_id are ignored, so a null goods_id cannot cause an
        // unboxing error here; the unsupported exception comes first.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<PaperQuestionAnswerDetailListRes> getPaperQuestionAnswerDetailsByPaper(int type, String token, long paperId, long... questionIds) {
        // The by-paper variant throws like getPaperQuestionAnswerDetails above.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<PatternProductListRes> getPatternProductList(int site_id, String lesson_token, String account) {
        // Throws; the account string is never sent.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<GoodsGroupMultiSpecificationBeanRes> getGoodsGroupMultiSpecification(int parentId, String token, boolean needSalesSold, int categoryId) {
        // Defers to the synchronous variant inside fromCallable, so the RuntimeException it wraps
        // arrives in onError on subscription instead of reaching the caller.
        return Observable.fromCallable(() -> getGoodsGroupMultiSpecificationSync(parentId, token, needSalesSold, categoryId));
    }

    @Override
    public Observable<ExamSubscriptionInfoRes> getExamSubscriptionInfo(long courseId) {
        // Nothing is looked up for the course id; the exception is thrown at once.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<MaterialDetailListRes> getLessonMaterialDetailList(long lessonId, int goodsId, String token) {
        // Lesson material details throw, the same as getMaterialDetailList.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<LiveClassRes> getLiveClass(long id, long planId, int type, String platform) {
        // Throws; planId and platform are never used.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<BaseRes> submitReceipt(ReceiptSubmitBean receiptSubmitBean, String token) {
        // Forwards to the kj api with the arguments reordered so the token comes first; the
        // receipt bean is passed through as given.
        return Observable.fromCallable(() -> kjApi.submitReceipt(token, receiptSubmitBean));
    }

    @Override
    public Observable<BaseRes> updateAddress(UserAddressDetailBean addressBean, String token) {
        // Address edits throw while createAddress and getAddressList are served, so within this
        // class only adding and listing addresses reach a server.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CSCategoryTotalBeanListRes> getCSCategoryTotalList(String lesson_token) {
        // Throws even when given a valid lesson_token.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<PatternStudyListRes> getPatternStudyList(String lesson_token, int gradeId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CheckPointPhaseUnitListRes> getCheckPointPhaseUnitList(String token, int grade_id, int product_type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<KnowledgeDetailRes> getKnowledgeDetail(String lesson_token, int lessonId, int grade_id, int terminal) {
        // Throws; terminal and grade_id are never read.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CSLastLearnTaskBeanRes> getCSLastLearnTask(String token, int goodsId, int categoryId, int unitId, int type) {
        // Throws; getLastLearnUnitTask further down throws as well.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<SaveTaskRes> saveTaskProgress(String token, int taskId, int goodsId, int categoryId, int type, int status) {
        // Task progress is not saved; the status argument is never sent, whatever its value.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<PaperQuestionAnswerDetailListRes> getPaperQuestionAnswerDetailList(String token, int homeworkId, int type, int recordID, int gradeId, int envent_id, long lessonId, long classId, String status, int paperId, int goodsType, int checkpointId, int synchronous, boolean showAnswer, long... questionIDs) {
        // Takes fourteen fixed arguments plus varargs ids, and none of them is read before the
        // exception.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<PaperQuestionAnswerDetailListRes> getHomeworkAnswerDetailList(String token, int homeworkId, int type, int recordID, long lessonId, long classId, String status, int paperId, int gradeId, int envent_id, long product_id, long... questionIDs) {
        // Homework answer details throw, like the paper variants above.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<SubmitYunsishuAnswerRes> submitYunsishuAnswer(String token, int userId, int courseId, int lessonId, String homeworkId, long useTime, int savePaper, long paperId, long checkpointId, int goodsType) {
        // Answers are not submitted; useTime and savePaper never leave the caller.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<SubmitAnswerRes> submitPaperAnswer(String token, int userId, int courseId, int lessonId, String answerJson, Long useTime, Long paperId, Long checkpointId, Long goodsId) {
        // The boxed Long arguments are never unboxed, so a null useTime or paperId cannot raise a
        // NullPointerException ahead of the unsupported exception.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<SubmitYunsishuAnswerRes> submitYunsishuPaperAnswer(String token, int userId, int courseId, int lessonId, String answerJson, Long useTime, Long paperId, Long checkpointId, Long goodsId, int savePaper, int goodsType, long startTime, long endTime) {
        // Throws; startTime and endTime are never compared or sent.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<GoodsGroupRes> getGoodsGroupPage(String token, int mode, int sourceType, Integer subjectId, int pageIndex, int pageSize) {
        // A null boxed subjectId has no effect, because the page request throws before subjectId
        // is read.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<GoodsGroupRes> getGoodsGroupBySource(String token, int mode, int sourceType, Integer subjectId, Integer sourceId, int pageIndex, int pageSize) {
        // Throws; a null sourceId is harmless because it is never unboxed.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<BaseRes> reportRecord(String token, int type, int recordId, String token1) {
        // Both token arguments are ignored, and no report is sent.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<QuestionAddRes> addQuestion(String lesson_token, int first, int size, String categoryId, String sourceType, String taskTime) {
        // Throws; first and size are not used for paging.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CSProLiveProductRes> getCSProLiveProduct(String lesson_token, int status, long productId, int goodsId, int page_id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<SaveVideoLogRes> saveVideoLog(String lessonToken, int lessonId, long goodsId, int productId, int resourceType, long startTime, long endTime, int position, int duration, int status, long categoryId, String deviceId, int terminal, int source) {
        // Video progress is not saved through this class; position and duration never leave the
        // caller.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<SaveVideoLogRes> saveVideoLogWithPlayInfo(String lessonToken, int lessonId, long goodsId, int productId, int resourceType, long startTime, long endTime, int position, int duration, int status, long categoryId, String deviceId, int terminal, String playInfo, int gradeId, int exam_id, int source) {
        // Same as saveVideoLog with play info added; the exception is thrown before the playInfo
        // string is used.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CSProSubmitAnswerRes> submitCSProAnswer(String token, int type, long homeworkId, long courseId, long lessonId, int source, List<HomeworkAnswer> answers, int status, long time) {
        // The answer list is never iterated, so an empty list and a null list both end in the same
        // exception.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<SubmitAnswerRes> submitHomeworkAnswerByType(String token, int type, long homeworkId, long userId, long courseId, long courseLessonId, long questionId, List<HomeworkAnswer> answers, long time) {
        // Throws; questionId and time are not sent.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<TutorFeedbackRes> getTutorFeedback(String token, int gradeId, long lessonId, String productType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<TodayTotalTaskRes> getTodayTotalTask(String token, int type, String data) {
        // Throws; the data string is never parsed.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CreateOrderRes> createOrder(String token, int paymentChannelId, String cartItems, double orderAmount, String returnUrl, long discountPlanId, long discountCouponId, String cartFrom, LiveReferParams liveReferParams) {
        // Every argument, including cartFrom and liveReferParams, is forwarded to the kj api.
        // Because the call is deferred, the order is requested once per subscription, so
        // subscribing twice sends two requests.
        return Observable.fromCallable(() -> kjApi.createOrder(token, paymentChannelId, cartItems, orderAmount, returnUrl,
                discountPlanId, discountCouponId, cartFrom, liveReferParams));
    }

    @Override
    public Observable<BaseRes> prepareOrder(String token, String orderSn, int orderModel, int payType, long discountPlanId, long discountCouponId, long addressId, LiveReferParams liveReferParams) {
        // The table is built inside the callable, so each subscription builds a new one and sends
        // a new request; nothing happens before subscribe.
        return Observable.fromCallable(() -> {
            Hashtable<String, String> params = getTokenParams(token);
            // A null order number is left out because Hashtable cannot store null; the request
            // then goes without order_sn.
            if (orderSn != null) {
                params.put("order_sn", orderSn);
            }
            // The numbers below are always sent as text, zero included: discountCouponId 0 sends
            // discount_coupon_id "0" rather than leaving the key out.
            params.put("order_model", String.valueOf(orderModel));
            params.put("pay_type", String.valueOf(payType));
            params.put("discount_plan_id", String.valueOf(discountPlanId));
            params.put("discount_coupon_id", String.valueOf(discountCouponId));
            params.put("address_id", String.valueOf(addressId));
            // liveReferParams is not put in the table, so only the fields above, the app id and
            // the token reach the prepare path.
            return hqHttp.request(buildUrl("/mobile/v2/order/prepare"), params, BaseRes.class);
        });
    }

    @Override
    public Observable<BaseRes> cancelOrder(String token, long orderId) {
        // Besides the token and app id, only the order id is sent: orderId 1001 goes as order_id
        // "1001".
        return Observable.fromCallable(() -> {
            Hashtable<String, String> params = getTokenParams(token);
            params.put("order_id", String.valueOf(orderId));
            return hqHttp.request(buildUrl("/mobile/v2/order/cancel"), params, BaseRes.class);
        });
    }

    @Override
    public Observable<BaseRes> modifyOrderAddress(String token, long orderId, long addressId) {
        // Both ids are always sent as text, so an addressId of zero is sent as "0" rather than
        // dropped.
        return Observable.fromCallable(() -> {
            Hashtable<String, String> params = getTokenParams(token);
            params.put("order_id", String.valueOf(orderId));
            params.put("address_id", String.valueOf(addressId));
            return hqHttp.request(buildUrl("/mobile/v2/order/modify_address"), params, BaseRes.class);
        });
    }

    @Override
    public Observable<DateCalendarPrivateTaskRes> getDateCalendarPrivateTask(String token, int service_id, String dateTime, long grade_id, long selected_category_id, int flag) {
        // Throws for any date string; its format is never checked.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CartGroupInfoRes> getCartGroupInfo(String lesson_token, int categoryId, String cartFrom, LiveReferParams liveReferParams) {
        // Passed to the kj api inside fromCallable, so cart info is requested on subscription with
        // the same four arguments.
        return Observable.fromCallable(() -> kjApi.getCartGroupInfo(lesson_token, categoryId, cartFrom, liveReferParams));
    }

    @Override
    public Observable<PrivateSchoolTaskRes> getPrivateSchoolTask(String token, int serviceId, String date, String type) {
        // Throws for any date and type.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<BaseRes> submitScanKey(String token, long scanKey) {
        // The long scan key is not sent anywhere; the call throws at once.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<HomeworkListRes> getHomeworkList(String token, long lessonId, int type, String mode, Integer first, Integer second) {
        // The boxed first and second may be null without effect, because they are never unboxed.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<BaseRes> saveGoodsRecord(String token, long goodsId, long categoryId) {
        // Nothing is saved; goodsId and categoryId are dropped.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<RecentLiveListRes> getRecentLiveList(String token, long page, long limit, int status) {
        // Throws; page and limit are never checked.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<SubmitAnswerRes> submitHomeworkAnswer(String lesson_token, long homeworkId, long userId, long courseId, long courseLessonId, List<HomeworkAnswer> answers, long time) {
        // Homework answers are not submitted; the answer list is not read.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<HomeworkListRes> getPaperHomeworkList(String lesson_token, long homeworkId, long classId, long paperId, String mode, Integer first, Integer second, long... LessonId) {
        // Neither the LessonId varargs nor the boxed paging values are read before the exception.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<HomeworkListRes> getLessonHomeworkList(String lesson_token, long homeworkId, long classId, long... lessonIds) {
        // Throws before the lessonIds varargs are read.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<BaseRes> reportGoodsAction(String token, long goodsId, String action) {
        // Throws; the action string is ignored.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<PayUrlRes> getPayUrl(String token, long orderId, String orderCode, int payType, double amount, String returnUrl, String productName, int fromId, String trackInfo) {
        // No payment url is fetched here, even though createOrder and prepareOrder are served.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CartGroupPriceRes> getCartGroupPrice(String lesson_token, long mixedGroupId, String cartGroupId, String cartFrom, long cartGrouoProductId) {
        // All five arguments go to the kj api unchanged, with nothing added, once the Observable
        // is subscribed.
        return Observable.fromCallable(() -> kjApi.getCartGroupPrice(lesson_token, mixedGroupId, cartGroupId, cartFrom, cartGrouoProductId));
    }

    @Override
    public Observable<BaseRes> submitFeedback(String token, long goodsId, String content, String contact, String images, String type) {
        // Nothing is sent, including the images and contact; the exception is immediate.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<HomeworkErrorRes> getHomeworkError(String token, Long id) {
        // A null boxed id is harmless here, because nothing is unboxed before the exception.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<OrderInfoRes> getOrderInfo(String lesson_token, String rvFenqiId) {
        // Throws; rvFenqiId is never sent.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<AvailableCouponListRes> getAvailableCouponList(String token, String cartItems, double orderAmount, String cartItemsGoodsId) {
        // Throws; orderAmount is never compared or sent.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<BaseRes> submitSignUp(String token, String mobile, int goods_id, int category_id, long exam_student_id, long phase_id, long exam_id, LiveReferParams liveReferParams) {
        // Sign-up data such as the mobile number is not sent; the exception comes first.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<FreeGoodsOrderBeanRes> createFreeGoodsOrder(String token, String cartItems, String cartFrom, int productId, LiveReferParams liveReferParams) {
        // Only the token, cart_items and product_id are sent; cartFrom and liveReferParams are
        // accepted but never put in the table.
        return Observable.fromCallable(() -> {
            Hashtable<String, String> params = getTokenParams(token);
            // cartItems is put without a null check, so a null value makes Hashtable throw a
            // NullPointerException inside the callable, which the subscriber receives in onError.
            params.put("cart_items", cartItems);
            params.put("product_id", String.valueOf(productId));
            return hqHttp.request(buildUrl("/mobile/v2/order/free"), params, FreeGoodsOrderBeanRes.class);
        });
    }

    @Override
    public Observable<ShareKeyRes> getShareKey(String token, String url, String title, String content, String imageUrl, int type) {
        // Throws; the url, title and image are never sent.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<AgreementSignRes> signAgreement(String token, String signature, String signTime, String studentName, String sex, String idNumber, String agreementId) {
        // Signing data such as the id number is never sent; the call throws before any argument is
        // read.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<HomeworkIdsRes> getHomeworkIds(String lesson_token, int... lesson_ids) {
        // Throws before the lesson_ids varargs are read, so zero ids behave the same as many.
        throw new UnsupportedOperationException();
    }

    @Override
    public LessonListWithLogModel getLessonListWithLogSync(int page_id, int gradeId, int productType, String lesson_token, long free) {
        // The synchronous counterpart of getLessonListWithLog, also unsupported; it throws on the
        // calling thread.
        throw new UnsupportedOperationException();
    }

    /**
     * Synchronous and declared to throw Exception, so, unlike getGoodsRelative, a failure from
     * hqHttp reaches the caller unwrapped.
     */
    @Override
    public GoodsPintuanChildGoodsRes getPintuanChildGoods(String lesson_token, int parentId) throws Exception {
        Hashtable<String, String> params = getTokenParams(lesson_token);
        // parent_id is sent as decimal text, so parentId 7 becomes "7".
        params.put("parent_id", String.valueOf(parentId));
        return hqHttp.request(buildUrl("/mobile/v2/goods/pintuan"), params, GoodsPintuanChildGoodsRes.class);
    }

    /**
     * Called directly or through getGoodsGroupMultiSpecification. Only the token and parent_id are
     * sent, so needSalesSold and categoryId have no effect on the request.
     */
    @Override
    public GoodsGroupMultiSpecificationBeanRes getGoodsGroupMultiSpecificationSync(int parentId, String token, boolean needSalesSold, int categoryId) {
        Hashtable<String, String> params = getTokenParams(token);
        params.put("parent_id", String.valueOf(parentId));
        try {
            return hqHttp.request(buildUrl("/mobile/v2/goods/spec"), params, GoodsGroupMultiSpecificationBeanRes.class);
        } catch (Exception e) {
            // Wrapping keeps the signature free of checked exceptions; through the Observable
            // wrapper, this RuntimeException becomes an onError event.
            throw new RuntimeException(e);
        }
    }

    @Override
    public Observable<NewBannerRes> getNewBanner(int position) {
        // Throws for every position.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<HomeBannerRes> getHomeBanner(int schoolStatus, int goodsId, int localGoods) {
        // All three banner filters are ignored, and the call throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<UserOrderBeanListRes> getUserOrderList(int status, int page, int size, String token) {
        // Order lists cannot be fetched here, though getOrderDetail is forwarded to the kj api.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CourseServiceBeanRes> getCourseService(int goods_id, int category_id, long service_id, int examId, String lesson_token) {
        // Throws; service_id and examId are not used.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<RecordSynPlayLogListRes> getRecordSynPlayLogList(int page, int size, String lesson_token) {
        // Throws for any page and size.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<UserTotalExpiredGoodsModel> getUserTotalExpiredGoods(int page, int size, String token, int type, int status) {
        // Throws; the type and status filters never reach a request.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<BaseRes> saveLessonLog(int type, long id, int status, String token) {
        // Nothing is saved; type, id and status are dropped.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<MaterialLessonDetailRes> getMaterialLessonDetail(int usrGoodsId, String token) {
        // Throws; usrGoodsId is never read.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<SpecialGoodsListRes> getSpecialGoodsList(int specialId, String token, int page, int size) {
        // Throws; specialId is not sent.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<LastLearnUnitTaskRes> getLastLearnUnitTask(int goodsId, String date, String lesson_token) {
        // Throws; the date string is never parsed.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<QuestionDetailRes> getQuestionDetail(long questionId) {
        // Throws for every question id, zero and negative ones included.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<BaseRes> submitActivity(long activityId, String token) {
        // Throws; activityId is not sent.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CreateAddressRes> createAddress(UserAddressDetailBean addressBean, String token) {
        // Needs a non-null addressBean and non-null name, mobile and address. Each is put without
        // a check, so a null makes the callable throw a NullPointerException, which is delivered
        // to onError.
        return Observable.fromCallable(() -> {
            Hashtable<String, String> params = getTokenParams(token);
            params.put("name", addressBean.name);
            params.put("mobile", addressBean.mobile);
            params.put("address", addressBean.address);
            // Only addressDetail is optional; when it is null, it is left out of the table.
            if (addressBean.addressDetail != null) {
                params.put("address_detail", addressBean.addressDetail);
            }
            return hqHttp.request(buildUrl("/mobile/v2/user/address_create"), params, CreateAddressRes.class);
        });
    }

    @Override
    public Observable<LiveClassRes> getLiveClassList(String lessonToken) {
        // Throws; lessonToken is never read.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<BaseRes> updateGoodsStatus(String token, int goodsId, int status) {
        // Throws; the status never reaches a request.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<AgreementListRes> getAgreementList(String token, int exampStudentId, int goodsId, int classId) {
        // Throws; getAgreementListByGoods throws as well.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<QuestionListRes> getQuestionList(String token, int page, int size, int checkpointId, int subjectId) {
        // Throws before page, size or checkpointId are used.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<RecentTaskRes> getRecentTask(String token, int serviceType, int schoolStatus, int subjectId, int categoryId, int page, String filterType) {
        // Throws; filterType is not parsed.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<PaperQuestionAnswerDetailListRes> getPaperAnswerDetailList(String token, int homeworkId, int type, int recordID, long lessonId, long classId, String status, int paperId, int gradeId, int envent_id, long product_id, long... questionIDs) {
        // Has the same shape as getHomeworkAnswerDetailList and likewise throws before any id is
        // read.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<PhaseDetailRes> getPhaseDetail(String lesson_token, int schoolStatus, int phaseId, String date) {
        // Throws for any date.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CSProTodayLiveRes> getCSProTodayLive(String lesson_token, int status, long productId, int goodsId, int page_id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<PhaseRes> getPhaseList(String token, int gradeId, String platforms) {
        // Throws; the platforms string is neither split nor sent.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<OrderDetailRes> getOrderDetail(String lesson_token, long goodsId) {
        // Forwarded to the kj api on subscription; none of this class's own tables is used.
        return Observable.fromCallable(() -> kjApi.getOrderDetail(lesson_token, goodsId));
    }

    @Override
    public Observable<SubmitSubscribeExamRes> submitSubscribeExam(String lesson_token, long courseId, long examId, int departmentId) {
        // Nothing is submitted; departmentId is dropped.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<VideoLogBatchUploadRes> uploadVideoLogs(String token, String logs) {
        // Batched logs are not uploaded; the logs string is dropped along with the exception.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<DayTotalTasksRes> getDayTotalTasks(String token, String date, int type) {
        // Throws for any date and type.
        throw new UnsupportedOperationException();
    }

    @Override
    public IndexRes getIndex() {
        // Synchronous and unsupported; it throws straight to the caller, with no Observable
        // involved.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<ExamTimeRes> getExamTime(int subjectId) {
        // Throws for every subjectId.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<GoodsListRes> getGoodsList(int subjectId, int gradeId, int productType) {
        // Throws before subjectId, gradeId or productType are read.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<GoodsGroupRes> getGoodsGroupByCategory(int categoryId, int page, int size, String token) {
        // Throws for any page and size.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<ExamServiceModel> getExamService(int goodsId, int categoryId, long serviceId, int examId, String lesson_token) {
        // Throws; getCourseService throws as well.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<BaseRes> saveCourseLog(int type, long id, int status, String token) {
        // Nothing is saved; saveGoodsLog, saveLessonLog and saveStudyLog throw too.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<BaseRes> reportCategory(int categoryId, String token) {
        // Throws; categoryId is not sent.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<ReceiptDetailBeanRes> getReceiptDetail(long logId, String token) {
        // Forwarded to the kj api in the same argument order as here.
        return Observable.fromCallable(() -> kjApi.getReceiptDetail(logId, token));
    }

    @Override
    public Observable<UserAddressDetailListRes> getAddressList(String token) {
        // Delegates to the kj api's user address list method, which is called only once the
        // Observable is subscribed.
        return Observable.fromCallable(() -> kjApi.getUserAddressList(token));
    }

    @Override
    public Observable<CheckPointLessonWeiKeTaskRes> getCheckPointLessonWeiKeTask(String token, int grade_id, int product_type) {
        // Throws; grade_id and product_type are unused.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CSWeiKeTaskInfoRes> getCSWeiKeTaskInfo(String lesson_token, int goodsId, int categoryId, int unitId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<GoodsGroupRes> getGoodsGroupByService(String token, int serviceId, int schoolStatus, int subjectId, int categoryId) {
        // Throws, like its synchronous twin getGoodsGroupByServiceSync below.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<StageDataBeanRes> getStageData(String token, int pageId, String productType) {
        // Throws; productType is never read.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<InvoiceDictTypeRes> getInvoiceDictType(String token, long goodsId) {
        // Throws, even though submitReceipt and getReceiptDetail are forwarded.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<LessonDetailModel> getLessonDetail(String lesson_token, long goods_id, long lesson_id, int terminal) {
        // Throws; getRecordLessonDetail throws as well.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<BaseRes> reportTrackInfo(String token, String trackInfo) {
        // Nothing is reported; the trackInfo string is dropped along with the exception.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CSCategoryPhaseListBeanRes> getCSCategoryPhaseList(String lesson_token, String scyhoolStatus, int schollStaus) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CheckAuthorityRes> checkAuthority(int type, String sid) {
        // No check is made here; the sid string is never sent.
        throw new UnsupportedOperationException();
    }

    @Override
    public GoodsGroupRes getGoodsGroupByServiceSync(String token, int serviceId, int schoolStatus, int subjectId, int categoryId) {
        // Synchronous and unsupported; the exception reaches the caller's thread directly.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<SearchHotKeywordRes> getSearchHotKeyword() {
        // Throws; the call takes no arguments to check.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<GiftCouponBeanRes> getGiftCoupon(int type) {
        // Throws for every type.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<GoodsEvaluateListRes> getGoodsEvaluateList(int sourceType, int id, int productId) {
        // Throws, like getGoodsEvaluateListSync further down.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<MaterialGroupBeanListRes> getMaterialGroupList(int goodsId, int page, int size, String token) {
        // Throws for any goodsId, page and size.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<BaseRes> saveStudyLog(int type, long id, int status, String token) {
        // Nothing is saved; saveGoodsLog and saveCourseLog throw too.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<BaseRes> selectCategory(int categoryId, String lesson_token) {
        // Nothing is reported; the lesson_token is ignored.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<BaseRes> reportGoods(long goodsId, String token) {
        // Throws; goodsId is not sent.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<UserSignStatusRes> getUserSignStatus(String lesson_token) {
        // Throws; the lesson_token is unused.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CSChapterKnowledgeListDownloadListRes> getChapterKnowledgeDownloadList(String token, int page_id) {
        // Throws; the synchronous getChapterKnowledgeDownloadListSync near the end does the same.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<AgreementListRes> getAgreementListByGoods(String token, int goodsId, int classId) {
        // Throws; classId is never read.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<HomeLiveListRes> getHomeLiveList(String token, int num, int sourceType, int subjectId) {
        // Throws whatever num is asked for.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<PrivateSchoolTeacherRes> getPrivateSchoolTeacher(String token, String date) {
        // Throws for any date string.
        throw new UnsupportedOperationException();
    }

    @Override
    public TrivalRes getTrival(int goodsId, int errorChecked, int lastGoodsId) {
        // Synchronous; all three goods arguments are ignored and the exception propagates to the
        // caller.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CategoryGroupRes> getCategoryGroup() {
        // Throws, and no request is made.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<NewLessonListRes> getNewLessonList(int goodId) {
        // Throws for every goodId.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<ProductSpecTypeBeanListRes> getProductSpecTypeList(int parentId, int siteId, int period, String lesson_token) {
        // Throws; period and siteId are not read.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<GoodsDetailInfoRes> getGoodsDetailInfo(int mode, long goodsId, int sourceType, String token) {
        // Only the token and goods_id are sent; mode and sourceType are accepted but never reach
        // the table.
        return Observable.fromCallable(() -> {
            Hashtable<String, String> params = getTokenParams(token);
            // The long id is sent as full decimal text, with no int narrowing: 123456789012 stays
            // "123456789012".
            params.put("goods_id", String.valueOf(goodsId));
            return hqHttp.request(buildUrl("/mobile/v2/goods/detail"), params, GoodsDetailInfoRes.class);
        });
    }

    @Override
    public Observable<GoodsGroupProductListRes> getGoodsGroupProductList(int sourceType, String token) {
        // Throws; the synchronous getGoodsGroupProductListSync does as well.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<LastUserGoodsVideoLogRes> getLastUserGoodsVideoLog(String lesson_token) {
        // Throws; the lesson_token is never sent.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<HomePageActivityRes> getHomePageActivity(String token, int topNum) {
        // Throws for any topNum.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<StudyPlanRes> getStudyPlan(String token, int sourceType, int sourceId) {
        // Throws; sourceId is not read.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<AppListRes> getAppList(String token, int sourceType, int pageSize, int categoryId) {
        // Throws for any pageSize.
        throw new UnsupportedOperationException();
    }

    @Override
    public GoodsEvaluateListRes getGoodsEvaluateListSync(int sourceType, int subjectId, int productId) {
        // Synchronous; throws on the caller's thread for any sourceType.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<AppCategoryRes> getAppCategory() {
        // Throws, and no request is made.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<GoodsAllScheduleRes> getGoodsAllSchedule(int goodsId) {
        // Throws for every goodsId.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CloudStudyReportBeanListRes> getCloudStudyReportList(int type, String token) {
        // Throws; type is ignored.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<UserAnnounceRes> getUserAnnounce(String token) {
        // No parameter table is built here; the token goes straight to the kj api on subscription.
        return Observable.fromCallable(() -> kjApi.getUserAnnounce(token));
    }

    @Override
    public Observable<BooleanRes> checkDevelopment(String lesson_token, int developmentId) {
        // Throws; developmentId is not sent.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<NewBannerRes> getNewBannerByParent(String token, int parentId, int productType) {
        // Throws, like getNewBanner above.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<TaskFinishBatchUploadRes> uploadFinishedTasks(String token, String record_tasks) {
        // Throws; the record_tasks string is neither parsed nor sent.
        throw new UnsupportedOperationException();
    }

    @Override
    public IKjApi getKjApi() {
        // Returns the delegate given at construction, so callers share the same object that the
        // forwarding methods use.
        return kjApi;
    }

    @Override
    public Observable<GoodsDetailRes> getGoodsDetail(int subjectId) {
        // Throws, while getGoodsDetailInfo above is served.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<TabScheduleLiveDetailListRes> getTabScheduleLiveDetailList(int goodsId, String token) {
        // Throws; goodsId is not read.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<SubscribeExamInfoRes> getSubscribeExamInfo(String lesson_token) {
        // Throws; the lesson_token is unused.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<AgreementDetailRes> getAgreementDetail(String lesson_token, int agreementId) {
        // Throws for any agreementId.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<ActivityRes> getActivity() {
        // Throws; the call takes no arguments.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CategoryRes> getCategory() {
        // Throws, and no request is made.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<ShareInfoRes> getShareInfo(String url, String end_time) {
        // Throws; url and end_time are never read.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<UserInfoRes> getUserInfo(String token) {
        // Nothing is fetched here, even with a valid token.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<PreListenListRes> getPreListenList(int goodsType) {
        // Throws for every goodsType.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<StudyReportBeanRes> getStudyReport(int homeworkId, String token) {
        // Throws; homeworkId is not sent.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CourseFrgRecentTaskRes> getCourseFrgRecentTask(String token) {
        // Throws; the token is dropped.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<OnlineTaskRes> getOnlineTask(String token, int schoolStatus) {
        // Throws for any schoolStatus.
        throw new UnsupportedOperationException();
    }

    @Override
    public LessonDetailRes getRecordLessonDetail(String lesson_token, int lessonId, int terminal) {
        // Synchronous and unsupported; it throws directly rather than returning null.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<ServiceQQListRes> getServiceQQList(int ver) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<PrivateSchoolInfoRes> getPrivateSchoolInfo(String token) {
        // Throws; the token is unused.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CSUnitCheckPointListRes> getUnitCheckPointList(String lesson_token, int phase_id) {
        // Throws for any phase_id.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<IndexRes> getIndexBySubject(int subjectId) {
        // Throws, like the synchronous getIndex.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<GoodsBuyerCountRes> getGoodsBuyerCount(String token) {
        // Throws; no goods id is taken at all.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CSWeiKeChapterListRes> getWeiKeChapterList(String lessons_token, int pid) {
        throw new UnsupportedOperationException();
    }

    @Override
    public GoodsGroupProductListRes getGoodsGroupProductListSync(int goodsId, String token) {
        // Synchronous and unsupported; its Observable form, getGoodsGroupProductList, throws too.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<ArticleLiveClassRes> getArticleLiveClass(int intId) {
        // Throws for any intId.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<RecentLiveListRes> getUserRecentLiveList(String token) {
        // Throws; getRecentLiveList throws as well.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CSWeiKePartTaskListRes> getWeiKePartTaskList(String lessonToken, int unitId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<LessonListRes> getStudyingLessonList(int subjectID, String token) {
        // Throws for every subjectID.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<UdbTokenRes> getUdbToken(String token) {
        // No exchange is made here; the given token is never read.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CSWeiKeKnowledgeCollectionListRes> getWeiKeKnowledgeCollectionList(String lesson_token, int lessonId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<AppVersionTypeRes> getAppVersionType(String token) {
        // Throws; the token is not sent.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<UserIntentionRes> getUserIntention(String token) {
        // Throws without making a request.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<SaveTaskRes> saveStudyTask(String token, int taskId) {
        // Throws, like saveTaskProgress; no task id is recorded.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<DiscoverCourseRes> getDiscoverCourse(String token) {
        // Throws; getRecommendCourse near the end throws as well.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<BaseRes> addRecommendCourse(String lesson_token, int categoryId) {
        // Nothing is added; categoryId is dropped.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CourseRes> getCourse(String token) {
        // Throws; the token is unused.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CheckPointDetailRes> getCheckPointDetail(String token, int checkPointId) {
        // Throws for any checkPointId.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<AlreadySignUpCategoryRes> getAlreadySignUpCategory(String lesson_token) {
        // Throws; the lesson_token is never read.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<List<DBEBook>> getEBooks(String token, long goodsId) {
        // No DBEBook list is built or returned; the call throws at once.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<SearchGoodsCategoryRes> getSearchGoodsCategory(String token) {
        // Throws, and no request is made.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<GetVideoLogRes> getVideoLog(String token, int planId) {
        // Throws for any planId.
        throw new UnsupportedOperationException();
    }

    @Override
    public CSWeiKePartTaskListRes getWeiKePartTaskListSync(String lessonToken, int unitId) {
        // The synchronous form of getWeiKePartTaskList, also unsupported; it throws on the
        // caller's thread.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<UserFeatureRes> getUserFeature(String lesson_token) {
        // Throws; the lesson_token is unused.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<OnlineTaskModel> getOnlineTaskModel(String lessonToken, int gradeId) {
        // Throws; gradeId is not read.
        throw new UnsupportedOperationException();
    }

    @Override
    public CSChapterKnowledgeListDownloadListRes getChapterKnowledgeDownloadListSync(String token, int page_id) {
        // The synchronous form of getChapterKnowledgeDownloadList, unsupported like its Observable
        // twin.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<CourseRes> getRecommendCourse(String token) {
        // Throws, like getCourse.
        throw new UnsupportedOperationException();
    }

    @Override
    public Observable<String> getLiveWatchToken(String token, int liveId) {
        // No watch token string is fetched for any liveId; the call throws immediately.
        throw new UnsupportedOperationException();
    }
}
