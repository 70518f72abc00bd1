/*
 * Declares the Retrofit service interface for one group of back-end endpoints: orders and payment
 * checks, coupons, banners and ads, comments, refunds, study material, assistant teachers,
 * invitations and home-page recommendations. Retrofit.create builds a proxy from it, and each
 * abstract method describes one HTTP request: @Query values go into the URL, @Field values into a
 * form body under @FormUrlEncoded, and @Body as the raw request body. Results come back as RxJava
 * 1 Observables, which need an RxJava call adapter, or as plain Calls, some holding the raw body.
 * Methods share no state beyond the base URL constant and impose no call order.
 */
package com.velrono.data.server.impl;

import com.velrono.data.DataConstant;
import com.velrono.data.server.address.SystemAreaRes;
import com.velrono.data.server.coupon.CouponDetailRes;
import com.velrono.data.server.coupon.CouponListRes;
import com.velrono.data.server.goodsdetail.response.GoodsDetailDistributionRollRes;
import com.velrono.data.server.goodsdetail.response.GoodsPintuanCheckRes;
import com.velrono.data.server.goodsdetail.response.GoodsPintuanGroupRes;
import com.velrono.data.server.integration.share.ShareCrediteRes;
import com.velrono.data.server.invite.reponse.BoughtRes;
import com.velrono.data.server.invite.reponse.InviteInfoRes;
import com.velrono.data.server.invite.reponse.InvitedRes;
import com.velrono.data.server.invite.reponse.UserIntroduceRankRes;
import com.velrono.data.server.invite.reponse.UserIntroduceRes;
import com.velrono.data.server.liveinfo.response.CategoryLiveListItemRes;
import com.velrono.data.server.liveinfo.response.MySubscribeListRes;
import com.velrono.data.server.mall.response.AppCustomTabRes;
import com.velrono.data.server.mall.response.CategoryAndIconListRes;
import com.velrono.data.server.mall.response.FloatWindowRes;
import com.velrono.data.server.mall.response.GoodsGroupIdListRes;
import com.velrono.data.server.mall.response.IconDetailRes;
import com.velrono.data.server.mall.response.RecommendDetailRes;
import com.velrono.data.server.mall.response.RecommendListRes;
import com.velrono.data.server.mall.response.StrategyRes;
import com.velrono.data.server.material.response.MaterialCategoryListRes;
import com.velrono.data.server.material.response.MaterialGroupBeanListRes;
import com.velrono.data.server.material.response.MaterialGroupListRes;
import com.velrono.data.server.newgift.response.GiftCouponRes;
import com.velrono.data.server.newgift.response.GiftEntranceInfoRes;
import com.velrono.data.server.newgift.response.GiftPosterInfoRes;
import com.velrono.data.server.newgift.response.GiftWhetherCanLingquRes;
import com.velrono.data.server.order.HBMiniProAuthorResultRes;
import com.velrono.data.server.order.HBMiniProSignRes;
import com.velrono.data.server.order.HBMonthPayPermissionRes;
import com.velrono.data.server.order.JdIOURes;
import com.velrono.data.server.order.PayDiscountActivityRes;
import com.velrono.data.server.order.ProxySignDetailRes;
import com.velrono.data.server.order.entity.SignServicesEntranceInfoRes;
import com.velrono.data.server.refund.RefundRestudySubmitRes;
import com.velrono.data.server.response.AppCategoryRes;
import com.velrono.data.server.response.BooleanRes;
import com.velrono.data.server.response.CanCommentRes;
import com.velrono.data.server.response.CheckPayRes;
import com.velrono.data.server.response.CountDownRes;
import com.velrono.data.server.response.GoodsCouponListRes;
import com.velrono.data.server.response.GoodsDictRes;
import com.velrono.data.server.response.GoodsGroupRes;
import com.velrono.data.server.response.HomeLiveListRes;
import com.velrono.data.server.response.LongRes;
import com.velrono.data.server.response.NewBannerListRes;
import com.velrono.data.server.response.NewBannerRes;
import com.velrono.data.server.response.StudyCenterBannerRes;
import com.velrono.data.server.response.StudyReportBeanRes;
import com.velrono.data.server.response.SubmitEvaluateRes;
import com.velrono.data.server.response.UploadImageRes;
import com.velrono.data.server.response.UserCategoryRes;
import com.velrono.data.server.sc.reponse.ExamServiceCenterRes;
import com.velrono.data.server.sc.reponse.ExamServiceRes;
import com.velrono.data.server.sc.reponse.OutDayGoodsRes;
import com.velrono.data.server.sc.reponse.QuestionSetCategoryListRes;
import com.velrono.data.server.sc.reponse.QuestionSetSecondCategoryListRes;
import com.velrono.data.server.sc.reponse.SCHomeLiveCourseRes;
import com.velrono.data.server.sc.reponse.SCLiveCalendarRes;
import com.velrono.data.server.sc.reponse.SCNewCourseCountRes;
import com.velrono.data.server.sc.reponse.SCUserCourseListRes;
import com.velrono.data.server.sc.reponse.SCUserDealInstructRes;
import com.velrono.data.server.sc.reponse.SCWelcomeTipsRes;
import com.velrono.data.server.sc.reponse.UserBuyGoodsSecondCategoryRes;
import com.velrono.data.server.user.CallAuthStateRes;
import com.velrono.data.server.wechatsale.response.BindWechatSaleRes;
import com.velrono.data.server.wechatsale.response.CrmSaleCodeRes;
import com.velrono.data.server.wechatsale.response.WechatSaleEntranceRes;
import com.velrono.data.server.wechatsale.response.WechatSaleRes;
import com.lorlanex.android.platform.server.BaseRes;
import com.velrono.data.server.newgift.response.GiftDrawableRes;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Every path here except getMultipleAd starts with a slash, so Retrofit resolves it against the
 * host root of whatever base URL the Retrofit builder was given, and drops any path segment in
 * that URL. Several paths are declared more than once with different return types or parameter
 * sets. /op/gift/canDraw is read both as GiftDrawableRes and as GiftWhetherCanLingquRes, and
 * /uc/getMyIntroduce is read as BoughtRes, as InvitedRes with paging, and as InvitedRes with only
 * a passport. Because each method parses the same server reply into its own type, changing one
 * endpoint's response shape can affect several methods. A method without an HTTP method annotation
 * makes Retrofit throw when that method is first called.
 */
public interface IOtherjApi {
    /**
     * As an interface field this is implicitly public static final. It is read from DataConstant
     * when the interface is initialised. Retrofit does not look at fields of a service interface,
     * so the value only takes effect if the code that builds the Retrofit instance passes it to
     * baseUrl. A URL with a path segment would be ignored by every slash-led path below. Relative
     * paths such as the one used by getMultipleAd are resolved against it, so those do depend on
     * it.
     */
    String baseUrl = DataConstant.OTHERJ_BASE_URL;

    /**
     * 获取授权签名
     *
     * @param passport
     * @param chId
     * @return
     */
    @GET("/buy/getAuthorSign")
    Observable<HBMiniProSignRes> getAuthorSign(@Query("passport") String passport, @Query("chId") String chId,
                                               @Query("payMethod") String payMethod, @Query("platform") String platform,
                                               @Query("catgIds") Integer[] catgIds);

    /**
     * Takes the same five identifying parameters as getAuthorSign and hasPayAuthor, plus the
     * authorisation code. For catgIds, Retrofit appends one catgIds query pair per array element
     * in order and skips null elements; a null array adds none. A null passport, chId, payMethod,
     * platform or authCode is left out of the URL instead of being sent empty. For example,
     * catgIds {3, 7} with authCode "x" yields catgIds=3&catgIds=7&authCode=x after the other
     * pairs. The request starts only when the returned Observable is subscribed, and each new
     * subscription sends the GET again.
     */
    @GET("/buy/payAuthor")
    Observable<HBMiniProAuthorResultRes> payAuthor(@Query("passport") String passport, @Query("chId") String chId,
                                                   @Query("payMethod") String payMethod, @Query("platform") String platform,
                                                   @Query("catgIds") Integer[] catgIds, @Query("authCode") String authCode);

    /**
     * 查看该用户是否授权过
     *
     * @param passport
     * @param chId
     * @param payMethod
     * @param platform
     * @param catgIds
     * @return
     */
    @GET("/buy/hasPayAuthor")
    Observable<HBMiniProAuthorResultRes> hasPayAuthor(@Query("passport") String passport, @Query("chId") String chId,
                                                      @Query("payMethod") String payMethod, @Query("platform") String platform,
                                                      @Query("catgIds") Integer[] catgIds);

    /**
     * 查看该用户是否可以花呗月付
     *
     * @param passport
     * @param chId
     * @param payMethod
     * @param platform
     * @param catgIds
     * @param money
     * @param stageCount
     * @return
     */
    @GET("/buy/canUseFq")
    Observable<HBMonthPayPermissionRes> canUseFq(@Query("passport") String passport, @Query("chId") String chId,
                                                 @Query("payMethod") String payMethod, @Query("platform") String platform,
                                                 @Query("catgIds") Integer[] catgIds, @Query("money") double money,
                                                 @Query("stageCount") int stageCount);

    /**
     * 查询订单拼团的分组
     *
     * @param courseId
     * @param from
     * @param rows
     * @return
     */
    @GET("/buy/pintuan/queryBuyOrderGroupVO")
    Call<GoodsPintuanGroupRes> queryPintuanGroupOrder(@Query("courseId") int courseId, @Query("from") int from, @Query("rows") int rows);

    /**
     * 查询该用户拼团值是否已经被占用
     *
     * @param passport
     * @param groupId
     * @return
     */
    @GET("/buy/pintuan/insertFlag")
    Observable<GoodsPintuanCheckRes> insertPintuanFlag(@Query("passport") String passport,
                                                       @Query("groupId") long groupId);

    /**
     * 查询该订单支付结果,并完成订单情况
     *
     * @param passport
     * @param appOrderId
     * @param payAppId
     * @param orderCode
     * @param orderId
     * @return
     */
    @FormUrlEncoded
    @POST("/buy/queryPayResultAndProcessOrder")
    Observable<CheckPayRes> queryPayResultAndProcessOrder(@Field("passport") String passport,
                                                          @Field("appOrderId") String appOrderId,
                                                          @Field("payAppId") String payAppId,
                                                          @Field("orderCode") String orderCode,
                                                          @Field("orderId") long orderId);

    /**
     * 优惠券列表
     *
     * @param passport
     * @param secondCategory
     * @return
     */
    @GET("/sales/getCouponDetailListBySecondCategory")
    Observable<CouponListRes> getCouponListBySecondCategory(@Query("passport") String passport,
                                                            @Query("secondCategory") long secondCategory,
                                                            @Query("pageNo") int pageNo,
                                                            @Query("pageSize") int pageSize);

    /**
     * 优惠券详情（按优惠券实例id查询）
     *
     * @param token
     * @param couponInstId
     * @return
     */
    @GET("/uc/coupon/detail")
    Observable<CouponDetailRes> getCouponDetailByInstId(@Query("zaltenex_token") String token,
                                                        @Query("couponInstId") long couponInstId);

    /**
     * 优惠券详情
     *
     * @param token
     * @param couponId
     * @return
     */
    @GET("/sales/couponDetail")
    Observable<CouponDetailRes> getCouponDetail(@Query("zaltenex_token") String token,
                                                @Query("couponId") long couponId);

    /**
     * 按商品获取可用优惠券
     *
     * @param passport
     * @param goodsIds
     * @param amount
     * @param terminalType
     * @return
     */
    @GET("/sales/getCouponByGoods")
    Observable<GoodsCouponListRes> getCouponByGoods(@Query("passport") String passport,
                                                    @Query("goodsIds") String goodsIds,
                                                    @Query("amount") Double amount,
                                                    @Query("terminalType") String terminalType);

    /**
     * 获取banner列表
     *
     * @return
     */
    @GET("/app/home/v1/getBannerList")
    Observable<NewBannerRes> getBannerList(@Query("terminal") String terminal,
                                           @Query("status") int status,
                                           @Query("secondCategory") int secondCategory,
                                           @Query("strategyId") Integer strategyId,
                                           @Query("strategyTop") Integer strategyTop);

    /**
     * 获取子banner列表
     *
     * @param passport
     * @param goodsGroupId
     * @param secondCategoryId
     * @param adTypeList
     * @param from
     * @param rows
     * @return
     */
    @GET("/bannar/getPatchAd")
    Observable<NewBannerListRes> getPatchAd(@Query("passport") String passport,
                                            @Query("goodsGroupId") Integer goodsGroupId,
                                            @Query("secondCategoryId") Integer secondCategoryId,
                                            @Query("adTypeList") String adTypeList,
                                            @Query("from") int from,
                                            @Query("rows") int rows);

    /**
     * 获取banner
     *
     * @param secondCategoryId
     * @param token
     * @param terminal
     * @param from
     * @param rows
     * @return
     */
    @GET("content/ad/getMultipleAd")
    Observable<NewBannerListRes> getMultipleAd(@Query("secondCategoryId") String secondCategoryId,
                                               @Query("zaltenex_token") String token,
                                               @Query("terminal") int terminal,
                                               @Query("from") int from,
                                               @Query("rows") int rows);

    /**
     * 全网活动信息
     *
     * @param token
     * @param goodsIds
     * @return
     */
    @GET("/sales/getGreatSaleCoupon")
    Observable<CouponDetailRes> getGreatSaleCoupon(@Query("zaltenex_token") String token,
                                                   @Query("goodsIds") String goodsIds);

    /**
     * 领取优惠券
     */
    @GET("/sales/receiveCoupon")
    Observable<BaseRes> receiveCoupon(@Query("zaltenex_token") String token,
                                      @Query("couponId") long couponId);

    /**
     * 获取商品组（0 考试，1 课程）
     *
     * @param secondCategory
     * @param type
     * @return
     */
    @GET("/app/home/v2/getChosenGoodsGroupList")
    Observable<GoodsGroupIdListRes> getChosenGoodsGroupList(@Query("passport") String passport,
                                                            @Query("secondCategory") int secondCategory,
                                                            @Query("type") int type,
                                                            @Query("strategyId") Integer strategyId,
                                                            @Query("strategyTop") Integer strategyTop);

    /**
     * 获取图标列表
     *
     * @param secondCategory
     * @param strategyId
     * @param strategyTop
     * @return
     */
    @GET("/app/home/v1/getAppIconList")
    Observable<CategoryAndIconListRes> getAppIconList(@Query("secondCategory") int secondCategory,
                                                      @Query("strategyId") Integer strategyId,
                                                      @Query("strategyTop") Integer strategyTop);

    /**
     * 获取科目列表
     *
     * @param secondCategory
     * @return
     */
    @GET("/goodsController/getAIAppCategoryList")
    Observable<AppCategoryRes> getAIAppCategoryList(@Query("secondCategory") int secondCategory);

    /**
     * 查看实体店活动列表 type 查询类型: 0首单 1复购 2上大学
     *
     * @param orderCode
     * @param type
     * @param paymentAmount
     * @param goodsList
     * @return
     */
    @GET("/sales/getIouActivityList")
    Observable<PayDiscountActivityRes> getIouActivityList(@Query("orderCode") String orderCode,
                                                          @Query("type") int type,
                                                          @Query("paymentAmount") double paymentAmount,
                                                          @Query("goodsList") String goodsList);

    /**
     * 京东IOU 4种情况,判断这个orderCode对应的区域  -2 orderCode为空 -1 无效的orderCode  2优先选择京东
     *
     * @param orderCode
     * @param paymentAmount
     * @return
     */
    @GET("/sales/getJdIouActivity")
    Observable<JdIOURes> getJdIouActivity(@Query("orderCode") String orderCode,
                                          @Query("paymentAmount") double paymentAmount);

    /**
     * 兑换码兑换优惠券
     *
     * @param token
     * @param couponCode
     * @return
     */
    @GET("/uc/coupon/codeExchangeCoupon")
    Observable<BaseRes> exchangeCouponByCode(@Query("zaltenex_token") String token,
                                             @Query("couponCode") String couponCode);

    /**
     * 获取主页顶部中间悬浮窗
     *
     * @param secondCategoryId
     * @param status
     * @param terminal
     * @return
     */
    @GET("/goodsController/getFloatWindow")
    Observable<FloatWindowRes> getFloatWindow(@Query("secondCategoryId") int secondCategoryId,
                                              @Query("status") int status,
                                              @Query("terminal") int terminal);

    /**
     * 跟单预报名列表
     *
     * @param passport
     * @param secondCategory
     * @return
     */
    @GET("/crm/getWechatQr")
    Observable<CrmSaleCodeRes> getWechatSaleQrByOrder(@Query("passport") String passport,
                                                      @Query("resource") int resource, // 话术区域:0（默认）app课程详情页,1支付成功页
                                                      @Query("resourceIds") String resourceIds, // 商品ids
                                                      @Query("ruleType") int ruleType, // 默认0
                                                      @Query("terminalType") int terminalType, // 终端来源:0 未知 1 app 2 ipad 3 wap 4 其他 5 排重页
                                                      @Query("terminalPage") String terminalPage, // 终端来源页面
                                                      @Query("secondCategory") int secondCategory,
                                                      @Query("buyOrderId") Long buyOrderId);

    /**
     * 无跟单预报名列表
     *
     * @param passport
     * @param secondCategory
     * @return
     */
    @GET("/crm/getWechatQr")
    Call<CrmSaleCodeRes> getWechatSaleQrWithMarketing(@Query("passport") String passport,
                                                      @Query("resource") int resource, // 话术区域:0（默认）app课程详情页,1支付成功页
                                                      @Query("resourceIds") String resourceIds, // 商品ids
                                                      @Query("ruleType") int ruleType, // 默认0
                                                      @Query("terminalType") int terminalType, // 终端来源:0 未知 1 app 2 ipad 3 wap 4 其他 5 排重页
                                                      @Query("terminalPage") String terminalPage, // 终端来源页面
                                                      @Query("secondCategory") int secondCategory,
                                                      @Query("marketingWechatId") Long marketingWechatId,
                                                      @Query("buyOrderId") Long buyOrderId);

    /**
     * 跟单预报名列表
     *
     * @param passport
     * @param resource   话术区域:0（默认）app课程详情页,1支付成功页
     * @param resourceIds 商品ids
     * @param ruleType   默认0
     * @param terminalType 终端来源:0 未知 1 app 2 ipad 3 wap 4 其他 5 排重页
     * @param terminalPage 终端来源页面
     * @param secondCategory
     * @param buyOrderId
     * @return
     */
    @GET("/crm/showQrEntrance")
    Observable<WechatSaleEntranceRes> getWechatSaleEntranceByOrder(@Query("passport") String passport,
                                                                   @Query("resource") int resource,
                                                                   @Query("resourceIds") String resourceIds,
                                                                   @Query("ruleType") int ruleType,
                                                                   @Query("terminalType") int terminalType,
                                                                   @Query("terminalPage") String terminalPage,
                                                                   @Query("secondCategory") int secondCategory,
                                                                   @Query("buyOrderId") Long buyOrderId);

    /**
     *  无跟单预报名列表
     *
     * @param passport
     * @param resource   话术区域:0（默认）app课程详情页,1支付成功页
     * @param resourceIds 商品ids
     * @param ruleType   默认0
     * @param terminalType 终端来源:0 未知 1 app 2 ipad 3 wap 4 其他 5 排重页
     * @param terminalPage 终端来源页面
     * @param secondCategory
     * @return
     */
    @GET("/crm/showQrEntrance")
    Call<WechatSaleEntranceRes> getWechatSaleEntrance(@Query("passport") String passport,
                                                      @Query("resource") int resource,
                                                      @Query("resourceIds") String resourceIds,
                                                      @Query("ruleType") int ruleType,
                                                      @Query("terminalType") int terminalType,
                                                      @Query("terminalPage") String terminalPage,
                                                      @Query("secondCategory") int secondCategory);

    /**
     * 提交评论
     *
     * @param passport
     * @param star              单品星级
     * @param content           单品感受
     * @param goodsId
     * @param productId
     * @param goodsGroupId
     * @param objId
     * @param objType
     * @param objName
     * @param isPublish
     * @param teacherId
     * @param teacherName
     * @param teacherStar
     * @param teacherIds
     * @param teacherNames
     * @param teacherStars
     * @return
     */
    @FormUrlEncoded
    @POST("/comment/v1/submit")
    Observable<SubmitEvaluateRes> submitComment(@Field("passport") String passport,
                                                @Field("objId") int objId,
                                                @Field("objType") int objType,
                                                @Field("objName") String objName,
                                                @Field("isPublish") int isPublish,
                                                @Field("productId") Object productId,
                                                @Field("goodsId") Object goodsId,
                                                @Field("goodsGroupId") Object goodsGroupId,
                                                @Field("star") int star,
                                                @Field("content") String content,
                                                @Field("teacherId") Object teacherId,
                                                @Field("teacherName") Object teacherName,
                                                @Field("teacherStar") Object teacherStar,
                                                @Field("teacherIds") Object teacherIds,
                                                @Field("teacherNames") Object teacherNames,
                                                @Field("teacherStars") Object teacherStars);

    /**
     * 是否可以评论
     *
     * @param passport
     * @param goodsId
     * @param platform
     * @return
     */
    @GET("/comment/v1/canComment")
    Observable<CanCommentRes> canComment(@Query("passport") String passport,
                                         @Query("goodsId") int goodsId,
                                         @Query("platform") String platform);

    /**
     * 获得插屏广告 - zaltenex_token adType:0-学习中心页面 1-课程详情页
     *
     * @param token
     * @param adType
     * @return
     */
    @GET("/content/ad/getAd")
    Observable<StudyCenterBannerRes> getAdByToken(@Query("adType") int adType,
                                                  @Query("zaltenex_token") String token,
                                                  @Query("secondCategoryId") long secondCategoryId);

    /**
     * 获得插屏广告 - zaltenex_token adType:0-学习中心页面 1-课程详情页
     *
     * @param adType
     * @param type
     * @param id
     * @return
     */
    @GET("/content/ad/getAd")
    Observable<StudyCenterBannerRes> getAdByType(@Query("adType") int adType,
                                                 @Query("type") int type,
                                                 @Query("id") long id);

    /**
     * 获取banner广告信息
     *
     * @param id
     * @return
     */
    @GET("/content/ad/getBannerById")
    Observable<StudyCenterBannerRes> getBannerById(@Query("id") long id);

    /**
     * 提交退款申请
     *
     * @param token
     * @param goodsId
     * @param applyUserName
     * @param phone
     * @param bankAccount
     * @param bankAccountUser
     * @param bankName
     * @param refundRemark
     * @param idCardUrl
     * @param examCardUrl
     * @param reportCardUrl
     * @return
     */
    @FormUrlEncoded
    @POST("/uc/study/submitReFundApply")
    Observable<RefundRestudySubmitRes> submitRefundApply(@Field("zaltenex_token") String token,
                                                         @Field("goodsId") int goodsId,
                                                         @Field("buyOrderId") long buyOrderId,
                                                         @Field("buyType") int buyType,
                                                         @Field("applyUserName") String applyUserName,
                                                         @Field("phone") String phone,
                                                         @Field("bankAccount") String bankAccount,
                                                         @Field("bankAccountUser") String bankAccountUser,
                                                         @Field("bankName") String bankName,
                                                         @Field("bankAreaProvince") String bankAreaProvince,
                                                         @Field("bankAreaCity") String bankAreaCity,
                                                         @Field("refundRemark") String refundRemark,
                                                         @Field("idCardUrl") String idCardUrl,
                                                         @Field("examCardUrl") String examCardUrl,
                                                         @Field("reportCardUrl") String reportCardUrl,
                                                         @Field("actionType") int actionType,
                                                         @Field("serviceId") Long serviceId);

    /**
     * 资料库分组列表
     *
     * @return
     */
    @GET("/uc/study/file/getGroupList")
    Observable<MaterialGroupBeanListRes> getMaterialGroupList(@Query("zaltenex_token") String token,
                                                              @Query("goodsId") int goodsId,
                                                              @Query("categoryId") Integer categoryId,
                                                              @Query("from") int from,
                                                              @Query("rows") int rows);

    /**
     * 资料库科目列表
     *
     * @param token
     * @param goodsId
     * @return
     */
    @GET("/uc/study/file/getCategoryList")
    Observable<MaterialCategoryListRes> getMaterialCategoryList(@Query("zaltenex_token") String token,
                                                                @Query("goodsId") Integer goodsId);

    /**
     * This is the Call form of the same GET that getCourseTeacher below issues as an Observable.
     * Both send only groupId. Because groupId is a primitive long, it is always present, with 0
     * sent as groupId=0. The returned Call can be run once, either with execute, which blocks the
     * calling thread, or with enqueue, which runs it asynchronously. Running it again throws
     * unless clone is used first. The body is converted to WechatSaleRes by whichever converter
     * the Retrofit instance has registered.
     */
    @GET("/op/assist/getCourseTeacher")
    Call<WechatSaleRes> getCourseTeacherCall(@Query("groupId") long groupId);

    /**
     * This is the Observable twin of getCourseTeacherCall and hits the same path with the same
     * single groupId parameter. It is cold: nothing is sent until subscription, and every
     * subscriber triggers its own request, so sharing one result between several subscribers needs
     * an operator such as cache or share. Which thread the request runs on depends on the
     * adapter's configuration and on any subscribeOn used by the caller. The response type is the
     * same WechatSaleRes used by the other assistant-teacher endpoints in this interface.
     */
    @GET("/op/assist/getCourseTeacher")
    Observable<WechatSaleRes> getCourseTeacher(@Query("groupId") long groupId);

    /**
     * 获取图标详情
     *
     * @param id
     * @return
     */
    @GET("/goodsController/getIconById")
    Observable<IconDetailRes> getIconById(@Query("id") long id);

    /**
     * 获取绑定顾问的 如果有绑定获取请求最近的绑定的 如果没有绑定，获取自主购买可以绑定的顾问
     *
     * @param token
     * @param secondCategory
     * @return
     */
    @GET("/uc/study/getOfficialAccount")
    Call<WechatSaleRes> getOfficialAccount(@Query("zaltenex_token") String token,
                                           @Query("secondCategory") int secondCategory);

    /**
     * 获取绑定顾问的 如果有绑定获取请求最近的绑定的 如果没有绑定，获取自主购买可以绑定的顾问
     *
     * @param token
     * @param secondCategory
     * @param type           0:首页 1:学习中心 2:设置页
     * @return
     */
    @GET("/uc/study/getOfficialAccount")
    Observable<WechatSaleRes> getOfficialAccountWithType(@Query("zaltenex_token") String token,
                                                         @Query("secondCategory") int secondCategory,
                                                         @Query("type") int type);

    /**
     * Sends the user token and an order id as query parameters of a GET. A null token drops
     * zaltenex_token from the URL, while orderId, being a primitive long, is always sent. It
     * returns a Call, so the caller decides between a blocking execute and an asynchronous
     * enqueue, and the Call can be used only once without clone. The reply is parsed as
     * WechatSaleRes, the same type returned by getCourseTeacher, getOfficialAccount,
     * getTeacherById and getLiveAssist. Any change to that class affects all of these endpoints
     * together.
     */
    @GET("/op/assist/getTeacherAndBind")
    Call<WechatSaleRes> getTeacherAndBind(@Query("zaltenex_token") String token,
                                          @Query("orderId") long orderId);

    /**
     * 获取直播tab列表
     *
     * @return
     */
    @GET("/app/home/v1/getLiveTabList")
    Observable<RecommendListRes> getLiveTabList(@Query("passport") String passport,
                                                @Query("pageNo") int pageNo,
                                                @Query("pageSize") int pageSize,
                                                @Query("strategyId") Integer strategyId,
                                                @Query("strategyTop") Integer strategyTop);

    /**
     * 获取更多推荐列表
     *
     * @return
     */
    @GET("/app/home/v1/getMoreRecommendList")
    Observable<RecommendListRes> getMoreRecommendList(@Query("passport") String passport,
                                                      @Query("secondCategory") int secondCategory,
                                                      @Query("strategyId") Integer strategyId,
                                                      @Query("strategyTop") Integer strategyTop);

    /**
     * 预约一个直播课，返回预约二维码等
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/app/home/v1/subscribeLiveLesson")
    Observable<WechatSaleRes> subscribeLiveLesson(@Field("passport") String passport,
                                                  @Field("liveSubscribeLessonId") long liveSubscribeLessonId,
                                                  @Field("source") int subscribeSource,
                                                  @Field("templateTerminalType") int templateTerminalType,
                                                  @Field("belongPage") String belongPage,
                                                  @Field("seatNum") String seatNum,
                                                  @Field("strategId") int strategId,
                                                  @Field("strategName") String strategName,
                                                  @Field("strategBelongExam") String strategBelongExam,
                                                  @Field("strategSortNum") int strategSortNum);

    /**
     * 直播日历接口，返回按天组装的直播列表
     *
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return
     */
    @GET("/uc/study/getLiveListByDay")
    Observable<SCLiveCalendarRes> getLiveListByDay(@Query("zaltenex_token") String token,
                                                   @Query("startTime") long startTime,
                                                   @Query("endTime") long endTime);


    /**
     * 获取首页直播预约列表
     *
     * @return
     */
    @GET("/app/home/v1/getLiveCourseList")
    Observable<HomeLiveListRes> getLiveCourseList(@Query("passport") String passport,
                                                  @Query("secondCategory") int secondCategory,
                                                  @Query("from") int from,
                                                  @Query("rows") int rows,
                                                  @Query("strategyId") Integer strategyId,
                                                  @Query("strategyTop") Integer strategyTop);

    /**
     * 获取考试分类下的直播列表
     *
     * @return
     */
    @GET("/app/live/v1/getLive")
    Observable<CategoryLiveListItemRes> getCategoryLiveList(@Query("passport") String passport,
                                                            @Query("secondCategory") int secondCategory,
                                                            @Query("from") int from,
                                                            @Query("rows") int rows);

    /**
     * 查询此商品组的年卡倒计时
     *
     * @param passport
     * @param secondCategory
     * @param goodsTermId
     * @param productId
     * @param categoryId
     * @return
     */
    @GET("/al/v3/getAlCountDown")
    Observable<CountDownRes> getAlCountDown(@Query("passport") String passport,
                                            @Query("secondCategory") int secondCategory,
                                            @Query("year") int goodsTermId,
                                            @Query("productId") long productId,
                                            @Query("categoryId") int categoryId);

    /**
     * 学习评测报告
     *
     * @param passport
     * @param goodsId
     * @param categoryId
     * @return
     */
    @GET("/uc/studyReport/getCategoryStudyReport")
    Observable<StudyReportBeanRes> getCategoryStudyReport(@Query("passport") String passport,
                                                          @Query("goodsId") long goodsId,
                                                          @Query("categoryId") long categoryId);


    /**
     * 查询年卡倒计时
     */
    @GET("/tiku/getCountdown")
    Observable<CountDownRes> getCountDown(@Query("secondCategory") int secondCategory,
                                          @Query("year") int primeCardYear);

    /**
     * Sends three identifiers as query parameters. goodsId and buyOrderId are primitive longs and
     * so are always sent, including zero values, while a null passport is omitted from the URL. It
     * returns a Call rather than an Observable, so it fits callers that run it synchronously with
     * execute on a worker thread or asynchronously with enqueue. The same Call object cannot be
     * executed twice, so retries need clone.
     */
    @GET("/goodsController/getSignServicesEntranceInfo")
    Call<SignServicesEntranceInfoRes> getSignServicesEntranceInfo(@Query("passport") String passport,
                                                                  @Query("goodsId") long goodsId,
                                                                  @Query("buyOrderId") long buyOrderId);

    /**
     * 获取协议签署详情
     *
     * @param passport
     * @param buyOrderId
     * @param goodsId
     * @return
     */
    @GET("/sheetOption/getSheetDetail")
    Observable<ProxySignDetailRes> getSheetDetail(@Query("passport") String passport,
                                                  @Query("buyOrderId") long buyOrderId,
                                                  @Query("goodsId") long goodsId);

    /**
     * 校验是否可领取
     * true 可领取
     * false 不可领取
     *
     * @return
     */
    @GET("/op/gift/canDraw")
    Observable<GiftDrawableRes> checkGiftDrawable(@Query("zaltenex_token") String token);

    /**
     * 校验礼包是否可领取
     *
     * @return
     */
    @GET("/op/gift/canDraw")
    Observable<GiftWhetherCanLingquRes> canDrawGift(@Query("zaltenex_token") String token);

    /**
     * 获取礼包入口信息
     *
     * @return
     */
    @GET("/op/gift/getEntranceInfo")
    Observable<GiftEntranceInfoRes> getGiftEntranceInfo();

    /**
     * 获取礼包海报信息
     *
     * @param token
     * @param gid
     * @param id
     * @return
     */
    @GET("/op/gift/getPosterInfo")
    Observable<GiftPosterInfoRes> getGiftPosterInfo(@Query("zaltenex_token") String token,
                                                    @Query("gid") long gid,
                                                    @Query("id") long id);

    /**
     * 获取礼包优惠券列表
     *
     * @param passport
     * @return
     */
    @GET("/app/home/v1/getCouponList")
    Observable<GiftCouponRes> getGiftCouponList(@Query("passport") String passport);


    /**
     * 购物车 - 练习tab - 文件分组列表
     */
    @GET("/uc/study/file/getUserFileGroupList")
    Observable<MaterialGroupListRes> getUserFileGroupList(@Query("zaltenex_token") String token,
                                                          @Query("from") int from,
                                                          @Query("rows") int rows);

    /**
     * 随机获取分销大使列表
     *
     * @param passport
     * @param goodsGroupId
     * @param limit
     * @return
     */
    @GET("/shop/promote/v1/getRandomAmbassadorList")
    Observable<GoodsDetailDistributionRollRes> getRandomAmbassadorList(@Query("passport") String passport,
                                                                       @Query("goodsGroupId") int goodsGroupId,
                                                                       @Query("limit") int limit);

    /**
     * 获取自己的上级介绍人或购买的课程
     *
     * @param passport
     * @return
     */
    @GET("/uc/getUserIntroduce")
    Observable<UserIntroduceRes> getUserIntroduce(@Query("passport") String passport);

    /**
     * 获取邀请活动信息
     *
     * @param type
     * @return
     */
    @GET("/saleMan/activity")
    Observable<InviteInfoRes> getInviteActivity(@Query("type") int type);

    /**
     * 获取该id下的老师
     *
     * @param id
     * @return
     */
    @GET("/op/assist/getTeacherById")
    Call<WechatSaleRes> getTeacherById(@Query("id") long id);

    /**
     * 获取优惠券可用的商品组列表
     *
     * @param token
     * @param salesPackageId
     * @param from
     * @param rows
     * @return
     */

    @GET("/sales/getGoodsGroupListByCouponId")
    Observable<GoodsGroupRes> getGoodsGroupListByCouponId(@Query("zaltenex_token") String token,
                                                          @Query("couponId") long salesPackageId,
                                                          @Query("from") int from,
                                                          @Query("rows") int rows);

    @GET("/sales/getGoodsGroupListByCouponId")
    Call<GoodsGroupRes> getGoodsGroupListByCouponIdCall(@Query("zaltenex_token") String token,
                                                        @Query("couponId") long couponId,
                                                        @Query("from") int from,
                                                        @Query("rows") int rows);

    /**
     * 查询服务管理列表页
     *
     * @param token
     * @param from
     * @param rows
     * @return
     */
    @GET("/uc/study/getUserServicesList")
    Observable<ExamServiceCenterRes> getUserServicesList(@Query("zaltenex_token") String token,
                                                         @Query("from") int from,
                                                         @Query("rows") int rows);

    /**
     * 查询用户服务列表
     *
     * @param token
     * @param from
     * @param rows
     * @return
     */
    @GET("/uc/study/getUserServiceVoList")
    Observable<ExamServiceCenterRes> getUserServiceVoList(@Query("zaltenex_token") String token,
                                                          @Query("from") int from,
                                                          @Query("rows") int rows);

    /**
     * 根据学员id获取老师id
     *
     * @param passport
     * @param studentId
     * @return
     */
    @GET("/assistSys/teacher/getTeacherIdByStudyId")
    Call<LongRes> getTeacherIdByStudyId(@Query("passport") String passport,
                                        @Query("studentId") long studentId);

    /**
     * 购物车 - 文件tab - 获取文件分组信息列表
     *
     * @param
     * @return
     */
    @GET("/uc/study/file/getCommonGroupList")
    Observable<MaterialGroupBeanListRes> getCommonGroupList(@Query("zaltenex_token") String token,
                                                            @Query("from") int from,
                                                            @Query("rows") int rows);

    /**
     * 学习资料的科目列表
     *
     * @return appCategoryRes
     */
    @GET("/study/file/getCategoryList")
    Observable<QuestionSetSecondCategoryListRes> getQuestionSetSecondCategoryList(@Query("zaltenex_token") String token);

    /**
     * 按考试分类获取学习资料的科目列表
     *
     * @param token
     * @param secondCategory
     * @return
     */
    @GET("/study/file/getCategoryList")
    Observable<QuestionSetCategoryListRes> getQuestionSetCategoryList(@Query("zaltenex_token") String token,
                                                                      @Query("secondCategory") Integer secondCategory);

    /**
     * 获取该用户权益激活商品组
     */
    @GET("/uc/study/getUserBuyGoodsSecondCategory")
    Observable<UserBuyGoodsSecondCategoryRes> getUserBuyGoodsSecondCategory(@Query("zaltenex_token") String token);

    /**
     * 获取即将过期的商品
     *
     * @param token
     * @return
     */
    @GET("/uc/study/getExpiringOverGoods")
    Observable<OutDayGoodsRes> getExpiringOverGoods(@Query("zaltenex_token") String token);

    /**
     * 获取商品服务列表
     *
     * @param token
     * @param goodsId
     * @param orderId
     * @param buyType
     * @return
     */
    @GET("/uc/study/getGoodsServicesList")
    Observable<ExamServiceRes> getGoodsServicesList(@Query("zaltenex_token") String token,
                                                    @Query("goodsId") long goodsId,
                                                    @Query("orderId") long orderId,
                                                    @Query("buyType") int buyType);

    /**
     * 获取服务列表
     *
     * @param token
     * @param goodsId
     * @param orderId
     * @param buyType
     * @param secondCategoryId
     * @return
     */
    @GET("/uc/study/getServiceVoList")
    Observable<ExamServiceRes> getServiceVoList(@Query("zaltenex_token") String token,
                                                @Query("goodsId") long goodsId,
                                                @Query("orderId") long orderId,
                                                @Query("buyType") int buyType,
                                                @Query("secondCategoryId") Integer secondCategoryId);


    /**
     * 获取可升级的列表
     *
     * @param token
     * @param orderId
     * @param originId
     * @return
     */
    @GET("/uc/study/getUserUpgradeList")
    Observable<GoodsGroupRes> getUserUpgradeList(@Query("zaltenex_token") String token,
                                                 @Query("orderId") long orderId,
                                                 @Query("originId") long originId);

    /**
     * 获取可升级的列表
     *
     * @param token
     * @param orderId
     * @param originId
     * @return
     */
    @GET("/uc/study/getUserUpgradeList")
    Call<GoodsGroupRes> getUserUpgradeListCall(@Query("zaltenex_token") String token,
                                               @Query("orderId") long orderId,
                                               @Query("originId") long originId);

    /**
     * Sends a GET to the /op/assist path with the token, an exam category and a module string.
     * bindHomeCourseAssist sends the same three query names to a path under /app/home/v1 instead.
     * A null module or token is left out of the URL, while secondCategory, a primitive int, is
     * always sent. Both methods parse the reply as BindWechatSaleRes, so picking one of the two is
     * purely a choice of server path. The request is made on subscription and repeated for each
     * subscriber.
     */
    @GET("/op/assist/bindCourseAssist")
    Observable<BindWechatSaleRes> bindCourseAssist(@Query("zaltenex_token") String token,
                                                   @Query("secondCategory") int secondCategory,
                                                   @Query("module") String module);

    /**
     * Has the same parameters and the same BindWechatSaleRes result as bindCourseAssist, but the
     * request goes to /app/home/v1/bindCourseAssist. Swapping one method for the other changes
     * only the path sent; no query name changes. As with every Observable here, no request goes
     * out until something subscribes. A null token or module is omitted rather than sent as an
     * empty value.
     */
    @GET("/app/home/v1/bindCourseAssist")
    Observable<BindWechatSaleRes> bindHomeCourseAssist(@Query("zaltenex_token") String token,
                                                       @Query("secondCategory") int secondCategory,
                                                       @Query("module") String module);


    /**
     * 获取六点半近7天的列表
     *
     * @return
     */
    @GET("/uc/study/next7DaysList")
    Observable<SCHomeLiveCourseRes> getNext7DaysLiveList(@Query("zaltenex_token") String token);

    /**
     * 课程列表
     *
     * @param token
     * @param secondCategoryId
     * @param goodsType
     * @param validType
     * @param showType
     * @param from
     * @param rows
     * @return
     */
    @GET("/uc/study/getList")
    Observable<SCUserCourseListRes> getUserCourseList(@Query("zaltenex_token") String token,
                                                      @Query("secondCategory") Integer secondCategoryId,
                                                      @Query("goodsType") int goodsType,
                                                      @Query("validType") int validType,
                                                      @Query("showType") int showType,
                                                      @Query("refresh") int refresh,
                                                      @Query("from") int from,
                                                      @Query("rows") int rows);

    /**
     * 获取用户处理指引
     *
     * @param token
     * @return
     */
    @GET("/uc/study/getUserDealInstruct")
    Observable<SCUserDealInstructRes> getUserDealInstruct(@Query("zaltenex_token") String token);

    /**
     * 获取新课程数量
     *
     * @param token
     * @return
     */
    @GET("/uc/study/getNewCourseCount")
    Observable<SCNewCourseCountRes> getNewCourseCount(@Query("zaltenex_token") String token);

    /**
     * Only the token is sent. A null token is dropped from the query, so the request goes out
     * without zaltenex_token.
     */
    @GET("/uc/study/getWelcomeInfo")
    Observable<SCWelcomeTipsRes> getWelcomeInfo(@Query("zaltenex_token") String token);


    /**
     * 直播开播提醒
     *
     * @return
     */
    @GET("/app/live/v1/getMySubscribe")
    Observable<MySubscribeListRes> getMySubscribeList(@Query("passport") String passport,
                                                      @Query("from") int from,
                                                      @Query("rows") int rows);


    /**
     * 获取直播助教
     *
     * @param token
     * @param liveId
     * @return
     */
    @GET("/op/assist/getLiveAssist")
    Observable<WechatSaleRes> getLiveAssist(@Query("zaltenex_token") String token,
                                            @Query("liveId") long liveId);

    /**
     * 上传订阅分享
     */
    @GET("/sc/uploadMemSubscribeShare")
    Observable<ShareCrediteRes> uploadMemSubscribeShare(@Query("zaltenex_token") String token,
                                                        @Query("type") int type,
                                                        @Query("contentType") int contentType,//课程类型：3：直播，2：视频单课
                                                        @Query("taskId") int taskId,
                                                        @Query("contentId") long contentId);//课程Id： 直播Id ， 视频单课id

    /**
     * 获取课程助教
     *
     * @param token
     * @param secondCategory
     * @return
     */
    @GET("/op/assist/getCourseAssist")
    Observable<WechatSaleRes> getCourseAssist(@Query("zaltenex_token") String token,
                                              @Query("secondCategory") int secondCategory);

    /**
     * 获取商品分组推荐列表
     *
     * @param purchasedGoodsId 已购商品组Id
     * @param gradeType        升级对象(0:同学段 1:下个学段)(参考)
     * @return
     */
    @GET("/uc/study/getRecommendListByServiceType")
    Observable<GoodsGroupRes> getRecommendListByServiceType(@Query("zaltenex_token") String token,
                                                            @Query("type") long purchasedGoodsId,
                                                            @Query("secondCategory") int gradeType);

    /**
     * 按考试分类获取推荐列表
     *
     * @param passport
     * @param secondCategory
     * @param type
     * @return
     */
    @GET("/uc/study/getRecommendListBySecondCategory")
    Observable<GoodsGroupRes> getRecommendListBySecondCategory(@Query("passport") String passport,
                                                               @Query("secondCategory") int secondCategory,
                                                               @Query("type") int type);

    /**
     * The Java parameter is called purchasedGoodsId, but the value is sent under the query name
     * goodsId. Together with getRecommendListByGoodsIdRx it forms a Call and Observable pair for
     * one endpoint, and both send the same two parameters. Because the id is a primitive long, it
     * is always included. The Call form can be executed only once; clone it before any retry.
     */
    @GET("/uc/study/getRecommendListByGoodsId")
    Call<GoodsGroupRes> getRecommendListByGoodsId(@Query("zaltenex_token") String token,
                                                  @Query("goodsId") long purchasedGoodsId);

    /**
     * This is the Observable form of getRecommendListByGoodsId, with the same path, the same
     * goodsId and token query names, and the same GoodsGroupRes result. Unlike the Call form, it
     * issues a fresh GET for each subscriber and sends nothing until subscription. Errors,
     * including non-2xx responses, reach the subscriber's error path according to how the RxJava
     * adapter maps them.
     */
    @GET("/uc/study/getRecommendListByGoodsId")
    Observable<GoodsGroupRes> getRecommendListByGoodsIdRx(@Query("zaltenex_token") String token,
                                                          @Query("goodsId") long purchasedGoodsId);

    /**
     * 按考试分类获取体验课
     *
     * @param passport
     * @param secondCategory
     * @param from
     * @param rows
     * @return
     */
    @GET("/uc/study/experienceWithSecondCategory")
    Call<GoodsGroupRes> getExperienceWithSecondCategoryCall(@Query("passport") String passport,
                                                            @Query("secondCategory") int secondCategory,
                                                            @Query("from") int from,
                                                            @Query("rows") int rows);

    /**
     * This is the Observable twin of getExperienceWithSecondCategoryCall, with identical query
     * names: passport, secondCategory, from and rows. All three numbers are primitive ints and
     * always go out; only a null passport is omitted. For example, secondCategory 5 with from 0
     * and rows 20 adds secondCategory=5&from=0&rows=20. Each subscription sends its own request.
     */
    @GET("/uc/study/experienceWithSecondCategory")
    Observable<GoodsGroupRes> getExperienceWithSecondCategory(@Query("passport") String passport,
                                                              @Query("secondCategory") int secondCategory,
                                                              @Query("from") int from,
                                                              @Query("rows") int rows);

    /**
     * 获取更多推荐详情
     *
     * @param ids id集合
     * @return
     */
    @GET("/app/home/v1/getMoreRecommendDetail")
    Call<RecommendDetailRes> getMoreRecommendDetail(@Query("ids") String ids,
                                                    @Query("type") int type);

    @GET("/app/home/v1/getMoreRecommendDetail")
    Call<ResponseBody> getMoreRecommendDetailRaw(@Query("passport") String passport,
                                                 @Query("ids") String ids,
                                                 @Query("type") int type);

    /**
     * 根据id集合获取商品组
     *
     * @param goodsGroupIds
     * @return
     */
    @GET("/app/home/v1/getGoodsGroupByIds")
    Call<GoodsGroupRes> getGoodsGroupByIds(@Query("goodsGroupIds") String goodsGroupIds);

    /**
     * This is the raw-body twin of getGoodsGroupByIds, with the same path and the single
     * goodsGroupIds query parameter. No converter is applied, so the caller parses the returned
     * ResponseBody itself and must close it once done. A null goodsGroupIds string sends the
     * request without any query parameter. The id list is a single string value here, not a
     * repeated parameter.
     */
    @GET("/app/home/v1/getGoodsGroupByIds")
    Call<ResponseBody> getGoodsGroupByIdsRaw(@Query("goodsGroupIds") String goodsGroupIds);

    /**
     * 首席推荐
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/app/home/v1/uploadStrategyClick")
    Observable<BooleanRes> uploadStrategyClick(@Field("strategyId") int id,
                                               @Field("strategyType") int type);

    /**
     * 获取首席推荐列表
     *
     * @param passport
     * @return
     */
    @GET("/app/home/v1/getStrategyList")
    Observable<StrategyRes> getStrategyList(@Query("passport") String passport,
                                            @Query("secondCategory") int secondCategory);

    /**
     * 图片上传
     *
     * @param body
     * @return
     */
    @POST("/api/upload/form/images")
    Call<UploadImageRes> uploadFormImages(@Body MultipartBody body);

    @POST("/api/upload/form/images")
    Observable<UploadImageRes> uploadFormImagesRx(@Body MultipartBody body);

    /**
     * 记录用户更新头像
     *
     * @param token
     * @return
     */
    @GET("/content/recordUserUpdateFaceUrl")
    Observable<BaseRes> recordUserUpdateFaceUrl(@Query("zaltenex_token") String token);

    /**
     * key获取字典
     *
     * @param key
     * @return
     */
    @GET("/goodsController/getGoodsDict")
    Observable<GoodsDictRes> getGoodsDict(@Query("dictKey") String key);

    /**
     * 获取该区域地址列表
     */
    @GET("/api/getSysArea")
    Observable<SystemAreaRes> getSystemArea(@Query("type") int type);

    /**
     * 获取邀请好友的购买记录
     *
     * @param token
     * @param from
     * @param rows
     * @return
     */
    @GET("/uc/getMyIntroduce")
    Observable<BoughtRes> getBoughtIntroduce(@Query("zaltenex_token") String token,
                                             @Query("from") int from, @Query("rows") int rows);

    /**
     * 获取邀请排行
     *
     * @param passport
     * @return
     */
    @GET("/uc/getUserIntroduceRank")
    Observable<UserIntroduceRankRes> getUserIntroduceRank(@Query("passport") String passport);

    /**
     * 获取已经邀请的好友
     *
     * @param token
     * @param from
     * @param rows
     * @return
     */
    @GET("/uc/getMyIntroduce")
    Observable<InvitedRes> getInvitedIntroduce(@Query("zaltenex_token") String token,
                                               @Query("from") int from, @Query("rows") int rows);

    /**
     * 获取已经邀请的好友汇总
     *
     * @param passport
     * @return
     */
    @GET("/uc/getMyIntroduce")
    Observable<InvitedRes> getMyIntroduceSummary(@Query("passport") String passport);

    /**
     * 获取自定义tab
     *
     * @return
     */
    @GET("/app/home/v1/getAppCustomTab")
    Observable<AppCustomTabRes> getAppCustomTab();

    /**
     * 获取用户关联的考试
     *
     * @param passport
     * @param type
     * @param intentionSortId
     * @return
     */
    @FormUrlEncoded
    @POST("/uc/getUserRelatedExams")
    Observable<UserCategoryRes> getUserRelatedExams(@Field("passport") String passport,
                                                    @Field("type") int type,
                                                    @Field("intentionSortId") int intentionSortId);

    /**
     * 保存用户关联的考试
     *
     * @param passport
     * @param type
     * @param examIds
     * @return
     */
    @FormUrlEncoded
    @POST("/uc/saveUserRelatedExam")
    Observable<BooleanRes> saveUserRelatedExam(@Field("passport") String passport,
                                               @Field("type") int type,
                                               @Field("examIds") String examIds);

    /**
     * 更新通话授权状态
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/userPrivacyAgreement/updateCallAuthState")
    Observable<BooleanRes> updateCallAuthState(@Field("passport") String passport,
                                               @Field("callAuthState") int callAuthState);

    /**
     * 获取通话授权状态
     *
     * @param passport
     * @return
     */
    @GET("/userPrivacyAgreement/getCallAuthStateByUid")
    Observable<CallAuthStateRes> getCallAuthState(@Query("passport") String passport);

    /**
     * 查询此商品组的年卡倒计时
     */
    @GET("/al/v3/getAlCountDownNew")
    Observable<CountDownRes> getAlCountDownNew(@Query("passport") String passport,
                                               @Query("goodsId") long goodsGroupId);

    /**
     * The coupons of the user that apply to an order of the given amount.
     */
    @GET("/coupon/v1/goodsCouponList")
    Observable<GoodsCouponListRes> getGoodsCouponList(@Query("passport") String passport,
                                                      @Query("goodsIds") String goodsIds,
                                                      @Query("amount") double amount,
                                                      @Query("terminal") String terminal);

    /**
     * 获取CRM销售码
     */
    @GET("/crm/v1/saleCode")
    Observable<CrmSaleCodeRes> getCrmSaleCode(@Query("uid") String uid,
                                              @Query("channel") int channel,
                                              @Query("appType") String appType,
                                              @Query("platform") int platform,
                                              @Query("type") int type,
                                              @Query("orgId") String orgId,
                                              @Query("intentId") int intentId,
                                              @Query("extra") String extra);

    /**
     * 体验课商品组
     */
    @GET("/goods/v1/experienceGoodsGroups")
    Observable<GoodsGroupRes> getExperienceGoodsGroupsRx(@Query("uid") String uid,
                                                         @Query("secondCategory") int secondCategory,
                                                         @Query("from") int from,
                                                         @Query("rows") int rows);
}
