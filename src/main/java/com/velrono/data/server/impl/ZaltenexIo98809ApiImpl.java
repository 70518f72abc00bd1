/*
 * Implements IZaltenexIo98809Api by building requests by hand rather than through Retrofit. Each
 * call joins its path to a fixed host with buildUrl and takes the inherited base parameters plus
 * org_id from getBaseParams. It then adds its own keys and passes the table to hqHttp.request,
 * which returns the parsed response object. Any exception from the request propagates to the
 * caller.
 */
package com.velrono.data.server.impl;

import androidx.annotation.NonNull;

import com.velrono.data.server.AbsBaseApi;
import com.velrono.data.server.response.ActivityRes;
import com.velrono.data.server.response.ExamTimeRes;
import com.velrono.data.server.response.HomeBannerRes;
import com.velrono.data.server.response.IndexRes;
import com.velrono.data.server.response.TrivalRes;
import com.zaltenex.android.hqdns.IHqHttp;

import java.util.Hashtable;

import retrofit2.http.Query;

public class ZaltenexIo98809ApiImpl extends AbsBaseApi implements IZaltenexIo98809Api {

    public ZaltenexIo98809ApiImpl(IHqHttp httpRequest, String host, String appType) {
        super(httpRequest, host, appType);
    }

    @Override
    public String buildUrl(@NonNull String path) {
        return "http://api-io.example" + path;
    }

    @Override
    public Hashtable<String, String> getBaseParams() {
        Hashtable<String, String> hashtable = super.getBaseParams();
        // 添加org_id参数
        hashtable.put("org_id", String.valueOf(2));
        // put replaces any org_id the base table already held, so every request built in this
        // class sends this value.
        return hashtable;
    }

    @Override
    public IndexRes getIndex() {
        return null;
    }

    @Override
    public HomeBannerRes getHomeBanner(@Query("examid") int examId, @Query("limit") int limit, @Query("pos") int pos) throws Exception {
        String api = "/mobile/v2/banner/gets";
        String url = buildUrl(api);

        Hashtable<String, String> hashtable = getBaseParams();

        // The @Query annotations are not read when this class is called directly; the names sent
        // are these keys. For example, examId=3, limit=5, pos=1 goes out as examid=3, limit=5,
        // pos=1 along with the base parameters.
        hashtable.put("examid", String.valueOf(examId));
        hashtable.put("limit", String.valueOf(limit));
        hashtable.put("pos", String.valueOf(pos));
        return hqHttp.request(url, hashtable, HomeBannerRes.class);
    }

    @Override
    public TrivalRes getTrival(@Query("categoryId") int categoryId, @Query("examId") int examId, @Query("page") int page) {
        return null;
    }

    @Override
    public ExamTimeRes getExamTime(@Query("id") int examId) throws Exception {
        String api = "/mobile/v1/exam/time";
        String url = buildUrl(api);

        Hashtable<String, String> hashtable = getBaseParams();
        hashtable.put("id", String.valueOf(examId));

        return hqHttp.request(url, hashtable, ExamTimeRes.class);
    }

    @Override
    public ActivityRes getActivity() throws Exception {
        String api = "/mobile/v2/activity/gets";
        String url = buildUrl(api);

        Hashtable<String, String> hashtable = getBaseParams();

        // This call adds no parameters of its own, so the request carries only the base set with
        // org_id.
        return hqHttp.request(url, hashtable, ActivityRes.class);
    }

    @Override
    public IndexRes getIndex(@Query("examid") int examid) throws Exception {
        String api = "/mobile/v2/index/gets";
        String url = buildUrl(api);

        Hashtable<String, String> hashtable = getBaseParams();
        hashtable.put("examid", String.valueOf(examid));
        return hqHttp.request(url, hashtable, IndexRes.class);
    }

}
