/*
 * Password-reset screen that checks the phone number belongs to a user, sends an SMS code to that
 * user and then submits the new password with the code. A tap on "get code" calls
 * ResetPasswordPresenter.checkUserExist. Its success stores the user id and requests the code by
 * uid, and a sent code starts a 60-second countdown on that control. The finish button is enabled
 * only when the code and password fields have plausible lengths. On tap it also requires a stored
 * user id, an 11-character phone and a password matching PASSWORD_PATTERN before calling
 * resetPassword. Every presenter result comes back through the View callbacks here, which toast
 * messages and re-enable controls on failure.
 */
package com.lorlanex.android.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.presenter.GetVerifyCodeContract;
import com.lorlanex.android.account.repo.UserApiImpl;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.platform.BaseActivity;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.stat.BaseStat;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.service.ServiceFactory;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordActivity extends BaseActivity implements ResetPasswordContract.View {

    private static final String TAG = "ResetPasswordActivity";
    /**
     * Six to twenty characters, each a digit, an ASCII letter or underscore; "abc_123" matches,
     * while "abc-123" (hyphen) and any 21-character input do not.
     */
    private static final String PASSWORD_PATTERN = "[\\dA-Za-z_]{6,20}";
    private EditText phoneEdit, passwordEdit, verifyCodeEdit;
    private TextView getVerifyCodeView;
    private Button finishButton;
    /**
     * Stays 0 until a user check succeeds; the finish button tests it to know whether the check
     * has run.
     */
    private long userId;
    private CountDownTimer countDownTimer;
    private ResetPasswordPresenter presenter;

    /**
     * Shared by the password and code fields, so editing either rechecks both. The button enables
     * only for exactly 6 code characters and at least 6 password characters; the full password
     * rule is applied on tap.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String verifyCode = verifyCodeEdit.getText().toString();
            String password = passwordEdit.getText().toString();
            if (verifyCode.length() == 6 && password.length() >= 6) {
                finishButton.setEnabled(true);
            } else {
                finishButton.setEnabled(false);
            }
        }
    };

    @Override
    public void onGetVerifyCodeSuccess() {
        // The "get code" control was disabled on tap and stays so until the countdown's onFinish
        // or a failure callback enables it again.
        countDownTimer.start();
        verifyCodeEdit.requestFocus();
        ToastUtil.showMessage(this, R.string.message_get_verify_success);
    }

    @Override
    public void onGetVerifyCodeFailure(Throwable e) {
        Log.e(TAG, "onGetVerifyCodeFailure: ", e);
        // Re-enables the control so the user can retry at once instead of waiting for a countdown
        // that never started.
        getVerifyCodeView.setEnabled(true);
        if (e instanceof HqException) {
            ToastUtil.showText(this, e.getMessage());
        } else {
            ToastUtil.showMessage(this, R.string.message_get_verify_failure);
        }
    }

    @Override
    public void onCheckUserExistSuccess(UserResponseRes res) {
        userId = res.data.uid;
        // Requests the code by uid with a null phone, so the code is tied to the user found by the
        // check.
        presenter.getVerifyCode(null, userId, "resetpwd");
    }

    @Override
    public void onCheckUserExistFailure(Throwable e) {
        Log.e(TAG, "onCheckUserExistFailure: ", e);
        // A failed check leaves userId unchanged, so a finish tap still reports the phone check
        // failure if no earlier check succeeded.
        getVerifyCodeView.setEnabled(true);
        if (e instanceof HqException) {
            ToastUtil.showText(this, e.getMessage());
        } else {
            ToastUtil.showMessage(this, R.string.account_unknown_exception);
        }
    }

    @Override
    public void onResetPasswordSuccess(UserResponseRes res) {
        ToastUtil.showMessage(this, R.string.message_reset_password_success);
        finish();
    }

    @Override
    public void onResetPasswordFailure(Throwable e) {
        Log.e(TAG, "onResetPasswordFailure: ", e);
        if (e instanceof HqException) {
            ToastUtil.showText(this, e.getMessage());
        } else {
            ToastUtil.showMessage(this, R.string.message_reset_password_failure);
        }
    }

    @Override
    public void setPresenter(GetVerifyCodeContract.Presenter presenter) {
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
        return !isFinishing();
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        // Analytics properties for this screen carry the examination id from the app service.
        properties.put("examinationID", ServiceFactory.getAppService().getExaminationId(getApplicationContext()));
        return properties;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_reset_password);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        verifyCodeEdit = (EditText) findViewById(R.id.et_verify_code);
        getVerifyCodeView = (TextView) findViewById(R.id.tv_get_verify_code);
        // Starts disabled until the phone field holds exactly 11 characters.
        getVerifyCodeView.setEnabled(false);
        finishButton = (Button) findViewById(R.id.btn_finish);
        finishButton.setEnabled(false);
        // The timer runs 60001 ms with 1-second ticks; the first tick fires at once and shows
        // 60001 / 1000 = 60 seconds.
        countDownTimer = new CountDownTimer(60001L,
                1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                getVerifyCodeView.setText(getString(R.string.get_verity_code_again,
                        millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                getVerifyCodeView.setEnabled(true);
                getVerifyCodeView.setText(R.string.get_verify_code);
            }
        };
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Any edit sets the control's state from the phone length alone.
                getVerifyCodeView.setEnabled(editable.length() == 11);
            }
        });
        getVerifyCodeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                String phone = phoneEdit.getText().toString();
                presenter.checkUserExist(phone);
                // Disabled before the request returns so repeated taps do not send several checks.
                getVerifyCodeView.setEnabled(false);
                BaseStat.onSensorsEvent(v.getContext(), "getSMSCode", "serviceType","找回密码");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        passwordEdit.addTextChangedListener(inputWatcher);
        verifyCodeEdit.addTextChangedListener(inputWatcher);
        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // userId is set only by a successful user check, so this branch requires one to
                // have completed.
                if (userId > 0) {
                    String phone = phoneEdit.getText().toString();
                    String verifyCode = verifyCodeEdit.getText().toString();
                    String password = passwordEdit.getText().toString();
                    if (phone.length() != 11) {
                        ToastUtil.showMessage(v.getContext(), R.string.require_phone_number);
                        phoneEdit.requestFocus();
                    } else if (!Pattern.matches(PASSWORD_PATTERN, password)) {
                        ToastUtil.showMessage(v.getContext(), R.string.require_password);
                        passwordEdit.requestFocus();
                    } else {
                        presenter.resetPassword(userId, verifyCode, password);
                    }
                } else {
                    ToastUtil.showMessage(v.getContext(), R.string.message_phone_check_failure);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // The presenter is created last; the listeners above use it only when they fire, after
        // onCreate has returned.
        presenter = new ResetPasswordPresenter(new UserApiImpl(), this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from updating a view of a destroyed activity.
        countDownTimer.cancel();
        super.onDestroy();
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        context.startActivity(intent);
    }

}
