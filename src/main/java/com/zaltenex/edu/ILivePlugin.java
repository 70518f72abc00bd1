/*
 * Defines the callbacks a host app supplies to the live class: WeChat sharing and payment, opening
 * links, showing assist data, and enter, event, mode, exit and status notifications for the live
 * page. EduLauncher holds the implementing class. The interface also defines status codes and a
 * FROM_SOURCE tag.
 */
package com.zaltenex.edu;

import android.app.Activity;
import android.content.Context;

import com.zaltenex.edu.base.model.LiveEventModel;
import com.zaltenex.edu.module.assist.AssistData;
import com.zaltenex.ghost.thirdsdk.wechat.WxPayInfo;
import com.zaltenex.ghost.thirdsdk.wechat.WxShareInfo;

public interface ILivePlugin {
    /**
     * OK is 0 and every other code is negative, so success can be told apart from the three
     * failure kinds by sign.
     */
    int RESULT_OK = 0;
    int RESULT_ERROR = -1;
    int RESULT_CANCELLED = -2;
    int RESULT_NOT_SUPPORTED = -3;

    String FROM_SOURCE = "from_live_class_sdk";

    /**
     * 微信分享
     */
    int shareToWechat(Activity activity, WxShareInfo wxShareInfo);

    /**
     * 打开URL链接
     */
    int openUrl(Context context, String url);

    /**
     * 通知弹出支付
     */
    int payWithWechat(EduActivity eduActivity, WxPayInfo wxPayInfo);

    /**
     * 通知打开链接
     */
    int openUrlInLive(EduActivity eduActivity, String url);

    /**
     * 通知显示辅助信息
     */
    void showAssist(Context context, AssistData assistData);

    /**
     * 直播间进入
     */
    void onLiveEnter(EduActivity eduActivity);

    /**
     * 直播间内事件
     */
    void onLiveEvent(EduActivity eduActivity, LiveEventModel eventModel);

    /**
     * 设置当前直播间模式
     */
    void setLiveMode(EduActivity eduActivity, boolean live);

    /**
     * 直播间退出
     */
    void onLiveExit(EduActivity eduActivity);

    /**
     * 获取直播间状态
     */
    int getLiveStatus(EduActivity eduActivity);
}
