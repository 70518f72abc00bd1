/*
 * Username-and-password login screen. It builds the agreement text with two tappable links and
 * enables the finish button only while both fields have text. On tap, once the protocol box is
 * checked, it sends the credentials to PasswordLoginPresenter. The presenter calls back
 * onLoginSuccess or onLoginFailure. On success the screen either forces phone binding first or
 * hands the reply and the typed password to handleLoginResult. The need_double_check extra, true
 * by default, can turn the forced binding off.
 */
package com.lorlanex.android.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorlanex.android.account.AccountConfig;
import com.lorlanex.android.account.R;
import com.lorlanex.android.account.repo.UserApiImpl;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.account.util.AccountPrefUtils;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.metrics.MetricsReportUtils;
import com.lorlanex.android.platform.stat.BaseStat;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.UIUtil;
import com.lorlanex.android.service.AppRouter;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.yy.android.educommon.log.YLog;

@RouterUri(path = "/passwordLogin")
public class PasswordLoginActivity extends BaseLoginActivity implements View.OnClickListener,
        PasswordLoginContract.View {

    private static final String TAG = "PasswordLoginActivity";
    private PasswordLoginPresenter presenter;

    private EditText usernameInput;
    private EditText passwordInput;
    private Button finishButton;
    private CheckBox protocolCheckBox;
    /**
     * Read from the launching intent in onCreate. start() sends no extra, so the value stays true.
     */
    private boolean needDoubleCheck = true;

    /**
     * Builds the agreement sentence from a lead-in, the user agreement title, a joining word, the
     * privacy policy title and a closing clause. Each title gets a colour span and a clickable
     * span that opens its url from AccountConfig.
     */
    private void setupProtocolTips() {
        TextView tvProtocol = findViewById(R.id.tv_protocol_tips);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder builder = new SpannableStringBuilder("登录代表你已阅读并同意");
        SpannableString protocolStr = new SpannableString("《用户协议》");
        protocolStr.setSpan(new ForegroundColorSpan(0xFF6C97ED),
                0, protocolStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppRouter.openBrowse(widget.getContext(), AccountConfig.getInstance().getUserProtocolUrl());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the colour set by the ForegroundColorSpan but removes the default link
                // underline.
                ds.setUnderlineText(false);
            }
        }, 0, protocolStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(protocolStr).append("和");
        SpannableString privacyStr = new SpannableString("《隐私政策》");
        privacyStr.setSpan(new ForegroundColorSpan(0xFF6C97ED),
                0, privacyStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                AppRouter.openBrowse(widget.getContext(), AccountConfig.getInstance().getPrivacyPolicyUrl());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 0, privacyStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(privacyStr).append("并使用本机号码登录");
        tvProtocol.setText(builder);
    }

    /**
     * Shared by both inputs. It reads the fields only when text changes, which happens after
     * onCreate has assigned them.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields are checked on every change, whichever one changed, so the button is
            // enabled only when neither is empty.
            if (TextUtils.isEmpty(passwordInput.getText().toString())
                    || TextUtils.isEmpty(usernameInput.getText().toString())) {
                finishButton.setEnabled(false);
            } else {
                finishButton.setEnabled(true);
            }
        }
    };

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
        // Presenter callbacks are dropped once the activity is finishing.
        return !isFinishing();
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.btn_finish) {
            UIUtil.hideSoftInput(v.getContext(), v);
            // If the protocol box is unchecked, only a toast appears and no request is sent.
            if (!protocolCheckBox.isChecked()) {
                ToastUtil.showResMessage(v.getContext(), R.string.account_login_protocol_message);
                return;
            }
            String password = passwordInput.getText().toString();
            String username = usernameInput.getText().toString();
            presenter.login(username, password);
            BaseStat.onSensorsEvent(v.getContext(),"clickLoginButton");
        } else if (vid == R.id.iv_back) {
            finish();
        } else if (vid == R.id.pass_login_forget_pass_view) {
            ResetPasswordActivity.launch(v.getContext());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_password_login);
        needDoubleCheck = getIntent().getBooleanExtra("need_double_check", true);
        setupProtocolTips();
        protocolCheckBox = findViewById(R.id.checkBox);
        findViewById(R.id.iv_back).setOnClickListener(this);
        finishButton = findViewById(R.id.btn_finish);
        finishButton.setOnClickListener(this);

        findViewById(R.id.pass_login_forget_pass_view).setOnClickListener(this);

        usernameInput = findViewById(R.id.et_username);
        passwordInput = findViewById(R.id.et_password);
        // setPresenter ignores the presenter's call, so this assignment is the only reference to
        // it.
        presenter = new PasswordLoginPresenter(new UserApiImpl(), this);
        usernameInput.addTextChangedListener(textWatcher);
        passwordInput.addTextChangedListener(textWatcher);
    }

    /**
     * Launches the screen with the double-check flag set explicitly.
     */
    public static void startWithDoubleCheck(Context context, boolean needDoubleCheck) {
        Intent intent = new Intent(context, PasswordLoginActivity.class);
        intent.putExtra("need_double_check", needDoubleCheck);
        context.startActivity(intent);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, PasswordLoginActivity.class));
    }

    @Override
    public void onLoginSuccess(UserResponseRes userResponse) {
        // Binding is forced only when all four hold: binding is required, binding is not optional,
        // the reply is not in obstacle-removal mode, and needDoubleCheck is true. The bind screen
        // then gets the reply and this activity closes.
        if (AccountConfig.getInstance().isNeedBindPhone() && !AccountConfig.getInstance().isBindPhoneOptional() &&
                !userResponse.isObstacleRemovalMode() && needDoubleCheck) {
            BindPhoneNumActivity.startWithResponse(this, userResponse);
            finish();
        } else {
            // 记录登录成功的方式
            AccountPrefUtils.saveLoginType(getApplicationContext(), 1);
            // 密码登录需要将当前密码一并缓存至本地
            handleLoginResult(userResponse, passwordInput.getText().toString());
        }
    }

    @Override
    public void onLoginFailure(UserResponseRes response, Throwable throwable) {
        YLog.error(this, "onLoginFailure: ", throwable);
        // A null response means no reply was received. An HqException's message is shown as is,
        // any other error gets a generic message, and the metric reports -1.
        if (response == null) {
            if (throwable instanceof HqException) {
                ToastUtil.showMessage(this, throwable.getMessage());
            } else {
                ToastUtil.showResMessage(this, R.string.account_login_unknown_exception);
            }
            MetricsReportUtils.reportLoginResult(-1, throwable.getMessage(), 2);
        } else {
            // An unsuccessful reply is passed to handleLoginSuccess from BaseLoginActivity, and
            // its rCode is reported.
            handleLoginSuccess(response);
            MetricsReportUtils.reportLoginResult(response.rCode, response.getMessage(), 2);
        }
    }

    /**
     * Nothing to store, because the presenter is created and assigned in onCreate.
     */
    @Override
    public void setPresenter(PasswordLoginContract.Presenter presenter) {
        //no-op
    }


}
