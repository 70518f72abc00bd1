/*
 * Web-view panel for the course app. clear hides the display layer and loads a blank page, and
 * showUrl reveals the layer and loads the given URL; both hide all three buttons and update the
 * showing flag. init sets the app type, inflates the layout and configures the WebViewExt for
 * UTF-8 text, default caching, a black background and no touch input. setPresenter attaches this
 * view, and the presenter may load a page at once, so webView must already be set by then.
 */
package com.zaltenex.edu.app.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.app.AppView;
import com.zaltenex.ghost.widget.webview.WebViewExt;

public class CourseView extends AppView implements CourseContract.View {
    private static final String TAG = "LC:CourseView";

    private CourseContract.Presenter presenter;

    private WebViewExt webView;
    private View displayView;

    public CourseView(Context context) {
        super(context);
    }

    private boolean isDisplayVisible() {
        return displayView.getVisibility() == VISIBLE;
    }

    private void hideDisplay() {
        displayView.setVisibility(GONE);
    }

    private void showDisplay() {
        displayView.setVisibility(VISIBLE);
    }

    @Override
    public void init(Context context) {
        setAppType(AppType.Course);

        CLog.log(TAG, "onCreateView");

        View view = LayoutInflater.from(context).inflate(R.layout.lc_app_course, this, true);

        displayView = view.findViewById(R.id.lc_app_course_display);
        displayView.setClickable(false);

        webView = (WebViewExt) view.findViewById(R.id.lc_app_course_web);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.setBackgroundColor(0xFF000000); // 背景黑色
        webView.setTouchable(false);
    }

    @Override
    public void destroy() {
        // clear and showUrl both dereference webView, so the presenter is detached here to stop
        // further calls on this view.
        webView.destroy();
        webView = null;
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void clear() {
        hideDisplay();
        setButtonVisibility(false, false, false);

        // Loading a blank page empties the web view instead of leaving the previous course page in
        // memory behind the hidden layer.
        webView.loadPage("about:blank");
        setShowing(false);
    }

    @Override
    public void showUrl(String url) {
        showDisplay();
        setButtonVisibility(false, false, false);

        webView.loadPage(url);
        setShowing(true);
    }

    @Override
    public void setPresenter(CourseContract.Presenter presenter) {
        this.presenter = presenter;
        this.presenter.attachView(this);
    }
}
