/*
 * Nickname and avatar that a third-party sign-in sends along when it is bound.
 */
package com.lorlanex.android.account.entity;

import java.io.Serializable;

public class ThirdAddInfoBean implements Serializable {
    public String nickName;
    public String face;
}
