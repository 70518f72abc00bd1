// Stand-in for WMRouter (not served): the router log written to logcat; handleError() is the
// error hook, which in debug mode throws.
package com.sankuai.waimai.router.components;

import android.util.Log;

import com.sankuai.waimai.router.core.Debugger;

public class DefaultLogger implements Debugger.Logger {

    private static final String TAG = "WMRouter";

    @Override
    public void i(String msg) {
        Log.i(TAG, msg);
    }

    @Override
    public void e(Throwable t) {
        Log.e(TAG, String.valueOf(t.getMessage()), t);
        handleError(t);
    }

    protected void handleError(Throwable th) {
        if (Debugger.isDebugMode()) {
            throw new RuntimeException(th);
        }
    }
}
