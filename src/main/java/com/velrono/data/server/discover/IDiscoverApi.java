/*
 * Declares the discover feature's network calls: article feeds, followed authors, article and
 * author details, comments, likes, follows and reports. Each returns an RxJava 1 Observable of a
 * response type, except one blocking call. Paging differs per call: the feed takes page, pageCount
 * and lastId, the follow list takes page and pageCount, comment lists take offset and size, and
 * getDiscoverAttention takes a single pageNum. Most calls pass a token as a plain parameter, but
 * getAuthorGoods, getAuthorCommentList and getDiscoverAttention take none.
 */
package com.velrono.data.server.discover;

import com.velrono.data.server.discover.response.AddCommentRes;
import com.velrono.data.server.discover.response.AriticleAuthorArticleListResponse;
import com.velrono.data.server.discover.response.ArticleAuthorGoodsRes;
import com.velrono.data.server.discover.response.ArticleAuthorInfoResponse;
import com.velrono.data.server.discover.response.ArticleDetailResponse;
import com.velrono.data.server.discover.response.AuthorCommentListResponse;
import com.velrono.data.server.discover.response.CommentDetailRes;
import com.velrono.data.server.discover.response.DiscoverAttentionNewRes;
import com.velrono.data.server.discover.response.HomeDiscoverArticleResponse;
import com.velrono.data.server.discover.response.HomeDiscoverFollowListResponse;
import com.lorlanex.android.platform.server.BaseRes;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 发现 Api
 */

public interface IDiscoverApi {
    // get my attention article list
    Observable<HomeDiscoverArticleResponse> getHomeDiscoverArticleList(
            String token,
            String userAgent,
            int page,
            int pageCount,
            long lastId);

    /**
     * Takes a timestamp instead of paging parameters and returns the same response type as the
     * paged feed.
     */
    Observable<HomeDiscoverArticleResponse> getHomeDiscoverArticleSince(
            String token,
            String userAgent,
            long timestamp);

    // get my attention author
    Observable<HomeDiscoverFollowListResponse> getHomeDiscoverFollowList(
            String token, String userAgent, int page, int pageCount);
    /**
     * Blocking counterpart of getHomeDiscoverFollowList: it returns the response directly and
     * reports failures by throwing, so callers run it off any thread that must not block.
     */
    HomeDiscoverFollowListResponse getHomeDiscoverFollowListSync(
            String token, String userAgent, int page, int pageCount) throws Exception;

    // article detail
    Observable<ArticleDetailResponse> getArticleDetail(String token, long articleId);

    // author info
    Observable<ArticleAuthorInfoResponse> getAuthorInfo(String token, long authorId);

    // get article by tag
    Observable<HomeDiscoverArticleResponse> getDiscoverArticlesByTag(String token, String tag);

    // get article by authorid
    Observable<AriticleAuthorArticleListResponse> getAuthorArticleList(long authorId, int status, int page, String token);

    Observable<ArticleAuthorGoodsRes> getAuthorGoods(long authorId, int status, int page);

    Observable<AuthorCommentListResponse> getAuthorCommentList(long authorId, int offset, int size);

    Observable<CommentDetailRes> getCommentDetail(String token, long articleId, int offset, int size);

    Observable<BaseRes> likeArticle(String token, long articleId);

    Observable<BaseRes> unlikeArticle(String token, long articleId);

    /**
     * 关注作者
     */
    Observable<BaseRes> followAuthor(String token, long authorId);

    Observable<BaseRes> unfollowAuthor(String token, long authorId);

    /**
     * addComment targets an article while addCommentReply targets a parent comment, and both
     * answer with AddCommentRes.
     */
    Observable<AddCommentRes> addComment(String token, long articleId, String commentContent);

    Observable<AddCommentRes> addCommentReply(String token, long parentCommentId, String commentContent);

    Observable<BaseRes> deleteComment(String token, long commentId);


    Observable<BaseRes> reportComment(String token, long commentId);

    Observable<DiscoverAttentionNewRes> getDiscoverAttention(long pageNum, String source);

    /**
     * The only call here with a Retrofit path: offset is sent as the from query parameter and size
     * as rows.
     */
    @GET("/mobile/v2/article/square")
    Observable<HomeDiscoverArticleResponse> getSquareArticles(
            @Query("from") int offset,
            @Query("rows") int size,
            long teacherId,
            int authorType,
            String token);
}
