/*
 * Holds one article record parsed from server JSON by Gson and passes it between Android
 * components as a Parcelable. Most JSON keys use snake_case with a camelCase alternate, so either
 * spelling fills the same field on read. Two ints decide the kind of record: sourceType picks
 * circle post, FAQ, review or message, and contentType splits circle posts into short, long and
 * video, which the kind checks and getContentTypeDesc combine. writeToParcel and the Parcel
 * constructor must handle fields in the same order, and only the fields they name survive a parcel
 * round trip.
 */
package com.velrono.data.server.discover.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.velrono.data.DataConstant;
import com.velrono.data.server.entity.GoodsGroupListBean;
import com.velrono.data.server.study.entity.NewBannerBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Fields are either public or reached through plain getters and setters that do no validation.
 * Flags such as isLike and isStick are ints, and only the value 1 counts as true.
 */
public class ArticleInfo implements Parcelable {

    /**
     * 短文
     */
    public static final int CONTENT_TYPE_SHORT = 0;
    /**
     * 长文
     */
    public static final int CONTENT_TYPE_LONG = 1;
    /**
     * 视频文
     */
    public static final int CONTENT_TYPE_VIDEO = 2;

    //文章id
    public long id;
    //文章标题
    public String title;
    //文章内容
    public String content;
    //文章状态
    public int status;
    //发布时间
    @SerializedName(alternate = {"publishDate"}, value = "publish_date")
    public long publishTime;
    //短文、长文、视频文
    @SerializedName(alternate = {"longText"}, value = "long_text")
    public int contentType;
    /**
     * Filled only from the JSON key commentGoodsGroupList. It is not written to the Parcel either,
     * so it is null after unparceling.
     */
    @SerializedName("commentGoodsGroupList")
    public List<GoodsGroupListBean> commentGoods;
    /**
     * The annotation sits above the comment but still applies to isLike. isLikeArticle treats only
     * 1 as liked, so 0, -1 or any other number reads as not liked.
     */
    @SerializedName(alternate = {"isPoint"}, value = "is_point")
    //是否点赞(1已赞)
    public int isLike;
    //回复数
    @SerializedName(alternate = {"replyNum"}, value = "reply_num")
    public int replyCount;

    //点赞数
    @SerializedName(alternate = {"pointsNum"}, value = "points_num")
    public int pointsCount;
    //浏览数
    @SerializedName(alternate = {"viewNum"}, value = "view_num")
    public int viewCount;
    //是否置顶
    @SerializedName(alternate = {"isStick"}, value = "is_stick")
    public int isStick;
    //短文章图片列表
    @SerializedName(alternate = {"imageList"}, value = "image_list")
    public List<ArticleImage> shortArticlePictures;
    //如果是长文章，得到其封面图片
    @SerializedName("pic")
    public String longPic;
    //作者id
    @SerializedName(alternate = {"authorId"}, value = "author_id")
    public long authorId;
    //分享地址
    @SerializedName(alternate = {"shareUrl"}, value = "share_url")
    public String shareUrl;
    @SerializedName("digest")
    public String summary;
    /**
     * 视频播放地址相关
     */
    //视频文章 高清 播放地址
    @SerializedName("hdurl")
    private String hdUrl;
    //视频文件 中等 播放地址
    @SerializedName("mdurl")
    private String mdUrl;
    //视频文件 低 播放地址
    @SerializedName("sdurl")
    private String sdUrl;

    /**
     * webView 加载的 html 内容
     */
    public String contentHtml;

    /**
     * 0 圈子文章
     * 1 答疑
     * 2 评价
     * 3 留言
     */
    public int sourceType;
    //位置
    public int postion;

    /**
     * This field, transmitCount, postion, contentHtml and goodsList are not parceled. After a
     * round trip they come back as 0 or null.
     */
    @SerializedName("share_num")
    public int shareCount;

    //转发数
    @SerializedName("transmit_num")
    public int transmitCount;

    /**
     * Parceled with writeParcelable, so its concrete class name goes into the Parcel and is
     * resolved with ArticleImage's class loader on read.
     */
    @SerializedName("customPic")
    private ArticleImage customPic;

    //视频时长
    @SerializedName(alternate = {"videoDuration"}, value = "video_duration")
    private long videoDuration;
    //视频名称
    @SerializedName(alternate = {"videoName"}, value = "video_name")
    private String videoName;

    /**
     * 作者信息
     */
    public ArticleAuthor author;


    /**
     * 文章绑定话题
     */
    @SerializedName(alternate = {"topicList"}, value = "topic_list")
    private List<ArticleTopic> mArticleTopics;

    /**
     * 文章At的人
     */
    @SerializedName(alternate = {"userList"}, value = "user_list")
    private List<ArticleATUser> mArticleATUsers;

    /**
     * 根问题文章
     */
    @SerializedName(alternate = {"rootParent"}, value = "root_parent")
    private ArticleInfo mRootParentArticle;

    /**
     * Parceled on its own. Nothing in this class derives it from mRootParentArticle, so the two
     * are set independently.
     */
    @SerializedName(alternate = {"rootId"}, value = "root_id")
    private long rootId;

    private String generateQrcodeUrl;

    //视频的高和宽
    @SerializedName(alternate = {"video_height"}, value = "videoHeight")
    private int videoHeight;
    /**
     * For this field, videoHeight and the gif fields below, the camelCase name is the primary key
     * and the snake_case one is the alternate, the reverse of most fields above. Gson accepts
     * either on read but writes only the primary.
     */
    @SerializedName(alternate = {"video_width"}, value = "videoWidth")
    private int videoWidth;

    /**
     * gif 图，url 高和宽
     */
    @SerializedName(alternate = {"gif_url"}, value = "gifUrl")
    private String gifUrl;
    @SerializedName(alternate = {"gif_height"}, value = "gifHeight")
    private int gifHeight;
    @SerializedName(alternate = {"gif_width"}, value = "gifWidth")
    private int gifWidth;

    /**
     * 单元 id
     */
    @SerializedName(alternate = {"secondCategory"}, value = "second_category")
    private int secondCategoryId;

    //关联商品
    @SerializedName(alternate = {"goodsList"}, value = "goods_list")
    public List<GoodsGroupListBean> goodsList;

    /**
     * Consulted by getCoverImageByScene to pick a cover for each scene. A null or empty list makes
     * every scene fall back to longPic.
     */
    @SerializedName("sceneList")
    private List<VideoScene> sceneList;

    /**
     * transient keeps Gson from reading or writing it, and the Parcel code skips it too. It
     * therefore lives only on the in-memory object, set through setBannerBean.
     */
    private transient NewBannerBean bannerBean;

    /**
     * 课程评价 附加信息
     */
    @SerializedName("goodsGroupComment")
    private ArticleCourseComment mArticleCourseComment;

    /**
     * 问答 文字问答，附加信息 和 视频问答 附加信息
     */
    @SerializedName("questionAnswer")
    private ArticleFAQ mArticleFAQ;

    /**
     * True only for circle posts (sourceType 0), so a FAQ whose contentType is 1 is not a long
     * article. The short and video checks below follow the same rule.
     */
    public boolean isLongArticle() {
        return sourceType == 0 && contentType == CONTENT_TYPE_LONG;
    }

    public boolean isShortArticle() {
        return sourceType == 0 && contentType == CONTENT_TYPE_SHORT;
    }

    public boolean isVideoArticle() {
        return sourceType == 0 && contentType == CONTENT_TYPE_VIDEO;
    }

    public ArticleInfo() {
    }

    /**
     * sourceType is checked first, so the FAQ, review and message labels win over contentType.
     * Anything else reaches the nested ternary, whose last branch also catches unknown values. For
     * example, sourceType 4 with contentType 1 fails both isLongArticle and isShortArticle because
     * sourceType is not 0, so the result is 视频.
     */
    public String getContentTypeDesc() {
        if (isFAQArticle()) {
            return "答疑";
        } else if (isCommentArticle()) {
            return "评价";
        } else if (isMessageArticle()) {
            return "留言";
        }

        return isLongArticle() ? "长图文" : isShortArticle() ? "短图文" : "视频";
    }

    public String getHdUrl() {
        return hdUrl;
    }

    public void setHdUrl(String hdUrl) {
        this.hdUrl = hdUrl;
    }

    public String getMdUrl() {
        return mdUrl;
    }

    public void setMdUrl(String mdUrl) {
        this.mdUrl = mdUrl;
    }

    public String getSdUrl() {
        return sdUrl;
    }

    public void setSdUrl(String sdUrl) {
        this.sdUrl = sdUrl;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    /**
     * 被关注的作者
     */
    public boolean isAttendAuthor() {
        // Delegates to ArticleAuthor and returns false when there is no author object.
        return author != null && author.isAttendAuthor();
    }

    /**
     * 作者 id 是否为当前登录账户
     */
    public boolean isCurrentLoginUserEqualAuthor(long currentLoginUserId) {
        // Compares against author.id only, not the authorId field. When author is null this
        // returns false even if authorId equals the given id.
        return author != null && author.id == currentLoginUserId;
    }

    public void setCustomPic(ArticleImage customPic) {
        this.customPic = customPic;
    }

    public ArticleImage getCustomPic() {
        return customPic;
    }

    public List<ArticleTopic> getArticleTopics() {
        return mArticleTopics;
    }

    public void setArticleTopics(List<ArticleTopic> articleTopics) {
        mArticleTopics = articleTopics;
    }

    public void setArticleATUsers(List<ArticleATUser> articleATUsers) {
        mArticleATUsers = articleATUsers;
    }

    public List<ArticleATUser> getArticleATUsers() {
        return mArticleATUsers;
    }

    public void setRootParentArticle(ArticleInfo rootParentArticle) {
        mRootParentArticle = rootParentArticle;
    }

    public ArticleInfo getRootParentArticle() {
        return mRootParentArticle;
    }

    public void setRootId(long rootId) {
        this.rootId = rootId;
    }

    public long getRootId() {
        return rootId;
    }

    /**
     * @return 返回视频的 高
     */
    public int getVideoHeight() {
        return videoHeight;
    }

    /**
     * @return 返回视频的 宽
     */
    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    /**
     * gif 图
     */
    public String getGifUrl() {
        return gifUrl;
    }

    public void setGifUrl(String gifUrl) {
        this.gifUrl = gifUrl;
    }

    public int getGifHeight() {
        return gifHeight;
    }

    public void setGifHeight(int gifHeight) {
        this.gifHeight = gifHeight;
    }

    public int getGifWidth() {
        return gifWidth;
    }

    public void setGifWidth(int gifWidth) {
        this.gifWidth = gifWidth;
    }

    public int getSecondCategoryId() {
        return secondCategoryId;
    }

    public void setSecondCategoryId(int secondCategoryId) {
        this.secondCategoryId = secondCategoryId;
    }

    public List<VideoScene> getSceneList() {
        return sceneList;
    }

    public void setSceneList(List<VideoScene> sceneList) {
        this.sceneList = sceneList;
    }

    /**
     * 获取视频封面, 没有封面使用文章封面
     */
    public String getCoverImageByScene(int scene) {
        // A null or empty sceneList skips the search and returns longPic directly.
        if (sceneList == null || sceneList.isEmpty()) {
            return longPic;
        }
        // The first entry whose scene matches wins, and its pic is returned as is, even if null.
        // With scenes 1 and 2 present, asking for scene 3 reaches the longPic fallback below.
        for (VideoScene videoScene : sceneList) {
            if (videoScene.getScene() == scene) {
                return videoScene.getPic();
            }
        }
        return longPic;
    }

    /**
     * 获取生成二维码的 url
     */
    public String getGenerateQrcodeUrl() {
        // Built on each call by concatenating KJ_HOST, the fixed path and shareUrl as is. A null
        // shareUrl is appended as the text null through string concatenation.
        return DataConstant.KJ_HOST + "/sc/createAndGetRQCode?" + "url=" + shareUrl;
    }

    public void setGenerateQrcodeUrl(String generateQrcodeUrl) {
        this.generateQrcodeUrl = generateQrcodeUrl;
    }

    /**
     * 置顶文章返回热门标签
     */
    public String getTag() {
        // Returns null, not an empty string, for articles that are not stuck, so callers must
        // null-check before showing a tag.
        return isStick() ? "热门" : null;
    }

    public NewBannerBean getBannerBean() {
        return bannerBean;
    }

    public void setBannerBean(NewBannerBean bannerBean) {
        this.bannerBean = bannerBean;
    }

    /**
     * 答疑
     */
    public boolean isFAQArticle() {
        return sourceType == 1;
    }

    /**
     * 是否已点赞
     */
    public boolean isLikeArticle() {
        return isLike == 1;
    }

    /**
     * 置顶
     */
    public boolean isStick() {
        return isStick == 1;
    }

    /**
     * 评价
     */
    public boolean isCommentArticle() {
        return sourceType == 2;
    }

    /**
     * 留言
     */
    public boolean isMessageArticle() {
        return sourceType == 3;
    }

    /**
     * 获取分享数据统计的文章内容
     */
    public String getShareStatContent() {
        // Only contentType is checked, so a FAQ or review whose contentType is 0 also takes the
        // short path.
        if (contentType == CONTENT_TYPE_SHORT) {
            // Null or empty content gives null rather than falling back to title.
            if (TextUtils.isEmpty(content)) {
                return null;
            } else {
                // Keeps the first 50 chars. A 120-char post yields chars 0 to 49, while a 50-char
                // post is returned whole because 50 is not greater than 50.
                if (content.length() > 50) {
                    return content.substring(0, 50);
                } else {
                    return content;
                }
            }
        } else {
            return title;
        }
    }

    public long getAuthorId() {
        // Prefers the nested author object's id over the top-level authorId field, which is used
        // only when author is null.
        if (author != null) {
            return author.id;
        }

        return authorId;
    }

    public ArticleFAQ getArticleFAQ() {
        return mArticleFAQ;
    }

    public ArticleCourseComment getArticleCourseComment() {
        return mArticleCourseComment;
    }

    public void setArticleCourseComment(ArticleCourseComment articleCourseComment) {
        mArticleCourseComment = articleCourseComment;
    }

    public void setArticleFAQ(ArticleFAQ articleFAQ) {
        mArticleFAQ = articleFAQ;
    }

    @Override
    public int describeContents() {
        // 0 means none of the contents carries a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every write here is matched by a read at the same position in the Parcel constructor.
        // Inserting, removing or reordering a line on one side only shifts every later read and
        // corrupts the rebuilt object.
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeInt(this.status);
        dest.writeLong(this.publishTime);
        dest.writeInt(this.contentType);
        dest.writeInt(this.isLike);
        dest.writeInt(this.replyCount);
        dest.writeInt(this.pointsCount);
        dest.writeInt(this.viewCount);
        dest.writeInt(this.isStick);
        // writeTypedList accepts null, and createTypedArrayList then returns null, so an absent
        // list stays absent after the round trip.
        dest.writeTypedList(this.shortArticlePictures);
        dest.writeString(this.longPic);
        dest.writeLong(this.authorId);
        dest.writeString(this.shareUrl);
        dest.writeString(this.summary);
        dest.writeLong(this.videoDuration);
        dest.writeString(this.videoName);
        dest.writeParcelable(this.author, flags);
        dest.writeTypedList(this.mArticleTopics);
        dest.writeTypedList(this.mArticleATUsers);
        // The root parent is another ArticleInfo, so this recurses through its own writeToParcel
        // and writes a whole chain of parents.
        dest.writeParcelable(this.mRootParentArticle, flags);
        dest.writeLong(this.rootId);
        dest.writeParcelable(this.customPic, flags);
        dest.writeInt(this.videoHeight);
        dest.writeInt(this.videoWidth);
        dest.writeString(this.gifUrl);
        dest.writeInt(this.gifHeight);
        dest.writeInt(this.gifWidth);
        dest.writeInt(this.secondCategoryId);
        dest.writeTypedList(this.sceneList);
        dest.writeParcelable(this.mArticleCourseComment, flags);
        dest.writeParcelable(this.mArticleFAQ, flags);
        // sourceType is written after the nested objects, so the constructor must read it at the
        // same point and not next to contentType.
        dest.writeInt(this.sourceType);
        dest.writeString(this.hdUrl);
        dest.writeString(this.mdUrl);
        dest.writeString(this.sdUrl);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Because it is protected, code
     * outside the package gets instances through CREATOR or a subclass.
     */
    protected ArticleInfo(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.content = in.readString();
        this.status = in.readInt();
        this.publishTime = in.readLong();
        this.contentType = in.readInt();
        this.isLike = in.readInt();
        this.replyCount = in.readInt();
        this.pointsCount = in.readInt();
        this.viewCount = in.readInt();
        this.isStick = in.readInt();
        this.shortArticlePictures = in.createTypedArrayList(ArticleImage.CREATOR);
        this.longPic = in.readString();
        this.authorId = in.readLong();
        this.shareUrl = in.readString();
        this.summary = in.readString();
        this.videoDuration = in.readLong();
        this.videoName = in.readString();
        // readParcelable needs a class loader to resolve the class name that writeParcelable
        // stored. Each nested object passes its own type's loader.
        this.author = in.readParcelable(ArticleAuthor.class.getClassLoader());
        this.mArticleTopics = in.createTypedArrayList(ArticleTopic.CREATOR);
        this.mArticleATUsers = in.createTypedArrayList(ArticleATUser.CREATOR);
        this.mRootParentArticle = in.readParcelable(ArticleInfo.class.getClassLoader());
        this.rootId = in.readLong();
        this.customPic = in.readParcelable(ArticleImage.class.getClassLoader());
        this.videoHeight = in.readInt();
        this.videoWidth = in.readInt();
        this.gifUrl = in.readString();
        this.gifHeight = in.readInt();
        this.gifWidth = in.readInt();
        this.secondCategoryId = in.readInt();
        this.sceneList = in.createTypedArrayList(VideoScene.CREATOR);
        this.mArticleCourseComment = in.readParcelable(ArticleCourseComment.class.getClassLoader());
        this.mArticleFAQ = in.readParcelable(ArticleFAQ.class.getClassLoader());
        this.sourceType = in.readInt();
        this.hdUrl = in.readString();
        this.mdUrl = in.readString();
        this.sdUrl = in.readString();
    }

    /**
     * Required by Parcelable. readParcelable for the root parent, and any caller rebuilding an
     * ArticleInfo, go through createFromParcel.
     */
    public static final Creator<ArticleInfo> CREATOR = new Creator<ArticleInfo>() {
        @Override
        public ArticleInfo createFromParcel(Parcel source) {
            return new ArticleInfo(source);
        }

        @Override
        public ArticleInfo[] newArray(int size) {
            return new ArticleInfo[size];
        }
    };
}
