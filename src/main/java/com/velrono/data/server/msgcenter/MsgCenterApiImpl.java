/*
 * Implements the message-center calls over HTTP. Each Observable method defers its work until
 * subscription. It then builds a URL with buildUrl, starts from a fresh map from getCommonParams,
 * adds the call's own parameters and passes these with a response class to hqHttp.request. The one
 * result is emitted and then completion is signalled, while any exception from building or
 * requesting goes to onError. getMessageBody reuses the blocking fetchMessageBody, so the
 * message-body parameters are defined only there.
 */
package com.velrono.data.server.msgcenter;

import com.velrono.data.DataConstant;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.velrono.data.server.AbsBaseApi;
import com.zaltenex.android.hqdns.IHqHttp;
import com.lorlanex.android.platform.utils.ArrayUtils;

import java.util.Hashtable;

import rx.Observable;
import rx.Subscriber;

public class MsgCenterApiImpl extends AbsBaseApi implements IMsgCenterApi {

    /**
     * Constant sent under the platform key by getCommonParams on every request.
     */
    private static final String PLATFORM = "and";

    public MsgCenterApiImpl(IHqHttp hqHttp, String appId, String appKey) {
        super(hqHttp, appId, appKey);
    }

    @Override
    public Observable<MessageListRes> getPopMessageList(long uid, String token) {
        // Observable.create runs call once per subscription, so no request is made until something
        // subscribes, and subscribing twice sends two requests with two different _t timestamps.
        return Observable.create(new Observable.OnSubscribe<MessageListRes>() {
            @Override
            public void call(Subscriber<? super MessageListRes> subscriber) {
                try {
                    String url = buildUrl("/queryPopMsgList");
                    Hashtable<String, String> params = getCommonParams();
                    // uid and token are added only when usable: a uid of 0 or below, or a null or
                    // empty token, is left out, so this call still builds its parameters without
                    // them.
                    if (uid > 0) {
                        params.put("uid", String.valueOf(uid));
                    }
                    if (!TextUtils.isEmpty(token)) {
                        params.put("token", token);
                    }
                    MessageListRes res = hqHttp.request(url, params, MessageListRes.class);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    // 公共请求参数
    @Override
    public Hashtable<String, String> getCommonParams() {
        // A new Hashtable per call keeps each request's parameters separate, so one method adding
        // uid or token never changes another request's map. Hashtable rejects null values, so a
        // null put by any caller throws.
        Hashtable<String, String> params = new Hashtable<>();
        params.put("_os", "1");
        params.put("platform", PLATFORM);
        params.put("appid", this.appId);
        // The timestamp is read when the map is built, which for the Observable methods is
        // subscription time rather than the time the Observable was created.
        params.put("_t", String.valueOf(System.currentTimeMillis()));
        return params;
    }

    @Override
    public Observable<MessageListRes> getMessageBody(long msgId, long uid, String token) {
        return Observable.create(new Observable.OnSubscribe<MessageListRes>() {
            @Override
            public void call(Subscriber<? super MessageListRes> subscriber) {
                try {
                    // Delegates to fetchMessageBody so the query parameters are defined once; its
                    // checked exception is routed to onError here.
                    MessageListRes res = fetchMessageBody(msgId, uid, token);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<UnReadMsgRes> checkUnreadMessages(long uid, String token, int... mTypeList) {
        return Observable.create(new Observable.OnSubscribe<UnReadMsgRes>() {
            @Override
            public void call(Subscriber<? super UnReadMsgRes> subscriber) {
                try {
                    String url = buildUrl("/checkUserNewMsg");
                    Hashtable<String, String> params = getCommonParams();
                    // Unlike getPopMessageList these values are put unconditionally; a null token
                    // makes Hashtable.put throw, and the catch below reports that through onError.
                    params.put("uid", String.valueOf(uid));
                    params.put("token", token);
                    // The varargs type codes are handed to ArrayUtils.join with "," so they travel
                    // as one mtypelist value.
                    params.put("mtypelist", ArrayUtils.join(",", mTypeList));
                    UnReadMsgRes res = hqHttp.request(url, params, UnReadMsgRes.class);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<MessageListRes> getUserMessageList(long uid, String token, int msgType, long lastMsgId, int rows) {
        return Observable.create(new Observable.OnSubscribe<MessageListRes>() {
            @Override
            public void call(Subscriber<? super MessageListRes> subscriber) {
                try {
                    String url = buildUrl("/queryUserMsgList");
                    Hashtable<String, String> params = getCommonParams();
                    params.put("uid", String.valueOf(uid));
                    params.put("token", token);
                    params.put("msgtype", String.valueOf(msgType));
                    // Paging values are optional: a first-page call with lastMsgId 0 and rows 0
                    // sends neither lmsgid nor rows, while lastMsgId 145 and rows 20 adds both.
                    if (lastMsgId > 0) {
                        params.put("lmsgid", String.valueOf(lastMsgId));
                    }
                    if (rows > 0) {
                        params.put("rows", String.valueOf(rows));
                    }
                    MessageListRes res = hqHttp.request(url, params, MessageListRes.class);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<MessageGongGaoRes> getBulletin(long uid, String token, int gid) {
        return Observable.create(new Observable.OnSubscribe<MessageGongGaoRes>() {
            @Override
            public void call(Subscriber<? super MessageGongGaoRes> subscriber) {
                try {
                    String url = buildUrl("/userBulletin");
                    Hashtable<String, String> params = getCommonParams();
                    params.put("uid", String.valueOf(uid));
                    params.put("token", token);
                    // gid is always sent, including 0, unlike the paging values of
                    // getUserMessageList.
                    params.put("gid", String.valueOf(gid));
                    MessageGongGaoRes res = hqHttp.request(url, params, MessageGongGaoRes.class);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public Observable<BaseResponse> markMessagesRead(long uid, String token, String msgIdAppend) {
        return Observable.create(new Observable.OnSubscribe<BaseResponse>() {
            @Override
            public void call(Subscriber<? super BaseResponse> subscriber) {
                try {
                    String url = buildUrl("/updateUserMsgRead");
                    Hashtable<String, String> params = getCommonParams();
                    params.put("uid", String.valueOf(uid));
                    params.put("token", token);
                    // msgIdAppend goes out unchanged as one string; a null value makes
                    // Hashtable.put throw, which is reported through onError.
                    params.put("msgidlist", msgIdAppend);
                    BaseResponse res = hqHttp.request(url, params, BaseResponse.class);
                    subscriber.onNext(res);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    @Override
    public MessageListRes fetchMessageBody(long msgId, long uid, String token) throws Exception {
        String url = buildUrl("/queryMsgBody");
        Hashtable<String, String> params = getCommonParams();
        params.put("uid", String.valueOf(uid));
        params.put("token", token);
        params.put("msgid", String.valueOf(msgId));
        return hqHttp.request(url, params, MessageListRes.class);
    }


    @Override
    public String buildUrl(@NonNull String suffix) {
        // No separator is inserted, so each suffix must start with a slash: "/queryMsgBody"
        // becomes SERVER_URL + "/v1/umsgcenter/queryMsgBody".
        return DataConstant.SERVER_URL + "/v1/umsgcenter" + suffix;
    }

}
