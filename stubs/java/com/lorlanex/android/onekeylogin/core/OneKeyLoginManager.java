// Stand-in for the one-key (carrier) login SDK (sign-in services are not rebuilt): no carrier
// login is available, so a() gives null and the app offers its other sign-ins.
package com.lorlanex.android.onekeylogin.core;

public class OneKeyLoginManager {

    private static final OneKeyLoginManager instance = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return instance;
    }

    public IOneKeyLogin getOneKeyLogin() {
        return null;
    }
}
