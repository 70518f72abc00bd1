package com.lorlanex.android.account.ui.widget;

/**
 * A code input box: it tells its listener of each change and when all the digits are in.
 */
public interface VerificationAction {

    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);

    interface OnVerificationCodeChangedListener {

        /**
         * The arguments are those of TextWatcher.onTextChanged, passed on unchanged.
         */
        void onVerificationCodeChanged(CharSequence s, int start, int before, int count);

        void onInputCompleted(CharSequence s);
    }
}
