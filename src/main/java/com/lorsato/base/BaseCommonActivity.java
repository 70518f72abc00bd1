/*
 * Base activity that registers itself with AppRuntime as the current activity on creation and
 * again on every resume, and gives subclasses helpers to hide or toggle the soft keyboard.
 */
package com.lorsato.base;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lorlanex.android.platform.BaseActivity;

public abstract class BaseCommonActivity extends BaseActivity {


    /**
     * 隐藏键盘
     */
    protected void hideKeyboard() {
        // Hiding needs the window token of a focused view, so when nothing in the window has focus
        // the call does nothing.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void toggleKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppRuntime.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Registering again on each resume means that when the user comes back from another
        // activity, this one is the last activity passed to setCurrentActivity.
        AppRuntime.getInstance().setCurrentActivity(this);
        super.onResume();
    }

    // 默认返回 0，子类可覆盖
    protected long getDefaultId() {
        return 0L;
    }
}
