package com.lorlanex.android.account.response;

import com.lorlanex.android.account.entity.MsgInfo;
import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.account.util.UserInfoUtils;

/**
 * The account server's answer about a user: rCode 0 is success, rMsg says why not.
 */
public class UserResponseRes {

    public int rCode;
    public String rMsg;
    public UserData data;

    public boolean isSuccessful() {
        return rCode == 0;
    }

    public String getMessage() {
        return rMsg;
    }

    /**
     * Both flags read false when the answer has no data.
     */
    public boolean isMobileVerified() {
        return data != null && data.mobileVerified;
    }

    /** the server lets the user in without the usual checks (bind phone) while it is degraded */
    public boolean isObstacleRemovalMode() {
        return data != null && data.obstacleRemoval;
    }

    /**
     * null without data, so check before saving the user or reading its fields.
     */
    public User getUser() {
        return data == null ? null : UserInfoUtils.convertToUser(data);
    }

    public static class UserData {
        public long uid;
        public String name;
        public String nickName;
        public String passport;
        public String face;
        public String mobile;
        public boolean mobileVerified;
        public boolean obstacleRemoval;
        public String devToken;
        public boolean loginReg;
        public MsgInfo msginfo;
    }
}
