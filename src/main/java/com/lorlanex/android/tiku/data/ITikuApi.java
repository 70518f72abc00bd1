/*
 * Declares the endpoints of the question-bank service that ApiFactory builds against
 * DomainConfig's tiku URL. Because each path starts with a slash, Retrofit resolves it from the
 * root of that host and drops any path in the base URL. Every request also gets the factory's
 * common query parameters appended after the ones declared here. Observable methods run when
 * subscribed; Call methods return a request the caller executes. Several endpoints appear twice
 * with the same path, once as Observable and once as Call, so background code can fetch
 * synchronously.
 */
package com.lorlanex.android.tiku.data;

import com.velrono.data.server.response.BooleanRes;
import com.velrono.data.server.response.HomeLiveListRes;
import com.velrono.data.server.response.ShareInfoRes;
import com.lorlanex.android.tiku.data.homework.HomeInfoRes;
import com.lorlanex.android.tiku.data.homework.HomeworkAnswerRes;
import com.lorlanex.android.tiku.data.response.CategoryRes;
import com.lorlanex.android.tiku.data.response.ChapterListRes;
import com.lorlanex.android.tiku.data.response.CheckAuthorityRes;
import com.lorlanex.android.tiku.data.response.HomeConfigurationRes;
import com.lorlanex.android.tiku.data.response.HomeworkExerciseRecordRes;
import com.lorlanex.android.tiku.data.response.KnowledgeListRes;
import com.lorlanex.android.tiku.data.response.PaperInfoRes;
import com.lorlanex.android.tiku.data.response.PaperRecordRes;
import com.lorlanex.android.tiku.data.response.PaperUserAnswerBriefRes;
import com.lorlanex.android.tiku.data.response.PaperUserAnswerRes;
import com.lorlanex.android.tiku.data.response.QuestionListRes;
import com.lorlanex.android.tiku.data.response.TenThousandExamRes;
import com.lorlanex.android.tiku.data.response.TikuBannerRes;
import com.lorlanex.android.tiku.ui.home.index.response.CourseActivityRes;
import com.lorlanex.android.tiku.ui.material.data.ActivityDetailRes;
import com.lorlanex.android.tiku.ui.material.data.ActivityListRes;
import com.lorlanex.android.tiku.ui.material.data.CreateGroupRes;
import com.lorlanex.android.tiku.ui.material.data.DocumentsRes;
import com.lorlanex.android.tiku.ui.material.data.UserPackRes;
import com.lorlanex.android.tiku.ui.material.data.WxAppOpenIdRes;
import com.lorlanex.android.tiku.ui.report.response.AnswerReportDetailRes;
import com.lorlanex.android.tiku.ui.report.response.AnswerTrendDetailRes;
import com.lorlanex.android.tiku.ui.selectcategory.response.CategoriesListRes;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Most methods send the user token as zaltenex_token, either as a query parameter or, on
 * FormUrlEncoded POSTs, as a form field. Paged listings take from and rows together. Parameters
 * declared as Integer or Float instead of int are optional, because Retrofit leaves a query
 * parameter out when its value is null.
 */
public interface ITikuApi {


    /**
     * 获取全局课包激活状态
     */
    @GET("/wxapp/activity/ziliao/get_app_user_pack")
    Observable<UserPackRes> getUserPack(@Query("zaltenex_token") String token, @Query("open_id") String openid);

    /**
     * 获取学程列表
     */
    @GET("/qbox_api/v1/categories/get_all_categories")
    Observable<CategoriesListRes> getAllCategories(@Query("group_name") String group, @Query("org_id") int orgId);

    /**
     * 获取资料分组的ID
     */
    @GET("/wxapp/activity/ziliao/app_activity_list")
    Observable<ActivityListRes> getAppActivityList(@Query("category_id") int category_id, @Query("zaltenex_token") String token, @Query("open_id") String openid);


    /**
     * 获取目录文件夹的文件列表，含详情
     */
    @GET("/wxapp/activity/ziliao/get_activity")
    Observable<ActivityDetailRes> getActivityDetail(@Query("zaltenex_token") String selectKey, @Query("open_id") String openId, @Query("activity_id") int id);

    /**
     * 获取WX的openId
     */
    @GET("/wxapp/activity/ziliao/get_wxapp_openid")
    Observable<WxAppOpenIdRes> getWxAppOpenId(@Query("zaltenex_token") String token);

    /**
     * 创建关注公众号资料分组活动
     */
    @FormUrlEncoded
    @POST("/wxapp/activity/ziliao/create_group")
    Observable<CreateGroupRes> createGroup(@Field("zaltenex_token") String zaltenex_token, @Field("activity_id") int activityId, @Field("open_id") String openid);


    /**
     * 获取资料类课程的课程列表
     * @param token
     * @param pid
     * @return
     */
    @GET("/wxapp/activity/ziliao/get_documents")
    Observable<DocumentsRes> getDocuments(@Query("zaltenex_token") String token, @Query("pid") long pid);

    /**
     * 获取课程表, 默认可选2级分类
     *
     * @param category 学程类别
     * @return
     */
    @GET("/qbox_api/v1/act/get_home_page_config")
    Observable<HomeConfigurationRes> getHomeConfiguration(@Query("second_category") long category);

    /**
     * 获取顶部banner
     * @return
     */
    @GET("/mobile/v2/goods/getTikuBanner")
    Observable<TikuBannerRes> getTikuBanner(@Query("limit") String limit, @Query("examId") String examId, @Query("position") String position);

    /**
     * 获取适合题库的直播课列表
     * @param categoryId
     * @param from
     * @param rows
     * @param intention
     * @return
     */
    @GET("/live/live/getLiveList")
    Observable<HomeLiveListRes> getHomeLiveList(@Query("secondCategoryId") int categoryId, @Query("from") int from, @Query("rows") int rows, @Query("intention") int intention);

    /**
     * 获取二级分类所在一级分类下的二级分类
     * @return
     */
    @GET("/mobile/v2/categories/all_lists")
    Observable<CategoryRes> getCategory();


    /**
     * 获取分享类型
     * @param shareKey
     * @return
     */
    @GET("/live/live/get_share_info")
    Observable<ShareInfoRes> getShareInfo(@Query("shareKey") String shareKey);

    /**
     * 获取考试的活动配置
     *
     * @return
     */
    @GET("/mobile/v2/goods/getTikuActivityList")
    Observable<CourseActivityRes> getCourseActivity(@Query("examId") int examId, @Query("limit") int limit);


    /**
     * 获取直播课播放地址
     * @param classId
     * @param zaltenexToken
     * @return
     */
    @GET("/live/live/check_authority")
    Observable<CheckAuthorityRes> checkAuthority(@Query("class_id") int classId, @Query("zaltenex_token") String zaltenexToken);


    /**
     * 使用活动id， 来获取练习章节的id
     */
    @GET("/qbox_api/v1/pratice/get_chapter_list")
    Observable<ChapterListRes> getChapterList(@Query("box_id") long box_id, @Query("tech_id") long tech_id, @Query("mode") long mode, @Query("zaltenex_token") String token);

    /**
     * 使用章节id，来获取新的知识点列表
     */
    @GET("/qbox_api/v1/pratice/get_knowledge_by_chapter_id")
    Observable<KnowledgeListRes> getKnowledgeByChapterIds(@Query("box_id") long box_id, @Query("tech_id") long tech_id, @Query("mode") long mode, @Query("zaltenex_token") String token, @Query("chapter_id") long chapter_id);

    /**
     * 使用问题ID， 来获取题目ID
     */
    @FormUrlEncoded
    @POST("/qbox_api/v1/question/get_question_list")
    Observable<QuestionListRes> loadQuestionListByIds(@Field("zaltenex_token") String token, @Field("question_ids") String questionIds);

    /**
     * 使用问题ID， 来获取题目ID 同步版本
     */
    @FormUrlEncoded
    @POST("/qbox_api/v1/question/get_question_list")
    Call<QuestionListRes> loadQuestionListByIdsSyn(@Field("zaltenex_token") String token, @Field("question_ids") String questionIds);

    /**
     * 获取试卷上报提交结果
     */
    @GET("/qbox_api/v1/act/get_mock_exams")
    Observable<TenThousandExamRes> getMockExams(@Query("zaltenex_token") String token, @Query("exam_id") long examId);

    /**
     * Although it changes state, this is a GET, so every value travels in the URL. score and
     * applyStatus are boxed, so null omits them. For example, applyMock(t, 5, 3, 1, 9, null, 1)
     * sends mock_id=5, secondCategory=3, category=1, mock_category_id=9 and apply_status=1, with
     * no score, followed by the common parameters.
     */
    @GET("/qbox_api/v1/act/update_mock_apply")
    Observable<BooleanRes> applyMock(@Query("zaltenex_token") String token, @Query("mock_id") long mockId,
                                     @Query("secondCategory") int secondCategory ,
                                     @Query("category") int category,
                                     @Query("mock_category_id") long mockCategoryId,
                                     @Query("score") Float score,
                                     @Query("apply_status") Integer applyStatus);

    /**
     * 使用活动id， 来获取活动id
     */
    @GET("/qbox_api/v1/pratice/get_homeinfo_by_homework_id")
    Observable<HomeInfoRes> loadHomework(@Query("zaltenex_token") String token, @Query("homework_id") String homework_id, @Query("box_id") String box_id);



    /**
     * 获取用户所有的作业记录。如果传递状态，就是按状态进行查询
     *
     * @param token
     * @param boxId
     * @param state
     * @return
     */
    @GET("/qbox_api/v1/record/get_user_homework_record")
    Observable<HomeworkExerciseRecordRes> getHomeworkExerciseRecord(@Query("zaltenex_token") String token,
                                                                    @Query("box_id") long boxId,
                                                                    @Query("category_id") int category,
                                                                    @Query("random_type") Integer state,
                                                                    @Query("from") int from, @Query("rows") int rows);

    /**
     * 获取用户的答题详情列表
     *
     * @param token
     * @param boxId
     * @param pageID
     * @param state
     * @return
     */
    @GET("/qbox_api/v1/record/get_paper_record")
    Observable<PaperRecordRes> getPaperRecord(@Query("zaltenex_token") String token,
                                              @Query("box_id") long boxId,
                                              @Query("category_id") int pageID,
                                              @Query("paper_type") Integer state,
                                              @Query("source") Integer source,
                                              @Query("from") int from, @Query("rows") int rows);


    /**
     * 根据问题ids获取问题的详情
     *
     * @param token
     * @param questionIds
     * @return
     */
    @GET("/qbox_api/v1/record/get_paper_answer_detail")
    Observable<PaperUserAnswerRes> getPaperAnswerDetail(@Query("zaltenex_token") String token,
                                                        @Query("user_answer_id") String questionIds, @Query("question_ids") String userAnswerIds);

    /**
     * 根据问题ids获取问题的详情 同步版本
     *
     * @param token
     * @param questionIds
     * @return
     */
    @GET("/qbox_api/v1/record/get_paper_answer_detail")
    Call<PaperUserAnswerRes> getPaperAnswerDetailSyn(@Query("zaltenex_token") String token,
                                                     @Query("user_answer_id") String questionIds, @Query("question_ids") String userAnswerIds);

    /**
     * 获取在几天内完成的所有练习（固定包括模拟，可能包含章节练习）
     *
     * @param zaltenexToken
     * @param boxId
     * @param type
     * @return
     */
    @GET("/qbox_api/v1/record/get_paper_user_answer")
    Call<PaperUserAnswerBriefRes> getPaperUserAnswerDetailSyn(@Query("zaltenex_token") String zaltenexToken,
                                                              @Query("box_id") String boxId, @Query("paper_ids") String type);

    /**
     * Sends the token, a platform string and the box and teach book ids as query parameters. The
     * Observable emits the body parsed by Gson into AnswerReportDetailRes and fails on network or
     * parse errors.
     */
    @GET("/qbox_api/v1/record/get_last_week_answer_report")
    Observable<AnswerReportDetailRes> getAnswerReportDetail(@Query("zaltenex_token") String zaltenexToken, @Query("platform") String platform, @Query("box_id") long boxId, @Query("teach_book_id") long teachBookId);

    /**
     * Takes exactly the same four query parameters as getAnswerReportDetail but hits
     * get_answer_trend, so callers can request both with one set of values.
     */
    @GET("/qbox_api/v1/record/get_answer_trend")
    Observable<AnswerTrendDetailRes> getAnswerTrendDetail(@Query("zaltenex_token") String zaltenexToken, @Query("platform") String platform, @Query("box_id") long boxId, @Query("teach_book_id") long teachBookId);


    /**
     * 批量获取试卷信息
     *
     * @param zaltenexToken
     * @param paperIDs
     * @return
     */
    @GET("/qbox_api/v1/paper/get_papers_by_paper_ids")
    Call<PaperInfoRes> getPaperInfo(@Query("zaltenex_token") String zaltenexToken, @Query("paper_ids") String paperIDs);

}
