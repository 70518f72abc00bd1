/*
 * Wraps the home screen's network checks as suspend functions on one singleton object. Each
 * function builds a request through an API factory and suspends on it through one of two private
 * await extensions. One extension enqueues a Retrofit Call and resumes with its body or its
 * failure. The other subscribes to an RxJava 1 Observable and resumes with the emitted item or the
 * error. checkTikuActive and checkNewGift turn Rx errors into a null or flagged result, while the
 * other functions let failures from await propagate as exceptions.
 */
package com.lorlanex.android.tiku.ui.home.task.network

import android.text.TextUtils
import com.velrono.data.DataApiFactory
import com.velrono.data.server.msgcenter.MessageListRes
import com.velrono.data.server.newgift.response.GiftEntranceInfoRes
import com.velrono.data.server.response.GoodsGroupRes
import com.velrono.data.server.wechatsale.response.BindWechatSaleRes
import com.velrono.data.server.wechatsale.response.CrmSaleCodeRes
import com.lorsato.common.util.TimeUtils
import com.lorlanex.android.account.entity.UserInfoResBean
import com.lorlanex.android.account.repo.AccountRepoFactory
import com.lorlanex.android.platform.exception.HqException
import com.lorlanex.android.service.ServiceFactory
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.migration.NeedMigrationRes
import com.lorlanex.android.tiku.data.response.TikuBannerRes
import com.lorlanex.android.tiku.storage.sp.EduPrefStore
import com.lorlanex.android.tiku.utils.UserHelper
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import rx.Observable
import rx.Subscriber

object TaskNetwork {

    /**
     * 检查是否需要数据迁移
     */
    suspend fun checkNeedMigration(token: String): NeedMigrationRes {
        // Nothing is caught here, so a failed request reaches the caller as the exception raised
        // by await.
        return ApiFactory.getInstance()
            .getJApi()
            .needSyncData(token)
            .await()
    }

    /**
     * 检查刷题更新激活码
     */
    suspend fun checkTikuActive(userId: String): CrmSaleCodeRes? {
        // Resolves to null unless the user matches isTargetRegistration and the activation check
        // reports inactive; in that case it yields the CRM sale code response.
        return AccountRepoFactory.getInstance()
            .getAccountApi()
            .getUserInfo(userId, ServiceFactory.getAccountService().getUserId(), 0)
            .flatMap {
                // A missing or unsuccessful response becomes an error, which onErrorResumeNext
                // below turns into null.
                if (it == null || !it.isSuccessful) {
                    return@flatMap Observable.error(HqException("checkTikuActive failed"))
                }
                val data = it.data
                if (data == null) {
                    return@flatMap Observable.error(HqException("checkTikuActive failed"))
                }
                // Users who are not targets are marked active locally, and no further request is
                // made.
                if (!isTargetRegistration(data)) {
                    EduPrefStore.getInstance().setActiveTiku(true)
                    return@flatMap Observable.just(null)
                }

                val call = ApiFactory.getInstance()
                    .getRetrofitKjApi()
                    .checkActiveSyn(userId)
                // execute() runs synchronously inside flatMap on whichever thread emits the user
                // info. A null body makes both checks below false, so nothing is stored and null
                // is returned.
                val checkTikuActiveRes = call.execute().body()
                if (checkTikuActiveRes?.isUnActive() == true) {
                    // isTargetRegistration already required regIntentId to equal "5583", so
                    // toInt() yields 5583 here, the same value as the fallback.
                    return@flatMap DataApiFactory
                        .getInstance()
                        .getOtherjApi()
                        .getCrmSaleCode(
                            userId,
                            4,
                            "34",
                            2,
                            3,
                            "34",
                            it.data.regIntentId?.toInt() ?: 5583,
                            null
                        )
                } else if (checkTikuActiveRes?.isSuccessful == true) {
                    // A successful check that is not inactive also marks the question bank active;
                    // any other outcome leaves the stored flag unchanged.
                    EduPrefStore.getInstance().setActiveTiku(true)
                }

                return@flatMap Observable.just(null)
            }
            .onErrorResumeNext {
                // Any error in the chain, including exceptions thrown by the inner calls inside
                // flatMap, resolves to null instead of throwing.
                return@onErrorResumeNext Observable.just(null)
            }
            .await()
    }

    /**
     * Converts the gift entrance check into a GiftEntranceInfoRes whose flags describe why a gift
     * cannot be shown.
     */
    suspend fun checkNewGift(): GiftEntranceInfoRes {
        return DataApiFactory.getInstance()
            .getOtherjApi()
            .checkGiftDrawable(UserHelper.getAuthorization())
            .flatMap { response ->
                return@flatMap when (response == null || !response.isSuccessful) {
                    true -> {
                        Observable.error(HqException("checkNewGift error"))
                    }

                    else -> {
                        // A new GiftEntranceInfoRes is built, and only its four flags are set from
                        // the server message; a message matching none of the four leaves all flags
                        // at their defaults.
                        Observable.just(GiftEntranceInfoRes().apply {
                            when (response.message) {
                                "发放方式错误" -> giftInfoException = true
                                "礼包已领取" -> giftReceived = true
                                "礼包未到发放时间" -> giftUnStart = true
                                "礼包已过期" -> giftExpired = true
                            }
                            // Normalises the response's own date field in place: null becomes "--"
                            // and every dash becomes a dot.
                            when (response.date) {
                                null -> response.date = "--"
                                else -> response.date = response.date.replace("-", ".")
                            }
                        })
                    }
                }
            }
            .onErrorResumeNext {
                // Request failures and unsuccessful responses both end here, as a result with
                // giftInfoException set.
                return@onErrorResumeNext Observable.just(GiftEntranceInfoRes().apply {
                    giftInfoException = true
                })
            }
            .await()
    }

    /**
     * 判断用户的注册意向、注册时间和注册来源是否符合条件
     */
    fun isTargetRegistration(userInfoData: UserInfoResBean): Boolean {
        // All three conditions must hold: the intent id equals "5583", the registration time is
        // after the fixed cutoff, and the app id equals the fixed string. TextUtils.equals treats
        // two nulls as equal and a null against a string as unequal.
        return TextUtils.equals(userInfoData.regIntentId, "5583")
                && TimeUtils.parseTime(userInfoData.regTime) > TimeUtils.parseTime("2022-01-05 00:00:00")
                && TextUtils.equals("tk_jianzaoshi", userInfoData.regAppid)
    }

    /**
     * 获取首页弹窗 banner
     */
    suspend fun fetchTikuBanner(type: Int): TikuBannerRes {
        // The second argument is fixed at 4 for every banner type.
        return ApiFactory.getInstance()
            .getJApi()
            .getTikuBanner(type, 4)
            .await()
    }

    /**
     * 绑定服务老师
     */
    suspend fun bindWechatSale(userId: String, goodsId: Int, wechatSaleModule: String): BindWechatSaleRes {
        // Failures are not caught, so they propagate from await to the caller.
        return DataApiFactory
            .getInstance()
            .getOtherjApi()
            .bindCourseAssist(userId, goodsId, wechatSaleModule)
            .await()
    }

    /**
     * 查询弹窗消息
     */
    suspend fun fetchPopMessages(token: String, uid: Long): MessageListRes {
        // uid is passed before token, the reverse of this function's parameter order.
        return DataApiFactory
            .getInstance()
            .getMessageApi()
            .getPopMessageList(uid, token)
            .await()
    }

    /**
     * 获取商品组
     */
    suspend fun fetchGoodsGroup(userId: String, secondCategory: Int, size: Int): GoodsGroupRes {
        // The third argument is fixed at 0, and size is passed through unchanged.
        return DataApiFactory
            .getInstance()
            .getOtherjApi()
            .getExperienceGoodsGroupsRx(userId, secondCategory, 0, size)
            .await()
    }

    /**
     * Any HTTP response, including an error status, resumes through onResponse with whatever
     * body() returns; only transport failures reach onFailure.
     */
    private suspend fun <T> Call<T>.await(): T = suspendCoroutine { continuation ->
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                continuation.resume(response.body() as T)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                continuation.resumeWithException(t)
            }
        })
    }

    /**
     * Resumes with the item delivered to onNext; onCompleted does nothing, so a result comes only
     * from onNext or onError.
     */
    private suspend fun <T> Observable<T>.await(): T = suspendCoroutine { continuation ->
        subscribe(object : Subscriber<T>() {
            override fun onCompleted() {
            }

            override fun onError(e: Throwable) {
                continuation.resumeWithException(e)
            }

            override fun onNext(t: T) {
                continuation.resume(t)
            }
        })
    }
}
