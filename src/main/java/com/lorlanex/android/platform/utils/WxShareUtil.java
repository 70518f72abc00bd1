package com.lorlanex.android.platform.utils;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sharing to WeChat; needs the app's WeChat id, set once at start.
 */
public class WxShareUtil {

    private static String wxAppId;

    /**
     * Call before openMiniProgram, which falls back to this id when given none.
     */
    public static void init(String appId) {
        wxAppId = appId;
    }

    /**
     * Opens the WeChat mini program at the path; false when WeChat can't be reached.
     */
    public static boolean openMiniProgram(Context context, String appId, String originalId, String path) {
        // A null appId uses the one from init.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId != null ? appId : wxAppId);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // The mini program is picked by its original id, not by an app id.
        req.userName = originalId;
        req.path = path;
        // Always the released mini program.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        return api.sendReq(req);
    }
}
