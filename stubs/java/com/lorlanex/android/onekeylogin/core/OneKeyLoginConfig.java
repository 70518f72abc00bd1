// Stand-in for the one-key (carrier) login SDK's page settings (sign-in services are not rebuilt).
package com.lorlanex.android.onekeylogin.core;

public class OneKeyLoginConfig {
}
