/*
 * Contract the app implements so that feature modules can read app-level settings and open
 * app-owned flows without depending on the app module. Several getters take a Context, so the
 * implementation can draw on resources or stored state.
 */
package com.lorlanex.android.service;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.lorlanex.android.onekeylogin.core.OneKeyLoginConfig;

/**
 * 应用提供给各模块的信息
 */
public interface IAppService {

    /**
     * Used together with getWxAppSecret, which takes the same Context.
     */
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

    /** 网页（H5）地址的前缀 */
    String getH5BaseUrl();

    /** 应用渠道 */
    String getAppChannel();

    /** 移动网络下是否允许播放视频 */
    boolean isMobileNetPlayAllowed(Context context);

    /**
     * 打开课程咨询（客服）
     */
    void startConsult(View view, Activity activity, String belongSeat, String title, int secondCategory,
                      String goodsName, String goodsUrl, String goodsPic, int discountType);
}
