package com.lorlanex.android.tiku.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * The distribution channel the package was built for, from the manifest meta-data.
 */
public class ChannelUtils {

    public static String getChannel(Context context) {
        String channel = Manifest.MetaData.getString(context, "UMENG_CHANNEL");
        // An absent or empty UMENG_CHANNEL reports the channel as "official".
        return TextUtils.isEmpty(channel) ? "official" : channel;
    }
}
