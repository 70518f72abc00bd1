package com.lorlanex.android.tiku.service;

import android.content.Context;

import com.lorlanex.android.onekeylogin.core.OneKeyLoginConfig;
import com.lorlanex.android.service.IAppService;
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
        return EduPrefStore.getInstance().getSecondCategory(context);
    }

    @Override
    public OneKeyLoginConfig getOneKeyLoginConfig(Context context) {
        return new OneKeyLoginConfig();
    }

    /**
     * The app keeps the name of the chosen exam category only; another category has no name here.
     */
    @Override
    public String getCategoryName(int categoryId) {
        Context context = TikuApp.getInstance();
        if (String.valueOf(categoryId).equals(EduPrefStore.getInstance().getSecondCategory(context))) {
            return EduPrefStore.getInstance().getCategoryName(context);
        }
        return "";
    }
}
