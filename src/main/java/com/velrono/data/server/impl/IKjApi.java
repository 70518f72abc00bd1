/*
 * Declares the client-side contract for the app's server calls. Each annotated method describes
 * one request, and most return a typed response object directly instead of a Call, with BaseRes
 * used where no richer type is declared. Retrofit annotations on a method give its verb and path,
 * and bind arguments either into the URL through @Query or into a form-encoded body through @Field
 * and @FormUrlEncoded. Every path starts with a slash, so it resolves against the host of the
 * configured base URL rather than appending to its path. Several endpoints are declared more than
 * once with different argument sets. Methods with no annotations leave path and encoding to the
 * implementing class, and the interface itself holds no fields.
 */
package com.velrono.data.server.impl;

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
import com.lorlanex.android.platform.server.BaseRes;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every member is an abstract method declaration, with no constants or default bodies, so all
 * behaviour comes from the implementing object. Because results come back directly rather than
 * wrapped in a Call, each request has finished by the time a method returns. Every method except
 * submitTaskHomeWork and submitTaskHomeWorkRaw declares throws Exception, so callers of the rest
 * must catch or propagate it.
 */
public interface IKjApi {

    @Deprecated
    @GET("/qbox_api/v1/paper/get_paper")
    public PaperContentRes getPaperContent(@Query("paper_id") int objectId,
                                           @Query("zaltenex_token") String tokenId) throws Exception;

    /**
     * The single int paperId goes out under the plural key paper_ids, so the server receives
     * exactly one id in that field; obj_type and source travel beside it as plain integers and are
     * always present because they are primitives.
     */
    @Deprecated
    @GET("/qbox_api/v1/record/get_paper_user_answer")
    public PaperAnswerInfoRes getPaperUserAnswer(@Query("paper_ids") int paperId,
                                                 @Query("zaltenex_token") String tokenId,
                                                 @Query("obj_type") int objectType,
                                                 @Query("source") int source) throws Exception;

    /**
     * 提交试卷
     */
    @FormUrlEncoded
    @POST("/qbox_api/v1/paper/submit_paper")
    public CSProPaperSubmitResultRes submitCSProPaper(@Field("zaltenex_token") String tokenId, int source,
                                                      @Field("paper_id") int paperId, @Field("paper_type") int paperType,
                                                      @Field("start_time") long startTime, @Field("end_time") long endTime,
                                                      @Field("json_answer_list") String answerList, @Field("need_feedback") int needFeedback,
                                                      @Field("product_id") long productId) throws Exception;

    /**
     * Carries no HTTP annotation, so its path, verb and field names come only from the
     * implementing class. Its order differs from submitCSProPaper: paperId is a long and comes
     * right after source, and paperType follows endTime, so moving a call between the two means
     * reordering arguments, not just renaming.
     */
    @Deprecated
    public CSProSubmitAnswerRes submitCSProAnswer(String token,
                                                  int source,
                                                  long paperId,
                                                  long startTime,
                                                  long endTime,
                                                  int paperType,
                                                  String answerList,
                                                  int needFeedback,
                                                  long productId) throws Exception;

    /**
     * Paged through from and rows. Its parameter list is identical to getCSProTodayLive, so the
     * compiler cannot catch a call aimed at the wrong one; only the method name and return type
     * tell them apart.
     */
    public CSProLiveProductRes getCSProLiveProduct(String token,
                                                   int objectId,
                                                   long categoryId,
                                                   int from,
                                                   int rows) throws Exception;

    /**
     * Takes the same token, int objectId, long categoryId and from/rows arguments as
     * getCSProLiveProduct, but yields CSProTodayLiveRes; the long categoryId sits between two int
     * values, so an int passed there still compiles through widening.
     */
    public CSProTodayLiveRes getCSProTodayLive(String token,
                                               int objectId,
                                               long categoryId,
                                               int from,
                                               int rows) throws Exception;
    /*商品详情接口*/

    // 商品详情数据
    @GET("/mobile/v2/goods/details")
    GoodsDetailRes getGoodsDetail(@Query("gid") int goodsId) throws Exception;

    // 获取商品信息
    @GET("/mobile/v2/goods/lists")
    GoodsListRes getGoodsList(@Query("scaid") int categoryId,
                              @Query("from") int from,
                              @Query("rows") int rows) throws Exception;

    /**
     * isUpgrade is converted to text for the query, which by default renders as true or false.
     * gpid, isupgrd and upgrid are the same keys getGoodsGroupMultiSpecification sends, so one
     * group id and upgrade pair can drive both calls.
     */
    @GET("/mobile/v2/goods/groups_goods_area")
    GoodsAreaRes getGoodsArea(@Query("gpid") int groupID,
                              @Query("isupgrd") boolean isUpgrade,
                              @Query("upgrid") int upgradeId) throws Exception;

    // 商品列表
    @GET("/mobile/v2/goods/getGoodsGroupList")
    GoodsGroupRes getGoodsGroupList(@Query("zaltenex_token") String token,
                                    @Query("objType") int objType,
                                    @Query("second_category") int proge_level,
                                    @Query("lesson_type") Integer lesson_type,
                                    @Query("fromType") Integer fromType,
                                    @Query("from") int from,
                                    @Query("rows") int rows) throws Exception;

    /**
     * Hits the same path as getGoodsGroupList but leaves objType and fromType out entirely.
     * lesson_type is a boxed Integer, so null drops that key instead of sending a value: token t,
     * category 5, null, 0 and 20 produce zaltenex_token=t&second_category=5&from=0&rows=20.
     */
    @GET("/mobile/v2/goods/getGoodsGroupList")
    GoodsGroupRes getGoodsGroupListByCategory(@Query("zaltenex_token") String token,
                                              @Query("second_category") int proge_level,
                                              @Query("lesson_type") Integer lesson_type,
                                              @Query("from") int from,
                                              @Query("rows") int rows) throws Exception;

    /**
     * Takes the group id before the token; getBoughtCountByGroupId, by contrast, takes its group
     * id as a String.
     */
    @GET("/mobile/v2/goods/getGoodsGroupProductListById")
    GoodsGroupProductListRes getGoodsGroupProductList(int groupId,
                                                      String token) throws Exception;

    // 已购买课程
    @GET("/uc/goods/listUserBuyGoods")
    GoodsUserBuyListRes getUserBuyGoodsList(int goods_class,
                                            int proge_level,
                                            String token,
                                            int from,
                                            int rows) throws Exception;

    /**
     * lessonId is a boxed Long, so passing null leaves lesson_id out of the query rather than
     * sending zero; the token is the only other key.
     */
    @GET("/mobile/v2/homework/get_err_question_list")
    HomeworkErrorRes getErrorQuestionList(@Query("zaltenex_token") String token,
                                          @Query("lesson_id") Long lessonId) throws Exception;

    /**
     * The Java parameter spelled catagory_id is sent as caid. The date and classes strings are
     * passed through as given apart from URL encoding, so their format is whatever the caller
     * builds.
     */
    @GET("/mobile/v2/taskwork/get_tasks")
    PrivateSchoolTaskRes getPrivateSchoolTasks(@Query("zaltenex_token") String token,
                                               @Query("caid") int catagory_id,
                                               @Query("date") String dateStr,
                                               @Query("classes") String classes) throws Exception;

    /**
     * task_id is a nullable Integer; with null, only zaltenex_token and lid reach the server.
     * getLessonDetailWithSection targets the same path with one more optional key.
     */
    @GET("/mobile/v2/lessons/details")
    LessonDetailRes getLessonDetail(@Query("zaltenex_token") String token,
                                    @Query("lid") long lid,
                                    @Query("task_id") Integer task_id) throws Exception;

    /**
     * Same path and keys as getLessonDetail plus s for the section. task_id and s are both boxed,
     * so each can be dropped on its own: task 7 with a null section sends lid and task_id=7 but no
     * s.
     */
    @GET("/mobile/v2/lessons/details")
    LessonDetailRes getLessonDetailWithSection(@Query("zaltenex_token") String token,
                                               @Query("lid") long lid,
                                               @Query("task_id") Integer task_id,
                                               @Query("s") Integer section) throws Exception;

    /**
     * gid is a nullable Long and is omitted from the query when null; cid is always sent because
     * it is a primitive long.
     */
    @GET("/mobile/v2/lessons/all_list_detail")
    LessonAllListRes getAllLessonListDetail(@Query("zaltenex_token") String token,
                                            @Query("cid") long cid,
                                            boolean detail,
                                            @Query("gid") Long gid) throws Exception;

    /**
     * Sends only the lesson id under lid, with no token attached.
     */
    @GET("/mobile/v2/lessons/get_supplement")
    VideoTagRes getLessonSupplement(@Query("lid") int lessonId) throws Exception;

    /**
     * Packs fourteen values into the query string of a GET. Every one is a primitive or a String,
     * so none can be left out by passing null, and several adjacent ints and longs mean swapped
     * arguments compile silently. The resource id is keyed resourceId here but resource_id in
     * saveVideoLogWithProduct, so the server sees two different names for it.
     */
    @GET("/mobile/v2/videolog/save")
    SaveVideoLogRes saveVideoLog(@Query("zaltenex_token") String token,
                                 @Query("lid") int lid,
                                 @Query("len") long len,
                                 @Query("type") int type,
                                 @Query("tutor_type") int tutor_type,
                                 @Query("position") long position,
                                 @Query("start_time") long start_time,
                                 @Query("video_src") int video_src,
                                 @Query("opt_type") int opt_type,
                                 @Query("gid") int gid,
                                 @Query("start_position") long start_position,
                                 @Query("classes") String classId,
                                 @Query("course_id") int course_id,
                                 @Query("resourceId") int resourceId) throws Exception;

    /**
     * Same path as saveVideoLog with three extra keys, product_id, speed and video_length, for
     * seventeen values in all. speed is a String, so its textual form is chosen by the caller, and
     * the resource id here goes out as resource_id.
     */
    @GET("/mobile/v2/videolog/save")
    SaveVideoLogRes saveVideoLogWithProduct(@Query("zaltenex_token") String token,
                                            @Query("lid") int lid,
                                            @Query("len") long len,
                                            @Query("type") int type,
                                            @Query("tutor_type") int tutor_type,
                                            @Query("position") long position,
                                            @Query("start_time") long start_time,
                                            @Query("video_src") int video_src,
                                            @Query("opt_type") int opt_type,
                                            @Query("gid") int gid,
                                            @Query("start_position") long start_position,
                                            @Query("classes") String classId,
                                            @Query("product_id") int productId,
                                            @Query("speed") String speed,
                                            @Query("video_length") int videoLength,
                                            @Query("course_id") int course_id,
                                            @Query("resource_id") int resourceId) throws Exception;

    /**
     * Sends cid and lid with the token; the result is typed only as BaseRes, so no
     * endpoint-specific fields are mapped.
     */
    @GET("/mobile/v2/videolog/download")
    BaseRes downloadVideoLog(@Query("zaltenex_token") String token,
                             @Query("cid") int cid,
                             @Query("lid") int lid) throws Exception;

    /**
     * The int parameter named cid is sent under the key caid, and the token comes second in the
     * argument list.
     */
    @GET("/mobile/v2/videolog/get")
    GetVideoLogRes getVideoLog(@Query("caid") int cid,
                               @Query("zaltenex_token") String token) throws Exception;

    /**
     * Form-posts exactly two fields. The whole batch travels as one string in request, so its
     * internal format is fixed by whoever builds it; form encoding only escapes the characters.
     */
    @FormUrlEncoded
    @POST("/mobile/v2/videolog/batch_upload")
    VideoLogBatchUploadRes batchUploadVideoLog(@Field("zaltenex_token") String token,
                                               @Field("request") String request) throws Exception;

    /**
     * All three ids are primitive ints, so task_id, knowledge_id and lesson_id are always present
     * in the URL alongside the token.
     */
    @GET("/mobile/v2/taskwork/get_m_class")
    KnowledgeDetailRes getKnowledgeDetail(@Query("zaltenex_token") String token,
                                          @Query("task_id") int task_id,
                                          @Query("knowledge_id") int knowledge_id,
                                          @Query("lesson_id") int lesson_id) throws Exception;

    /**
     * Paged through the from and rows keys; both are primitives and are therefore always sent with
     * the token.
     */
    @GET("/uc/task/studyplan")
    StudyPlanRes getStudyPlan(@Query("zaltenex_token") String token,
                              @Query("from") int from,
                              @Query("rows") int rows) throws Exception;

    /**
     * from, rows, status and type are primitive ints bound to query keys, so each is always
     * present; status and type sit between the paging values and the remaining arguments.
     */
    @GET("/uc/task/lists")
    RecentTaskRes getRecentTasks(@Query("zaltenex_token") String token,
                                 @Query("from") int from,
                                 @Query("rows") int rows,
                                 @Query("status") int status,
                                 @Query("type") int type,
                                 int gid,
                                 String time) throws Exception;

    @GET("/uc/study_plan/tasks_by_time")
    DateCalendarPrivateTaskRes getPrivateTasksByTime(@Field("zaltenex_token") String token,
                                                     @Field("second_category") int category_id,
                                                     @Field("class_id") String classId,
                                                     @Field("start_time") long start_time,
                                                     @Field("end_time") long end_time,
                                                     @Field("type") int type) throws Exception;

    /**
     * productIds is sent as a single query value, so any list of ids arrives joined in whatever
     * form the caller built before URL encoding.
     */
    @GET("/uc/task/tasks_by_section")
    StageDataBeanRes getStageData(@Query("zaltenex_token") String token,
                                  @Query("id") int id,
                                  @Query("productIds") String productIds) throws Exception;

    PatternStudyListRes getPatternStudyList(@Query("zaltenex_token") String token,
                                            @Query("id") int id) throws Exception;

    /**
     * Form-posts the answers as one string under answerList. course_id, lesson_id, paragraph_id
     * and m_class_id are boxed Longs, so null leaves that field out of the body, and the Java
     * parameter class_id goes out as m_class_id. Unlike almost every other method here it declares
     * no checked exception.
     */
    @FormUrlEncoded
    @POST("/mobile/v2/taskwork/submit_task_home_work")
    SubmitAnswerRes submitTaskHomeWork(@Field("zaltenex_token") String token,
                                       @Field("task_id") int task_id,
                                       @Field("group_id") int group_id,
                                       @Field("task_type") int task_type,
                                       @Field("answerList") String answerListJson,
                                       @Field("course_id") Long course_id,
                                       @Field("lesson_id") Long lesson_id,
                                       @Field("paragraph_id") Long paragraph_id,
                                       @Field("m_class_id") Long class_id);

    /**
     * Same path and fields as submitTaskHomeWork, but the result type is String. The caller
     * receives the body as the configured String converter yields it and does any parsing itself.
     */
    @FormUrlEncoded
    @POST("/mobile/v2/taskwork/submit_task_home_work")
    String submitTaskHomeWorkRaw(@Field("zaltenex_token") String token,
                                 @Field("task_id") int task_id,
                                 @Field("group_id") int group_id,
                                 @Field("task_type") int task_type,
                                 @Field("answerList") String answerListJson,
                                 @Field("course_id") Long course_id,
                                 @Field("lesson_id") Long lesson_id,
                                 @Field("paragraph_id") Long paragraph_id,
                                 @Field("m_class_id") Long class_id);

    /**
     * answerId is a long sent as user_answer_id, and question_ids is one string, so several ids
     * reach the server in whatever joined form the caller built.
     */
    @GET("/qbox_api/v1/record/get_paper_answer_detail")
    PaperQuestionAnswerDetailListRes getPaperAnswerDetailList(@Query("user_answer_id") long answerId,
                                                              @Query("question_ids") String question_ids,
                                                              @Query("zaltenex_token") String tokenId,
                                                              int type) throws Exception;

    /**
     * One of three declarations that post to submit_paper. This one sends seven fields, including
     * is_submit; start_time and end_time are longs, and json_answer_list carries every answer as
     * one caller-built string.
     */
    @FormUrlEncoded
    @POST("/qbox_api/v1/paper/submit_paper")
    SubmitResultRes submitPaper(@Field("zaltenex_token") String tokenId, @Field("paper_id") int paperId,
                                @Field("paper_type") int paperType, @Field("is_submit") int isSubmit,
                                @Field("start_time") long startTime, @Field("end_time") long endTime,
                                @Field("json_answer_list") String answerList) throws Exception;

    /**
     * Adds product_id, goods_id, category_id and obj_id to submitPaper's field set, for eleven
     * fields. The extras are primitive ints and always sent; productId and goodsId sit between
     * isSubmit and startTime, while categoryId and objId follow answerList.
     */
    @FormUrlEncoded
    @POST("/qbox_api/v1/paper/submit_paper")
    SubmitResultRes submitPaperWithProduct(@Field("zaltenex_token") String tokenId, @Field("paper_id") int paperId,
                                           @Field("paper_type") int paperType, @Field("is_submit") int isSubmit, @Field("product_id") int productId,
                                           @Field("goods_id") int goodsId, @Field("start_time") long startTime, @Field("end_time") long endTime,
                                           @Field("json_answer_list") String answerList, @Field("category_id") int categoryId, @Field("obj_id") int objId) throws Exception;

    /**
     * Mixes key styles: courseId and categoryId are camelCase, while lesson_id, paragraph_id and
     * goods_id use underscores, and the server matches these exact strings. Every id is a
     * primitive, so every field is present in the body.
     */
    @FormUrlEncoded
    @POST("/mobile/v2/homework/submit_home_work")
    SubmitAnswerRes submitHomeWork(@Field("zaltenex_token") String tokenId, @Field("goods_id") int goodsId,
                                   @Field("courseId") long courseId, @Field("lesson_id") long lessonId, @Field("paragraph_id") long paragraphId,
                                   @Field("start_time") long startTime, @Field("end_time") long endTime,
                                   @Field("json_answer_list") String answerList, @Field("categoryId") long categoryId) throws Exception;

    /**
     * Posts to the same path as submitHomeWork without goods_id; the remaining eight keys appear
     * in the same order and with the same types.
     */
    @FormUrlEncoded
    @POST("/mobile/v2/homework/submit_home_work")
    SubmitAnswerRes submitHomeWorkByCourse(@Field("zaltenex_token") String tokenId,
                                           @Field("courseId") long courseId, @Field("lesson_id") long lessonId, @Field("paragraph_id") long paragraphId,
                                           @Field("start_time") long startTime, @Field("end_time") long endTime,
                                           @Field("json_answer_list") String answerList, @Field("categoryId") long categoryId) throws Exception;

    /**
     * Takes no arguments, so the request carries neither a token nor any query key.
     */
    @GET("/mobile/v2/categories/all_lists")
    CategoryRes getCategory() throws Exception;

    /**
     * Form-posts title, content_text and device as strings; caid and cid are primitive ints and
     * are always included.
     */
    @FormUrlEncoded
    @POST("/mobile/v2/question/add")
    QuestionAddRes addQuestion(@Field("zaltenex_token") String tokenId,
                               @Field("caid") int caid,
                               @Field("cid") int cid,
                               @Field("title") String title,
                               @Field("content_text") String content_text,
                               @Field("device") String device) throws Exception;

    /**
     * Same path and fields as addQuestion with images inserted before device. images is a single
     * string, so several images arrive in whatever one-string form the caller builds.
     */
    @FormUrlEncoded
    @POST("/mobile/v2/question/add")
    QuestionAddRes addQuestionWithImages(@Field("zaltenex_token") String tokenId,
                                         @Field("caid") int caid,
                                         @Field("cid") int cid,
                                         @Field("title") String title,
                                         @Field("content_text") String content_text,
                                         @Field("images") String images,
                                         @Field("device") String device) throws Exception;

    /**
     * Paged by page and size rather than from and rows; status is a primitive int, so a filter
     * value is always sent.
     */
    @GET("/mobile/v2/question/lists")
    QuestionListRes getQuestionList(@Query("zaltenex_token") String tokenId,
                                    @Query("page") int page,
                                    @Query("size") int size,
                                    @Query("status") int status,
                                    int gid) throws Exception;

    /**
     * Sends only qid as a long; no token is attached.
     */
    @GET("/mobile/v2/question/details")
    QuestionDetailRes getQuestionDetail(@Query("qid") long questionId) throws Exception;

    /**
     * Uses the same zaltenex_token and question_ids keys as getHomeworkQuestionList but a path
     * under the mobile homework area, so switching between the two changes only the server path,
     * not the arguments or the HomeworkListRes result.
     */
    @GET("/mobile/v2/homework/get_question_list")
    HomeworkListRes getHomeworkQuestionListV2(@Query("zaltenex_token") String tokenId,
                                              @Query("question_ids") String questionIds) throws Exception;

    /**
     * question_ids is one string, and the result is the same HomeworkListRes as the mobile
     * variant.
     */
    @GET("/qbox_api/v1/question/get_question_list")
    HomeworkListRes getHomeworkQuestionList(@Query("zaltenex_token") String tokenId,
                                            @Query("question_ids") String questionIds) throws Exception;

    /**
     * Takes the same question_ids string form as the question list calls but yields
     * QuestionAnswerDetailRes.
     */
    @GET("/qbox_api/v1/question/get_question_last_answer")
    QuestionAnswerDetailRes getQuestionLastAnswer(@Query("zaltenex_token") String tokenId,
                                                  @Query("question_ids") String questionIds) throws Exception;

    /**
     * from is a long while rows is an int, cls_id is a long, and the token comes last.
     */
    @GET("/mobile/v2/onlinecourse/timetables")
    LiveClassRes getLiveTimetables(@Query("cls_id") long cls_id,
                                   @Query("from") long from,
                                   @Query("rows") int rows,
                                   @Query("zaltenex_token") String tokenId) throws Exception;

    /**
     * Yields the same LiveClassRes type as getLiveTimetables but sends only the token, with no
     * class id or paging keys.
     */
    @GET("/mobile/v2/onlinecourse/lists")
    LiveClassRes getOnlineCourseLists(@Query("zaltenex_token") String tokenId) throws Exception;

    /**
     * No token is attached; lesson_id is a long and paragraphs_ids is a single string.
     */
    @GET("/mobile/v2/homework/get_paragraphs_homework_by_lesson_ids_and_paragraphs_ids")
    HomeworkIdsRes getHomeworkIdsByLessonAndParagraph(@Query("lesson_id") long lessonId,
                                                      @Query("paragraphs_ids") String paragraphsIds) throws Exception;


    /**
     * Uses the all_lists path with only the token and cid, while getAllLessonListDetail uses
     * all_list_detail and may add gid; both yield LessonAllListRes.
     */
    @GET("/mobile/v2/lessons/all_lists")
    LessonAllListRes getAllLessonLists(@Query("zaltenex_token") String tokenId,
                                       @Query("cid") long cid) throws Exception;

    /**
     * Takes cid before the token, the reverse of getAllLessonLists. Both are keyed by name in the
     * URL, so the order matters only at Java call sites.
     */
    @GET("/mobile/v2/lessons/lists")
    LessonListRes getLessonLists(@Query("cid") long cid,
                                 @Query("zaltenex_token") String tokenId) throws Exception;

    /**
     * lids carries the lesson ids as one string, and the result is the same LessonListRes that
     * getLessonLists produces.
     */
    @GET("/mobile/v2/lessons/details_lsit")
    LessonListRes getLessonDetailsList(@Query("lids") String lids,
                                       @Query("zaltenex_token") String tokenId) throws Exception;

    /**
     * Sends only cid, an int here where getAllLessonLists and getLessonLists take a long.
     */
    @GET("/mobile/v2/lessons/prelisentlists")
    PreListenListRes getPreListenLists(@Query("cid") int cid) throws Exception;

    /**
     * Also sends only an int cid with no token, yielding NewLessonListRes.
     */
    @GET("/mobile/v2/lessons/all_list_by_course_id")
    NewLessonListRes getNewLessonList(@Query("cid") int cid) throws Exception;

    @GET("/mobile/v2/lessons/live_product_by_course_id")
    TabScheduleLiveDetailListRes getTabScheduleLiveDetailList(int catagory_id,
                                                              String time) throws Exception;

    /**
     * Only shareKey is sent; no token is attached to this request.
     */
    @GET("/live/live/get_share_info")
    ShareInfoRes getShareInfo(@Query("shareKey") String shareKey) throws Exception;

    /**
     * No HTTP annotation is present; stage, token and time reach the implementing class in that
     * positional order.
     */
    PatternProductListRes getPatternProductList(int stage,
                                                String token,
                                                String time) throws Exception;

    /**
     * Sends only the token as a query key.
     */
    @GET("/uc/task/last_task_list")
    CourseFrgRecentTaskRes getLastTaskList(@Query("zaltenex_token") String token) throws Exception;

    /**
     * Sends only the token; the user is not otherwise identified in the request.
     */
    @GET("/mobile/v2/user/info")
    UserInfoRes getUserInfo(@Query("zaltenex_token") String token) throws Exception;

    /**
     * Adds goods_id to the paging keys; getAgreementListByFrom targets the same path without it.
     */
    @GET("/mobile/v2/agreement/lists")
    public AgreementListRes getAgreementList(@Query("zaltenex_token") String zaltenex_token,
                                             @Query("goods_id") int goods_id,
                                             @Query("from") int from,
                                             @Query("rows") int rows) throws Exception;

    /**
     * group_id is a String here, while group ids are ints in calls such as
     * getGoodsGroupProductList; the text is sent exactly as given.
     */
    @GET("/mobile/v2/goods/getBoughtCountByGroupId")
    public GoodsBuyerCountRes getBoughtCountByGroupId(@Query("group_id") String group_id) throws Exception;

    /**
     * Same agreement list path as getAgreementList, but no goods_id key is sent at all.
     */
    @GET("/mobile/v2/agreement/lists")
    public AgreementListRes getAgreementListByFrom(@Query("zaltenex_token") String zaltenex_token,
                                                   @Query("from") int from,
                                                   @Query("rows") int rows) throws Exception;

    /**
     * aid is a primitive int and always present beside the token.
     */
    @GET("/mobile/v2/agreement/detail")
    public AgreementDetailRes getAgreementDetail(@Query("zaltenex_token") String zaltenex_token,
                                                 @Query("aid") int aid) throws Exception;

    /**
     * Form-posts seven fields, six of them free-text strings, so these values travel in the
     * request body rather than the URL. The last argument, id, is a String, unlike the int aid
     * used by getAgreementDetail.
     */
    @FormUrlEncoded
    @POST("/mobile/v2/agreement/sign")
    public AgreementSignRes signAgreement(@Field("zaltenex_token") String zaltenex_token,
                                          @Field("name") String name,
                                          @Field("idcard") String idcard,
                                          @Field("address") String address,
                                          @Field("phone") String phone,
                                          @Field("email") String email,
                                          @Field("id") String id) throws Exception;

    /**
     * 获取当前用户是否签名
     */
    @GET("/uc/task/check_xieyi")
    UserSignStatusRes getUserSignStatus(@Query("zaltenex_token") String token) throws Exception;

    // 获取文章列表
    @GET("/mobile/v2/article/lists")
    public ArticleRes getArticleList(@Query("scaid") int category_id,
                                     @Query("from") int from,
                                     @Query("rows") int rows,
                                     @Query("type") int type) throws Exception;

    @GET("/qbox_api/v1/cart/createOrder")
    FreeGoodsOrderBeanRes createFreeGoodsOrder(String tokenId,
                                               String goods_id,
                                               String couponCode,
                                               int objectType,
                                               LiveReferParams liveReferParams) throws Exception;

    /**
     * categoryId and paperId are adjacent longs, so swapping them still compiles; there is no HTTP
     * annotation, so the implementing class decides how they are sent.
     */
    public SubmitSubscribeExamRes submitSubscribeExam(String tokenId, long categoryId, long paperId, int objectType) throws Exception;

    /**
     * second_category and productId are adjacent longs, and goods_class follows as an int; the
     * parameter names keep their underscore form as declared.
     */
    RecentLiveListRes getRecentLiveList(String zaltenex_token, long second_category, long productId, int goods_class) throws Exception;

    /**
     * Takes only the token; getRecentLiveList adds category, product and goods_class values for
     * the same RecentLiveListRes type.
     */
    RecentLiveListRes getRecentLiveListByToken(String zaltenex_token) throws Exception;

    public SubscribeExamInfoRes getSubscribeExamInfo(String zaltenex_token) throws Exception;

    public ExamSubscriptionInfoRes getExamSubscriptionInfo(long categoryId) throws Exception;

    /**
     * Paged by page and rows; getEvaluateList takes the same first three arguments and then adds
     * type, star and the token.
     */
    GoodsEvaluateListRes getGoodsEvaluateList(int goods_id,
                                              int page,
                                              int rows) throws Exception;

    /**
     * goods_id, page, rows, type and star are five adjacent ints, so any swap among them compiles;
     * the token is the last argument.
     */
    EvaluateListRes getEvaluateList(int goods_id,
                                    int page,
                                    int rows,
                                    int type,
                                    int star,
                                    String token) throws Exception;

    @GET("/mobile/v2/goods/getGoodsGroupDetails")
    GoodsGroupDetailRes getGoodsGroupDetail(int objectType,
                                            String token,
                                            int classId,
                                            int goodsGroupId,
                                            long objId) throws Exception;

    /**
     * Nine arguments with ints and longs interleaved: result, star, examId, productId and
     * objectId, then content, isCompleted, token and pics. It yields the same SubmitEvaluateRes as
     * submitEvaluateDetailed.
     */
    SubmitEvaluateRes submitEvaluate(int result,
                                     int star,
                                     long examId,
                                     int productId,
                                     long objectId,
                                     String content,
                                     int isCompleted,
                                     String token,
                                     String pics) throws Exception;

    /**
     * Thirteen arguments that keep their snake_case names. star sits near the end here but second
     * in submitEvaluate, so converting a call between the two means moving arguments, not just
     * adding the extra ones.
     */
    SubmitEvaluateRes submitEvaluateDetailed(int teach_score,
                                             int course_speed,
                                             long exam_id,
                                             int is_course_eng_compl,
                                             long obj_id,
                                             String comm_content,
                                             int need_feedback,
                                             String pics,
                                             String token,
                                             int product_id,
                                             int star,
                                             String submit_info,
                                             int obj_type) throws Exception;

    SearchGoodsCategoryRes getSearchGoodsCategory(String token) throws Exception;

    /**
     * Takes no arguments, so no token or category can accompany the request.
     */
    SearchHotKeywordRes getSearchHotKeywords() throws Exception;

    /**
     * Sends only the token as a query key.
     */
    @GET("/mobile/v2/books/lists")
    EBookListRes getEBookList(@Query("zaltenex_token") String token) throws Exception;

    /**
     * Takes no arguments and yields CategoryGroupRes; getCategory is the annotated no-argument
     * call for CategoryRes.
     */
    CategoryGroupRes getCategoryGroup() throws Exception;

    AppCategoryRes getAppCategory() throws Exception;

    /**
     * Three adjacent int ids follow the token: categoryId, goodsId, productId.
     * getMaterialGroupBeanList uses the same id order but puts its token last.
     */
    AppListRes getAppList(String token,
                          int categoryId,
                          int goodsId,
                          int productId) throws Exception;

    BooleanRes getBooleanResult(String token,
                                int category_id) throws Exception;

    /**
     * id and lid are adjacent longs, so swapped arguments still compile; the result is typed only
     * as BaseRes.
     */
    BaseRes sendTimedIdRecord(String token,
                              long id,
                              long lid) throws Exception;

    /**
     * cid and lid are ints and classId is a String, with the token first; sendTimedRecord takes
     * similar values with the token last.
     */
    BaseRes sendCourseRecord(String token,
                             int cid,
                             int lid,
                             String classId) throws Exception;

    /**
     * Four declarations share exactly this signature (int caid, long cid, int lid, String token):
     * this one, sendTimedRecordLegacy, sendTimedRecordObsolete and sendTimedRecordNew. Since the
     * parameter lists are identical, only the method name selects which one runs.
     */
    BaseRes sendTimedRecord(int caid,
                            long cid,
                            int lid,
                            String token) throws Exception;
    /**
     * @see #sendTimedRecord(int, long, int, String)
     */
    @Deprecated
    BaseRes sendTimedRecordLegacy(int caid,
                                  long cid,
                                  int lid,
                                  String token) throws Exception;

    /**
     * goodsId is a String, code and times are ints, and categoryId, productId and classId are
     * three adjacent longs before LiveReferParams, so an order slip among the longs is not caught
     * by the compiler.
     */
    BaseRes sendOrderRecord(String zaltenex_token,
                            String goodsId,
                            int code,
                            int times,
                            long categoryId,
                            long productId,
                            long classId,
                            LiveReferParams referParams) throws Exception;

    /**
     * Pairs a token with a long task id and yields plain BaseRes; getBaseByText takes a String in
     * the same position instead.
     */
    BaseRes getBaseById(String token,
                        long task_id) throws Exception;

    BaseRes getBaseByText(String token,
                          String str) throws Exception;

    // 提交纠错
    @Deprecated
    @FormUrlEncoded
    @GET("/qbox_api/v1/record/error_coreect")
    BaseRes submitErrorCorrection(@Field("zaltenex_token") String token,
                                  @Field("question_id") long question_id,
                                  @Field("source") String source,
                                  @Field("source_id") String source_id,
                                  @Field("error_type") String error_type,
                                  @Field("error_detail") String error_detail) throws Exception;

    /**
     * Unlike the neighbouring BaseRes calls, this one takes no token argument, only a long id and
     * a String.
     */
    BaseRes getBaseByLongAndText(long id,
                                 String is_study_course) throws Exception;

    public CheckPointPhaseUnitListRes getCheckPointPhaseUnitList(@Query("zaltenex_token") String token,
                                                                 @Query("phase_id") int phaseId,
                                                                 @Query("opt_type") int optType) throws Exception;

    public CheckPointDetailRes getCheckPointDetail(@Query("zaltenex_token") String token,
                                                   @Query("task_id") int taskId) throws Exception;

    /**
     * Sends only scaid, the same key getArticleList and getGoodsList use for their category id.
     */
    @GET("/mobile/v2/article/qqlist")
    public ServiceQQListRes getServiceQQList(@Query("scaid") int category_id) throws Exception;

    /**
     * The category id goes out as caid and the class id string as classes, the same two keys
     * getPhaseDetail sends around its phase_id.
     */
    @GET("/mobile/v2/taskwork/get_phases")
    PhaseRes getPhases(@Query("zaltenex_token") String token,
                       @Query("caid") int category_id,
                       @Query("classes") String classId) throws Exception;

    /**
     * Adds phase_id to the getPhases keys; all four keys are always sent because none of the
     * parameters is boxed.
     */
    @GET("/mobile/v2/taskwork/get_pase_detail")
    PhaseDetailRes getPhaseDetail(@Query("zaltenex_token") String token,
                                  @Query("caid") int category_id,
                                  @Query("phase_id") int phaseId,
                                  @Query("classes") String classId) throws Exception;

    /**
     * Sends the token and the class id string under classes, with no category key.
     */
    @GET("/mobile/v2/taskwork/get_teacher_info")
    PrivateSchoolTeacherRes getPrivateSchoolTeacher(@Query("zaltenex_token") String token,
                                                    @Query("classes") String classId) throws Exception;


    /**
     * task_id is a primitive int and is always sent beside the token.
     */
    @GET("/mobile/v2/taskwork/get_online_task")
    OnlineTaskRes getOnlineTask(@Query("zaltenex_token") String tokenId,
                                @Query("task_id") int taskId) throws Exception;

    /**
     * date is a caller-formatted string passed through as written, and days is an int that is
     * always present.
     */
    @GET("/mobile/v2/taskwork/get_total_tasks")
    DayTotalTasksRes getDayTotalTasks(@Query("zaltenex_token") String user_token,
                                      @Query("date") String date,
                                      @Query("days") int days) throws Exception;

    /**
     * Sends the category as second_category, whereas getPrivateSchoolTasks sends a category id
     * under caid.
     */
    @GET("/mobile/v2/taskwork/get_today_total_tasks")
    TodayTotalTaskRes getTodayTotalTasks(@Query("zaltenex_token") String user_token,
                                         @Query("second_category") int categoryId,
                                         @Query("classes") String classes) throws Exception;

    LastLearnUnitTaskRes getLastLearnUnitTask(@Query("category_id") int categoryId,
                                              @Query("class_id") String classId,
                                              @Query("zaltenex_token") String user_token) throws Exception;

    /**
     * timeLine is a nullable Long, so null leaves time_line out of the URL; a value such as 42
     * adds time_line=42 after page_size.
     */
    @GET("/mobile/v2/taskwork/get_feedback")
    TutorFeedbackRes getTutorFeedback(@Query("zaltenex_token") String token,
                                      @Query("page_size") int pageSize,
                                      @Query("time_line") Long timeLine,
                                      @Query("classes") String classId) throws Exception;

    /**
     * The category id is sent under the camelCase key secondCategoryId, not second_category as in
     * getTodayTotalTasks.
     */
    @GET("/mobile/v2/user/activity_popup")
    HomePageActivityRes getHomePageActivity(@Query("zaltenex_token") String tokenId,
                                            @Query("secondCategoryId") int categoryId) throws Exception;

    /**
     * Takes only the token and has no HTTP annotation, so the request details come from the
     * implementing class.
     */
    public LastUserGoodsVideoLogRes getLastUserGoodsVideoLog(String tokenId) throws Exception;

    /**
     * from, state and rows are three adjacent ints with state between the two paging values, so a
     * call for offset 0, state 1 and 20 rows reads getOrderList(0, 1, 20, token).
     */
    UserOrderBeanListRes getOrderList(int from,
                                      int state,
                                      int rows,
                                      String tokenId) throws Exception;

    /**
     * Sends only the token as a query key.
     */
    @GET("/mobile/v2/user/announce")
    UserAnnounceRes getUserAnnounce(@Query("zaltenex_token") String tokenId) throws Exception;

    /**
     * Sends only the token; the result is UserFeatureRes.
     */
    @GET("/mobile/v2/user/function_switch")
    UserFeatureRes getUserFeature(@Query("zaltenex_token") String tokenId) throws Exception;

    /**
     * A token-only GET under the uc task path, yielding AlreadySignUpCategoryRes.
     */
    @GET("/uc/task/categorys")
    public AlreadySignUpCategoryRes getSignedUpCategories(@Query("zaltenex_token") String token) throws Exception;

    /**
     * Sends only the token and yields UdbTokenRes.
     */
    @GET("/mobile/v2/user/get_udb_token")
    public UdbTokenRes getUdbToken(@Query("zaltenex_token") String token) throws Exception;

    public AppVersionTypeRes getAppVersionType(@Query("zaltenex_token") String token) throws Exception;

    /**
     * Shares its MaterialDetailListRes result with getMaterialDetailListById, which takes a long
     * id first in place of goodsId.
     */
    public MaterialDetailListRes getMaterialDetailList(int goodsId, int categoryId,
                                                       String tokenId) throws Exception;

    /**
     * req is passed as one string and service_total as an int, after the token.
     */
    public CSCategoryPhaseListBeanRes getCSCategoryPhaseList(String tokenId,
                                                             String req,
                                                             int service_total)
            throws Exception;

    /**
     * categoryId comes before the token, the reverse of the CS calls that lead with tokenId.
     */
    public CloudStudyReportBeanListRes getCloudStudyReportList(int categoryId,
                                                               String token)
            throws Exception;

    /**
     * The parameter named categroyId comes first and the token second, the same order as
     * getCloudStudyReportList.
     */
    public StudyReportBeanRes getStudyReport(int categroyId,
                                             String token)
            throws Exception;

    /**
     * Takes the token first, then categoryId.
     */
    public CSUnitCheckPointListRes getCSUnitCheckPointList(String tokenId,
                                                           int categoryId)
            throws Exception;

    /**
     * Takes only the token.
     */
    public CSCategoryTotalBeanListRes getCSCategoryTotalBeanList(String tokenId)
            throws Exception;

    /**
     * Four adjacent ints follow the token (categoryId, goodsId, productId, optType), so any swap
     * among them compiles.
     */
    public CSLastLearnTaskBeanRes getCSLastLearnTask(String tokenId,
                                                     int categoryId,
                                                     int goodsId,
                                                     int productId,
                                                     int optType)
            throws Exception;

    /**
     * Takes the token and an int categoryId.
     */
    public CSWeiKeKnowledgeCollectionListRes getCSWeiKeKnowledgeCollectionList(String tokenId,
                                                                               int categoryId)
            throws Exception;

    /**
     * tabId is the only value besides the token.
     */
    public CSWeiKePartTaskListRes getCSWeiKePartTaskList(String tokenId,
                                                         int tabId)
            throws Exception;

    /**
     * packageId, serviceTotal and categoryId are three adjacent ints after the token.
     */
    public CSWeiKeTaskInfoRes getCSWeiKeTaskInfo(String tokenId,
                                                 int packageId,
                                                 int serviceTotal,
                                                 int categoryId)
            throws Exception;

    /**
     * Same token and int categoryId pair as getCSWeiKeKnowledgeCollectionList, but yields
     * CSWeiKeChapterListRes.
     */
    public CSWeiKeChapterListRes getCSWeiKeChapterList(String tokenId,
                                                       int categoryId)
            throws Exception;

    /**
     * Takes a courseId int rather than a category id after the token.
     */
    public CSChapterKnowledgeListDownloadListRes getCSChapterKnowledgeDownloadList(String tokenId,
                                                                                   int courseId)
            throws Exception;

    /**
     * No token is passed, only goodsId and type as ints.
     */
    public CourseQrCodeRes getCourseQrCode(int goodsId,
                                           int type)
            throws Exception;

    /**
     * type is a String here, while most other calls take type as an int.
     */
    public BaseRes sendTimedIdTextRecord(String tokenId,
                                         long course_id,
                                         String type)
            throws Exception;


    /**
     * goodsId comes first and the token last.
     */
    public MaterialLessonDetailRes getMaterialLessonDetail(int goodsId,
                                                           String tokenId)
            throws Exception;

    /**
     * Three int ids precede the token in the same order as getAppList's ids.
     */
    public MaterialGroupBeanListRes getMaterialGroupBeanList(int categoryId,
                                                             int goodsId,
                                                             int productId,
                                                             String tokenId)
            throws Exception;

    /**
     * categoryId is a String while grade_code is a long.
     */
    public InvoiceDictTypeRes getInvoiceDictType(String categoryId,
                                                 long grade_code)
            throws Exception;

    public GiftCouponBeanRes getGiftCoupon(int zaltenex_token) throws Exception;

    /**
     * Sends only the token as a query key.
     */
    @GET("/mobile/v2/courses/lists")
    public CourseRes getCourses(@Query("zaltenex_token") String tokenId) throws Exception;

    /**
     * Sends only the token and yields DiscoverCourseRes.
     */
    @GET("/mobile/v2/goods/findCoursesInfo")
    public DiscoverCourseRes getDiscoverCourses(@Query("zaltenex_token") String tokenId) throws Exception;

    public InnerMaterialRes getInnerMaterial(@Query("zaltenex_token") String token, @Query("id") int id) throws Exception;

    /**
     * categoryIds is one string, and paging uses page and pageSize.
     */
    public SpecialGoodsListRes getSpecialGoodsList(int goodsId, String categoryIds, int page, int pageSize)
            throws Exception;

    /**
     * The int parameter scicId is sent as class_id, with the token second.
     */
    @GET("/live/live/check_authority")
    CheckAuthorityRes checkAuthority(@Query("class_id") int scicId, @Query("zaltenex_token") String token) throws Exception;


    /**
     * type, page and size are three adjacent ints after the token.
     */
    HomeLiveListRes getHomeLiveList(String tokenId, int type, int page, int size) throws Exception;


    /**
     * Seven int arguments and no token. The last three share names with getGoodsArea's keys
     * isupgrd, upgrid and gpid, but in a different order, and isupgrd is an int here rather than a
     * boolean.
     */
    HomeAdRes getHomeAd(int page_code,
                        int website,
                        int endup,
                        int propinfo,
                        int isupgrd,
                        int upgrid,
                        int gpid) throws Exception;

    /**
     * site, page and gpid are three adjacent ints, with no token.
     */
    HomeSpecialTopicRes getHomeSpecialTopic(int site, int page, int gpid) throws Exception;

    /**
     * goodsGroupId is a long here, while getCartGroupInfo takes the goods group id as an int.
     */
    public GoodsDetailInfoRes getGoodsDetailInfo(int goodsId,
                                                 long goodsGroupId,
                                                 int objectId,
                                                 String tokenId) throws Exception;

    /**
     * classIds and couponCode are adjacent Strings, so swapping them compiles; goodsGroupId and
     * categoryId are longs.
     */
    public CartGroupPriceRes getCartGroupPrice(String tokenId,
                                               long goodsGroupId,
                                               String classIds,
                                               String couponCode,
                                               long categoryId) throws Exception;

    /**
     * The goods group id is an int here, followed by the classIds string and LiveReferParams.
     */
    public CartGroupInfoRes getCartGroupInfo(String token,
                                             int goodsGroupId,
                                             String classIds,
                                             LiveReferParams referParams) throws Exception;

    /**
     * Paged by page and pageSize with the token last, yielding the same GoodsGroupRes as
     * getGoodsGroupList.
     */
    public GoodsGroupRes getGoodsGroup(int categoryId,
                                       int page,
                                       int pageSize,
                                       String token) throws Exception;

    /**
     * 根据具体商品获取多级套餐及其对应的商品信息
     */
    @GET("/mobile/v2/goods/groups_goods")
    public GoodsGroupMultiSpecificationBeanRes getGoodsGroupMultiSpecification(@Query("gpid") int goodsGroupId,
                                                                               @Query("zaltenex_token") String tokenId,
                                                                               @Query("isupgrd") boolean isupgrd,
                                                                               @Query("upgrid") int upgradeGoodsId) throws Exception;

    /**
     * Both arguments are Strings. The first is sent as fgpid, and the second, whatever its Java
     * name says, is sent as the sgpid query value.
     */
    @GET("/mobile/v2/goods/groups")
    public GoodsGroupsRes getGoodsSGroups(@Query("fgpid") String goodsGroupId,
                                         @Query("sgpid") String tokenId
                                         ) throws Exception;

    @GET("/mobile/v2/goods/listBuyProductByGid")
    StudyGoodsCategoryListRes getStudyGoodsCategoryList(int goodsId,
                                                        String categoryId,
                                                        long from,
                                                        int rows)
            throws Exception;

    /**
     * date is a long placed between productId and type, with the token last.
     */
    ProductGroupBeanListRes getProductGroupBeanList(int categoryId,
                                                    int productId,
                                                    long date,
                                                    int type,
                                                    String tokenId)
            throws Exception;

    /**
     * Three adjacent int ids come before the token.
     */
    ProductSpecTypeBeanListRes getProductSpecTypeBeanList(int paper_id,
                                                          int category_id,
                                                          int product_id,
                                                          String token)
            throws Exception;

    /**
     * categoryStageId is a long after two int ids, and the token comes last.
     */
    StageOneTypeDataBeanRes getStageOneTypeDataBeanRes(
            int categoryId,
            int stageID,
            long categoryStageId,
            String token)
            throws Exception;

    /**
     * Takes the same upgrade pair as getGoodsArea, a boolean isUpgrade followed by an int
     * upgradeId, plus a token and goods id.
     */
    GoodsRelativeRes getGoodsRelative(String token, int goodsId, boolean isUpgrade, int upgradeId) throws Exception;

    /**
     * A long id comes first, then an int categoryId, then the token.
     */
    MaterialDetailListRes getMaterialDetailListById(long id, int categoryId, String tokenId) throws Exception;

    /**
     * goodsIds and classIds are single strings, with the price as a double between them.
     */
    AvailableCouponListRes getAvailableCouponList(String token, String goodsIds, double price, String classIds)
            throws Exception;

    /**
     * The token sits between the two ints categoryId and type.
     */
    CourseGroupRes getCourseGroup(int categoryId, String token, int type) throws Exception;

    /**
     * Nine arguments: token, goods group id, the goods ids string, price as a double, coupon code,
     * address id, category id, the class ids string and LiveReferParams. addressId and categoryId
     * are adjacent longs, so their order is not checked by the compiler.
     */
    CreateOrderRes createOrder(String token, int goodsGroupId, String goodsIds, double price, String couponCode,
                               long addressId, long categoryId, String classIds, LiveReferParams referParams)
            throws Exception;

    /**
     * Looks up by the order code string, whereas getOrderDetail and getReceiptDetail take a long
     * orderId.
     */
    OrderInfoRes getOrderInfo(String token, String orderCode) throws Exception;

    /**
     * Nine arguments. returnUrl and extra are adjacent Strings, so swapping them compiles; orderId
     * is a long and orderCode a String, the same forms getOrderDetail and getOrderInfo take.
     */
    PayUrlRes getPayUrl(String token, long orderId, String orderCode, int payType, double money, String returnUrl,
                        String extra, int source, String openId) throws Exception;

    /**
     * questionIds is one string and type an int, after the token.
     */
    QuestionCollectResultRes collectQuestion(String token, String questionIds, int type) throws Exception;

    /**
     * Form-posts six fields; position and classes are ints here, while other taskwork calls send
     * classes as a String.
     */
    @FormUrlEncoded
    @POST("/mobile/v2/taskwork/save_video_task")
    SaveTaskRes saveVideoTask(@Field("zaltenex_token") String token,
                              @Field("task_id") int taskId,
                              @Field("lid") int lid,
                              @Field("result") int result,
                              @Field("position") int position,
                              @Field("classes") int classes) throws Exception;

    /**
     * Five Strings in a row (token, title, content, url, image) come before the int type, so any
     * swap among them compiles.
     */
    ShareKeyRes getShareKey(String token, String title, String content, String url, String image, int type)
            throws Exception;

    /**
     * status comes before the from/rows pair, and the token is last.
     */
    UserCouponBeanListRes getUserCouponList(int status, int from, int rows, String token) throws Exception;

    /**
     * Takes the same UserAddressDetailBean and token as createUserAddress but yields plain BaseRes
     * rather than CreateAddressRes.
     */
    BaseRes updateUserAddress(UserAddressDetailBean address, String token) throws Exception;

    /**
     * The token comes first and the bean second, the reverse of updateUserAddress and
     * createUserAddress.
     */
    BaseRes submitReceipt(String token, ReceiptSubmitBean receipt) throws Exception;

    @Deprecated
    CSProPaperSubmitResultRes submitCSProPaperLegacy(@Field("zaltenex_token") String tokenId, int source,
                                                     @Field("paper_id") int paperId, @Field("paper_type") int paperType,
                                                     @Field("start_time") long startTime, @Field("end_time") long endTime,
                                                     @Field("json_answer_list") String answerList, @Field("need_feedback") int needFeedback,
                                                     @Field("product_id") long productId) throws Exception;

    /**
     * Takes the token and an int goods id.
     */
    GoodsPintuanChildGoodsRes getPintuanChildGoods(String token, int goodsId) throws Exception;

    /**
     * productId is a long between the int goodsId and type, and the token is last.
     */
    CourseServiceBeanRes getCourseService(int categoryId, int goodsId, long productId, int type, String token)
            throws Exception;

    /**
     * Takes the address bean first and the token second, yielding CreateAddressRes.
     */
    CreateAddressRes createUserAddress(UserAddressDetailBean address, String token) throws Exception;

    /**
     * Takes only an int categoryId; getNewBannerList yields the same NewBannerRes with a token and
     * a type added.
     */
    NewBannerRes getNewBanner(int categoryId) throws Exception;

    /**
     * The token comes first, then the long orderId; getReceiptDetail takes the same two values in
     * the reverse order.
     */
    OrderDetailRes getOrderDetail(String token, long orderId) throws Exception;

    /**
     * Paged through from and rows, with the token last.
     */
    RecordSynPlayLogListRes getRecordSynPlayLogList(int from, int rows, String token) throws Exception;

    CheckPointLessonWeiKeTaskRes getCheckPointLessonWeiKeTask(@Query("zaltenex_token") String token,
                                                              @Query("task_id") int taskId,
                                                              @Query("lesson_id") int lessonId) throws Exception;

    /**
     * orderId comes before the token here.
     */
    ReceiptDetailBeanRes getReceiptDetail(long orderId, String token) throws Exception;

    /**
     * Takes only the token.
     */
    UserAddressDetailListRes getUserAddressList(String token) throws Exception;

    @Deprecated
    BaseRes sendTimedRecordObsolete(int caid, long cid, int lid, String token) throws Exception;

    /**
     * Same (int, String) signature as sendByIntId, so only the method name tells the two apart.
     */
    BaseRes requestByIntId(int id, String token) throws Exception;

    /**
     * Shares the sendTimedRecord signature exactly.
     */
    BaseRes sendTimedRecordNew(int caid, long cid, int lid, String token) throws Exception;

    /**
     * Same (int, String) signature as requestByIntId.
     */
    BaseRes sendByIntId(int id, String token) throws Exception;

    /**
     * Takes a long id, so an int argument also fits here through widening, for example
     * sendByLongId(5, token).
     */
    BaseRes sendByLongId(long id, String token) throws Exception;

    @GET("/mobile/v2/taskwork/batch_save_task")
    TaskFinishBatchUploadRes batchSaveTask(@Field("zaltenex_token") String token,
                                           @Field("req") String req) throws Exception;

    /**
     * Sends only goodsId, with no token.
     */
    GoodsAllScheduleRes getGoodsAllSchedule(int goodsId) throws Exception;

    /**
     * Adds a leading token and a trailing type to getNewBanner's categoryId.
     */
    NewBannerRes getNewBannerList(String token, int categoryId, int type) throws Exception;

    /**
     * Sends only the token as a query key.
     */
    @GET("/mobile/v2/taskwork/get_second_category")
    PrivateSchoolInfoRes getPrivateSchoolInfo(@Query("zaltenex_token") String token) throws Exception;

    /**
     * Form-posts only the token and task_id; saveVideoTask posts to a sibling path with four more
     * fields.
     */
    @FormUrlEncoded
    @POST("/mobile/v2/taskwork/save_task")
    SaveTaskRes saveTask(@Field("zaltenex_token") String token,
                         @Field("task_id") int taskId) throws Exception;

    /**
     * Takes only the token.
     */
    UserIntentionRes getUserIntention(String token) throws Exception;

    /**
     * Puts the token before the int id, the reverse of requestByIntId and sendByIntId.
     */
    BaseRes requestWithToken(String token, int id) throws Exception;
}
