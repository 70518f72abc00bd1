/*
 * Implements IServerApi by delegating each call to a Retrofit proxy. Most calls go to the
 * factory's shared ITikuApi; getFreeLiveClassRes uses a separate IHqwxApi client built for the
 * HQWX domain. The constructor runs both init methods, so both proxies exist before any request
 * method is called.
 */
package com.lorlanex.android.tiku.data;

import com.velrono.data.server.response.ShareInfoRes;
import com.lorlanex.android.tiku.data.response.CategoryRes;
import com.lorlanex.android.tiku.data.response.CheckAuthorityRes;
import com.lorlanex.android.tiku.data.response.FreeOnLiveCourseResponse;
import com.lorlanex.android.tiku.data.response.HomeConfigurationRes;

import rx.Observable;

public class ServerApiOkClientImpl implements IServerApi {
    private ITikuApi mTikuApi;
    private IHqwxApi mServerHQWXApi;

    public ServerApiOkClientImpl(String kjDomain, String hqwxDomain) {
        initKjApi(kjDomain);
        initHQWXUrl(hqwxDomain);
    }

    @Override
    public void initHQWXUrl(String hqwxDomain) {
        // Each call builds a new client and proxy for the given domain and replaces the previous
        // one.
        this.mServerHQWXApi = ApiFactory.newRetrofitCreate(hqwxDomain, IHqwxApi.class);
    }

    @Override
    public void initKjApi(String kjDomain) {
        // Reuses the factory's cached ITikuApi, so this shares its client and its base URL taken
        // from DomainConfig's tiku URL.
        this.mTikuApi =  ApiFactory.getInstance().getTikuApi();
    }

    @Override
    public Observable<CheckAuthorityRes> checkAuthority(int classId, String zaltenexToken) {
        return mTikuApi.checkAuthority(classId, zaltenexToken);
    }

    @Override
    public Observable<CategoryRes> getCategory() {
        return mTikuApi.getCategory();
    }


    @Override
    public Observable<HomeConfigurationRes> getHomeConfiguration(long category) {
        return mTikuApi.getHomeConfiguration(category);
    }

    @Override
    public Observable<FreeOnLiveCourseResponse> getFreeLiveClassRes(String liveId, String zaltenexToken) {
        // Passes the token first and the live id second to the HQWX proxy.
        return mServerHQWXApi.getFreeLiveClassRes(zaltenexToken, liveId);
    }

    @Override
    public Observable<ShareInfoRes> getShareInfo(String shareKey, String token) {
        return mTikuApi.getShareInfo(shareKey);
    }

}
