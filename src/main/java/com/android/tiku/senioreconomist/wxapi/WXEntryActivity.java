package com.android.tiku.senioreconomist.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lorlanex.android.service.ServiceFactory;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The screen WeChat answers the app's requests through (the SDK requires this name). A granted
 * login passes its code to the login screen in the "action_wx_third_login" broadcast; any other
 * answer only closes this screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent, which only runs on an existing instance.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, ServiceFactory.getAppService().getWxAppId(this), false);
        // false means the intent is not a WeChat callback, so nothing will call back and the
        // screen closes.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() on the newest callback when the screen is reused.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Cancelled, denied and non-login answers skip the broadcast.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            // setPackage keeps the code inside this app.
            sendBroadcast(new Intent("action_wx_third_login").setPackage(getPackageName())
                    .putExtra("extra_wx_code_result", ((SendAuth.Resp) resp).code));
        }
        finish();
    }
}
