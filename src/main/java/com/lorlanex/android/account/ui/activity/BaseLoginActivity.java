package com.lorlanex.android.account.ui.activity;

import android.os.Bundle;

import com.lorlanex.android.account.response.UserResponseRes;
import com.lorsato.base.BaseCommonActivity;

/**
 * Base of the login screens: a login answer is handed to the LoginResultHandleDelegate, which
 * saves the user and closes the screen.
 */
public class BaseLoginActivity extends BaseCommonActivity {

    protected LoginResultHandleDelegate loginDelegate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built after super.onCreate, so subclasses may use loginDelegate only after their own
        // super.onCreate call.
        loginDelegate = LoginResultHandleDelegate.createDelegate(this, true);
        loginDelegate.initDialog();
    }

    protected void handleLoginResponse(UserResponseRes response) {
        loginDelegate.handleResponse(response);
    }

    /**
     * Callers without a password pass "".
     */
    protected void handleLoginResult(UserResponseRes response, String password) {
        loginDelegate.handleLoginResult(response, password);
    }

    /** a login answer the server refused: its notice or message is shown */
    protected void handleLoginSuccess(UserResponseRes response) {
        loginDelegate.showMsgInfo(response);
    }
}
