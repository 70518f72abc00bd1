// Stand-in for the Umeng share SDK (not served). Sharing through Umeng is not rebuilt: this is the
// one per-process instance the app asks for at start.
package com.umeng.socialize;

import android.content.Context;

public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }
}
