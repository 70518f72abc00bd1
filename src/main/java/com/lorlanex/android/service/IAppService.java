package com.lorlanex.android.service;

import android.content.Context;

import com.lorlanex.android.onekeylogin.core.OneKeyLoginConfig;

/**
 * 应用提供给各模块的信息
 */
public interface IAppService {

    String getWxAppId(Context context);

    String getWxAppSecret(Context context);

    /**
     * 当前所选考试的 id
     */
    String getExaminationId(Context context);

    OneKeyLoginConfig getOneKeyLoginConfig(Context context);

    /**
     * 考试分类的名称
     */
    String getCategoryName(int categoryId);
}
