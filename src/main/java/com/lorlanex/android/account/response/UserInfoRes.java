/*
 * Answer that carries the user's registration info, requested by token, uid and type.
 */
package com.lorlanex.android.account.response;

import com.lorlanex.android.account.entity.UserInfoResBean;
import com.lorlanex.android.platform.server.BaseRes;

public class UserInfoRes extends BaseRes {
    public UserInfoResBean data;
}
