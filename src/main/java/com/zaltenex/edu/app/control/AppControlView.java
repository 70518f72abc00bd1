/*
 * Control-bar widget with two buttons. Clicking either one flips the expanded flag, swaps which
 * button is visible and passes the new state to the presenter. It starts hidden and collapsed.
 * Until setPresenter attaches it, a click changes nothing but is still reported to the click
 * tracker. show2 makes it visible again and, if it was left expanded, collapses it by replaying a
 * click.
 */
package com.zaltenex.edu.app.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.app.AppView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AppControlView extends AppView implements AppControlContract.View, View.OnClickListener {
    private AppControlContract.Presenter presenter;
    private boolean expanded;
    private View showButton;
    private View hideButton;

    public AppControlView(Context context) {
        super(context);
        expanded = false;
        setAppType(AppType.Control);
        initViews();
        hide();
    }

    @Override
    public void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.lc_app_control, this, true);
        showButton = view.findViewById(R.id.lc_app_show_view);
        hideButton = view.findViewById(R.id.lc_app_hide_view);

        showButton.setOnClickListener(this);
        hideButton.setOnClickListener(this);
    }

    @Override
    public void destroy() {
        hide();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (presenter != null) {
            // Example: a click with expanded false sets it to true, shows showButton, hides
            // hideButton and calls setExpanded(true); the next click reverses all three.
            expanded = !expanded;
            if (expanded) {
                showButton.setVisibility(VISIBLE);
                hideButton.setVisibility(GONE);
            } else {
                hideButton.setVisibility(VISIBLE);
                showButton.setVisibility(GONE);
            }
            presenter.setExpanded(expanded);
        }
        // Runs even when presenter is null, and receives null when show2 replays a click.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void hide() {
        super.hide();
        showing = false;
    }

    @Override
    public void show2() {
        super.show();
        showing = true;
        if (expanded) {
            // 重新显示时收起展开状态
            onClick(null);
        }
    }

    @Override
    public void setPresenter(AppControlContract.Presenter presenter) {
        this.presenter = presenter;
        this.presenter.attachView(this);
    }
}
