/*
 * One third-party account id and its type, as passed to bindThirdUser.
 */
package com.lorlanex.android.account.entity;

import java.io.Serializable;

public class ThirdOpenIdBean implements Serializable {
    public String type;
    public String openId;
}
