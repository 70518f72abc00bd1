/*
 * Opens a URL in the base web view screen, reached through the router at /browse or through
 * start(). It stays subscribed to the EventBus for its whole lifetime, and leaves URL handling to
 * the WebView unless a subclass overrides the hook.
 */
package com.lorlanex.android.tiku.ui.browse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.lorlanex.android.platform.share.ShareManager;
import com.lorlanex.android.tiku.common.base.BaseWebViewActivity;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.sankuai.waimai.router.annotation.RouterUri;

import de.greenrobot.event.EventBus;

/**
 * The in-app browser; the page can ask to share an image, and app-wide messages reach it.
 */
@RouterUri(path = "/browse")
public class BrowseActivity extends BaseWebViewActivity {

    protected String shareImageUrl;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, BrowseActivity.class);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and unregistered before super.onDestroy, so events
        // arrive only while the activity exists; without the unregister, the bus would keep a
        // reference to the destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected boolean overrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the URL itself; a subclass changes this by
        // overriding shouldOverrideUrlLoading.
        return shouldOverrideUrlLoading(view, url);
    }

    protected boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return false;
    }

    protected void showShareDialog() {
        // shareImageUrl is null unless something set it earlier.
        ShareManager.getInstance().shareImage(this, shareImageUrl);
    }

    /**
     * EventBus 2 finds subscriber methods by the onEvent name prefix and delivers this one on the
     * main thread; register throws if a class has no such method.
     */
    public void onEventMainThread(CommonMessage message) {
    }
}
