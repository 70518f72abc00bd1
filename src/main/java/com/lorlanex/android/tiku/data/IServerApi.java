package com.lorlanex.android.tiku.data;

import com.velrono.data.server.response.ShareInfoRes;
import com.lorlanex.android.tiku.data.response.CategoryRes;
import com.lorlanex.android.tiku.data.response.CheckAuthorityRes;
import com.lorlanex.android.tiku.data.response.FreeOnLiveCourseResponse;
import com.lorlanex.android.tiku.data.response.HomeConfigurationRes;

import rx.Observable;

/**
 * Facade whose implementation routes calls to ITikuApi or to the IHqwxApi client built from the
 * HQWX domain.
 */
public interface IServerApi {
    /**
     * 初始化KJ 请求接口
     * @param kjDomain
     */
    void initKjApi(String kjDomain);

    /**
     * 初始化HQWX 请求接口
     * @param hqwxDomain
     */
    void initHQWXUrl(String hqwxDomain);

    /**
     * 获取直播课播放地址
     * @param classId
     * @param zaltenexToken
     * @return
     */
    Observable<CheckAuthorityRes> checkAuthority(int classId, String zaltenexToken);

    /**
     * 获取分类请求结果
     * @return
     */
    Observable<CategoryRes> getCategory();

    /**
     * 获取课程表, 默认可选2级分类
     *
     * @param category 学程类别
     * @return
     */
    Observable<HomeConfigurationRes> getHomeConfiguration(long category);

    /**
     * 获取直播课课程地址
     * @param liveId
     * @param zaltenexToken
     * @return
     */
    Observable<FreeOnLiveCourseResponse> getFreeLiveClassRes(String liveId, String zaltenexToken);

    /**
     * 获取分享类型
     * @param shareKey
     * @param token
     * @return
     */
    Observable<ShareInfoRes> getShareInfo(String shareKey, String token);
}
