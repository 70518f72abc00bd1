/*
 * load builds the whole coupon page as an HTML string and loads it directly, with JavaScript on
 * and a bridge object named "coupon" that the page's buttons call. Bridge calls reach Callback on
 * the main thread. onLoadFinished comes from the WebViewClient once the page finishes.
 * setLandscape must come before load, because it only decides whether load writes the close
 * button. A call that arrives while no callback is set is dropped.
 */
package com.zaltenex.edu.module.coupon.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zaltenex.edu.base.model.UrlParamsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The coupon page: lists the coupons handed out in the lesson with a button to take them all and
 * one to close; the page tells the dialog through Callback.
 */
public class CouponWebView extends WebView {

    public interface Callback {
        void onClose();

        void onCouponReceived(List<Integer> ids);

        void onLoadFinished();
    }

    /**
     * Both bridge methods use this handler to post their callbacks to the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Callback callback;
    private boolean landscape;

    public CouponWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // The name "coupon" must match the coupon.receive and coupon.close calls that load writes
        // into the buttons.
        addJavascriptInterface(new Bridge(), "coupon");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // With no callback set yet, the finished load goes unreported.
                if (callback != null) {
                    callback.onLoadFinished();
                }
            }
        });
    }

    /**
     * Read only inside load, so a change shows only on the next load.
     */
    public void setLandscape(boolean landscape) {
        this.landscape = landscape;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void load(UrlParamsModel params, List<Integer> ids) {
        // The lesson name is HTML-escaped so any markup characters in it show as text. A null name
        // gives an empty heading.
        StringBuilder html = new StringBuilder("<html><body style='text-align:center'><h3>")
                .append(TextUtils.htmlEncode(params.lesson_name == null ? "" : params.lesson_name))
                .append("</h3>");
        for (Integer id : ids) {
            html.append("<p>优惠券 ").append(id).append("</p>");
        }
        // Example: ids [3, 7] write coupon.receive('3,7'), which Bridge.receive splits back into 3
        // and 7. An empty list writes '', which gives no ids.
        html.append("<button onclick=\"coupon.receive('").append(TextUtils.join(",", ids))
                .append("')\">全部领取</button>");
        // Only the landscape page gets a close button.
        if (landscape) {
            html.append("<button onclick='coupon.close()'>关闭</button>");
        }
        // The page is given as utf-8 so the Chinese labels decode correctly. With a null base URL
        // there is no origin to resolve relative links against.
        loadDataWithBaseURL(null, html.append("</body></html>").toString(), "text/html", "utf-8", null);
    }

    /**
     * What the page calls; the calls come on a WebView thread and go on on the main thread.
     */
    private class Bridge {
        @JavascriptInterface
        public void receive(final String ids) {
            final List<Integer> received = new ArrayList<>();
            // A piece that is not a number makes Integer.valueOf throw before anything is posted.
            for (String id : TextUtils.split(ids, ",")) {
                received.add(Integer.valueOf(id));
            }
            // The list is complete before the post, so the main thread never sees it partly
            // filled.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The callback is read again when this runs, so a callback cleared in the
                    // meantime receives nothing.
                    if (callback != null) {
                        callback.onCouponReceived(received);
                    }
                }
            });
        }

        @JavascriptInterface
        public void close() {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        callback.onClose();
                    }
                }
            });
        }
    }
}
