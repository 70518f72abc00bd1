/*
 * Sends each account call to the server as an HTTP form POST to DataConstant.SERVER_URL plus a
 * fixed path, and parses the JSON answer into the response class with Gson. Every public method
 * hands post a path, a response type, and alternating field names and values. post returns a cold
 * Observable: nothing is sent until something subscribes, and each subscription sends the request
 * again. One OkHttpClient and one Gson are shared by all instances. uploadImage also reads and
 * Base64-encodes a file, and that work is likewise put off until subscription.
 */
package com.lorlanex.android.account.repo;

import android.util.Base64;

import com.google.gson.Gson;
import com.lorlanex.android.account.entity.ThirdAddInfoBean;
import com.lorlanex.android.account.entity.ThirdOpenIdBean;
import com.lorlanex.android.account.response.UserInfoRes;
import com.lorlanex.android.account.response.ThirdUserResponse;
import com.lorlanex.android.account.response.UploadImageRes;
import com.lorlanex.android.account.response.UserResponseRes;
import com.velrono.data.DataConstant;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;

/**
 * IUserApi over HTTP: each call is a form POST to the account server at DataConstant.SERVER_URL,
 * answered with JSON.
 */
public class UserApiImpl implements IUserApi {

    /**
     * One client serves every instance and call. execute() in post blocks the thread it runs on,
     * so subscribers must subscribe off the Android main thread, where blocking network calls are
     * refused.
     */
    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Used both to parse answers and, in bindThirdUser, to turn a list and a bean into JSON text
     * fields.
     */
    private static final Gson gson = new Gson();

    /**
     * The callable runs once per subscription, on the subscribing thread unless a scheduler is
     * applied. Any exception thrown inside it reaches the subscriber's onError instead of the
     * caller.
     */
    private static <T> Observable<T> post(final String path, final Class<T> type, final Object... form) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                FormBody.Builder body = new FormBody.Builder();
                // form holds names and values in turn, e.g. ("mobile", m, "uid", 7L, "type", t).
                // The loop steps two at a time and stops when no value follows, so an odd trailing
                // name is ignored.
                for (int i = 0; i + 1 < form.length; i += 2) {
                    // A pair whose value is null is left out of the body rather than sent empty.
                    if (form[i + 1] != null) {
                        // Names must be Strings or the cast fails. Values go through
                        // String.valueOf, so 7L is sent as "7" and true as "true".
                        body.add((String) form[i], String.valueOf(form[i + 1]));
                    }
                }
                // The path is appended to SERVER_URL as it stands. Every path here starts with a
                // slash, so a slash at the end of SERVER_URL would give a double slash.
                Request request = new Request.Builder().url(DataConstant.SERVER_URL + path).post(body.build()).build();
                // try-with-resources closes the response and releases its connection once parsing
                // ends. An IOException from execute or a Gson error propagates to onError.
                try (Response response = client.newCall(request).execute()) {
                    // The body is parsed without looking at the HTTP status.
                    return gson.fromJson(response.body().charStream(), type);
                }
            }
        });
    }

    @Override
    public Observable<UserResponseRes> getVerifyCode(String mobile, long uid, String type) {
        return post("/account/sms/send", UserResponseRes.class, "mobile", mobile, "uid", uid, "type", type);
    }

    @Override
    public Observable<UserResponseRes> loginByVerifyCode(String mobile, String verifyCode, String serviceType, boolean autoRegister) {
        // serviceType and the boolean autoRegister go out as text fields; a null serviceType is
        // dropped by post.
        return post("/account/login/sms", UserResponseRes.class, "mobile", mobile, "code", verifyCode,
                "serviceType", serviceType, "autoRegister", autoRegister);
    }

    @Override
    public Observable<UserResponseRes> login(String username, String password) {
        return post("/account/login/password", UserResponseRes.class, "username", username, "password", password);
    }

    @Override
    public Observable<UserResponseRes> checkUserExist(String mobile) {
        return post("/account/user/exist", UserResponseRes.class, "mobile", mobile);
    }

    @Override
    public Observable<UserResponseRes> resetPassword(long uid, String verifyCode, String password) {
        return post("/account/password/reset", UserResponseRes.class, "uid", uid, "code", verifyCode, "password", password);
    }

    @Override
    public Observable<UserResponseRes> bindPhone(long uid, String mobile, String verifyCode, String sec) {
        // sec goes out under the field name passport.
        return post("/account/phone/bind", UserResponseRes.class, "uid", uid, "mobile", mobile, "code", verifyCode, "passport", sec);
    }

    @Override
    public Observable<UserResponseRes> requestVerifyCode(long uid, String mobile) {
        return post("/account/phone/user", UserResponseRes.class, "uid", uid, "mobile", mobile);
    }

    @Override
    public Observable<UserResponseRes> bindPhoneWithCode(String mobile, String verifyCode, String sec, boolean isLogin) {
        // Posts to the same SMS login path as loginByVerifyCode, sending isLogin as autoRegister
        // and no serviceType.
        return post("/account/login/sms", UserResponseRes.class, "mobile", mobile, "code", verifyCode,
                "autoRegister", isLogin);
    }

    @Override
    public Observable<ThirdUserResponse> bindThirdUser(String passport, long uid, List<ThirdOpenIdBean> openIds, ThirdAddInfoBean additionInfo, String deviceToken) {
        // openIds and additionInfo travel as JSON text inside single form fields. Gson turns a
        // null into the text "null", so these two fields are still sent when null, unlike other
        // null values.
        return post("/account/third/bind", ThirdUserResponse.class, "passport", passport, "uid", uid,
                "openIds", gson.toJson(openIds), "additionInfo", gson.toJson(additionInfo), "devToken", deviceToken);
    }

    @Override
    public Observable<UserResponseRes> loginByWechat(String code, String appId) {
        return post("/account/login/wechat", UserResponseRes.class, "code", code, "appId", appId);
    }

    @Override
    public Observable<UserResponseRes> updateUserFace(long uid, String passport, String faceUrl) {
        return post("/account/face/update", UserResponseRes.class, "uid", uid, "passport", passport, "face", faceUrl);
    }

    @Override
    public Observable<UploadImageRes> uploadImage(final String passport, final String filePath) {
        // Deferred so the file is read only at subscription time, and a read failure arrives as
        // onError instead of being thrown by uploadImage itself.
        return Observable.defer(new rx.functions.Func0<Observable<UploadImageRes>>() {
            @Override
            public Observable<UploadImageRes> call() {
                try {
                    // The whole file is loaded into memory. NO_WRAP gives one line without line
                    // breaks, and every 3 bytes become 4 characters, so a 3 MB image is sent as
                    // about 4 MB of text.
                    String image = Base64.encodeToString(Files.readAllBytes(new File(filePath).toPath()), Base64.NO_WRAP);
                    return post("/account/image/upload", UploadImageRes.class, "passport", passport, "image", image);
                } catch (Exception e) {
                    // Any failure, such as a missing file, becomes an error Observable, and no
                    // request is sent.
                    return Observable.error(e);
                }
            }
        });
    }

    @Override
    public Observable<UserResponseRes> getDevToken(long uid, String token) {
        return post("/account/devtoken", UserResponseRes.class, "uid", uid, "token", token);
    }

    @Override
    public Observable<UserResponseRes> getUserInfo(long uid, String devToken) {
        // Overloaded with the next method. This one posts uid and devToken to user/info and parses
        // UserResponseRes; the other posts token, uid and type to user/reginfo and parses
        // UserInfoRes.
        return post("/account/user/info", UserResponseRes.class, "uid", uid, "devToken", devToken);
    }

    @Override
    public Observable<UserInfoRes> getUserInfo(String token, long uid, int type) {
        return post("/account/user/reginfo", UserInfoRes.class, "token", token, "uid", uid, "type", type);
    }
}
