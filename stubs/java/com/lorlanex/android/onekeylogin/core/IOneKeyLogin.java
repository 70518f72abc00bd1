// Stand-in for the one-key (carrier) login SDK's interface (sign-in services are not rebuilt).
package com.lorlanex.android.onekeylogin.core;

import android.content.Context;

public interface IOneKeyLogin {

    void preInit(Context context);
}
