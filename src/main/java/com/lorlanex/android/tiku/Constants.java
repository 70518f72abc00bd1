package com.lorlanex.android.tiku;

/**
 * Values filled once by TikuApp.onCreate and read by the module setup that follows.
 */
public class Constants {
    /**
     * These are static and mutable, and null until assigned, so read them only after onCreate.
     */
    public static String wxAppId;
    public static String cachedUserId;
    public static String cachedToken;
    public static String cachedAppDir;
}
