package com.lorlanex.android.account.util;

/**
 * Messages for the account server's result codes when it sends none.
 */
public class RegisterResult {

    /**
     * For example, rCode 6 gives "操作失败（错误代码：6）".
     */
    public static String getErrorMessage(int rCode) {
        return "操作失败（错误代码：" + rCode + "）";
    }
}
