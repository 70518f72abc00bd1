package com.zaltenex.ghost.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * WebView that can refuse touches, so a page shown to the user cannot be scrolled or clicked.
 */
public class WebViewExt extends WebView {
    private boolean touchable = true;

    public WebViewExt(Context context) {
        super(context);
    }

    public WebViewExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While untouchable every touch returns false before WebView sees it, so nothing scrolls,
        // clicks or follows links; otherwise WebView's own result.
        return touchable && super.onTouchEvent(event);
    }

    public void loadPage(String url) {
        loadUrl(url);
    }
}
