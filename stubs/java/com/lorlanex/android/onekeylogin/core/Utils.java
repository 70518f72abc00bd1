// Stand-in for the one-key (carrier) login SDK's helpers (sign-in services are not rebuilt).
package com.lorlanex.android.onekeylogin.core;

public class Utils {

    public static final Companion Companion = new Companion();

    public static class Companion {

        /** the carrier login of this device; the stand-in has none */
        public IOneKeyLogin getOneKeyLogin() {
            return OneKeyLoginManager.getInstance().getOneKeyLogin();
        }
    }
}
