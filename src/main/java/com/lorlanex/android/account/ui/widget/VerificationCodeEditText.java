/*
 * A numeric field capped at six characters that passes every text change to its listener and,
 * whenever the text reaches exactly six characters, hands the whole text to onInputCompleted. The
 * constructor registers the field as its own TextWatcher, so the listener can be set at any later
 * point; changes made before that are simply not reported.
 */
package com.lorlanex.android.account.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input of a 6-digit SMS code; once the sixth digit is typed the listener gets the whole code.
 */
public class VerificationCodeEditText extends AppCompatEditText implements VerificationAction, TextWatcher {

    private static final int CODE_LENGTH = 6;
    private OnVerificationCodeChangedListener listener;

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter keeps only what fits, so pasting eight digits leaves the first six and
        // still triggers completion.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(this);
    }

    @Override
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (listener != null) {
            listener.onVerificationCodeChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This fires on every edit that leaves six characters, so deleting the last digit and
        // typing it again reports completion a second time.
        if (listener != null && s.length() == CODE_LENGTH) {
            listener.onInputCompleted(s);
        }
    }
}
