/*
 * Shows the screen where a user types the SMS code sent to a phone number and logs in with it.
 * start2 puts the phone number and protocol-acceptance flag into the Intent, and onCreate reads
 * them back. onCreate then builds both presenters over one UserApiImpl and starts a 60-second
 * countdown whose finish unlocks the resend button. Completing the code entry calls
 * verifyCodeInputPresenter.login, whose result arrives through onLoginSuccess or onLoginFailure.
 * Pressing resend goes through getVerifyCodePresenter; its success callback restarts the countdown
 * and its failure callback unlocks the button, while isActive lets the presenters skip view
 * updates once the activity is finishing.
 */
package com.lorlanex.android.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import com.lorlanex.android.account.R;
import com.lorlanex.android.account.presenter.GetVerifyCodeContract;
import com.lorlanex.android.account.presenter.GetVerifyCodePresenter;
import com.lorlanex.android.account.repo.UserApiImpl;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.account.ui.widget.VerificationAction;
import com.lorlanex.android.account.ui.widget.VerificationCodeEditText;
import com.lorlanex.android.account.util.AccountPrefUtils;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.metrics.MetricsReportUtils;
import com.lorlanex.android.platform.stat.BaseStat;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.service.ServiceFactory;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yy.android.educommon.log.YLog;

import java.util.Set;

/**
 * <p>验证码输入页面<p/>
 */
public class VerifyCodeInputActivity extends BaseLoginActivity implements VerifyCodeInputContract.View {
    private static final String TAG = "VerifyCodeInputActivity";

    private VerificationCodeEditText verifyCodeInput;
    private Button retryButton;
    private GetVerifyCodePresenter getVerifyCodePresenter;
    private VerifyCodeInputPresenter verifyCodeInputPresenter;
    /**
     * Read from the Intent in onCreate and used for the label, for resend requests and for login.
     */
    private String phoneNumber;
    /**
     * Defaults to true, and onCreate also falls back to true when the extra is absent;
     * onLoginSuccess turns it into the stored protocol state 1 or 2.
     */
    private boolean acceptServiceProtocol = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_verify_code_input);

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        TextView phoneNumberText = (TextView) findViewById(R.id.verify_code_desc_second_view);

        verifyCodeInput = (VerificationCodeEditText) findViewById(R.id.verify_code_input_layout);

        // The extra keys must match those written by start2; a missing number gives null, and the
        // label then reads "验证码已发送至：null".
        phoneNumber = getIntent().getStringExtra("extra_phone_number");
        acceptServiceProtocol = getIntent().getBooleanExtra("extra_accept_service_protocol", true);

        phoneNumberText.setText("验证码已发送至：" + phoneNumber);

        retryButton = (Button) findViewById(R.id.retry_phone_code_view);
        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Stays disabled until a resend failure or the countdown's onFinish enables it
                // again, so a second tap cannot fire while a request is pending.
                retryButton.setEnabled(false);
                getVerifyCodePresenter.getVerifyCode(phoneNumber, 0L, "login");

                // 埋点：获取短信验证码
                BaseStat.onSensorsEvent(v.getContext(), "getSMSCode", "serviceType", "短信登陆");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // One UserApiImpl is shared by both presenters. They are created after the click listeners
        // are attached, which works because the listeners only read the fields when clicked.
        UserApiImpl userApi = new UserApiImpl();
        getVerifyCodePresenter = new GetVerifyCodePresenter(userApi, this);
        verifyCodeInputPresenter = new VerifyCodeInputPresenter(userApi, this);

        // Started here rather than in the field initializer because onTick writes to retryButton,
        // which is only assigned above.
        countDownTimer.start();

        verifyCodeInput.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onInputCompleted(CharSequence s) {
                // 登录
                Set<String> serviceTypes = ServiceFactory.getAccountService().getServiceTypes(VerifyCodeInputActivity.this);
                // Stays empty for a null or empty set; otherwise {"a","b"} joins to "a,b", in the
                // set's iteration order.
                String serviceTypeStr = "";
                if (serviceTypes != null && serviceTypes.size() > 0) {
                    serviceTypeStr = TextUtils.join(",", serviceTypes);
                }
                // s holds the completed code; login shows the progress dialog and reports back
                // through onLoginSuccess or onLoginFailure.
                verifyCodeInputPresenter.login(phoneNumber, s.toString(), serviceTypeStr);

                // 埋点：短信验证码登录点击
                BaseStat.onSensorsEvent(VerifyCodeInputActivity.this, "clickSMSLoginButton");
            }

            @Override
            public void onVerificationCodeChanged(CharSequence s, int start, int before, int count) {

            }
        });

        // Focus and the soft keyboard are requested 200 ms after onCreate instead of at once; the
        // view is made focusable in touch mode first so that requestFocus can take it.
        verifyCodeInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                verifyCodeInput.setFocusable(true);
                verifyCodeInput.setFocusableInTouchMode(true);
                verifyCodeInput.requestFocus();
                InputMethodManager inputManager =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(verifyCodeInput, 0);
            }
        }, 200);
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks from writing to the button of a destroyed activity.
        countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        ProgressDialogUtil.showDialog(this);
    }

    @Override
    public void hideLoading() {
        ProgressDialogUtil.dismissDialog();
    }

    @Override
    public void onLoginSuccess(UserResponseRes userResponse) {
        // 1 records that the protocol was accepted and 2 that it was not; the state is saved
        // before handleLoginResponse processes the result.
        AccountPrefUtils.saveUserProtocolState(getApplicationContext(), acceptServiceProtocol ? 1 : 2);
        handleLoginResponse(userResponse);
    }

    @Override
    public void onLoginFailure(Throwable t) {
        YLog.error(TAG, "onLoginFailure: ", t);
        ToastUtil.showMessage(this, R.string.account_login_unknown_exception);
        MetricsReportUtils.report(-1, t.getMessage(), 1);
    }

    /**
     * Left empty: the presenters are built directly in onCreate and held in fields.
     */
    @Override
    public void setPresenter(GetVerifyCodeContract.Presenter presenter) {
    }

    @Override
    public void onGetVerifyCodeSuccess() {
        // 重启计时
        countDownTimer.start();
        // 提示
        ToastUtil.showMessage(this, R.string.message_get_verify_success);
    }

    @Override
    public void onGetVerifyCodeFailure(Throwable throwable) {
        // 允许重新获取验证码
        retryButton.setEnabled(true);

        YLog.error(TAG, "onGetVerifyCodeFailure: ", throwable);
        // An HqException's own message is shown to the user; any other error gets the generic
        // failure string, and both cases are logged and reported.
        if (throwable instanceof HqException) {
            ToastUtil.showText(VerifyCodeInputActivity.this, throwable.getMessage());
        } else {
            ToastUtil.showMessage(VerifyCodeInputActivity.this, R.string.message_get_verify_failure);
        }
        MetricsReportUtils.report(-1, "获取验证码失败，" + throwable.getMessage(), 1);
    }

    @Override
    public boolean isActive() {
        // The presenters check this before each UI call, so responses that arrive after finish()
        // are dropped.
        return !isFinishing();
    }

    /**
     * The total is 60001 ms with 1 s ticks. A first tick landing a moment after start still
     * computes about 60000 / 1000 = 60 rather than 59, so the label counts down from 60 until
     * onFinish restores the plain text.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000 + 1, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            retryButton.setText(getString(R.string.get_verity_code_again, millisUntilFinished / 1000));
        }

        @Override
        public void onFinish() {
            // 允许重新获取验证码
            retryButton.setEnabled(true);
            retryButton.setText(getString(R.string.get_verify_code));
        }
    };

    /**
     * Launch helper; its extra keys must stay identical to the ones read in onCreate.
     */
    public static void start2(Context context, String phoneNumber, boolean acceptServiceProtocol) {
        Intent intent = new Intent(context, VerifyCodeInputActivity.class);
        intent.putExtra("extra_phone_number", phoneNumber);
        intent.putExtra("extra_accept_service_protocol", acceptServiceProtocol);
        context.startActivity(intent);
    }
}
