/*
 * Declares the Retrofit endpoints for topics, search, recommended and followed content, authors,
 * comments, reporting, posting and delivery tracking. Each method returns an RxJava 1 Observable
 * of a typed response. GET endpoints take @Query parameters. Every POST except reportExposure is
 * @FormUrlEncoded with @Field values; reportExposure sends its id array as a request @Body through
 * the Retrofit instance's converter. The credential goes as either zaltenex_token or passport,
 * depending on the endpoint, so a caller must use the name each method declares. Paging uses
 * from/rows, except getRecommendList and getCommentDetail, which use pageNo/pageSize.
 */
package com.velrono.data.server.impl;

import com.velrono.data.DataConstant;
import com.velrono.data.server.discover.response.AriticleAuthorArticleListResponse;
import com.velrono.data.server.discover.response.ArticleAuthorInfoResponse;
import com.velrono.data.server.discover.response.ArticleCommentListResponse;
import com.velrono.data.server.discover.response.ArticleDetailResponse;
import com.velrono.data.server.discover.response.CommentDetailRes;
import com.velrono.data.server.discover.response.DiscoverAttentionTopicListRes;
import com.velrono.data.server.discover.response.DiscoverAttentionUserListRes;
import com.velrono.data.server.discover.response.DiscoverFansListRes;
import com.velrono.data.server.discover.response.DiscoverReportListRes;
import com.velrono.data.server.discover.response.DiscoverSearchRes;
import com.velrono.data.server.discover.response.DiscoverTopicListRes;
import com.velrono.data.server.discover.response.HomeDiscoverArticleResponse;
import com.velrono.data.server.discover.response.HomeDiscoverFollowListResponse;
import com.velrono.data.server.discover.response.LogisticsDetailRes;
import com.velrono.data.server.discover.response.LogisticsListRes;
import com.velrono.data.server.discover.response.TopicDetailRes;
import com.velrono.data.server.discover.response.VideoArticleListRes;
import com.velrono.data.server.response.BooleanRes;
import com.velrono.data.server.response.LongRes;
import com.velrono.data.server.response.NewBannerListRes;
import com.velrono.data.server.response.SearchHotKeywordRes;
import com.velrono.data.server.response.UserRecommendListRes;
import com.lorlanex.android.platform.server.BaseRes;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit leaves out any query or field argument passed as null. This includes Strings and boxed
 * values such as direction and sysTime in getRecommendList, firstContentId in getVideoArticleList
 * or sourceType in getCommentDetail; primitive arguments are always sent. Some methods share a
 * path and differ only in their query set. One getTopicContentList overload pages with from, rows
 * and a nullable systime, while the other sends only a primitive systime. searchTopic and
 * getRecommendTopicList both hit /content/searchTopic. Paths with no leading slash, such as those
 * in getMultipleAd and getAuthorArticleList, resolve against the base URL's path rather than the
 * host root.
 */
public interface IDiscoverjApi {

    /**
     * Like every interface field, this is implicitly public static final and holds
     * DataConstant.DISCOVER_BASE_URL. Retrofit never reads interface fields, so the host used
     * comes from the base URL the Retrofit instance is built with.
     */
    String dataConstant = DataConstant.DISCOVER_BASE_URL;

    /**
     * 搜索话题
     */
    @GET("/content/searchTopic")
    Observable<DiscoverTopicListRes> searchTopic(@Query("zaltenex_token") String token,
                                                 @Query("name") String name,
                                                 @Query("from") int from,
                                                 @Query("rows") int rows
    );

    /**
     * 获取推荐话题
     */
    @GET("/content/searchTopic")
    Observable<DiscoverTopicListRes> getRecommendTopicList(@Query("isRecommend") int isRecommend,
                                                           @Query("secondCategory") String secondCategory,
                                                           @Query("from") int from,
                                                           @Query("rows") int rows
    );

    /**
     * 获取最近的话题列表
     */
    @GET("/content/lastTopicList")
    Observable<DiscoverTopicListRes> getLastTopicList(@Query("zaltenex_token") String token);

    /**
     * 获取热搜关键字
     */
    @GET("/content/hotSearchKeyword")
    Observable<SearchHotKeywordRes> getHotSearchKeyword(@Query("typeList") String typeList);

    /**
     * 搜索内容
     */
    @GET("/content/search")
    Observable<DiscoverSearchRes> searchContent(@Query("name") String name,
                                                @Query("typeList") String typeList,
                                                @Query("from") int from,
                                                @Query("rows") int rows);

    /**
     * 获取置顶话题列表
     */
    @GET("/content/topTopicList")
    Observable<DiscoverTopicListRes> getTopTopicList(@Query("zaltenex_token") String token);

    /**
     * 获取全部话题列表
     */
    @GET("/content/v2/allTopicList")
    Observable<DiscoverAttentionTopicListRes> getAllTopicList(@Query("passport") String token,
                                                              @Query("from") int from,
                                                              @Query("rows") int rows
    );

    /**
     * 话题详情
     */
    @GET("/content/topicDetail")
    Observable<TopicDetailRes> getTopicDetail(@Query("zaltenex_token") String token,
                                              @Query("id") long id);


    /**
     * 获取推荐内容列表
     */
    @GET("/content/v2/getRecommendList")
    Observable<HomeDiscoverArticleResponse> getRecommendList(@Query("secondCategory") String second,
                                                               @Query("direction") Integer direction,
                                                               @Query("isStick") Integer stick,
                                                               @Query("sysTime") Long systime,
                                                               @Query("pageNo") Integer from,
                                                               @Query("pageSize") Integer size,
                                                               @Query("passport") String token);

    /**
     * 关注话题
     */
    @FormUrlEncoded
    @POST("/content/attentionTopic")
    Observable<BaseRes> attentionTopic(@Field("zaltenex_token") String token,
                                       @Field("id") long id,
                                       @Field("status") long status);

    /**
     * 话题内容列表
     */
    @GET("/content/v2/getTopicContentList")
    Observable<HomeDiscoverArticleResponse> getTopicContentList(@Query("passport") String token,
                                                                @Query("topicId") long topicId,
                                                                @Query("intendId") String intendId,
                                                                @Query("tabType") int tabType,
                                                                @Query("direction") int direction,
                                                                @Query("from") int from,
                                                                @Query("rows") int rows,
                                                                @Query("systime") Long systime);

    /**
     * 话题内容列表
     */
    @GET("/content/v2/getTopicContentList")
    Observable<HomeDiscoverArticleResponse> getTopicContentList(@Query("passport") String passport,
                                                                @Query("topicId") long topicId,
                                                                @Query("intendId") String intendId,
                                                                @Query("tabType") int tabType,
                                                                @Query("direction") int direction,
                                                                @Query("systime") long systime);

    /**
     * 获取关注话题列表
     */
    @GET("/content/attentionTopicList")
    Observable<DiscoverAttentionTopicListRes> getAttentionTopicList(@Query("zaltenex_token") String token,
                                                                    @Query("authorId") long authorId,
                                                                    @Query("from") int from,
                                                                    @Query("rows") int rows);

    /**
     * 一键关注多个作者
     */
    @FormUrlEncoded
    @POST("/content/v2/aKeyAttentionAll")
    Observable<BooleanRes> attentionAll(@Field("passport") String token,
                                                   @Field("authorIds") String authorIds);


    /**
     * 获取关注列表
     */
    @GET("/content/v2/attentionList")
    Observable<HomeDiscoverFollowListResponse> getFollowList(@Query("passport") String token,
                                                                             @Query("from") int from,
                                                                             @Query("rows") int rows);

    /**
     * 获取关注人列表
     */
    @GET("/content/attentionList")
    Observable<DiscoverAttentionUserListRes> getAttentionUserList(@Query("zaltenex_token") String token,
                                                                  @Query("authorId") long authorId,
                                                                  @Query("from") int from,
                                                                  @Query("rows") int rows);

    /**
     * 获取粉丝列表
     */
    @GET("/content/fansList")
    Observable<DiscoverFansListRes> getFansList(@Query("zaltenex_token") String token,
                                                @Query("authorId") long authorId,
                                                @Query("from") int from,
                                                @Query("rows") int rows);

    /**
     * 获取最近用户列表
     */
    @GET("/content/lastUserList")
    Observable<DiscoverAttentionUserListRes> getLastUserList(@Query("zaltenex_token") String token);

    /**
     * 搜索用户
     */
    @GET("/content/searchUser")
    Observable<DiscoverAttentionUserListRes> searchUser(@Query("zaltenex_token") String token,
                                                        @Query("name") String name,
                                                        @Query("from") int from,
                                                        @Query("rows") int rows);

    /**
     * 分享成功上报
     */
    @GET("/content/share")
    Observable<BaseRes> shareArticle(@Query("articleId") long articleId,
                                                @Query("zaltenex_token") String token);

    /**
     * 文章曝光上报
     */
    @POST("/content/exposure")
    Observable<BaseRes> reportExposure(@Query("zaltenex_token") String token,
                                       @Body Long[] articleIds,
                                       @Query("type") int type);

    /**
     * 获取多条广告
     */
    @GET("content/ad/getMultipleAd")
    Observable<NewBannerListRes> getMultipleAd(@Query("secondCategoryId") String secondary,
                                               @Query("zaltenex_token") String token,
                                               @Query("adTypeList") String types,
                                               @Query("from") int from,
                                               @Query("rows") int rows);

    /**
     * 获取举报列表
     */
    @GET("/content/findContentTipsOffs")
    Observable<DiscoverReportListRes> getContentReportList(@Query("articleId") long articleId,
                                                           @Query("zaltenex_token") String token);
    /**
    * 举报
    */
    @FormUrlEncoded
    @POST("/content/v2/contentTipsOffs")
    Observable<BaseRes> reportContent(@Field("passport") String token,
                                      @Field("articleId") long articleId,
                                      @Field("content") String content,
                                      @Field("tipsType") int tipsType);
    /**
     * 删除内容
     */
    @FormUrlEncoded
    @POST("/content/delete")
    Observable<BooleanRes> deleteContent(@Field("zaltenex_token") String token,
                                         @Field("id") long id);

    /**
     * 获取视频文章列表
     */
    @GET("/content/findContentArticlePage")
    Observable<VideoArticleListRes> getVideoArticleList(@Query("firstContentId") Long firstContentId,
                                                        @Query("excludeContentIds") String excludeContentIds,
                                                        @Query("from") int from,
                                                        @Query("rows") int rows,
                                                        @Query("scene") Integer scene,
                                                        @Query("secondCategoryId") Integer secondCategoryId,
                                                        @Query("needAllCategory") Integer needAllCategory,
                                                        @Query("oderBy") int orderBy);

    /**
     * 获取文章的评论列表
     */
    @GET("/content/v2/comment/list")
    Observable<ArticleCommentListResponse> getArticleCommentList(@Query("articleId") long articleId,
                                                                 @Query("sourceType") int sourceType,
                                                                 @Query("from") int from,
                                                                 @Query("rows") int rows,
                                                                 @Query("passport") String passport
    );

    /**
     * 获取评论详情
     */
    @GET("/goodsController/getCommentDetail")
    Observable<CommentDetailRes> getCommentDetail(@Query("passport") String passport,
                                                  @Query("commentId") long commentId,
                                                  @Query("pageNo") int pageNo,
                                                  @Query("pageSize") int pageSize,
                                                  @Query("sourceType") Integer sourceType);

    /**
     * 获取作者信息
     */
    @GET("/content/v2/getAuthor")
    Observable<ArticleAuthorInfoResponse> getAuthorInfo(@Query("passport") String passport,
                                                        @Query("authorId") Long authorId
    );

    /**
     * 获取作者发布的文章列表
     */
    @GET("content/v2/published")
    Observable<AriticleAuthorArticleListResponse> getAuthorArticleList(@Query("passport") String passport,
                                                                @Query("authorId") Long authorId,
                                                                 @Query("from") int from,
                                                                 @Query("rows") int rows
    );

    /**
     * 获取作者发布的文章列表
     */
    @GET("/content/v2/published")
    Observable<AriticleAuthorArticleListResponse> getPublishedArticleList(@Query("authorId") long authorId,
                                                                          @Query("from") int from,
                                                                          @Query("rows") int rows,
                                                                          @Query("passport") String passport);

    /**
     * 发布内容
     */
    @FormUrlEncoded
    @POST("/content/v2/postContent")
    Observable<LongRes> postContent(@Field("passport") String passport,
                                    @Field("contentJson") String contentJson);

    /**
     * 获取快递列表
     */
    @GET("/delivery/sys/userBuyDelivery/queryList")
    Observable<LogisticsListRes> getDeliveryList(@Query("passport") String passport,
                                                         @Query("buyOrderId") Long buyOrderId,
                                                         @Query("from") int from,
                                                         @Query("rows") int rows);
    /**
     * 获取快递详细信息
     */
    @GET("/delivery/100/buyOrderDeliveryNo100/queryList")
    Observable<LogisticsDetailRes> getDeliveryDetail(@Query("passport") String passport,
                                                      @Query("deliveryNo") String deliveryNo);

    /**
     * 获取文章详情
     */
    @GET("/content/v2/detail")
    Observable<ArticleDetailResponse> getArticleDetail(@Query("passport") String passport, @Query("articleId") long articleId);

    /**
     * Like the other methods here, the returned Observable is cold. Each subscription issues a new
     * GET, so subscribing twice calls the server twice. Network and HTTP failures arrive through
     * onError and are not thrown to the caller.
     */
    @GET("/content/v2/canPush")
    Observable<BooleanRes> canPush(@Query("passport") String passport);

    /**
     * 获取推荐关注用户列表
     */
    @GET("/content/v2/getUserRecommendList")
    Observable<UserRecommendListRes> getUserRecommendList(@Query("passport") String passport, @Query("from") int from, @Query("rows") int rows);

}
