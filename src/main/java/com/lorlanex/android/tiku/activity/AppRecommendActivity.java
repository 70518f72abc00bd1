/*
 * WebView screen whose navigation is all routed through handleUrl, whether or not request headers
 * come with it. URLs ending in ".apk" are also handed to the system browser, and "tmast:" URLs
 * return false without being loaded here. Every other URL is loaded by this view, with its headers
 * when present, and true is returned.
 */
package com.lorlanex.android.tiku.activity;

import android.webkit.WebView;

import com.lorlanex.android.tiku.common.base.BaseWebViewActivity;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.StringUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;

public class AppRecommendActivity extends BaseWebViewActivity {

  @Override
  protected boolean overrideUrlLoading(WebView view, String url, HashMap<String, String> header) {
    return handleUrl(view, url, header);
  }


  @Override
  protected boolean overrideUrlLoading(WebView view, String url) {
    return handleUrl(view, url, null);
  }


  private boolean handleUrl(WebView view, String url, HashMap<String, String> header) {
    if (!StringUtils.isEmpty(url)) {
      // The browser hand-off does not return, so the .apk URL still reaches the load below as
      // well.
      if (url.endsWith(".apk")) {
        ActUtils.toSystemBrowerApp(this, url);
      } else if (url.startsWith("tmast:")) {
        // The only path that returns false, leaving the URL unloaded by this method.
        return false;
      }
    }

    // The two-argument override passes null here, so that path always loads without headers.
    if (header == null) {
      view.loadUrl(url);
      SensorsDataAutoTrackHelper.loadUrl2(view, url);
    } else {
      view.loadUrl(url, header);
      SensorsDataAutoTrackHelper.loadUrl2(view, url, header);
    }
    return true;
  }
}
