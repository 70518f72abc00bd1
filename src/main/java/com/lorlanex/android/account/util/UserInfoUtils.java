/*
 * Copies uid, name, nick name, passport, face and mobile from the server's user data into a new
 * User; no other User field is set, and data must not be null.
 */
package com.lorlanex.android.account.util;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.response.UserResponseRes;

public class UserInfoUtils {

    public static User convertToUser(UserResponseRes.UserData data) {
        User user = new User();
        user.setId(data.uid);
        user.setName(data.name);
        user.setNickName(data.nickName);
        user.setPassport(data.passport);
        user.setFace(data.face);
        user.setMobile(data.mobile);
        return user;
    }
}
