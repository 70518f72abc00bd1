package com.lorlanex.android.tiku.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import com.lorlanex.android.service.AppRouter;
import com.lorlanex.android.tiku.common.message.CommonMessage;
import com.lorlanex.android.tiku.ui.browse.BrowseActivity;
import com.lorlanex.android.tiku.utils.ShareCoursUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.yy.android.educommon.log.YLog;

public class RecommendCourseBrowseActivity extends BrowseActivity {

    private int courseId;

    public static void start(Context context, String url){
        Intent intent = new Intent(context, RecommendCourseBrowseActivity.class);
        intent.putExtra("extra_url", url);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("extra_url");

        if (url != null && url.contains("course_id")) {
            //fetch recommendCourseId (?course_id=xxx)
            String courseIdString = url.substring(url.indexOf("course_id") + "course_id".length() + 1, url.length());

            if (courseIdString.contains("&")){
                courseId = Integer.parseInt(courseIdString.substring(0, courseIdString.indexOf("&")));
            }else{
                courseId = Integer.parseInt(courseIdString);
            }

        }
    }

    /**
     * sharedCourseIds exist, show Buy Button on browse Page.
     */
    @Override
    protected void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        // show BuyButton once the course has been shared
        if (ShareCoursUtils.isCourseIdShared(this, courseId)){
            showBuyButton();
        }
    }
    private void showBuyButton() {
        YLog.info("Recommend", "show buy --- "+ courseId);
        WebView view = getWebView();
        // The same javascript URL is also handed to SensorsDataAutoTrackHelper.loadUrl2.
        view.loadUrl("javascript:showBuyBtn()");
        SensorsDataAutoTrackHelper.loadUrl2(view, "javascript:showBuyBtn()");
    }

    @Override
    protected boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (url.endsWith(".apk")) {

        } else if (url.startsWith("tel")) {
            try {
                callPhone(url);
            } catch (Exception e) {
                YLog.error(this, "phone call error: %s ", url);
            }
        } else if(url.startsWith("app://")) {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            String path = uri.getPath();

            if(host.equals("activity")) {
                if(path.equals("/course")) {
                    // Opening a course also stores its id, so a later share success saves that id.
                    courseId = Integer.valueOf(uri.getQueryParameter("id"));
                    AppRouter.openGoodsCourseDetail(RecommendCourseBrowseActivity.this, courseId, "活动分享页", "活动分享页");
                } else if(path.equals("/share")) {
                    // The img query parameter is stored in the inherited shareImageUrl before the
                    // share dialog opens.
                    shareImageUrl = uri.getQueryParameter("img");
                    showShareDialog();
                } else {
                    webView.loadUrl(url);
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                }
            }
        } else {
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }

        return true;
    }


    @Override
    public void onEventMainThread(CommonMessage message) {
        switch (message.type) {
            case ON_SHARE_COURSE_WX_SUCCESS:
                // The button is shown even when courseId is 0, but only a positive id is saved for
                // later onPageFinished checks.
                if (courseId > 0) {
                    // share success , save the course id to local cache.
                    ShareCoursUtils.saveSharedCourseId(this, courseId);
                }
                showBuyButton();
                break;
        }
    }
}
