/*
 * Shows a WebView with JavaScript turned on and loads the URL given in the intent. The client's
 * link and page-finished callbacks are passed to overridable methods, so a subclass can change
 * behaviour by overriding them instead of replacing the client. The header's arrow behaves like
 * the back key.
 */
package com.lorlanex.android.tiku.common.base;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.lorlanex.android.tiku.R;

import java.util.HashMap;

/**
 * A web page screen: loads the intent's "extra_url"; subclasses decide which links they handle.
 */
public class BaseWebViewActivity extends BasePermissionActivity {

    public static final String EXTRA_URL = "extra_url";

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web_view);
        TextView back = findViewById(R.id.tv_arrow_title);
        // The arrow runs the activity's normal back handling.
        back.setOnClickListener(v -> onBackPressed());
        webView = findViewById(R.id.web_view);
        // Script is enabled for every page this screen loads, including pages reached by following
        // links.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every link the page follows passes through here before the WebView loads it.
                return overrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Qualified with the outer class because the anonymous client has a method with
                // the same name.
                BaseWebViewActivity.this.onPageFinished(view, url);
            }
        });
        // Without the extra, nothing is loaded and the page stays blank.
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * Returns null until onCreate has run.
     */
    public WebView getWebView() {
        return webView;
    }

    /** Returns true where the screen handled the link itself; false lets the page load it. */
    protected boolean overrideUrlLoading(WebView view, String url) {
        return false;
    }

    protected boolean overrideUrlLoading(WebView view, String url, HashMap<String, String> header) {
        return false;
    }

    /**
     * Runs after each page finishes loading; it does nothing by default.
     */
    protected void onPageFinished(WebView view, String url) {
    }
}
