/*
 * Declares the Retrofit endpoints for the backend at DataConstant.CSPRO_BASE_URL, with each method
 * mapping one HTTP call and its parameters onto a typed response. Most methods return an RxJava
 * Observable, which Retrofit turns into a request only when it is subscribed.
 * getMaterialFileGroups instead returns a Call, which the caller executes or enqueues.
 * Form-encoded POST methods send their @Field values in the request body, while GET methods put
 * their @Query values in the URL. A path that begins with a slash is resolved from the host root
 * of the base URL, while a path without one is appended to the base URL's own path.
 */
package com.velrono.data.server.cspro;

import com.velrono.data.DataConstant;
import com.velrono.data.server.cspro.entity.CSProStageTaskBean;
import com.velrono.data.server.cspro.entity.CSProStagesBean;
import com.velrono.data.server.cspro.response.CSProCheckTeacherRes;
import com.velrono.data.server.cspro.response.CSProDownloadMaterialFileRes;
import com.velrono.data.server.cspro.response.CSProDownloadMaterialRes;
import com.velrono.data.server.cspro.response.CSProDownloadVideoRes;
import com.velrono.data.server.cspro.response.CSProStudyMethodRes;
import com.velrono.data.server.cspro.response.CSProTargetRes;
import com.velrono.data.server.cspro.response.CSProTeacherRes;
import com.velrono.data.server.cspro.response.CSProUserAssessmentRes;
import com.velrono.data.server.sc.reponse.SCBaseResponseRes;
import com.velrono.data.server.studycenter.response.ExamDetailsRes;
import com.lorlanex.android.platform.server.BaseRes;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ICSProNewApi {
    /**
     * Interface fields are implicitly public, static and final, so any code that builds the
     * Retrofit client can read baseUrl from the interface.
     */
    String baseUrl = DataConstant.CSPRO_BASE_URL;
    /**
     * apiBaseUrl holds the same value as baseUrl, so either name yields the same address.
     */
    String apiBaseUrl = baseUrl;

    /**
     * Uses the same endpoint and parameters as getMaterialFileGroupsObservable below but returns a
     * Call, so it can run synchronously with execute or asynchronously with enqueue. When
     * studyMethod is null, it is left out of the query string, because Retrofit drops null query
     * values.
     */
    @GET("al/v3/file/group/List")
    Call<CSProDownloadMaterialFileRes> getMaterialFileGroups(@Query("passport") String passport,
                                                             @Query("categoryId") long categoryId,
                                                             @Query("fileResGroupId") long fileResGroupId,
                                                             @Query("productId") long productId,
                                                             @Query("type") int type,
                                                             @Query("studyMethod") Integer studyMethod,
                                                             @Query("pageNo") int pageNo,
                                                             @Query("rows") int rows);


    /**
     * Observable twin of getMaterialFileGroups. Its path has no leading slash, so it is appended
     * to the base URL's path instead of replacing it. pageNo and rows are sent as given, and no
     * paging bounds are checked here.
     */
    @GET("al/v3/file/group/List")
    Observable<CSProDownloadMaterialFileRes> getMaterialFileGroupsObservable(@Query("passport") String passport,
                                                                             @Query("categoryId") long categoryId,
                                                                             @Query("fileResGroupId") long fileResGroupId,
                                                                             @Query("productId") long productId,
                                                                             @Query("type") int type,
                                                                             @Query("studyMethod") Integer studyMethod,
                                                                             @Query("pageNo") int pageNo,
                                                                             @Query("rows") int rows);

    /**
     * Returns its own response class rather than an SCBaseResponseRes wrapper, so callers read the
     * result from CSProUserAssessmentRes directly.
     */
    @GET("/al/userAssessment/button/isShow")
    Observable<CSProUserAssessmentRes> checkAssessmentButtonShow(@Query("goodsId") int goodsId, @Query("passport") String passport);

    /**
     * Form-encoded POST that sends passport and paperId in the body. The paper details arrive
     * wrapped in SCBaseResponseRes with ExamDetailsRes as the payload type.
     */
    @FormUrlEncoded
    @POST("/paper/getPaper")
    Observable<SCBaseResponseRes<ExamDetailsRes>> getExamPaper(@Field("passport") String passport, @Field("paperId") int paperId);

    /**
     * 获取模块目标数量
     *
     * @param passport   用户id
     * @param categoryId 模块
     * @param productId  商品
     */
    @GET("/al/v2/userKnowledge/target")
    Observable<SCBaseResponseRes<CSProTargetRes.TargetBean>> getKnowledgeTarget(@Query("passport") String passport,
                                                                                @Query("categoryId") int categoryId,
                                                                                @Query("productId") int productId);

    /**
     * 获取阶段列表
     *
     * @param passport   用户id
     * @param productId  商品id
     * @param categoryId 模块id
     */
    @GET("/al/v3/getStagesByProduct")
    Observable<SCBaseResponseRes<List<CSProStagesBean>>> getStagesByProduct(@Query("passport") String passport,
                                                                            @Query("productId") int productId,
                                                                            @Query("categoryId") int categoryId,
                                                                            @Query("type") int type);

    /**
     * 我的任务-获取阶段的任务列表
     *
     * @param passport         用户id
     * @param productId        商品Id
     * @param categoryId       模块Id
     * @param secondCategoryId 二级模块分类Id
     * @param stage            阶段
     */
    @FormUrlEncoded
    @POST("/al/v3/selfTask/getStageTasks")
    Observable<SCBaseResponseRes<List<CSProStageTaskBean>>> getStageTasks(@Field("passport") String passport,
                                                                          @Field("productId") int productId,
                                                                          @Field("categoryId") int categoryId,
                                                                          @Field("secondCategoryId") int secondCategoryId,
                                                                          @Field("stage") int stage);

    /**
     * 提交NPS评价
     */
    @FormUrlEncoded
    @POST("/al/nps/saveUserNpsEvaluate")
    Observable<SCBaseResponseRes<Boolean>> saveNpsEvaluate(@Field("passport") String passport,
                                                           @Field("goodsId") int goodsId,
                                                           @Field("productId") int productId,
                                                           @Field("categoryId") int categoryId,
                                                           @Field("pathId") int pathId,
                                                           @Field("recommendValue") int recommendValue,
                                                           @Field("resourceId") int resourceId);

    /**
     * 查询用户直播/回放等下载
     *
     * @param type       0:直播 1：回放
     * @param date       非必填，直播和回放需要带上，且用yyyyMMdd格式传
     * @param stageId    非必填，回放带上
     */
    @GET("/al/v3/userKnowledge/videoDownloadList")
    Observable<SCBaseResponseRes<List<CSProDownloadVideoRes.Details.StudyPathListDTO>>> getVideoDownloadList(@Query("passport") String passport,
                                                                                                             @Query("type") int type,
                                                                                                             @Query("productId") int productId,
                                                                                                             @Query("categoryId") int categoryId,
                                                                                                             @Query("date") String date,
                                                                                                             @Query("stage") Integer stageId);

    /**
     * 习题收藏
     */
    @GET("/uc/v2/study/record/addMyfavorite")
    Observable<BaseRes> addFavorite(@Query("zaltenex_token") String passport,
                                    @Query("isAl") int isAl,
                                    @Query("questionId") long quesitonId,
                                    @Query("isCollect") int isCollect);

    /**
     * The path has no leading slash, so it is resolved under the base URL's path. orderId is sent
     * as a long, as it is in checkTeacherAdded.
     */
    @GET(value = "uc/study/getAssistTeacherByOrderId")
    Observable<CSProTeacherRes> getAssistTeacher(@Query("passport") String passport, @Query("orderId") long orderId);

    /**
     * curDate is passed through as a long with no conversion here. The server's yes or no result
     * comes back as the Boolean payload of SCBaseResponseRes.
     */
    @GET("/al/nps/judgeUserNpsPopup")
    Observable<SCBaseResponseRes<Boolean>> judgeNpsPopup(@Query("passport") String passport,
                                                         @Query("curDate") long curDate,
                                                         @Query("goodsId") int goodsId,
                                                         @Query("productId") int productId,
                                                         @Query("categoryId") int categoryId);


    /**
     * Returns the whole CSProDownloadVideoRes, whereas getVideoDownloadList above returns only its
     * nested StudyPathListDTO list inside SCBaseResponseRes. categoryId and productId are long
     * here but int there.
     */
    @GET("al/v3/userKnowledge/studyPlan/video/list")
    Observable<CSProDownloadVideoRes> getStudyPlanVideoList(@Query("passport") String passport,
                                                            @Query("categoryId") long categoryId,
                                                            @Query("productId") long productId);

    /**
     * rows and from are sent unchanged as query values. goodsId is an int, while categoryId and
     * productId are long, and the path is resolved relative to the base URL's path.
     */
    @GET(value = "uc/study/al/getLearningMaterialsList")
    Observable<CSProDownloadMaterialRes> getLearningMaterials(@Query("passport") String passport,
                                                              @Query("categoryId") long categoryId,
                                                              @Query("productId") long productId,
                                                              @Query("goodsId") int goodsId,
                                                              @Query("rows") int rows,
                                                              @Query("from") int from);


    /**
     * The list of CSProStudyMethodRes comes back as the payload of SCBaseResponseRes. productId
     * and categoryId are ints, as they are in getStagesByProduct.
     */
    @GET("al/v3/getStudyMethodList")
    Observable<SCBaseResponseRes<List<CSProStudyMethodRes>>> getStudyMethods(@Query("passport") String passport, @Query("productId") int productId, @Query("categoryId") int categoryId);

    /**
     * As with addFavorite, the passport argument is sent under the zaltenex_token query name.
     */
    @GET("uc/study/isRealHadAddTeacher")
    Observable<CSProCheckTeacherRes> checkTeacherAdded(@Query("zaltenex_token") String passport, @Query("orderId") long orderId);


}
