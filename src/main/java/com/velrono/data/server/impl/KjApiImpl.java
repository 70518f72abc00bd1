/*
 * Builds form parameters for a few account, cart, order and receipt requests and hands them to the
 * platform HTTP client. Each served call starts from getTokenParams, which takes the base
 * parameters from AbsBaseApi and adds the token, and then adds its own keys, skipping null strings
 * through putIfNotNull. It finishes by calling hqHttp.request with buildUrl(path) and the response
 * class to parse into. The only instance state is the final serverUrl, and each call builds its
 * own parameter table, so the calls need no particular order.
 */
package com.velrono.data.server.impl;

import androidx.annotation.NonNull;
import com.lorlanex.android.platform.server.BaseRes;
import com.velrono.data.server.AbsBaseApi;
import com.velrono.data.server.cspro.response.CSProLiveProductRes;
import com.velrono.data.server.cspro.response.CSProPaperSubmitResultRes;
import com.velrono.data.server.cspro.response.CSProSubmitAnswerRes;
import com.velrono.data.server.cspro.response.CSProTodayLiveRes;
import com.velrono.data.server.discover.response.GoodsAreaRes;
import com.velrono.data.server.entity.GoodsBuyerCountRes;
import com.velrono.data.server.entity.ReceiptSubmitBean;
import com.velrono.data.server.entity.UserAddressDetailBean;
import com.velrono.data.server.goodsdetail.entity.LiveReferParams;
import com.velrono.data.server.goodsdetail.response.GoodsAllScheduleRes;
import com.velrono.data.server.goodsdetail.response.GoodsPintuanChildGoodsRes;
import com.velrono.data.server.goodsdetail.response.GoodsRelativeRes;
import com.velrono.data.server.material.response.MaterialDetailListRes;
import com.velrono.data.server.material.response.MaterialGroupBeanListRes;
import com.velrono.data.server.material.response.MaterialLessonDetailRes;
import com.velrono.data.server.response.AgreementDetailRes;
import com.velrono.data.server.response.AgreementListRes;
import com.velrono.data.server.response.AgreementSignRes;
import com.velrono.data.server.response.AlreadySignUpCategoryRes;
import com.velrono.data.server.response.AppCategoryRes;
import com.velrono.data.server.response.AppListRes;
import com.velrono.data.server.response.AppVersionTypeRes;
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
import com.velrono.data.server.response.EBookListRes;
import com.velrono.data.server.response.EvaluateListRes;
import com.velrono.data.server.response.ExamSubscriptionInfoRes;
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
import com.velrono.data.server.response.GoodsGroupsRes;
import com.velrono.data.server.response.GoodsListRes;
import com.velrono.data.server.response.GoodsUserBuyListRes;
import com.velrono.data.server.response.HomeAdRes;
import com.velrono.data.server.response.HomeLiveListRes;
import com.velrono.data.server.response.HomePageActivityRes;
import com.velrono.data.server.response.HomeSpecialTopicRes;
import com.velrono.data.server.response.HomeworkErrorRes;
import com.velrono.data.server.response.HomeworkIdsRes;
import com.velrono.data.server.response.HomeworkListRes;
import com.velrono.data.server.response.InnerMaterialRes;
import com.velrono.data.server.response.InvoiceDictTypeRes;
import com.velrono.data.server.response.KnowledgeDetailRes;
import com.velrono.data.server.response.LastLearnUnitTaskRes;
import com.velrono.data.server.response.LastUserGoodsVideoLogRes;
import com.velrono.data.server.response.LessonAllListRes;
import com.velrono.data.server.response.LessonDetailRes;
import com.velrono.data.server.response.LessonListRes;
import com.velrono.data.server.response.LiveClassRes;
import com.velrono.data.server.response.NewBannerRes;
import com.velrono.data.server.response.NewLessonListRes;
import com.velrono.data.server.response.OnlineTaskRes;
import com.velrono.data.server.response.OrderDetailRes;
import com.velrono.data.server.response.OrderInfoRes;
import com.velrono.data.server.response.PaperAnswerInfoRes;
import com.velrono.data.server.response.PaperContentRes;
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
import com.velrono.data.server.response.QuestionAnswerDetailRes;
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
import com.velrono.data.server.response.SubmitResultRes;
import com.velrono.data.server.response.SubmitSubscribeExamRes;
import com.velrono.data.server.response.SubscribeExamInfoRes;
import com.velrono.data.server.response.TabScheduleLiveDetailListRes;
import com.velrono.data.server.response.TaskFinishBatchUploadRes;
import com.velrono.data.server.response.TodayTotalTaskRes;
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
import java.util.Hashtable;

/**
 * IKjApi over plain HTTP on the server given at construction. Only the calls the app makes are
 * served; any other call throws UnsupportedOperationException.
 */
public class KjApiImpl extends AbsBaseApi implements IKjApi {

    /**
     * Base of every request URL. buildUrl prepends it unchanged, and every served path begins with
     * a slash, so a base ending in a slash produces a double slash.
     */
    private final String serverUrl;

    /**
     * serverUrl stays here for buildUrl, while hqHttp and appId go to AbsBaseApi; the served
     * methods then reach the client through the inherited hqHttp field.
     */
    public KjApiImpl(IHqHttp hqHttp, String serverUrl, String appId) {
        super(hqHttp, appId, null);
        this.serverUrl = serverUrl;
    }

    /**
     * Plain concatenation with no encoding and no separator check. A base of A and the path
     * /mobile/v2/order/detail give A/mobile/v2/order/detail, and a null serverUrl gives the text
     * null followed by the path.
     */
    @Override
    public String buildUrl(@NonNull String path) {
        return serverUrl + path;
    }

    /**
     * Starting point of every served request. The token goes under zaltenex_token only when it is
     * non-null, so a null token sends the request without that key instead of failing, while an
     * empty token is still sent. Callers then add their own keys to the returned table.
     */
    private Hashtable<String, String> getTokenParams(String token) {
        Hashtable<String, String> params = getBaseParams();
        putIfNotNull(params, "zaltenex_token", token);
        return params;
    }

    /**
     * Needed because Hashtable throws NullPointerException on a null value, so optional strings
     * are dropped from the request rather than aborting it. An empty string is not null and is
     * still put, and a repeated key overwrites the earlier value.
     */
    private static void putIfNotNull(Hashtable<String, String> params, String key, String value) {
        if (value != null) {
            params.put(key, value);
        }
    }

    /**
     * Null params add nothing. Otherwise each of the four refer_* values is checked on its own, so
     * params holding only a lesson id and name send just refer_lesson_id and refer_lesson_name.
     * Used by getCartGroupInfo and createOrder.
     */
    private static void putReferParams(Hashtable<String, String> params, LiveReferParams referParams) {
        if (referParams != null) {
            putIfNotNull(params, "refer_lesson_id", referParams.getLessonId());
            putIfNotNull(params, "refer_lesson_name", referParams.getLessonName());
            putIfNotNull(params, "refer_class_id", referParams.getClassId());
            putIfNotNull(params, "refer_class_name", referParams.getClassName());
        }
    }

    /**
     * From here to getCSProTodayLive, each body throws before reading any argument, so nothing is
     * validated and no request is sent. UnsupportedOperationException is unchecked, so a caller's
     * catch (Exception) around these calls receives it just as it would a failure from
     * hqHttp.request.
     */
    @Override
    public PaperContentRes getPaperContent(int objectId, String tokenId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public PaperAnswerInfoRes getPaperUserAnswer(int paperId, String tokenId, int objectType, int source) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public CSProPaperSubmitResultRes submitCSProPaper(String tokenId, int source, int paperId, int paperType, long startTime, long endTime, String answerList, int needFeedback, long productId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public CSProSubmitAnswerRes submitCSProAnswer(String token, int source, long paperId, long startTime, long endTime, int paperType, String answerList, int needFeedback, long productId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public CSProLiveProductRes getCSProLiveProduct(String token, int objectId, long categoryId, int from, int rows) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public CSProTodayLiveRes getCSProTodayLive(String token, int objectId, long categoryId, int from, int rows) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * The goods detail, list, area and group listing calls down to getUserBuyGoodsList send
     * nothing. Goods-group data reaches the server from this class only through getCartGroupPrice,
     * getCartGroupInfo and createOrder.
     */
    @Override
    public GoodsDetailRes getGoodsDetail(int goodsId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public GoodsListRes getGoodsList(int categoryId, int from, int rows) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public GoodsAreaRes getGoodsArea(int groupID, boolean isUpgrade, int upgradeId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public GoodsGroupRes getGoodsGroupList(String token, int objType, int proge_level, Integer lesson_type, Integer fromType, int from, int rows) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public GoodsGroupRes getGoodsGroupListByCategory(String token, int proge_level, Integer lesson_type, int from, int rows) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public GoodsGroupProductListRes getGoodsGroupProductList(int groupId, String token) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public GoodsUserBuyListRes getUserBuyGoodsList(int goods_class, int proge_level, String token, int from, int rows) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * Homework, private school and lesson queries. Boxed parameters such as lessonId, task_id and
     * gid are never unboxed, so passing null for them raises no NullPointerException before the
     * unsupported-operation exception.
     */
    @Override
    public HomeworkErrorRes getErrorQuestionList(String token, Long lessonId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public PrivateSchoolTaskRes getPrivateSchoolTasks(String token, int catagory_id, String dateStr, String classes) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public LessonDetailRes getLessonDetail(String token, long lid, Integer task_id) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public LessonDetailRes getLessonDetailWithSection(String token, long lid, Integer task_id, Integer section) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public LessonAllListRes getAllLessonListDetail(String token, long cid, boolean detail, Long gid) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public VideoTagRes getLessonSupplement(int lessonId) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * The video log calls down to batchUploadVideoLog take positions, lengths and start times but
     * forward none of them, so this class writes no playback progress to the server.
     */
    @Override
    public SaveVideoLogRes saveVideoLog(String token, int lid, long len, int type, int tutor_type, long position, long start_time, int video_src, int opt_type, int gid, long start_position, String classId, int course_id, int resourceId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public SaveVideoLogRes saveVideoLogWithProduct(String token, int lid, long len, int type, int tutor_type, long position, long start_time, int video_src, int opt_type, int gid, long start_position, String classId, int productId, String speed, int videoLength, int course_id, int resourceId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public BaseRes downloadVideoLog(String token, int cid, int lid) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public GetVideoLogRes getVideoLog(int cid, String token) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public VideoLogBatchUploadRes batchUploadVideoLog(String token, String request) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public KnowledgeDetailRes getKnowledgeDetail(String token, int task_id, int knowledge_id, int lesson_id) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public StudyPlanRes getStudyPlan(String token, int from, int rows) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public RecentTaskRes getRecentTasks(String token, int from, int rows, int status, int type, int gid, String time) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public DateCalendarPrivateTaskRes getPrivateTasksByTime(String token, int category_id, String classId, long start_time, long end_time, int type) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public StageDataBeanRes getStageData(String token, int id, String productIds) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public PatternStudyListRes getPatternStudyList(String token, int id) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * submitTaskHomeWork and its Raw variant declare no checked exception, unlike their
     * neighbours, yet both still throw the unchecked one. A caller that wraps neither in a try
     * block sees it propagate up its own stack.
     */
    @Override
    public SubmitAnswerRes submitTaskHomeWork(String token, int task_id, int group_id, int task_type, String answerListJson, Long course_id, Long lesson_id, Long paragraph_id, Long class_id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String submitTaskHomeWorkRaw(String token, int task_id, int group_id, int task_type, String answerListJson, Long course_id, Long lesson_id, Long paragraph_id, Long class_id) {
        throw new UnsupportedOperationException();
    }

    @Override
    public PaperQuestionAnswerDetailListRes getPaperAnswerDetailList(long answerId, String question_ids, String tokenId, int type) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * The paper and homework submits that follow also take answerList as a string and discard it,
     * so no answers are posted through this class.
     */
    @Override
    public SubmitResultRes submitPaper(String tokenId, int paperId, int paperType, int isSubmit, long startTime, long endTime, String answerList) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public SubmitResultRes submitPaperWithProduct(String tokenId, int paperId, int paperType, int isSubmit, int productId, int goodsId, long startTime, long endTime, String answerList, int categoryId, int objId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public SubmitAnswerRes submitHomeWork(String tokenId, int goodsId, long courseId, long lessonId, long paragraphId, long startTime, long endTime, String answerList, long categoryId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public SubmitAnswerRes submitHomeWorkByCourse(String tokenId, long courseId, long lessonId, long paragraphId, long startTime, long endTime, String answerList, long categoryId) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * The category, question and homework list calls down to getQuestionLastAnswer build no
     * parameters, so arguments such as the images string of addQuestionWithImages reach no server.
     */
    @Override
    public CategoryRes getCategory() throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public QuestionAddRes addQuestion(String tokenId, int caid, int cid, String title, String content_text, String device) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public QuestionAddRes addQuestionWithImages(String tokenId, int caid, int cid, String title, String content_text, String images, String device) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public QuestionListRes getQuestionList(String tokenId, int page, int size, int status, int gid) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public QuestionDetailRes getQuestionDetail(long questionId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public HomeworkListRes getHomeworkQuestionListV2(String tokenId, String questionIds) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public HomeworkListRes getHomeworkQuestionList(String tokenId, String questionIds) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public QuestionAnswerDetailRes getQuestionLastAnswer(String tokenId, String questionIds) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * The live and lesson list queries down to getTabScheduleLiveDetailList send nothing. Only the
     * methods whose bodies call hqHttp.request, further below, use the network.
     */
    @Override
    public LiveClassRes getLiveTimetables(long cls_id, long from, int rows, String tokenId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public LiveClassRes getOnlineCourseLists(String tokenId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public HomeworkIdsRes getHomeworkIdsByLessonAndParagraph(long lessonId, String paragraphsIds) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public LessonAllListRes getAllLessonLists(String tokenId, long cid) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public LessonListRes getLessonLists(long cid, String tokenId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public LessonListRes getLessonDetailsList(String lids, String tokenId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public PreListenListRes getPreListenLists(int cid) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public NewLessonListRes getNewLessonList(int cid) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public TabScheduleLiveDetailListRes getTabScheduleLiveDetailList(int catagory_id, String time) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public ShareInfoRes getShareInfo(String shareKey) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public PatternProductListRes getPatternProductList(int stage, String token, String time) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public CourseFrgRecentTaskRes getLastTaskList(String token) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * The user info, agreement and sign status calls throw. Of the user calls, only
     * getUserAnnounce and getUserAddressList, further down, send requests.
     */
    @Override
    public UserInfoRes getUserInfo(String token) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public AgreementListRes getAgreementList(String zaltenex_token, int goods_id, int from, int rows) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * The buyer count of a group is not requested here, and GoodsBuyerCountRes itself adds no
     * fields to BaseRes.
     */
    @Override
    public GoodsBuyerCountRes getBoughtCountByGroupId(String group_id) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public AgreementListRes getAgreementListByFrom(String zaltenex_token, int from, int rows) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public AgreementDetailRes getAgreementDetail(String zaltenex_token, int aid) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * The identity and contact strings given to signAgreement are dropped without being sent or
     * checked.
     */
    @Override
    public AgreementSignRes signAgreement(String zaltenex_token, String name, String idcard, String address, String phone, String email, String id) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public UserSignStatusRes getUserSignStatus(String token) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public ArticleRes getArticleList(int category_id, int from, int rows, int type) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * Free goods are not ordered here, even though paid orders are placed through createOrder. The
     * liveReferParams given here is dropped, whereas createOrder forwards its refer params through
     * putReferParams.
     */
    @Override
    public FreeGoodsOrderBeanRes createFreeGoodsOrder(String tokenId, String goods_id, String couponCode, int objectType, LiveReferParams liveReferParams) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public SubmitSubscribeExamRes submitSubscribeExam(String tokenId, long categoryId, long paperId, int objectType) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public RecentLiveListRes getRecentLiveList(String zaltenex_token, long second_category, long productId, int goods_class) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public RecentLiveListRes getRecentLiveListByToken(String zaltenex_token) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public SubscribeExamInfoRes getSubscribeExamInfo(String zaltenex_token) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public ExamSubscriptionInfoRes getExamSubscriptionInfo(long categoryId) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * For the evaluation queries and submits, and getGoodsGroupDetail between them, the star,
     * score and content arguments are not posted, and the pics string is not uploaded.
     */
    @Override
    public GoodsEvaluateListRes getGoodsEvaluateList(int goods_id, int page, int rows) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public EvaluateListRes getEvaluateList(int goods_id, int page, int rows, int type, int star, String token) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public GoodsGroupDetailRes getGoodsGroupDetail(int objectType, String token, int classId, int goodsGroupId, long objId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public SubmitEvaluateRes submitEvaluate(int result, int star, long examId, int productId, long objectId, String content, int isCompleted, String token, String pics) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public SubmitEvaluateRes submitEvaluateDetailed(int teach_score, int course_speed, long exam_id, int is_course_eng_compl, long obj_id, String comm_content, int need_feedback, String pics, String token, int product_id, int star, String submit_info, int obj_type) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * The search, e-book, category and app list queries down to getBooleanResult send nothing.
     */
    @Override
    public SearchGoodsCategoryRes getSearchGoodsCategory(String token) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public SearchHotKeywordRes getSearchHotKeywords() throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public EBookListRes getEBookList(String token) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public CategoryGroupRes getCategoryGroup() throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public AppCategoryRes getAppCategory() throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public AppListRes getAppList(String token, int categoryId, int goodsId, int productId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public BooleanRes getBooleanResult(String token, int category_id) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * The record senders that follow, through sendOrderRecord, report nothing. sendTimedRecord and
     * sendTimedRecordLegacy share one signature and behave identically here.
     */
    @Override
    public BaseRes sendTimedIdRecord(String token, long id, long lid) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public BaseRes sendCourseRecord(String token, int cid, int lid, String classId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public BaseRes sendTimedRecord(int caid, long cid, int lid, String token) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public BaseRes sendTimedRecordLegacy(int caid, long cid, int lid, String token) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * sendOrderRecord also takes LiveReferParams but throws before putReferParams could use it,
     * and code, times and the ids are dropped with it.
     */
    @Override
    public BaseRes sendOrderRecord(String zaltenex_token, String goodsId, int code, int times, long categoryId, long productId, long classId, LiveReferParams referParams) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public BaseRes getBaseById(String token, long task_id) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public BaseRes getBaseByText(String token, String str) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public BaseRes submitErrorCorrection(String token, long question_id, String source, String source_id, String error_type, String error_detail) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public BaseRes getBaseByLongAndText(long id, String is_study_course) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * The check point, service, phase, teacher and daily task queries, through
     * getLastLearnUnitTask, have no request behind them.
     */
    @Override
    public CheckPointPhaseUnitListRes getCheckPointPhaseUnitList(String token, int phaseId, int optType) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public CheckPointDetailRes getCheckPointDetail(String token, int taskId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public ServiceQQListRes getServiceQQList(int category_id) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public PhaseRes getPhases(String token, int category_id, String classId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public PhaseDetailRes getPhaseDetail(String token, int category_id, int phaseId, String classId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public PrivateSchoolTeacherRes getPrivateSchoolTeacher(String token, String classId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public OnlineTaskRes getOnlineTask(String tokenId, int taskId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public DayTotalTasksRes getDayTotalTasks(String user_token, String date, int days) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public TodayTotalTaskRes getTodayTotalTasks(String user_token, int categoryId, String classes) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public LastLearnUnitTaskRes getLastLearnUnitTask(int categoryId, String classId, String user_token) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * For the tutor feedback and home page activity calls, the boxed timeLine may be null without
     * effect, since the body never reads it.
     */
    @Override
    public TutorFeedbackRes getTutorFeedback(String token, int pageSize, Long timeLine, String classId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public HomePageActivityRes getHomePageActivity(String tokenId, int categoryId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public LastUserGoodsVideoLogRes getLastUserGoodsVideoLog(String tokenId) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * Order lists are not fetched here, while a single order is, through getOrderDetail. The
     * paging values from, state and rows are not checked.
     */
    @Override
    public UserOrderBeanListRes getOrderList(int from, int state, int rows, String tokenId) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * Sends only the base parameters and the token, so a null token sends the request with no
     * zaltenex_token key. Whatever hqHttp.request parses is returned, and any exception it throws
     * propagates unchanged.
     */
    @Override
    public UserAnnounceRes getUserAnnounce(String tokenId) throws Exception {
        return hqHttp.request(buildUrl("/mobile/v2/user/announce"), getTokenParams(tokenId), UserAnnounceRes.class);
    }

    /**
     * The user feature, sign-up category, UDB token and version type calls follow, and none of
     * them is sent.
     */
    @Override
    public UserFeatureRes getUserFeature(String tokenId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public AlreadySignUpCategoryRes getSignedUpCategories(String token) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public UdbTokenRes getUdbToken(String token) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public AppVersionTypeRes getAppVersionType(String token) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * The material, CS study and QR code calls through getMaterialGroupBeanList do not forward the
     * req string or the ids they take.
     */
    @Override
    public MaterialDetailListRes getMaterialDetailList(int goodsId, int categoryId, String tokenId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public CSCategoryPhaseListBeanRes getCSCategoryPhaseList(String tokenId, String req, int service_total) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public CloudStudyReportBeanListRes getCloudStudyReportList(int categoryId, String token) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public StudyReportBeanRes getStudyReport(int categroyId, String token) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public CSUnitCheckPointListRes getCSUnitCheckPointList(String tokenId, int categoryId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public CSCategoryTotalBeanListRes getCSCategoryTotalBeanList(String tokenId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public CSLastLearnTaskBeanRes getCSLastLearnTask(String tokenId, int categoryId, int goodsId, int productId, int optType) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public CSWeiKeKnowledgeCollectionListRes getCSWeiKeKnowledgeCollectionList(String tokenId, int categoryId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public CSWeiKePartTaskListRes getCSWeiKePartTaskList(String tokenId, int tabId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public CSWeiKeTaskInfoRes getCSWeiKeTaskInfo(String tokenId, int packageId, int serviceTotal, int categoryId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public CSWeiKeChapterListRes getCSWeiKeChapterList(String tokenId, int categoryId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public CSChapterKnowledgeListDownloadListRes getCSChapterKnowledgeDownloadList(String tokenId, int courseId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public CourseQrCodeRes getCourseQrCode(int goodsId, int type) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public BaseRes sendTimedIdTextRecord(String tokenId, long course_id, String type) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public MaterialLessonDetailRes getMaterialLessonDetail(int goodsId, String tokenId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public MaterialGroupBeanListRes getMaterialGroupBeanList(int categoryId, int goodsId, int productId, String tokenId) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * Invoice dictionary types are not fetched, although receipts can be submitted and read back
     * below.
     */
    @Override
    public InvoiceDictTypeRes getInvoiceDictType(String categoryId, long grade_code) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public GiftCouponBeanRes getGiftCoupon(int zaltenex_token) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * The course, material, authority and home page queries down to getHomeSpecialTopic are not
     * requested, and home ad codes such as page_code and gpid are ignored.
     */
    @Override
    public CourseRes getCourses(String tokenId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public DiscoverCourseRes getDiscoverCourses(String tokenId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public InnerMaterialRes getInnerMaterial(String token, int id) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public SpecialGoodsListRes getSpecialGoodsList(int goodsId, String categoryIds, int page, int pageSize) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public CheckAuthorityRes checkAuthority(int scicId, String token) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public HomeLiveListRes getHomeLiveList(String tokenId, int type, int page, int size) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public HomeAdRes getHomeAd(int page_code, int website, int endup, int propinfo, int isupgrd, int upgrid, int gpid) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public HomeSpecialTopicRes getHomeSpecialTopic(int site, int page, int gpid) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * The goods detail info call throws, so the cart price and cart info methods just below are
     * the only goods data this class can fetch.
     */
    @Override
    public GoodsDetailInfoRes getGoodsDetailInfo(int goodsId, long goodsGroupId, int objectId, String tokenId) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * Re-prices a goods group for the cart. goods_group_id and category_id are always sent as
     * decimal text, 0 included, while class_ids and coupon_code are sent only when non-null. For
     * example, group 12, category 3, classIds 7,8 and no coupon add goods_group_id 12, class_ids
     * 7,8 and category_id 3 to the token parameters, with no coupon_code key. An empty coupon
     * string would still be sent, as an empty value.
     */
    @Override
    public CartGroupPriceRes getCartGroupPrice(String tokenId, long goodsGroupId, String classIds, String couponCode, long categoryId) throws Exception {
        Hashtable<String, String> params = getTokenParams(tokenId);
        params.put("goods_group_id", String.valueOf(goodsGroupId));
        putIfNotNull(params, "class_ids", classIds);
        putIfNotNull(params, "coupon_code", couponCode);
        params.put("category_id", String.valueOf(categoryId));
        return hqHttp.request(buildUrl("/mobile/v2/cart/group_price"), params, CartGroupPriceRes.class);
    }

    /**
     * Uses the same group and class keys as getCartGroupPrice but sends no coupon or category, and
     * adds the refer params through putReferParams. goodsGroupId is an int here and a long in
     * getCartGroupPrice, and both become the same decimal text, so 12 reads 12 either way.
     */
    @Override
    public CartGroupInfoRes getCartGroupInfo(String token, int goodsGroupId, String classIds, LiveReferParams referParams) throws Exception {
        Hashtable<String, String> params = getTokenParams(token);
        params.put("goods_group_id", String.valueOf(goodsGroupId));
        putIfNotNull(params, "class_ids", classIds);
        putReferParams(params, referParams);
        return hqHttp.request(buildUrl("/mobile/v2/cart/group_info"), params, CartGroupInfoRes.class);
    }

    /**
     * The goods group, specification, study category, product and stage queries, down to
     * getStageOneTypeDataBeanRes, send nothing.
     */
    @Override
    public GoodsGroupRes getGoodsGroup(int categoryId, int page, int pageSize, String token) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public GoodsGroupMultiSpecificationBeanRes getGoodsGroupMultiSpecification(int goodsGroupId, String tokenId, boolean isupgrd, int upgradeGoodsId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public GoodsGroupsRes getGoodsSGroups(String goodsGroupId, String tokenId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public StudyGoodsCategoryListRes getStudyGoodsCategoryList(int goodsId, String categoryId, long from, int rows) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public ProductGroupBeanListRes getProductGroupBeanList(int categoryId, int productId, long date, int type, String tokenId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public ProductSpecTypeBeanListRes getProductSpecTypeBeanList(int paper_id, int category_id, int product_id, String token) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public StageOneTypeDataBeanRes getStageOneTypeDataBeanRes(int categoryId, int stageID, long categoryStageId, String token) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * getGoodsRelative, whose response holds the buyer count, and getMaterialDetailListById also
     * throw.
     */
    @Override
    public GoodsRelativeRes getGoodsRelative(String token, int goodsId, boolean isUpgrade, int upgradeId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public MaterialDetailListRes getMaterialDetailListById(long id, int categoryId, String tokenId) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * Available coupons are not listed here, so the coupon code passed to getCartGroupPrice and
     * createOrder is not obtained through this class; price and classIds are not checked.
     */
    @Override
    public AvailableCouponListRes getAvailableCouponList(String token, String goodsIds, double price, String classIds) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public CourseGroupRes getCourseGroup(int categoryId, String token, int type) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * Creates the order. The group id, price, address id and category id are always sent, and
     * addressId and categoryId go out even when 0. price goes through String.valueOf(double), so
     * 99 becomes 99.0 and 0.1 + 0.2 becomes 0.30000000000000004, exactly as the server receives
     * it. goods_ids, coupon_code and class_ids are left out when null, and the four refer_* keys
     * are added last by putReferParams. The parsed CreateOrderRes is returned without any check of
     * its result here.
     */
    @Override
    public CreateOrderRes createOrder(String token, int goodsGroupId, String goodsIds, double price, String couponCode, long addressId, long categoryId, String classIds, LiveReferParams referParams) throws Exception {
        Hashtable<String, String> params = getTokenParams(token);
        params.put("goods_group_id", String.valueOf(goodsGroupId));
        putIfNotNull(params, "goods_ids", goodsIds);
        params.put("price", String.valueOf(price));
        putIfNotNull(params, "coupon_code", couponCode);
        params.put("address_id", String.valueOf(addressId));
        params.put("category_id", String.valueOf(categoryId));
        putIfNotNull(params, "class_ids", classIds);
        putReferParams(params, referParams);
        return hqHttp.request(buildUrl("/mobile/v2/order/create"), params, CreateOrderRes.class);
    }

    /**
     * The follow-ups after createOrder, order info by code and the pay URL, throw; only
     * getOrderDetail below reads an order back.
     */
    @Override
    public OrderInfoRes getOrderInfo(String token, String orderCode) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public PayUrlRes getPayUrl(String token, long orderId, String orderCode, int payType, double money, String returnUrl, String extra, int source, String openId) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * The question collect, video task save, share key and coupon list calls follow, and none of
     * them is sent.
     */
    @Override
    public QuestionCollectResultRes collectQuestion(String token, String questionIds, int type) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public SaveTaskRes saveVideoTask(String token, int taskId, int lid, int result, int position, int classes) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public ShareKeyRes getShareKey(String token, String title, String content, String url, String image, int type) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public UserCouponBeanListRes getUserCouponList(int status, int from, int rows, String token) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * Addresses can be listed through getUserAddressList but cannot be updated here, nor created
     * through createUserAddress further down.
     */
    @Override
    public BaseRes updateUserAddress(UserAddressDetailBean address, String token) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * Submits an invoice request for an order. receipt is read field by field, so a null receipt
     * throws NullPointerException on receipt.orderId before anything is sent. order_id and
     * titleType always go out, while the six customer strings are sent only when non-null. A
     * personal invoice with no tax, address, phone or bank fields set therefore sends just the
     * name and email. The keys mix order_id with the bean's own field names exactly as written.
     */
    @Override
    public BaseRes submitReceipt(String token, ReceiptSubmitBean receipt) throws Exception {
        Hashtable<String, String> params = getTokenParams(token);
        params.put("order_id", String.valueOf(receipt.orderId));
        params.put("titleType", String.valueOf(receipt.titleType));
        putIfNotNull(params, "customerName", receipt.customerName);
        putIfNotNull(params, "customerTax", receipt.customerTax);
        putIfNotNull(params, "customerAddress", receipt.customerAddress);
        putIfNotNull(params, "customerTel", receipt.customerTel);
        putIfNotNull(params, "customerBankNumber", receipt.customerBankNumber);
        putIfNotNull(params, "customerEmail", receipt.customerEmail);
        return hqHttp.request(buildUrl("/mobile/v2/order/receipt_submit"), params, BaseRes.class);
    }

    /**
     * The legacy CSPro paper submit throws, like submitCSProPaper above.
     */
    @Override
    public CSProPaperSubmitResultRes submitCSProPaperLegacy(String tokenId, int source, int paperId, int paperType, long startTime, long endTime, String answerList, int needFeedback, long productId) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * The group-buy child goods, course service, address creation and new banner calls follow, and
     * none of them is sent.
     */
    @Override
    public GoodsPintuanChildGoodsRes getPintuanChildGoods(String token, int goodsId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public CourseServiceBeanRes getCourseService(int categoryId, int goodsId, long productId, int type, String token) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public CreateAddressRes createUserAddress(UserAddressDetailBean address, String token) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public NewBannerRes getNewBanner(int categoryId) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * Reads one order back by id. order_id is the decimal text of the long, so 0 or a negative id
     * is sent unchanged and left for the server to answer.
     */
    @Override
    public OrderDetailRes getOrderDetail(String token, long orderId) throws Exception {
        Hashtable<String, String> params = getTokenParams(token);
        params.put("order_id", String.valueOf(orderId));
        return hqHttp.request(buildUrl("/mobile/v2/order/detail"), params, OrderDetailRes.class);
    }

    /**
     * Play log sync and check point lesson tasks are not requested.
     */
    @Override
    public RecordSynPlayLogListRes getRecordSynPlayLogList(int from, int rows, String token) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public CheckPointLessonWeiKeTaskRes getCheckPointLessonWeiKeTask(String token, int taskId, int lessonId) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * Reads the invoice of an order. Its parameters come as orderId then token, the reverse of
     * getOrderDetail; since the types differ, swapping them fails to compile. The keys match
     * getOrderDetail, and only the path differs.
     */
    @Override
    public ReceiptDetailBeanRes getReceiptDetail(long orderId, String token) throws Exception {
        Hashtable<String, String> params = getTokenParams(token);
        params.put("order_id", String.valueOf(orderId));
        return hqHttp.request(buildUrl("/mobile/v2/order/receipt_detail"), params, ReceiptDetailBeanRes.class);
    }

    /**
     * Sends only the base parameters and the token, so a null token leaves the zaltenex_token key
     * out, as in getUserAnnounce.
     */
    @Override
    public UserAddressDetailListRes getUserAddressList(String token) throws Exception {
        return hqHttp.request(buildUrl("/mobile/v2/user/address_list"), getTokenParams(token), UserAddressDetailListRes.class);
    }

    /**
     * The remaining timed-record, id-based, task, schedule and banner calls, down to the end of
     * the class, send nothing. requestWithToken takes the token first, unlike requestByIntId and
     * sendByIntId, yet all three behave identically here.
     */
    @Override
    public BaseRes sendTimedRecordObsolete(int caid, long cid, int lid, String token) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public BaseRes requestByIntId(int id, String token) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public BaseRes sendTimedRecordNew(int caid, long cid, int lid, String token) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public BaseRes sendByIntId(int id, String token) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public BaseRes sendByLongId(long id, String token) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public TaskFinishBatchUploadRes batchSaveTask(String token, String req) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public GoodsAllScheduleRes getGoodsAllSchedule(int goodsId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public NewBannerRes getNewBannerList(String token, int categoryId, int type) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public PrivateSchoolInfoRes getPrivateSchoolInfo(String token) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * Task saving by id throws, like batchSaveTask above.
     */
    @Override
    public SaveTaskRes saveTask(String token, int taskId) throws Exception {
        throw new UnsupportedOperationException();
    }

    @Override
    public UserIntentionRes getUserIntention(String token) throws Exception {
        throw new UnsupportedOperationException();
    }

    /**
     * requestWithToken, like the other throwing calls, never returns a BaseRes.
     */
    @Override
    public BaseRes requestWithToken(String token, int id) throws Exception {
        throw new UnsupportedOperationException();
    }
}
