/*
 * Maps every request the client makes to the study-planning server onto a Retrofit method: the
 * verb annotation and its path pick the endpoint, @Query arguments are appended to the URL, and
 * @Field arguments of @FormUrlEncoded methods are sent as a form body. Every method takes a
 * passport value, and most also take some mix of categoryId, productId and goodsId to pick the
 * course scope. Methods returning rx.Observable send nothing until subscribed and send a fresh
 * request on each subscription. Methods returning retrofit2.Call give a one-shot request that the
 * caller runs with execute or enqueue. Several endpoints exist in numbered versions (v2 to v5),
 * some marked deprecated. The only shared state is the baseUrl constant.
 */
package com.velrono.data.server.cspro;

import com.velrono.data.DataConstant;
import com.velrono.data.server.cspro.entity.CSProBaseResponse;
import com.velrono.data.server.cspro.response.CSProAssistKitRes;
import com.velrono.data.server.cspro.response.CSProCategoryRes;
import com.velrono.data.server.cspro.response.CSProCategoryTips;
import com.velrono.data.server.cspro.response.CSProChapterKnowledgeRes;
import com.velrono.data.server.cspro.response.CSProCheckStudyResultRes;
import com.velrono.data.server.cspro.response.CSProEvaluateRecordRes;
import com.velrono.data.server.cspro.response.CSProEvaluateReportRes;
import com.velrono.data.server.cspro.response.CSProFeedbackCommitRes;
import com.velrono.data.server.cspro.response.CSProFeedbackInfoRes;
import com.velrono.data.server.cspro.response.CSProKnowledgeHistoryRes;
import com.velrono.data.server.cspro.response.CSProKnowledgeListRes;
import com.velrono.data.server.cspro.response.CSProMasteryRes;
import com.velrono.data.server.cspro.response.CSProPaperRecordListRes;
import com.velrono.data.server.cspro.response.CSProPaperSubmitResultRes;
import com.velrono.data.server.cspro.response.CSProParagraphInfoRes;
import com.velrono.data.server.cspro.response.CSProParagraphListRes;
import com.velrono.data.server.cspro.response.CSProPlanInfoListRes;
import com.velrono.data.server.cspro.response.CSProQuestionListRes;
import com.velrono.data.server.cspro.response.CSProResourceDetailBatchRes;
import com.velrono.data.server.cspro.response.CSProResourceDetailRes;
import com.velrono.data.server.cspro.response.CSProReviewListRes;
import com.velrono.data.server.cspro.response.CSProReviewQuestionReportRes;
import com.velrono.data.server.cspro.response.CSProReviewQuestionRes;
import com.velrono.data.server.cspro.response.CSProReviewReportByChapterRes;
import com.velrono.data.server.cspro.response.CSProSaveVideoRecordRes;
import com.velrono.data.server.cspro.response.CSProSelfTabsRes;
import com.velrono.data.server.cspro.response.CSProSelfTskRes;
import com.velrono.data.server.cspro.response.CSProStudyLogChapterRes;
import com.velrono.data.server.cspro.response.CSProStudyLogDetailRes;
import com.velrono.data.server.cspro.response.CSProStudyLogRes;
import com.velrono.data.server.cspro.response.CSProStudyPathRes;
import com.velrono.data.server.cspro.response.CSProStudyPlanAddToTodayRes;
import com.velrono.data.server.cspro.response.CSProStudyPlanDetailPreRes;
import com.velrono.data.server.cspro.response.CSProStudyPlanDetailRes;
import com.velrono.data.server.cspro.response.CSProStudyPlanRes;
import com.velrono.data.server.cspro.response.CSProStudyReportDailyRes;
import com.velrono.data.server.cspro.response.CSProStudyReportRes;
import com.velrono.data.server.cspro.response.CSProStudyReportStatisticsRes;
import com.velrono.data.server.cspro.response.CSProStudyReportWeekRes;
import com.velrono.data.server.cspro.response.CSProStudyResourceRes;
import com.velrono.data.server.cspro.response.CSProStudyReviewInfoRes;
import com.velrono.data.server.cspro.response.CSProStudyScheduleEffectiveRes;
import com.velrono.data.server.cspro.response.CSProStudyScheduleRes;
import com.velrono.data.server.cspro.response.CSProStudyScheduleUploadResultRes;
import com.velrono.data.server.cspro.response.CSProStudySettingEffectiveRes;
import com.velrono.data.server.cspro.response.CSProStudySettingRes;
import com.velrono.data.server.cspro.response.CSProStudySettingUploadResultRes;
import com.velrono.data.server.cspro.response.CSProStudyStatusRes;
import com.velrono.data.server.cspro.response.CSProSubmitAnswerRes;
import com.velrono.data.server.cspro.response.CSProSubmitEvaluatePaperRes;
import com.velrono.data.server.cspro.response.CSProSubmitEvaluatePaperResultRes;
import com.velrono.data.server.cspro.response.CSProTargetRes;
import com.velrono.data.server.cspro.response.CSProTeacherPlanDetailRes;
import com.velrono.data.server.cspro.response.CSProTodayStudyDataRes;
import com.velrono.data.server.cspro.response.CSProTodayStudyReportRes;
import com.velrono.data.server.cspro.response.CSProUnCompleteDayRes;
import com.velrono.data.server.cspro.response.DoubleRes;
import com.velrono.data.server.response.AnswerListRes;
import com.velrono.data.server.response.BooleanRes;
import com.velrono.data.server.response.CSProKnowledgeMasterRes;
import com.velrono.data.server.response.CSProPlanTipsRes;
import com.velrono.data.server.response.CommonRes;
import com.velrono.data.server.response.HomeworkAnswerDetailRes;
import com.velrono.data.server.response.HomeworkListRes;
import com.velrono.data.server.response.PaperContentRes;
import com.velrono.data.server.response.PaperQuestionAnswerDetailListRes;
import com.velrono.data.server.response.UserQuestionLogRes;
import com.velrono.data.server.sc.reponse.SCBaseResponseRes;
import com.lorlanex.android.platform.server.BaseRes;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 促学计划服务端接口
 */
public interface ICSProApi {
    /**
     * An interface field, so it is implicitly public static final. Retrofit does not read fields
     * on a service interface, so this value only takes effect where the code that builds the
     * Retrofit instance passes it as the base URL. Under Retrofit's URL resolution, a path that
     * starts with "/" keeps only the scheme, host and port of this base and replaces its path. A
     * path with no leading slash, as several methods below use, is appended to the base URL's path
     * instead. Changing the path part of this constant therefore affects only those relative
     * endpoints.
     */
    String baseUrl = DataConstant.KJ_HOST;

    /**
     * 获取备考设置信息
     */
    @GET("/al/v2/studySetting/get")
    Observable<CSProStudyScheduleRes> getStudySchedule(@Query("passport") String passport);

    /**
     * 校验当前使用中的备考周期是否有效
     */
    @GET("/al/v2/studySetting/isEffective")
    Observable<CSProStudyScheduleEffectiveRes> checkStudySettingEffectiveV2(@Query("passport") String passport,
                                                                            @Query("settingId") long settingId);
    /**
     * 根据商品id获取备考设置信息
     */
    @GET("/al/v2/studySetting/get")
    Observable<CSProStudyScheduleRes> getStudyScheduleByGoodsId(@Query("goodsId") int goodsId,
                                                                @Query("passport") String passport);

    /**
     * 根据商品id获取备考设置信息
     */
    @GET("/al/v2/studySetting/get")
    Call<CSProStudyScheduleRes> getStudyScheduleByGoodsIdCall(@Query("goodsId") int goodsId,
                                                              @Query("passport") String passport);

    /**
     * 保存备考设置
     */
    @FormUrlEncoded
    @POST("/al/v2/studySetting/save")
    Observable<CSProStudyScheduleUploadResultRes> saveStudySettingV2(@Field("dailyStudySetting") String daily_study_setting,
                                                                     @Field("goodsId") int goodsId,
                                                                     @Field("noticeSetting") String noticeSetting,
                                                                     @Field("passport") String passport);

    /**
     * 校验当前使用中的备考周期是否有效
     */
    @GET("/al/v3/studySetting/isEffective")
    Observable<CSProStudySettingEffectiveRes> checkStudySettingEffectiveV3(@Query("passport") String passport,
                                                                           @Query("settingId") long settingId);
    //校验备考推荐信息
    @GET("/al/v3/recommondCategory")
    Observable<SCBaseResponseRes<CSProCategoryTips>> getRecommendCategoryTips(@Query("passport") String passport,
                                                                              @Query("goodsId") int goodsId);

    /**
     * 根据产品id获取备考设置信息
     */
    @GET("/al/v3/studySetting/get")
    Observable<CSProStudySettingRes> getStudySettingByProductId(@Query("productId") long productId,
                                                                @Query("passport") String passport);

    /**
     * 根据产品id获取备考设置信息
     */
    @GET("/al/v3/studySetting/get")
    Call<CSProStudySettingRes> getStudySettingByProductIdCall(@Query("productId") long productId,
                                                              @Query("passport") String passport);

    /**
     * A GET that sends passport, goodsId and orderId as query parameters and wraps the payload in
     * SCBaseResponseRes, the same wrapper and payload type as handleGoodsKnowledgeMasterPopup just
     * below. All three parameters are primitives or a String, so goodsId and orderId are always
     * sent, even when they are 0. A passport of null is left out of the URL, because Retrofit
     * skips null query values. Returns a cold Observable, so nothing goes out until a subscriber
     * attaches, and each extra subscription repeats the request.
     */
    @GET("/al/v3/judgeOrderGoodsKnowledgeMasterPopup")
    Observable<SCBaseResponseRes<CSProKnowledgeMasterRes>> judgeOrderKnowledgeMasterPopup(@Query("passport") String passport,
                                                                                          @Query("goodsId") int goodsId,
                                                                                          @Query("orderId") int orderId);

    /**
     * Shares its response type and its passport and goodsId parameters with
     * judgeOrderKnowledgeMasterPopup above, but sends isSave where that method sends orderId. Even
     * though the name suggests a change on the server, the request is an HTTP GET. That means the
     * values travel in the URL query string, not a form body. The server decides what isSave
     * means; the client only forwards the int it is given. The value is always included, because a
     * primitive int cannot be null.
     */
    @GET("/al/v3/handleGoodsKnowledgeMasterPopup")
    Observable<SCBaseResponseRes<CSProKnowledgeMasterRes>> handleGoodsKnowledgeMasterPopup(@Query("passport") String passport,
                                                                                           @Query("goodsId") int goodsId,
                                                                                           @Query("isSave") int isSave);

    /**
     * goodsId and secondCategoryId are boxed Integers, so a caller can pass null. Retrofit then
     * leaves that key out of the query string rather than sending an empty value. For example,
     * getUserCategoryList(p, 12, null) requests /al/userCategory/list with passport and goodsId=12
     * and no secondCategoryId. The Java parameter is spelled secondCategoryID, but only the
     * annotation string "secondCategoryId" reaches the server. getExpireGoodsCategories further
     * down takes the same three arguments and parses into the same CSProCategoryRes, so the two
     * can be swapped at a call site by changing only the path.
     */
    @GET("/al/userCategory/list")
    Observable<CSProCategoryRes> getUserCategoryList(@Query("passport") String passport, @Query("goodsId") Integer goodsId, @Query("secondCategoryId") Integer secondCategoryID);

    /**
     * 保存备考设置
     */
    @Deprecated
    @FormUrlEncoded
    @POST("/al/v3/studySetting/save")
    Observable<CSProStudySettingUploadResultRes> saveStudySettingV3(@Field("passport") String passport,
                                                                    @Field("goodsId") int goodsId,
                                                                    @Field("categoryId") int categoryId,
                                                                    @Field("productId") long productId,
                                                                    @Field("dailyStudySetting") String dailyStudySetting,
                                                                    @Field("isCut") Integer isCut);

    /**
     * 保存备考设置
     */
    @Deprecated
    @FormUrlEncoded
    @POST("/al/v4/studySetting/save")
    Observable<CSProStudySettingUploadResultRes> saveStudySettingV4(@Field("passport") String passport,
                                                                    @Field("goodsId") int goodsId,
                                                                    @Field("categoryId") int categoryId,
                                                                    @Field("productId") long productId,
                                                                    @Field("dailyStudySetting") String dailyStudySetting,
                                                                    @Field("isCut") Integer isCut);
    /**
     * 保存备考设置
     */
    @FormUrlEncoded
    @POST("/al/v5/studySetting/save")
    Observable<CSProBaseResponse<Long>> saveStudySettingV5(@Field("passport") String passport,
                                                           @Field("goodsId") int goodsId,
                                                           @Field("categoryId") int categoryId,
                                                           @Field("productId") long productId,
                                                           @Field("dailyStudySetting") String dailyStudySetting,
                                                           @Field("isCut") Integer isCut);

    /**
     * A v4 GET that takes only passport and a long goodsId and returns the generic CommonRes. How
     * the caller reads the answer depends on how CommonRes is parsed. The goodsId here is a long,
     * while the v5 save just above takes an int goodsId. A caller holding an int widens it
     * implicitly. Passing a long value into the int-typed save methods needs an explicit cast,
     * which drops the high bits of values that are out of int range.
     */
    @GET("/al/v4/studySetting/isFirstPlanning")
    Observable<CommonRes> isFirstPlanning(@Query("passport") String passport,
                                          @Query("goodsId") long goodsId);

    /**
     * 获取推荐的备考设置
     */
    @GET("/al/v4/studySetting/getRecommendPlanSetting")
    Observable<CommonRes> getRecommendPlanSetting(@Query("passport") String passport,
                                                  @Query("goodsId") long goodsId,
                                                  @Query("categoryId") long categoryId,
                                                  @Query("productId") long productId,
                                                  @Query("secondCategoryId") long secondCategoryId);



    /**
     * 备考设置下计算每周预计学习时长
     */
    @GET("/al/v3/studySetting/weekEstimateLength")
    Observable<DoubleRes> getWeekEstimateLength(@Query("passport") String passport,
                                                @Query("goodsId") long goodsId,
                                                @Query("categoryId") long categoryId,
                                                @Query("productId") long productId,
                                                @Query("dailyStudySetting") String dailyStudySetting);

    /**
     * 获取要考试的知识点列表
     */
    @GET("/al/userKnowledge/target")
    Observable<CSProTargetRes> getKnowledgeTarget(@Query("passport") String passport,
                                                  @Query("categoryId") long categoryId,
                                                  @Query("productId") long productId,
                                                  @Query("date") String dateStr);

    /**
     * 确认上次考试结果
     */
    @FormUrlEncoded
    @POST("/al/v2/userKnowledge/checkBeforeStudy")
    Observable<CSProCheckStudyResultRes> checkBeforeStudy(@Field("passport") String passport,
                                                          @Field("categoryId") long categoryId,
                                                          @Field("productId") long productId);

    /**
     * 保存学习记录
     */
    @FormUrlEncoded
    @POST("/al/userKnowledge/saveStudyLog")
    Observable<CSProSaveVideoRecordRes> saveStudyLog(@Field("passport") String passport,
                                                     @Field("categoryId") long categoryId,
                                                     @Field("resourceId") long resourceId,
                                                     @Field("resourceType") int resourceType,
                                                     @Field("startTime") long startTime,
                                                     @Field("isComplete") int isComplete,
                                                     @Field("length") long length,
                                                     @Field("position") long position,
                                                     @Field("type") int type,
                                                     @Field("speed") Float speed,
                                                     @Field("videoLength") String videoLength,
                                                     @Field("productId") long productId,
                                                     @Field("pathSource") int pathSource,
                                                     @Field("planDate") String planDate,
                                                     @Field("goodsId") long goodsId);

    /**
     * 知识点学习情况
     */
    @GET("/al/userKnowledge/history")
    Observable<CSProKnowledgeHistoryRes> getKnowledgeHistory(@Query("passport") String passport,
                                                             @Query("categoryId") long categoryId,
                                                             @Query("startDate") String startDate,
                                                             @Query("endDate") String endDate,
                                                             @Query("productId") long productId);

    /**
     * 知识点学习记录
     */
    @GET("/al/userKnowledge/studyLog")
    Observable<CSProStudyLogRes> getKnowledgeStudyLog(@Query("passport") String passport,
                                                      @Query("categoryId") long categoryId,
                                                      @Query("pageNo") int pageNo,
                                                      @Query("pageSize") int pageSize,
                                                      @Query("productId") long productId);

    /**
     * 按日期获取学习记录
     */
    @GET("/al/userKnowledge/studyLog")
    Observable<CSProStudyLogRes> getStudyLogByDate(@Query("passport") String passport,
                                                   @Query("categoryId") long categoryId,
                                                   @Query("date") String date,
                                                   @Query("productId") long productId);

    /**
     * 获取知识点的学习资源
     */
    @GET("/al/userKnowledge/getStudyResource")
    Observable<CSProStudyResourceRes> getStudyResource(@Query("passport") String passport,
                                                       @Query("categoryId") long categoryId,
                                                       @Query("knowledgeId") long knowledgeId,
                                                       @Query("productId") long productId);

    /**
     * 关联课程详情-老师安排的知识点
     */
    @Deprecated
    @GET("/al/v3/userKnowledge/studyPlan/planInfo")
    Observable<CSProTeacherPlanDetailRes> getTeacherPlanInfo(@Query("passport") String passport,
                                                             @Query("categoryId") long categoryId,
                                                             @Query("productId") long productId);

    /**
     * 关联课程详情-老师安排的知识点
     */
    @GET("al/v4/userKnowledge/studyPlan/planInfo")
    Observable<CSProTeacherPlanDetailRes> getTeacherPlanInfoV4(@Query("passport") String passport,
                                                               @Query("categoryId") long categoryId,
                                                               @Query("productId") long productId);

    /**
     * 获取规划提示
     */
    @GET("/al/userKnowledge/getPlanTips")
    Observable<SCBaseResponseRes<CSProPlanTipsRes>> getPlanTips(@Query("passport") String passport,
                                                                @Query("categoryId") long categoryId,
                                                                @Query("productId") long productId,
                                                                @Query("type") int type);

    /**
     * 一键添加课程知识点到备考计划
     */
    @GET("/al/v2/studyPlan/addToToday")
    Observable<CSProStudyPlanAddToTodayRes> addStudyPlanToToday(@Query("passport") String passport,
                                                                @Query("categoryId") long categoryId,
                                                                @Query("planDetailId") String planDetailId,
                                                                @Query("productId") long productId);

    /**
     * 备考规划列表
     */
    @Deprecated
    @GET("/al/userKnowledge/studyPlan/list")
    Observable<CSProStudyPlanRes> getStudyPlanList(@Query("passport") String passport,
                                                   @Query("categoryId") long categoryId,
                                                   @Query("startDate") String startDate,
                                                   @Query("endDate") String endDate,
                                                   @Query("productId") long productId);

    /**
     * 备考规划列表
     */
    @GET("/al/v3/userKnowledge/studyPlan/list")
    Observable<CSProStudyPlanRes> getStudyPlanListV3(@Query("passport") String passport,
                                                     @Query("categoryId") long categoryId,
                                                     @Query("startDate") String startDate,
                                                     @Query("endDate") String endDate,
                                                     @Query("productId") long productId);

    /**
     * 获取某天的规划学习内容
     */
    @Deprecated
    @GET("/al/userKnowledge/studyPlan/detail")
    Observable<CSProStudyPlanDetailRes> getStudyPlanDetail(@Query("passport") String passport,
                                                           @Query("categoryId") long categoryId,
                                                           @Query("date") String dateStr,
                                                           @Query("productId") long productId);

    /**
     * 获取某天的规划学习内容
     */
    @GET("/al/v3/userKnowledge/studyPlan/detail")
    Observable<CSProStudyPlanDetailRes> getStudyPlanDetailV3(@Query("passport") String passport,
                                                             @Query("categoryId") long categoryId,
                                                             @Query("date") String dateStr,
                                                             @Query("productId") long productId);

    /**
     * 获取学习状态
     */
    @GET("/al/userKnowledge/status")
    Observable<CSProStudyStatusRes> getStudyStatusObs(@Query("passport") String passport,
                                                      @Query("categoryId") long categoryId,
                                                      @Query("productId") long productId);

    /**
     * 获取学习状态
     */
    @GET("/al/userKnowledge/status")
    Call<CSProStudyStatusRes> getStudyStatus(@Query("passport") String passport,
                                             @Query("categoryId") long categoryId,
                                             @Query("productId") long productId,
                                             @Query("planDate") String planDate);

    /**
     * 例题、错题、模考答案列表
     */
    @GET("/paper/getPaperAnswerDetail")
    Observable<PaperQuestionAnswerDetailListRes> getPaperAnswerDetailObs(@Query("passport") String passport,
                                                                         @Query("answerId") long answerId,
                                                                         @Query("productId") Long productId,
                                                                         @Query("needFeedback") Integer feedback,
                                                                         @Query("questionIds") String Ids);

    /**
     * 例题、错题、模考答案列表
     */
    @GET("/paper/getPaperAnswerDetail")
    Call<PaperQuestionAnswerDetailListRes> getPaperAnswerDetail(@Query("passport") String passport,
                                                                @Query("answerId") long answerId,
                                                                @Query("productId") Long productId,
                                                                @Query("needFeedback") Integer feedback,
                                                                @Query("questionIds") String Ids);

    /**
     * 批量获取资源详情
     */
    @GET("/al/userKnowledge/resourceBatch")
    Observable<CSProResourceDetailBatchRes> getResourceDetailBatchObs(@Query("passport") String passport,
                                                                      @Query("categoryId") long categoryId,
                                                                      @Query("id") String idsStr,
                                                                      @Query("type") String idType,
                                                                      @Query("productId") long productId);

    /**
     * 批量获取资源详情
     */
    @GET("/al/userKnowledge/resourceBatch")
    Call<CSProResourceDetailBatchRes> getResourceDetailBatch(@Query("passport") String passport,
                                                             @Query("categoryId") long categoryId,
                                                             @Query("id") String idsStr,
                                                             @Query("type") String idType,
                                                             @Query("productId") long productId);

    /**
     * 答题记录列表
     */
    @GET("/paper/getPaperRecordList")
    Observable<CSProPaperRecordListRes> getPaperRecordList(@Query("passport") String passport, @Query("pageNo") int pageNo,
                                                           @Query("pageSize") int pageSize,
                                                           @Query("categoryId") long categoryId,
                                                           @Query("productId") long productId);

    /**
     * 交卷
     */
    @FormUrlEncoded
    @POST("/paper/submitAlPaper")
    Observable<CSProPaperSubmitResultRes> submitAlPaper(@Field("passport") String passport,
                                                        @Field("isSubmit") int isSubmit,
                                                        @Field("categoryId") int categoryId,
                                                        @Field("paperId") int paperId,
                                                        @Field("paperType") int paperType,
                                                        @Field("startTime") long startTime,
                                                        @Field("endTime") long endTime,
                                                        @Field("jsonAnswerList") String jsonAnswerList,
                                                        @Field("needFeedback") Integer need_corrected,
                                                        @Field("source") Integer source,
                                                        @Field("productId") Long productId,
                                                        @Field("goodsId") Integer goodsId,
                                                        @Field("userAnswerId") Long userAnswerId,
                                                        @Field("pathSource") int pathSource,
                                                        @Field("planDate") String planDate,
                                                        @Field("usetime") Integer usetime);

    /**
     * 提交作业答案
     */
    @FormUrlEncoded
    @POST("/homework/al/submit")
    Observable<CSProSubmitAnswerRes> submitHomeworkAnswer(@Field("passport") String passport,
                                                          @Field("categoryId") int categoryId,
                                                          @Field("resourceId") long resourceId,
                                                          @Field("startTime") long startTime,
                                                          @Field("endTime") long endTime,
                                                          @Field("type") int type,
                                                          @Field("jsonAnswerList") String jsonAnswerList,
                                                          @Field("needFeedback") Integer need_corrected,
                                                          @Field("productId") Long productId,
                                                          @Field("reviewId") Integer reviewId,
                                                          @Field("pathSource") int pathSource,
                                                          @Field("planDate") String planDate,
                                                          @Field("paragraphId") Integer paragraphId,
                                                          @Field("resourceStartTime") String resourceStartTime,
                                                          @Field("pathId") Integer pathId,
                                                          @Field("goodsId") Long goodsId,
                                                          @Field("usetime") Integer usetime);

    /**
     * 获取测评记录
     */
    @GET("/al/userAssessment/get")
    Observable<CSProEvaluateRecordRes> getEvaluateRecord(@Query("passport") String passport,
                                                         @Query("goodsId") int goodsId,
                                                         @Query("fromButton") int fromButton);

    /**
     * 获取测评试卷
     */
    @GET("/al/userAssessment/paper/get")
    Observable<CSProSubmitEvaluatePaperRes> getEvaluatePaper(@Query("passport") String passport,
                                                             @Query("goodsId") int goodsId,
                                                             @Query("type") long type);

    /**
     * 提交测评试卷
     */
    @FormUrlEncoded
    @POST("/al/userAssessment/paper/submit")
    Observable<CSProSubmitEvaluatePaperResultRes> submitEvaluatePaper(@Field("passport") String passport,
                                                                      @Field("goodsId") int goodsId,
                                                                      @Field("type") long type,
                                                                      @Field("paperId") long paperId,
                                                                      @Field("answerDetail") String answerDetail,
                                                                      @Field("startTime") long startTime,
                                                                      @Field("endTime") long endTime,
                                                                      @Field("usetime") Integer usetime);


    /**
     * 提交答题日志
     */
    @FormUrlEncoded
    @POST("/al/v2/doExerciseLog")
    Observable<BaseRes> submitExerciseLog(@Field("exerciseLog") String exerciseLog,
                                          @Field("passport") String passport,
                                          @Field("productId") long productId);

    /**
     * 按日期获取学习数据
     */
    @GET("/al/v3/data/targetByDate")
    Observable<CSProTodayStudyDataRes> getTargetByDate(@Query("passport") String passport,
                                                       @Query("date") String date,
                                                       @Query("categoryId") long categoryId,
                                                       @Query("productId") long productId);

    /**
     * Returns the v2 study report for one category and product. hasStudyReport, just below, takes
     * exactly the same passport, categoryId and productId, so the same three values can be reused
     * to check for a report and then fetch it. Nothing in this interface enforces that order,
     * though. A caller that fetches without checking first has to handle whatever
     * CSProTodayStudyReportRes holds when there is no report. Both primitive ids are always sent,
     * including when they are 0.
     */
    @GET("/al/v2/studyReport/get")
    Observable<CSProTodayStudyReportRes> getTodayStudyReport(@Query("passport") String passport,
                                                             @Query("categoryId") long categoryId,
                                                             @Query("productId") long productId);

    /**
     * 是否有学习报告
     */
    @GET("/al/v2/studyReport/have")
    Observable<BooleanRes> hasStudyReport(@Query("passport") String passport,
                                          @Query("categoryId") long categoryId,
                                          @Query("productId") long productId);

    /**
     * Unlike the v2 report calls above it, which are keyed by productId, this v3 report is keyed
     * by categoryId and goodsId. The productId a caller holds for the daily and weekly reports
     * cannot be passed here instead. The result is parsed into CSProStudyReportRes, not the
     * CSProTodayStudyReportRes of the v2 endpoint. Code that moves from one report call to the
     * other has to change both the id it passes and the response type it handles.
     */
    @GET("/al/v3/studyReport/getAlStudyReport ")
    Observable<CSProStudyReportRes> getAlStudyReport(@Query("passport") String passport,
                                                     @Query("categoryId") long categoryId,
                                                     @Query("goodsId") long goodsId);

    /**
     * 获取学习规划每日报告
     */
    @GET("/al/v3/studyReport/daily")
    Observable<CSProStudyReportDailyRes> getDailyStudyReport(@Query("passport") String passport,
                                                             @Query("categoryId") long categoryId,
                                                             @Query("productId") long productId,
                                                             @Query("goodsId") long goodsId);

    /**
     * 获取学习规划每周报告
     */
    @GET("/al/v3/studyReport/weekly")
    Observable<CSProStudyReportDailyRes> getWeeklyStudyReport(@Query("passport") String passport,
                                                              @Query("categoryId") long categoryId,
                                                              @Query("productId") long productId,
                                                              @Query("goodsId") long goodsId,
                                                              @Query("startDate") String startDate,
                                                              @Query("endDate") String endDate);

    /**
     * 商品促学计划概览（课后服务概览）
     */
    @GET("/al/goodsStatistics/get")
    Observable<CSProStudyReportWeekRes> getGoodsStatistics(@Query("passport") String passport,
                                                           @Query("goodsId") long productId,
                                                           @Query("beginDate") String startDate,
                                                           @Query("endDate") String endDate);

    /**
     * 获取评估报告
     */
    @FormUrlEncoded
    @POST("/al/userAssessment/result/get")
    Observable<CSProEvaluateReportRes> getEvaluateReport(@Field("passport") String passport,
                                                         @Field("type") long type,
                                                         @Field("userAnswerId") String id);

    /**
     * 周报统计数据
     */
    @GET("/al/weekReportStatistics/get")
    Observable<CSProStudyReportStatisticsRes> getWeekReportStatistics(@Query("passport") String passport,
                                                                      @Query("categoryId") long categoryId,
                                                                      @Query("productId") long productId,
                                                                      @Query("beginDate") String beginDate,
                                                                      @Query("endDate") String endDate);

    /**
     * 日报统计数据
     */
    @GET("/al/dailyStatistics/get")
    Observable<CSProStudyReportStatisticsRes> getDailyStatistics(@Query("passport") String passport,
                                                                 @Query("categoryId") long categoryId,
                                                                 @Query("productId") long productId,
                                                                 @Query("spanType") int spanType,
                                                                 @Query("beginDate") String beginDate,
                                                                 @Query("endDate") String endDate);


    /**
     * 获取复习报告
     */
    @GET("/al/reviewReport/get")
    Observable<CSProStudyReviewInfoRes> getReviewReport(@Query("passport") String passport,
                                                        @Query("categoryId") long categoryId,
                                                        @Query("goodsId") int goodsId,
                                                        @Query("productId") long productId);

    /**
     * 获取复习中知识点的练习题
     */
    @GET("/al/userKnowledge/questions")
    Observable<CSProQuestionListRes> getKnowledgeQuestions(@Query("passport") String passport,
                                                           @Query("categoryId") long categoryId,
                                                           @Query("objId") long objId,
                                                           @Query("objType") int objectType,
                                                           @Query("questionType") int questionType);

    /**
     * 知识点掌握列表
     */
    @GET("/al/v3/userKnowledge/knowledgeMasteryList")
    Observable<CSProReviewListRes> getKnowledgeMasteryList(@Query("passport") String passport,
                                                           @Query("categoryId") long categoryId,
                                                           @Query("productId") long productId,
                                                           @Query("type") int type,
                                                           @Query("pageNo") int pageNo,
                                                           @Query("pageSize") int pageSize);

    /**
     * 获取固定复习列表
     */
    @GET("/al/v3/userFixReview/get")
    Observable<CSProReviewListRes> getUserFixReview(@Query("passport") String passport,
                                                    @Query("categoryId") long categoryId,
                                                    @Query("goodsId") long goodsId,
                                                    @Query("productId") long productId,
                                                    @Query("pageNo") int pageNo,
                                                    @Query("pageSize") int pageSize);

    /**
     * 获取复习信息
     */
    @POST("/al/v2/userKnowledge/generateReviewInfo")
    Observable<CSProReviewQuestionReportRes> generateReviewInfo(@Query("passport") String passport,
                                                                @Query("categoryId") long categoryId,
                                                                @Query("goodsId") int goodsId,
                                                                @Query("productId") long productId,
                                                                @Query("reviewId") int reviewId,
                                                                @Query("userAnswerHomeWorkId") long prevQuestionId);

    /**
     * 章复习状态
     */
    @GET("/al/v3/userKnowledge/chapterTree")
    Observable<CSProChapterKnowledgeRes> getChapterKnowledgeTree(@Query("passport") String passport,
                                                                 @Query("categoryId") long categoryId,
                                                                 @Query("productId") long productId);

    /**
     * 章复习查询练习题
     */
    @GET("/al/v2/userKnowledge/reviewQuestion")
    Observable<CSProReviewQuestionRes> getReviewQuestion(@Query("passport") String passport,
                                                         @Query("categoryId") long categoryId,
                                                         @Query("productId") long productId,
                                                         @Query("isSkipped") int isSkipped);

    /**
     * 章复习查询章复习报告
     */
    @GET("/al/chapter/report/get")
    Observable<CSProReviewReportByChapterRes> getChapterReviewReport(@Query("passport") String passport,
                                                                     @Query("categoryId") long categoryId,
                                                                     @Query("goodsId") int goodsId,
                                                                     @Query("productId") long productId,
                                                                     @Query("chapterId") long chapterId);

    /**
     * The path has no leading slash, so Retrofit resolves it against the full base URL path rather
     * than the host root. If the base URL path were /api/, this request would go to
     * /api/al/v3/getStudyPathResource, while the leading-slash paths elsewhere would drop /api/.
     * It returns the same CSProStudyResourceRes as getStudyResource, but picks the content by
     * pathId instead of knowledgeId. Code that reads that response can therefore serve both
     * lookups.
     */
    @GET("al/v3/getStudyPathResource")
    Observable<CSProStudyResourceRes> getStudyPathResource(@Query("passport") String passport,
                                                           @Query("categoryId") long categoryId,
                                                           @Query("pathId") long pathId,
                                                           @Query("productId") long productId);

    /**
     * 获取章节复习试卷
     */
    @GET("/al/chapterReview/paper/get")
    Observable<PaperContentRes> getChapterReviewPaper(@Query("passport") String passport,
                                                      @Query("categoryId") long categoryId,
                                                      @Query("productId") long productId,
                                                      @Query("paperId") long paperId);

    /**
     * 将复习资源加入学习路径
     */
    @POST("/al/v2/userKnowledge/reviewToPath")
    Observable<BaseRes> addReviewToPath(@Query("passport") String passport,
                                        @Query("categoryId") long categoryId,
                                        @Query("productId") long productId,
                                        @Query("reviewId") int reviewId,
                                        @Query("resources") String resources);

    /**
     * 根据资源id获取资源详情
     */
    @GET("/al/userKnowledge/resource")
    Observable<CSProResourceDetailRes> getKnowledgeResource(@Query("passport") String passport,
                                                            @Query("categoryId") long categoryId,
                                                            @Query("id") long id,
                                                            @Query("type") int type,
                                                            @Query("productId") long productId);

    /**
     * 获取学习记录详情
     */
    @GET("/al/v3/userKnowledge/studyLog")
    Observable<CSProStudyLogDetailRes> getKnowledgeStudyLogDetail(@Query("passport") String passport,
                                                                  @Query("categoryId") long categoryId,
                                                                  @Query("pageNo") int pageNo,
                                                                  @Query("pageSize") int pageSize,
                                                                  @Query("productId") long productId);

    /**
     * 提交意见反馈
     */
    @FormUrlEncoded
    @POST("/goodsController/addOpinionFeedback")
    Call<CSProFeedbackCommitRes> submitOpinionFeedback(@Field("contact") String contact,
                                                       @Field("passport") String passport,
                                                       @Field("content") String content,
                                                       @Field("source") int source,
                                                       @Field("type") int type,
                                                       @Field("images") String images,
                                                       @Field("categoryId") int categoryId,
                                                       @Field("productId") long productId,
                                                       @Field("goodsId") long goodsId,
                                                       @Field("secondCategoryId") long secondCategoryId);

    /**
     * 获取指定的反馈列表
     */
    @GET("/goodsController/selectOpinionFeedback")
    Observable<CSProFeedbackInfoRes> getOpinionFeedbackList(@Query("passport") String passport,
                                                            @Query("readStatus") Integer readStatus,
                                                            @Query("type") Integer type,
                                                            @Query("source") int subjectId,
                                                            @Query("pageNo") int pageNo,
                                                            @Query("pageSize") int pageSize,
                                                            @Query("status") Integer status);

    /**
     * 反馈更新阅读状态
     */
    @FormUrlEncoded
    @POST("/goodsController/updateOpinionFeedback")
    Observable<BooleanRes> updateOpinionFeedback(@Field("passport") String passport,
                                                 @Field("uid") long feedbackId,
                                                 @Field("source") int source,
                                                 @Field("readStatus") int readStatus);

    /**
     * 获取知识点的辅助反馈
     */
    @GET("/al/userFeedback")
    Observable<CSProAssistKitRes> getAssistKit(@Query("passport") String passport,
                                               @Query("categoryId") long categoryId,
                                               @Query("knowledgeId") String knowledgeId,
                                               @Query("feedbackMethod") int feedbackMethod);

    /**
     * 获取巩固练习试卷
     */
    @GET("/al/v2/resource/consolidate/get")
    Observable<PaperContentRes> getPaperResourceConsolidate(@Query("categoryId") int categoryId,
                                                            @Query("passport") String passport,
                                                            @Query("userAnswerId") long userAnswerId,
                                                            @Query("productId") long productId);

    /**
     * 备考问卷题目
     */
    @FormUrlEncoded
    @POST("/al/v3/user/questionList")
    Call<HomeworkListRes> getUserQuestionList(@Field("passport") String passport,
                                              @Field("jsonQuestionAnswerList") String question_answer_jsonArray);

    /**
     * 取答题数据
     */
    @FormUrlEncoded
    @POST("/homework/getQuestionList")
    Observable<HomeworkListRes> getHomeworkQuestionList(@Field("passport") String passport,
                                                        @Field("questionIds") String answer_ids,
                                                        @Field("answerId") Long answerId,
                                                        @Field("paperId") Long paperId);

    /**
     * 取答题数据
     */
    @FormUrlEncoded
    @POST("/homework/getQuestionList")
    Call<HomeworkListRes> getHomeworkQuestionListCall(@Field("passport") String passport,
                                                      @Field("questionIds") String answer_ids,
                                                      @Field("answerId") Long answerId,
                                                      @Field("paperId") Long paperId);

    /**
     * 获取作业答题详情
     */
    @GET("/homework/getHomeworkAnswerDetail")
    Observable<HomeworkAnswerDetailRes> getHomeworkAnswerDetail(@Query("passport") String passport,
                                                                @Query("answerId") Long answerId);

    /**
     * 获取错题设置
     */
    @FormUrlEncoded
    @POST("/al/v3/errorQuestion/atuoRemoveState")
    Observable<HomeworkAnswerDetailRes> getAutoRemoveState(@Field("passport") String passport,
                                                           @Field("categoryId") Long categoryId,
                                                           @Field("productId") Long productId);

    /**
     * 开启或关闭自动移除
     */
    @FormUrlEncoded
    @POST("al/v3/errorQuestion/openAtuoRemove")
    Observable<BaseRes> openAutoRemove(@Field("passport") String passport,
                                       @Field("categoryId") Long categoryId,
                                       @Field("productId") Long productId,
                                       @Field("state") Integer state);

    /**
     * 错题章节树
     */
    @GET("/al/v3/wrong/chapterTree")
    Observable<CSProChapterKnowledgeRes> getWrongChapterTree(@Query("passport") String passport,
                                                             @Query("categoryId") long categoryId,
                                                             @Query("productId") long productId);

    /**
     * 移除错题
     */
    @GET("/al/v3/remove/errorQuestion")
    Observable<BooleanRes> removeErrorQuestion(@Query("passport") String passport,
                                               @Query("questionId") long questionId,
                                               @Query("topicId") long topicId);

    /**
     * goodsId is a boxed Integer. If it is null, Retrofit sends only passport and leaves goodsId
     * out of the query. If it is set, both values go out, for example passport plus goodsId=5. The
     * result comes back as a BooleanRes, the same wrapper used by hasStudyReport,
     * removeErrorQuestion and updateOpinionFeedback. Code that already unpacks that type for those
     * calls can unpack this one the same way.
     */
    @GET("/al/v3/isAlOpen")
    Observable<BooleanRes> isAlOpen(@Query("passport") String passport,
                                    @Query("goodsId") Integer goodsId);

    /**
     * Takes the same passport, goodsId and secondCategoryId arguments as getUserCategoryList and
     * parses into the same CSProCategoryRes, but calls a different list path. Both ids are boxed
     * Integers, so a null id is left out of the query, not sent empty. For example, passing
     * goodsId=3 and secondCategoryId=null sends only passport and goodsId=3. Because the response
     * type is shared, the same adapter or parser can show either list.
     */
    @GET("/al/userExpireGoodsCategory/list")
    Observable<CSProCategoryRes> getExpireGoodsCategories(@Query("passport") String passport,
                                                          @Query("goodsId") Integer goodsId,
                                                          @Query("secondCategoryId") Integer secondCategoryId);

    /**
     * 获取掌握度
     */
    @GET("/al/v3/data/resourceMastery")
    Observable<CSProMasteryRes> getResourceMastery(@Query("passport") String passport,
                                                   @Query("categoryId") long categoryId,
                                                   @Query("productId") long productId,
                                                   @Query("pathId") long pathId);

    /**
     * Looks plans up by goods only: it sends passport and a long goodsId and no categoryId or
     * productId. That sets it apart from getTeacherPlanInfoV4, which is scoped to one category and
     * product. The result is parsed into CSProPlanInfoListRes, a separate type from
     * CSProTeacherPlanDetailRes. A caller moving between the per-product plan call and this
     * per-goods list has to change both the ids it passes and the type it reads.
     */
    @GET("/al/v4/userKnowledge/studyPlan/getPlanInfoListByGoodsId")
    Observable<CSProPlanInfoListRes> getPlanInfoListByGoodsId(@Query("passport") String passport,
                                                              @Query("goodsId") long goodsId);

    /**
     * 获取资源段落信息
     */
    @GET("/al/v3/resourceParagraphInfo")
    Observable<CSProParagraphInfoRes> getResourceParagraphInfo(@Query("passport") String passport,
                                                               @Query("categoryId") long categoryId,
                                                               @Query("productId") long productId,
                                                               @Query("paragraphId") long paragraphId);

    /**
     * Returns a retrofit2.Call, not an Observable. The request is sent only when the caller runs
     * execute or enqueue. A Call instance can run only once; running it again throws
     * IllegalStateException, so a retry needs clone() or a new call. It lists paragraphs by
     * resourceId. getResourceParagraphInfo above fetches a single paragraph by paragraphId, which
     * suits a flow that lists first and then opens one entry.
     */
    @GET("/al/v3/resourceParagraphs")
    Call<CSProParagraphListRes> getResourceParagraphs(@Query("passport") String passport,
                                                      @Query("categoryId") long categoryId,
                                                      @Query("productId") long productId,
                                                      @Query("resourceId") long resourceId);

    /**
     * 获取知识点列表
     */
    @GET("/al/v2/studyLog/getById")
    Observable<CSProKnowledgeListRes> getStudyLogById(@Query("passport") String passport,
                                                      @Query("categoryId") long categoryId,
                                                      @Query("id") long id,
                                                      @Query("type") int type,
                                                      @Query("productId") long productId);

    @FormUrlEncoded
    @POST("/al/v3/selfTask/get")
    Observable<CSProSelfTskRes> getSelfTask(@Field("passport") String passport,
                                            @Field("categoryId") long categoryId,
                                            @Field("productId") long productId,
                                            @Field("selfTaskType") long selfTaskType);

    /**
     * Returns CSProStudyLogChapterRes, the same type that getStudyLogChapter returns at the end of
     * the interface. This call adds productId to the scope, while that one sends only passport and
     * categoryId. Code that turns the chapter response into a tree or list can be shared by both.
     * Each subscription to the returned Observable sends a new GET.
     */
    @GET("/al/v3/selfTask/chapter")
    Observable<CSProStudyLogChapterRes> getSelfTaskChapter(@Query("passport") String passport,
                                                           @Query("categoryId") long categoryId,
                                                           @Query("productId") long productId);

    /**
     * Sends the date as a plain string query value. Retrofit URL-encodes it but does not check or
     * reformat it, so the caller must build the string in whatever format the server expects. The
     * result is parsed into CSProStudyPathRes. For finding days that still need work, see
     * getUncompleteDay and getUncompleteDayV4 below, which take the same three scoping parameters
     * minus the date.
     */
    @GET("/al/v3/studyPath/getByDate")
    Observable<CSProStudyPathRes> getStudyPathByDate(@Query("passport") String passport,
                                                     @Query("categoryId") long categoryId,
                                                     @Query("productId") long productId,
                                                     @Query("date") String date);

    /**
     * The chapter is passed under the query key "id" together with a "type" value, not under a key
     * named chapterId. The parameter list, id, type and productId, and the response type
     * CSProKnowledgeListRes match getStudyLogById exactly. A call site can switch between the
     * study-log lookup and this study-path lookup by changing only the method it calls. The
     * meaning of each type value is set by the server.
     */
    @GET("/al/v3/studyPath/getByChapterId")
    Observable<CSProKnowledgeListRes> getStudyPathByChapterId(@Query("passport") String passport,
                                                              @Query("categoryId") long categoryId,
                                                              @Query("id") long id,
                                                              @Query("type") int type,
                                                              @Query("productId") long productId);

    /**
     * 获取未完成的学习日
     */
    @GET("/al/v3/studyPath/getUncompleteDay")
    Observable<CSProUnCompleteDayRes> getUncompleteDay(@Query("passport") String passport,
                                                       @Query("categoryId") long categoryId,
                                                       @Query("productId") long productId);

    /**
     * 获取未完成的学习日
     */
    @GET("/al/v4/studyPath/getUncompleteDay")
    Observable<CSProUnCompleteDayRes> getUncompleteDayV4(@Query("passport") String passport,
                                                         @Query("categoryId") long categoryId,
                                                         @Query("productId") long productId);

    /**
     * Fetches the tabs for the self-study path, scoped by passport, categoryId and productId, and
     * parses them into CSProSelfTabsRes. It takes the same three parameters as the self-task
     * chapter, chapter-tree and uncomplete-day calls around it, so one scope set can drive all of
     * them. Both primitive ids are always put in the URL, including when they are 0.
     */
    @GET("/al/v3/studyPath/selfPath/tabs")
    Observable<CSProSelfTabsRes> getSelfPathTabs(@Query("passport") String passport,
                                                 @Query("categoryId") long categoryId,
                                                 @Query("productId") long productId);

    /**
     * getChapterKnowledgeTree, getWrongChapterTree and this method all take passport, categoryId
     * and productId and parse into CSProChapterKnowledgeRes; only the path differs. One
     * tree-rendering path on the client can show chapter review, wrong questions or collected
     * items. A change to CSProChapterKnowledgeRes affects all three endpoints.
     */
    @GET("/al/v3/collect/chapterTree")
    Observable<CSProChapterKnowledgeRes> getCollectChapterTree(@Query("passport") String passport,
                                                               @Query("categoryId") long categoryId,
                                                               @Query("productId") long productId);

    /**
     * The start of the range goes out under the query key "beginDate", while getStudyPlanListV3
     * uses "startDate" for the same role. A caller switching between the preview and the plan list
     * must use the matching method, not just reuse the key name. Both results parse into
     * CSProStudyPlanRes, so the same display code can show a preview or a saved plan.
     */
    @GET("/al/v3/studyPath/preview")
    Observable<CSProStudyPlanRes> previewStudyPath(@Query("passport") String passport,
                                                   @Query("categoryId") long categoryId,
                                                   @Query("beginDate") String beginDate,
                                                   @Query("endDate") String endDate,
                                                   @Query("productId") long productId);

    /**
     * Previews a single date and parses the answer into CSProStudyPlanDetailPreRes. That is a
     * separate type from the CSProStudyPlanDetailRes returned by getStudyPlanDetailV3 for a
     * planned day, so code that renders one cannot take the other without changes. The date string
     * is URL-encoded but otherwise passed through as given, so its format is up to the caller and
     * the server.
     */
    @GET("/al/v3/studyPath/previewDate")
    Observable<CSProStudyPlanDetailPreRes> previewStudyPathDate(@Query("passport") String passport,
                                                                @Query("categoryId") long categoryId,
                                                                @Query("date") String date,
                                                                @Query("productId") long productId);

    //获取用户题目记录
    @FormUrlEncoded
    @POST("/question/getUserQuestionLog")
    Observable<UserQuestionLogRes> getUserQuestionLog(@Field("passport") String passport,
                                                      @Field("questionIds") String question_ids);

    //获取用户问卷答案
    @FormUrlEncoded
    @POST("/al/v3/user/answerList")
    Observable<AnswerListRes> getAnswerList(@Field("passport") String passport,
                                            @Field("questionIds") String question_ids);

    //上传用户问卷
    @FormUrlEncoded
    @POST("/question/saveUserQuestionLog")
    Observable<BooleanRes> saveUserQuestionLog(@Field("passport") String passport, @Field("jsonLogList") String jsonLogList);

    /**
     * 获取学习记录章节
     */
    @GET("/al/v2/studyLog/chapter")
    Observable<CSProStudyLogChapterRes> getStudyLogChapter(@Query("passport") String passport,
                                                           @Query("categoryId") long categoryId);
}
