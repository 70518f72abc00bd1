/*
 * Handles a change-password form that enables its save button only while all three password fields
 * are non-empty. The activity itself is the TextWatcher for all three fields and the click
 * listener for the save button and the title arrow. Views are bound by ButterKnife in onCreate,
 * then the title is set and the listeners are attached. The save button starts disabled, and every
 * text change rechecks the three fields.
 */
package com.lorlanex.android.tiku.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorlanex.android.tiku.R;
import com.lorlanex.android.tiku.common.base.BaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ResetPasswordActivity extends BaseActivity implements View.OnClickListener,TextWatcher{

    @BindView(R.id.et_original_password)
    EditText etOriginalPassword;
    @BindView(R.id.et_reset_password)
    EditText etResetPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.tv_arrow_title)
    TextView mTvArrowTitle;
    @BindView(R.id.tv_middle_title)
    TextView mTvMiddleTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_reset_password);
        // Binding has to come before applyPendingTheme and initView, because both use the bound
        // views.
        ButterKnife.bind(this);
        applyPendingTheme();
        initView();
    }

    private void applyPendingTheme() {
        mTvMiddleTitle.setText("修改密码");
        mTvArrowTitle.setOnClickListener(this);
    }


    private void initView() {
        etOriginalPassword.addTextChangedListener(this);
        etResetPassword.addTextChangedListener(this);
        etConfirmPassword.addTextChangedListener(this);
        btnSave.setOnClickListener(this);
        // Starts disabled because all three fields begin empty.
        btnSave.setEnabled(false);
    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // Only the title arrow has an action here: it closes the screen.
        if (id == R.id.tv_arrow_title) {
            finish();

        }
        // Every click is passed to the analytics tracker, including one that has just finished the
        // activity.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // One watcher serves all three fields, so it checks every field instead of s. Clearing any
        // field, for example the confirm field, disables the button again.
        if(!TextUtils.isEmpty(etOriginalPassword.getText()) && !TextUtils.isEmpty(etResetPassword.getText()) && !TextUtils.isEmpty(etConfirmPassword.getText())){
            btnSave.setEnabled(true);
        }else{
            btnSave.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
