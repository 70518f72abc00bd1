// Stand-in for the share library built on Umeng share (sharing SDKs are not rebuilt).
package com.lorlanex.android.platform.share;

import android.content.Context;

public class ShareManager {

    private static final ShareManager instance = new ShareManager();

    public static ShareManager getInstance() {
        return instance;
    }

    public void init(Context context) {
    }

    /** Shares an image; no share SDK is rebuilt, so nothing is sent and no result comes back. */
    public void shareImage(Context context, String imageUrl) {
        android.util.Log.d("ShareManager", "share image " + imageUrl);
    }

    private String lastSharedUrl;

    /** Shares a page; nothing is sent, the url is only kept. */
    public void share(Context context, String url, String title, String description, String imageUrl) {
        lastSharedUrl = url;
    }

    public String getLastSharedUrl() {
        return lastSharedUrl;
    }
}
