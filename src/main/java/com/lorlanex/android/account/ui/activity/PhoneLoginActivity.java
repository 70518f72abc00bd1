/*
 * Login screen that takes a phone number and requests an SMS verification code, or starts a WeChat
 * authorization; both require the protocol checkbox to be ticked first. A code request goes
 * through GetVerifyCodePresenter, which calls back into the View methods here; on success the
 * verify-code input screen opens. WeChat authorization results arrive as a broadcast carrying a
 * code, which WeChatLoginHelper exchanges for a login; its listener then stores the account or
 * routes to phone binding. The screen closes itself when an EventBus message reports a login
 * success. The receiver and EventBus registrations made in onCreate are undone in onDestroy.
 */
package com.lorlanex.android.account.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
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
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lorlanex.android.account.AccountConfig;
import com.lorlanex.android.account.R;
import com.lorlanex.android.account.entity.ThirdLoginBindBean;
import com.lorlanex.android.account.presenter.GetVerifyCodeContract;
import com.lorlanex.android.account.presenter.GetVerifyCodePresenter;
import com.lorlanex.android.account.repo.IUserApi;
import com.lorlanex.android.account.repo.UserApiImpl;
import com.lorlanex.android.account.response.UserResponseRes;
import com.lorlanex.android.account.util.AccountPrefUtils;
import com.lorlanex.android.account.util.WeChatLoginHelper;
import com.lorlanex.android.platform.AppMessage;
import com.lorlanex.android.platform.exception.HqException;
import com.lorlanex.android.platform.metrics.MetricsReportUtils;
import com.lorlanex.android.platform.stat.BaseStat;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.ProgressDialogUtil;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.utils.UIUtil;
import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.service.IAppService;
import com.lorlanex.android.service.ServiceFactory;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.annotation.RouterUri;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yy.android.educommon.log.YLog;

import de.greenrobot.event.EventBus;

/**
 * The router path must stay equal to the one passed to Router.startUri in launch, or launch will
 * not reach this screen.
 */
@RouterUri(path = "/phoneLogin")
public class PhoneLoginActivity extends BaseLoginActivity implements GetVerifyCodeContract.View {

    private static final String TAG = "PhoneLoginActivity";

    private Button getVerifyCodeButton;
    private EditText phoneEdit;
    private GetVerifyCodePresenter getVerifyCodePresenter;
    private CheckBox protocolCheckBox;
    private CheckBox policyCheckBox;
    private IUserApi userApi;

    /**
     * Handles only the "action_wx_third_login" action and ignores any other. It uses the userApi
     * field, which onCreate assigns before registering this receiver, so the field is set when a
     * broadcast arrives.
     */
    private BroadcastReceiver wxLoginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if ("action_wx_third_login".equals(action)) {
                // The code extra is passed on to login unchecked; the app id and secret are looked
                // up from the app service on each broadcast.
                String code = intent.getStringExtra("extra_wx_code_result");
                IAppService appService = ServiceFactory.getAppService();
                new WeChatLoginHelper(getApplicationContext(),
                        userApi, appService.getWxAppId(context), appService.getWxAppSecret(context), wxLoginListener)
                        .login(code);
            }
        }
    };

    /**
     * Results of the WeChat login exchange; each path ends in handleLoginResponse or in the
     * phone-binding screen.
     */
    private WeChatLoginHelper.OnWeChatLoginListener wxLoginListener = new WeChatLoginHelper.OnWeChatLoginListener() {
        @Override
        public void onLoginSuccess(UserResponseRes response, String password) {
            // Login type 1 is stored together with the uid from the response, before the response
            // is handled and the success toast is shown.
            AccountPrefUtils.saveLoginType(getApplicationContext(), 1);
            AccountPrefUtils.saveLoginAccount(getApplicationContext(), response.data.uid, password);
            handleLoginResponse(response);
            ToastUtil.showSuccess(getApplicationContext(), "登录成功");
        }

        @Override
        public void onBindPhoneRequired(ThirdLoginBindBean thirdLoginBindBean) {
            ToastUtil.showText(getApplicationContext(), "尚未绑定手机号，跳转至绑定手机页面");
            // The literal arguments 1 and 5 are passed through to the binding screen as they
            // stand, together with the bind data from the failed login.
            BindPhoneNumActivity.startForThirdBind(PhoneLoginActivity.this,
                    1, thirdLoginBindBean,
                    5);
        }

        @Override
        public void onLoginResult(UserResponseRes response) {
            // Unlike onLoginSuccess, this path stores nothing in preferences and shows no toast
            // before handling the response.
            handleLoginResponse(response);
        }
    };

    @Override
    public void onGetVerifyCodeSuccess() {
        ToastUtil.showMessage(this, R.string.message_get_verify_success);
        // The phone is read from the field again when the callback runs, not taken from the
        // request, and the second checkbox's state goes along even when that checkbox is hidden.
        VerifyCodeInputActivity.start2(this, phoneEdit.getText().toString(), policyCheckBox.isChecked());
    }

    @Override
    public void onGetVerifyCodeFailure(Throwable e) {
        YLog.error(TAG, "onGetVerifyCodeFailure: ", e);
        MetricsReportUtils.report("login", -1, "onGetVerifyCodeFailure: " + e.getMessage());
        // An HqException carries a message meant for display, so it is shown as is; any other
        // error gets the generic failure string.
        if (e instanceof HqException) {
            ToastUtil.showText(this, e.getMessage());
        } else {
            ToastUtil.showMessage(this, R.string.message_get_verify_failure);
        }
    }

    @Override
    public boolean isActive() {
        // The presenter checks this before touching the UI, so results that arrive while the
        // activity is finishing are dropped.
        return !isFinishing();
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
    public void setPresenter(GetVerifyCodeContract.Presenter presenter) {
    }

    @Override
    public void onBackPressed() {
        // Tells the account service the login was abandoned before the default back handling
        // closes the screen; the close button does the same.
        ServiceFactory.getAccountService().onLoginCancel();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_phone_login);
        // Both checkboxes must be looked up before setupProtocolText, which may hide
        // policyCheckBox.
        protocolCheckBox = findViewById(R.id.checkBox);
        policyCheckBox = findViewById(R.id.checkBox2);

        setupProtocolText();

        // The button and phone field must be set before setupListeners, which attaches listeners
        // to them.
        getVerifyCodeButton = findViewById(R.id.btn_get_verify_code);
        phoneEdit = findViewById(R.id.et_phone);
        setupListeners();

        userApi = new UserApiImpl();
        getVerifyCodePresenter = new GetVerifyCodePresenter(userApi, this);

        IntentFilter intentFilter = new IntentFilter("action_wx_third_login");
        // The flag-taking registerReceiver overload and RECEIVER_NOT_EXPORTED exist only from API
        // 33, so older versions use the two-argument overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(wxLoginReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wxLoginReceiver, intentFilter);
        }
        // Registration makes onEvent receive AppMessage posts for as long as the activity lives.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here matches the registrations in onCreate; unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(wxLoginReceiver);
        super.onDestroy();
    }

    private void setupListeners() {
        View closeView = findViewById(R.id.iv_close);
        // INVISIBLE, unlike GONE, keeps the close icon's space in the layout when configuration
        // hides it.
        closeView.setVisibility(AccountConfig.getInstance().isHideCloseButton() ? View.INVISIBLE : View.VISIBLE);
        closeView.setOnClickListener(new View.OnClickListener () {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                ServiceFactory.getAccountService().onLoginCancel();
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button only reflects whether the field is non-empty; the exact length of 11
                // is checked on click, so a 5-digit entry enables the button but gets the
                // require_phone_number toast.
                if (s.length() <= 0) {
                    getVerifyCodeButton.setEnabled(false);
                } else {
                    getVerifyCodeButton.setEnabled(true);
                }
            }
        });
        getVerifyCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                UIUtil.hideSoftInput(v.getContext(), v);
                // Nothing is requested until the protocol checkbox is ticked.
                if (!protocolCheckBox.isChecked()) {
                    ToastUtil.showMessage(v.getContext(), R.string.account_login_protocol_message);
                } else {
                    String phoneNumber = phoneEdit.getText().toString();
                    if (TextUtils.isEmpty(phoneNumber) || phoneNumber.length() != 11) {
                        ToastUtil.showMessage(PhoneLoginActivity.this, R.string.require_phone_number);
                    } else {
                        // The login flow passes the phone number with uid 0 and the type "login";
                        // the reset flow instead passes a null phone and a uid.
                        getVerifyCodePresenter.getVerifyCode(phoneNumber, 0, "login");
                    }
                    // The analytics event fires whenever the protocol is accepted, including when
                    // the phone check above fails.
                    BaseStat.onSensorsEvent(v.getContext(), "getSMSCode", "serviceType","短信登陆");
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.password_login_view).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                PasswordLoginActivity.start(v.getContext());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.iv_third_login_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (!protocolCheckBox.isChecked()) {
                    ToastUtil.showMessage(v.getContext(), R.string.account_login_protocol_message);
                } else {
                    StatAgent.onEvent(getApplicationContext(), "Login_clickWeChat");
                    BaseStat.onSensorsEvent(v.getContext(), "clickLoginButton");
                    IAppService appService = ServiceFactory.getAppService();
                    // Creates the SDK handle with the app id from the app service; the false
                    // argument turns off the SDK's signature check.
                    IWXAPI api = WXAPIFactory.createWXAPI(PhoneLoginActivity.this,
                            appService.getWxAppId(v.getContext()), false);
                    // Without the app installed, no request is sent and only a toast is shown.
                    if (api.isWXAppInstalled()) {
                        final SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "wechat_sdk_fth";
                        // The authorization result does not come back to this call; it arrives
                        // later through wxLoginReceiver.
                        api.sendReq(req);
                    } else {
                        ToastUtil.showText(getApplicationContext(), "您尚未安装微信");
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void setupProtocolText() {
        TextView protocolTextView = findViewById(R.id.tv_protocol_tips);
        // LinkMovementMethod is what routes taps to the ClickableSpans below; without it the links
        // are coloured but do nothing.
        protocolTextView.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("登录代表你已阅读并同意");
        SpannableString protocolSpan = new SpannableString("《用户协议》");
        // 0xff6c97ed is an ARGB colour with a full alpha byte, so the link text is opaque.
        protocolSpan.setSpan(new ForegroundColorSpan(0xff6c97ed), 0, protocolSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        protocolSpan.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View v) {
                // The URL is read from AccountConfig at tap time, not when the text is built.
                AppRouter.openBrowse(v.getContext(), AccountConfig.getInstance().getUserProtocolUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link's other default styling but drops the underline.
                ds.setUnderlineText(false);
            }
        }, 0, protocolSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(protocolSpan).append("和");
        SpannableString privacySpan = new SpannableString("《隐私政策》");
        privacySpan.setSpan(new ForegroundColorSpan(0xff6c97ed), 0, privacySpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacySpan.setSpan(new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View v) {
                AppRouter.openBrowse(v.getContext(), AccountConfig.getInstance().getPrivacyPolicyUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 0, privacySpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The finished text is the prefix, the user-agreement link, a conjunction, the
        // privacy-policy link and a suffix, in that order.
        spannableStringBuilder.append(privacySpan).append("并使用本机号码登录");
        protocolTextView.setText(spannableStringBuilder);

        // With the second protocol disabled, the second checkbox and its tip are removed from the
        // layout.
        if (!AccountConfig.getInstance().isSecondProtocolEnabled()) {
            policyCheckBox.setVisibility(View.GONE);
            findViewById(R.id.tv_protocol_tips2).setVisibility(View.GONE);
        }
    }

    public static void launch(Context context) {
        Router.startUri(context, "/phoneLogin");
    }

    @SuppressWarnings("unused")
    public void onEvent(AppMessage appMessage) {
        if ("account_login_success".equals(appMessage.getType())) {
            Log.i(TAG, "onEvent: new login success!");
            setResult(RESULT_OK);
            finish();
        }
    }
}
