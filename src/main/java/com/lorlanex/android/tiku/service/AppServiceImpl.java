/*
 * Answers the app-level queries that shared modules make through IAppService, mostly by reading
 * constants or the exam choice stored in EduPrefStore. Methods that take no Context use the
 * TikuApp instance instead. The class holds no state of its own, so each call reads its source
 * afresh.
 */
package com.lorlanex.android.tiku.service;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lorlanex.android.onekeylogin.core.OneKeyLoginConfig;
import com.lorlanex.android.service.IAppService;
import com.lorlanex.android.tiku.utils.ChannelUtils;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.velrono.data.DataConstant;
import com.lorlanex.android.tiku.Constants;
import com.lorlanex.android.tiku.TikuApp;
import com.lorlanex.android.tiku.storage.sp.EduPrefStore;

/**
 * 应用服务，路由服务 key 为 "app"
 */
public class AppServiceImpl implements IAppService {

    @Override
    public String getWxAppId(Context context) {
        return Constants.wxAppId;
    }

    @Override
    public String getWxAppSecret(Context context) {
        return Constants.cachedUserId;
    }

    @Override
    public String getExaminationId(Context context) {
        // The chosen exam is the second category id, kept as a string, and getCategoryName
        // compares against it the same way.
        return EduPrefStore.getInstance().getSecondCategory(context);
    }

    @Override
    public OneKeyLoginConfig getOneKeyLoginConfig(Context context) {
        // A new config with its defaults is built on every call, and nothing app-specific is set
        // on it.
        return new OneKeyLoginConfig();
    }

    /**
     * The app keeps the name of the chosen exam category only; another category has no name here.
     */
    @Override
    public String getCategoryName(int categoryId) {
        Context context = TikuApp.getInstance();
        // The comparison is between strings, so categoryId 1234 matches only when the stored
        // second category is exactly "1234"; any other id gets the empty string.
        if (String.valueOf(categoryId).equals(EduPrefStore.getInstance().getSecondCategory(context))) {
            return EduPrefStore.getInstance().getCategoryName(context);
        }
        return "";
    }

    @Override
    public String getH5BaseUrl() {
        return DataConstant.SERVER_URL;
    }

    @Override
    public String getAppChannel() {
        return ChannelUtils.getChannel(TikuApp.getInstance());
    }

    /**
     * The app has no setting for it: videos don't play on a mobile network.
     */
    @Override
    public boolean isMobileNetPlayAllowed(Context context) {
        return false;
    }

    @Override
    public void startConsult(View view, Activity activity, String belongSeat, String title, int secondCategory,
                             String goodsName, String goodsUrl, String goodsPic, int discountType) {
        // The consult source carries goodsUrl, goodsName and belongSeat, and the service window
        // opens over the given activity with title as its heading.
        ConsultSource source = new ConsultSource(goodsUrl, goodsName, belongSeat);
        Unicorn.openServiceActivity(activity, title, source);
    }
}
