/*
 * Reads named values from the application's manifest meta-data, plus the package version code.
 * Each getter goes through the nested MetaData reader, which fetches the meta-data bundle again on
 * every call. A failed package lookup or an absent meta-data block gives an empty bundle instead
 * of an exception, so string getters return null for a missing key and int getters return 0.
 */
package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the app's ids and keys from the application meta-data of AndroidManifest.xml.
 */
public class Manifest {

    public static String getAppId(Context context) {
        return MetaData.getString(context, "APP_ID");
    }

    public static int getOrgId(Context context) {
        return MetaData.getInt(context, "ORG_ID");
    }

    public static int getPSCHId(Context context) {
        return MetaData.getInt(context, "PSCH_ID");
    }

    public static int getSCHId(Context context) {
        return MetaData.getInt(context, "SCH_ID");
    }

    public static String getUserAppKey(Context context) {
        return MetaData.getString(context, "USER_APP_KEY");
    }

    public static String getUserAppSecret(Context context) {
        return MetaData.getString(context, "USER_APP_SECRET");
    }

    public static String getUmengKey(Context context) {
        return MetaData.getString(context, "UMENG_APPKEY");
    }

    public static String getPackageUniqueName(Context context) {
        return MetaData.getString(context, "PACKAGE_UNIQUE_NAME");
    }

    public static String getAppSignKey(Context context) {
        return MetaData.getString(context, "APP_SIGN_KEY");
    }

    public static String getAppImKey(Context context) {
        return MetaData.getString(context, "APP_IM_KEY");
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // A version code of 0 marks a failed lookup of this package.
            return 0;
        }
    }

    public static class MetaData {

        private static Bundle get(Context context) {
            try {
                Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA).metaData;
                // The metaData field is null when the manifest declares no meta-data, so an empty
                // bundle spares callers a null check.
                return metaData != null ? metaData : new Bundle();
            } catch (PackageManager.NameNotFoundException e) {
                return new Bundle();
            }
        }

        /** A numeric value (aapt stores "12" as an int) comes back as its text. */
        public static String getString(Context context, String name) {
            Object value = get(context).get(name);
            // An absent key stays null rather than becoming the text "null".
            return value == null ? null : String.valueOf(value);
        }

        public static int getInt(Context context, String name) {
            // A missing key gives 0, and Bundle.getInt also gives 0 for a value stored as another
            // type, such as text.
            return get(context).getInt(name, 0);
        }
    }
}
