package com.lorlanex.android.account.response;

/**
 * The answer to binding a third-party (WeChat) account to a user.
 */
public class ThirdUserResponse extends UserResponseRes {
}
