/*
 * Reads its mode, and any carried answer or WeChat data, from the launching intent, then routes
 * each button press to a presenter whose answers come back through the view callbacks below. The
 * mode decides which code request and which bind call a press makes, and what success does. A
 * carried login answer is completed through the login delegate, and a logged-in user's stored
 * record gets the new phone. A WeChat sign-in first logs in by phone, then binds the WeChat ids to
 * that user before the login is handled.
 */
package com.lorlanex.android.account.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.lorlanex.android.account.R;
import com.lorlanex.android.account.entity.ThirdLoginBindBean;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.presenter.GetVerifyCodeContract;
import com.lorlanex.android.account.repo.UserApiImpl;
import com.lorlanex.android.account.response.ThirdUserResponse;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.account.util.UserStore;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.sankuai.waimai.router.annotation.RouterUri;

/**
 * Binds a phone number, checked by an SMS code: to the logged-in user (start), to the user of a
 * login answer not yet saved (startWithResponse), or to a WeChat sign-in that has no user yet
 * (startForThirdBind: the phone logs in, then the WeChat account is bound to that user).
 */
@RouterUri(path = "/bindPhone")
public class BindPhoneNumActivity extends BaseLoginActivity implements BindPhoneNumContract.View, View.OnClickListener {

    /**
     * Modes carried in "extra_mode"; a launch without that extra, as from start, is MODE_BIND.
     */
    private static final int MODE_BIND = 0;
    private static final int MODE_RESPONSE = 1;
    private static final int MODE_THIRD = 2;

    private EditText phoneEdit;
    private EditText verifyCodeEdit;
    private BindPhoneNumPresenter presenter;
    private int mode;
    /**
     * The login answer being completed. It is parsed from "extra_response" in MODE_RESPONSE,
     * replaced by the phone login's answer in MODE_THIRD, and null otherwise, because Gson returns
     * null for a null string.
     */
    private UserResponseRes response;
    /**
     * WeChat ids and profile from startForThirdBind; null in the other modes.
     */
    private ThirdLoginBindBean thirdBean;

    public static void start(Context context) {
        Intent intent = new Intent(context, BindPhoneNumActivity.class);
        // A context that is not an activity, such as the application, can only start an activity
        // in a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startWithResponse(Activity activity, UserResponseRes response) {
        Intent intent = new Intent(activity, BindPhoneNumActivity.class);
        intent.putExtra("extra_mode", MODE_RESPONSE);
        // The answer travels as JSON because UserResponseRes is not Serializable; onCreate parses
        // it back.
        intent.putExtra("extra_response", new Gson().toJson(response));
        activity.startActivity(intent);
    }

    /**
     * Started for a result. This class sets RESULT_OK itself only in the stored-user branch of
     * onBindPhoneSuccess.
     */
    public static void startForThirdBind(Activity activity, int thirdType, ThirdLoginBindBean bean, int requestCode) {
        Intent intent = new Intent(activity, BindPhoneNumActivity.class);
        intent.putExtra("extra_mode", MODE_THIRD);
        intent.putExtra("extra_third_type", thirdType);
        intent.putExtra("extra_third_bean", bean);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_bind_phone);
        mode = getIntent().getIntExtra("extra_mode", MODE_BIND);
        response = new Gson().fromJson(getIntent().getStringExtra("extra_response"), UserResponseRes.class);
        thirdBean = (ThirdLoginBindBean) getIntent().getSerializableExtra("extra_third_bean");
        phoneEdit = findViewById(R.id.et_phone);
        verifyCodeEdit = findViewById(R.id.et_verify_code);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_get_verify_code).setOnClickListener(this);
        findViewById(R.id.btn_finish).setOnClickListener(this);
        // The presenter is built here; setPresenter is left empty and never replaces it.
        presenter = new BindPhoneNumPresenter(new UserApiImpl(), this);
    }

    @Override
    public void onClick(View v) {
        // Checks run in this order: back always closes, every other button needs an 11-character
        // phone, the code button then requests a code, and the finish button also needs a
        // non-empty code before binding by mode. For example, a 10-digit entry only shows the
        // phone message, whichever button was pressed.
        String phone = phoneEdit.getText().toString();
        String code = verifyCodeEdit.getText().toString();
        // Read on every click but used only in MODE_BIND, where a user is already logged in.
        User user = UserStore.getInstance().getUser();
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (phone.length() != 11) {
            ToastUtil.showMessage(this, R.string.require_phone_number);
        } else if (v.getId() == R.id.tv_get_verify_code) {
            // A logged-in user asks for a bind code tied to its id, which fails when another user
            // has the phone. The other modes have no saved user yet, so they ask for a plain login
            // code with uid 0.
            if (mode == MODE_BIND) {
                presenter.requestVerifyCode(user.getId(), phone);
            } else {
                presenter.getVerifyCode(phone, 0, "login");
            }
        } else if (TextUtils.isEmpty(code)) {
            ToastUtil.showMessage(this, R.string.require_verify_code);
        } else if (mode == MODE_BIND) {
            presenter.bindPhone(user.getId(), phone, code, user.getPassport());
        } else if (mode == MODE_RESPONSE) {
            // The answer's own uid and passport are used because this user has not been saved yet.
            presenter.bindPhone(response.data.uid, phone, code, response.data.passport);
        } else {
            // Logs in or registers by phone and code, with no sec and with isLogin set, for a
            // WeChat sign-in that has no user yet.
            presenter.bindPhoneWithCode(phone, code, null, true);
        }
    }

    @Override
    public void onBindPhoneSuccess(UserResponseRes res) {
        String phone = phoneEdit.getText().toString();
        // The unsaved answer gets the new phone and is marked verified before it goes to the
        // delegate, so the user that gets saved carries it; the password is empty because there is
        // none.
        if (mode == MODE_RESPONSE) {
            response.data.mobile = phone;
            response.data.mobileVerified = true;
            handleLoginResult(response, "");
        } else {
            // The other modes change the stored user in place, save it again and report RESULT_OK
            // to a caller waiting for a result.
            User user = UserStore.getInstance().getUser();
            user.setMobile(phone);
            UserStore.getInstance().saveUser(this, user);
            ToastUtil.showMessage(this, R.string.message_bind_phone_success);
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBindPhoneFailure(Throwable e) {
        ToastUtil.showText(this, e.getMessage());
    }

    @Override
    public void onUserBound(UserResponseRes res) {
        ToastUtil.showMessage(this, R.string.message_get_verify_success);
    }

    @Override
    public void onPresenterError(Throwable e) {
        ToastUtil.showText(this, e.getMessage());
    }

    @Override
    public void onThirdBindResult(UserResponseRes res) {
        // A successful phone login is kept in response, so onThirdUserBound can finish that login
        // after the WeChat ids are bound with its passport, uid and devToken.
        if (res.isSuccessful() && res.data != null) {
            response = res;
            presenter.bindThirdUser(res.data.passport, res.data.uid, thirdBean.openIds, thirdBean.additionInfo, res.data.devToken);
        } else {
            // A refused login shows the server's notice or message through the delegate.
            handleLoginSuccess(res);
        }
    }

    @Override
    public void onThirdUserBound(ThirdUserResponse res) {
        // The bind answer itself is not used; the phone-login answer kept earlier is the one that
        // gets saved.
        handleLoginResponse(response);
    }

    @Override
    public void onBindThirdUserFailure(Throwable e) {
        ToastUtil.showText(this, e.getMessage());
    }

    @Override
    public void onLoginFailure(Throwable e) {
        ToastUtil.showMessage(this, R.string.account_login_unknown_exception);
    }

    @Override
    public void onGetVerifyCodeSuccess() {
        ToastUtil.showMessage(this, R.string.message_get_verify_success);
    }

    @Override
    public void onGetVerifyCodeFailure(Throwable e) {
        ToastUtil.showText(this, e.getMessage());
    }

    @Override
    public void showLoading() {
        ProgressDialogUtil.show(this);
    }

    @Override
    public void hideLoading() {
        ProgressDialogUtil.dismiss();
    }

    @Override
    public boolean isActive() {
        // GetVerifyCodePresenter skips its callbacks once this returns false, that is, once the
        // screen is finishing.
        return !isFinishing();
    }

    @Override
    public void setPresenter(GetVerifyCodeContract.Presenter presenter) {
    }
}
