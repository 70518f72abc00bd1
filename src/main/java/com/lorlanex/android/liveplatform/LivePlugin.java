/*
 * Implements the classroom's plugin callbacks for the host app. Share and pay first get a WeChat
 * API for the given app id through wxApi, which returns null with a toast when WeChat is missing.
 * Each then sends one request and maps the SDK's boolean send result to RESULT_OK or RESULT_ERROR.
 * Links opened inside or outside the live room go to the app's browse screen. Enter, event and
 * exit are only logged, while assist and live mode are ignored.
 */
package com.lorlanex.android.liveplatform;

import android.app.Activity;
import android.content.Context;

import com.lorlanex.android.tiku.ui.browse.BrowseActivity;
import com.lorlanex.android.tiku.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yy.android.educommon.log.YLog;
import com.zaltenex.edu.EduActivity;
import com.zaltenex.edu.ILivePlugin;
import com.zaltenex.edu.base.model.LiveEventModel;
import com.zaltenex.edu.module.assist.AssistData;
import com.zaltenex.ghost.thirdsdk.wechat.WxPayInfo;
import com.zaltenex.ghost.thirdsdk.wechat.WxShareInfo;

/**
 * The app's side of the live classroom: links open in the app's web page, WeChat share and pay
 * go through the WeChat SDK.
 */
public class LivePlugin implements ILivePlugin {

    @Override
    public int shareToWechat(Activity activity, WxShareInfo wxShareInfo) {
        IWXAPI api = wxApi(activity, wxShareInfo.getAppId());
        if (api == null) {
            return RESULT_NOT_SUPPORTED;
        }
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(wxShareInfo.getMedia().getUrl()));
        message.title = wxShareInfo.getMedia().getTitle();
        message.thumbData = wxShareInfo.getThumbData();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is share followed by the current time in milliseconds, giving each
        // request its own id.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        // The session scene sends the page to a chat rather than to Moments or favorites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // True only means WeChat accepted the request; the share's outcome is not reported through
        // this return value.
        return api.sendReq(req) ? RESULT_OK : RESULT_ERROR;
    }

    @Override
    public int openUrl(Context context, String url) {
        BrowseActivity.start(context, url);
        return RESULT_OK;
    }

    @Override
    public int payWithWechat(EduActivity eduActivity, WxPayInfo wxPayInfo) {
        // The API and the pay request both take their app id from wxPayInfo.appId, so the two
        // always match.
        IWXAPI api = wxApi(eduActivity, wxPayInfo.appId);
        if (api == null) {
            return RESULT_NOT_SUPPORTED;
        }
        // Every field is copied unchanged from the pay info, including sign, which is not computed
        // here.
        PayReq req = new PayReq();
        req.appId = wxPayInfo.appId;
        req.partnerId = wxPayInfo.partnerId;
        req.prepayId = wxPayInfo.prepayId;
        req.nonceStr = wxPayInfo.nonceStr;
        req.timeStamp = wxPayInfo.timeStamp;
        req.packageValue = wxPayInfo.packageValue;
        req.sign = wxPayInfo.sign;
        req.extData = wxPayInfo.extData;
        return api.sendReq(req) ? RESULT_OK : RESULT_ERROR;
    }

    /**
     * The SDK's API for the app id, or null (and a toast) when WeChat is not installed.
     */
    private static IWXAPI wxApi(Context context, String appId) {
        // The false argument turns off the SDK's signature check.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId, false);
        // Because this check runs before any request is built, share and pay return
        // RESULT_NOT_SUPPORTED instead of attempting to send.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort(context.getApplicationContext(), "您尚未安装微信");
            return null;
        }
        return api;
    }

    @Override
    public int openUrlInLive(EduActivity eduActivity, String url) {
        // Live-room links use the same browse screen and also return RESULT_OK.
        return openUrl(eduActivity, url);
    }

    @Override
    public void showAssist(Context context, AssistData assistData) {
    }

    @Override
    public void onLiveEnter(EduActivity eduActivity) {
        YLog.info(this, "live enter");
    }

    @Override
    public void onLiveEvent(EduActivity eduActivity, LiveEventModel eventModel) {
        YLog.info(this, "live event " + eventModel.eventName + " " + eventModel.buttonName);
    }

    @Override
    public void setLiveMode(EduActivity eduActivity, boolean live) {
    }

    @Override
    public void onLiveExit(EduActivity eduActivity) {
        YLog.info(this, "live exit");
    }

    /**
     * The app has no course center page of its own for the classroom.
     */
    @Override
    public int getLiveStatus(EduActivity eduActivity) {
        return RESULT_NOT_SUPPORTED;
    }
}
