package com.lorlanex.android.tiku.router;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;

/**
 * Router links in the app's own deep-link schemes ("edu24oltiku...://"), for example from a
 * message or a banner: they are handed to the app's deep-link screen, as a link from outside
 * would be.
 */
public class TikuUriHandler extends UriHandler {

    @Override
    protected boolean shouldHandle(UriRequest request) {
        String scheme = request.getUri().getScheme();
        // This is a prefix match, so any scheme that begins with edu24oltiku is taken; a URI with
        // no scheme is not.
        return scheme != null && scheme.startsWith("edu24oltiku");
    }

    @Override
    protected void handleInternal(UriRequest request, UriCallback callback) {
        Context context = request.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, request.getUri())
                .setPackage(context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            callback.onComplete(UriResult.CODE_SUCCESS);
        } catch (ActivityNotFoundException e) {
            callback.onComplete(UriResult.CODE_NOT_FOUND);
        }
    }
}
