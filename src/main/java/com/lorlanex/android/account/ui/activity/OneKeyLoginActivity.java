/*
 * Login activity whose startOneKeyLogin launches the one-key login implementation, when one
 * exists, with this activity and the app service's one-key config.
 */
package com.lorlanex.android.account.ui.activity;

import android.os.Bundle;

import com.lorlanex.android.onekeylogin.core.IOneKeyLogin;
import com.lorlanex.android.onekeylogin.core.Utils;
import com.lorlanex.android.service.ServiceFactory;

public class OneKeyLoginActivity extends BaseLoginActivity {

    public void startOneKeyLogin(){
        IOneKeyLogin oneKeyLogin = Utils.Companion.getOneKeyLogin();
        // Without an implementation the call is silently ignored.
        if (oneKeyLogin == null) {
            return;
        }
        oneKeyLogin.start(this, ServiceFactory.getAppService().getOneKeyLoginConfig(this), true, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
