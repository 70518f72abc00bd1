// Stand-in for the one-key (carrier) login SDK's interface (sign-in services are not rebuilt).
package com.lorlanex.android.onekeylogin.core;

import android.app.Activity;
import android.content.Context;

public interface IOneKeyLogin {

    void preInit(Context context);

    void start(Activity activity, OneKeyLoginConfig config, boolean autoFinish, boolean showOtherLogin);
}
