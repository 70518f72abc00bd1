/*
 * Android view for the whiteboard app, holding a GloveView drawing surface with one sub view, an
 * AppHolder for loading and error states and an info layout. init inflates the layout, wires the
 * click handlers and registers with EventBus; setPresenter attaches the presenter and hands the
 * glove and sub view to the whiteboard service; destroy undoes both. Visibility works on two
 * levels: showWhiteboard and hideWhiteboard switch the whole app along with the glove, while
 * showContent and hideContent toggle only displayView. Full screen is tracked in fullScreen, the
 * layout from before it is kept to restore later, and each change posts OnAppViewFullChangeEvent.
 */
package com.zaltenex.edu.app.whiteboard;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.zaltenex.edu.app.AppHolder;
import com.zaltenex.edu.app.AppLayout;
import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.app.AppView;
import com.zaltenex.edu.app.ViewLayout;
import com.zaltenex.edu.app.control.message.OnAppViewFullChangeEvent;
import com.zaltenex.edu.module.activity.message.OnEduActivityEvent;
import com.zaltenex.edu.module.whiteboardcontrol.message.OnWhiteboardAppSlotChangedEvent;
import com.zaltenex.ghost.model.ActivityEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.glove.GloveSubView;
import com.zaltenex.glove.GloveView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

public class WhiteboardView extends AppView implements WhiteboardContract.View {
    private static final String TAG = "LC:WhiteboardView";

    /**
     * isContentVisible reads its visibility; after a slot change it is clickable only outside the
     * main slot.
     */
    private View displayView;
    private AppHolder holder;
    private View infoLayout;

    private GloveView glove;
    private GloveSubView subView;

    private WhiteboardContract.Presenter presenter;

    // 画板直播是否处于全屏
    private boolean fullScreen = false;
    /**
     * Captured on entering full screen and reused on exit; null until the first toggle.
     */
    private AppLayout normalLayout;

    /**
     * Starts at 0, so the first setBgColor with any nonzero color is applied.
     */
    private int bgColor;

    public WhiteboardView(Context context) {
        super(context);
        setColor(getResources().getColor(R.color.lc_white));
        setIcon(R.drawable.lc_btn_content_camera);
        initViews();
        setLeftButton(R.drawable.lc_btn_close_3);
    }

    @Override
    public void destroy() {
        // Clears loading, detaches the presenter and unregisters from EventBus; glove is nulled so
        // later glove calls do nothing.
        if (holder != null) {
            holder.hideLoading();
        }
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        if (glove != null) {
            glove.onDestroy();
        }
        glove = null;
    }

    private void updateLayout() {

    }

    @Override
    public void setPresenter(WhiteboardContract.Presenter presenter) {
        // glove and subView come from init, so init must run first or the service receives nulls.
        this.presenter = presenter;
        this.presenter.attachView(this);
        this.presenter.getWhiteboardService().setWhiteboardView(glove, subView);
        setBgColor(Color.WHITE);
    }

    @Override
    protected void onSlotChanged(AppSlot slot) {
        // Entering the main slot drops full screen by flag only and broadcasts the change;
        // normalLayout is not reapplied here.
        if (slot == AppSlot.Main && fullScreen) {
            fullScreen = false;
            EventBus.getDefault().post(new OnAppViewFullChangeEvent(getAppType(), getAppSlot(), fullScreen));
        }
        displayView.setClickable(slot != AppSlot.Main);
        updateLayout();

        holder.setProgressBarSize(slot == AppSlot.Main);
        infoLayout.setVisibility(slot == AppSlot.Main ? View.GONE : View.VISIBLE);

        // If the presenter reports not visible, the main slot still shows content and a side slot
        // hides it.
        if (slot == AppSlot.Main &&
                !presenter.isVisible() &&
                !isContentVisible()) {
            showContent();
        } else if (slot != AppSlot.Main &&
                !presenter.isVisible() &&
                isContentVisible()) {
            hideContent();
        }
    }

    private void setGloveVisible(boolean visible) {
        if (glove != null) {
            if (visible) {
                glove.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the glove's layout space, unlike GONE.
                glove.setVisibility(View.INVISIBLE);
            }
        }
    }

    private boolean isContentVisible() {
        return displayView.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean isFullScreen() {
        return fullScreen;
    }

    @Override
    protected void onOrientationChanged(ScreenOrientation orientation) {
        updateLayout();
        showContent();
    }

    @Override
    protected void onShowingChanged(boolean showing) {
        updateLayout();
    }

    @Override
    protected void onShowLeftClicked() {

    }

    @Override
    public void toggleFullScreen() {
        // The layout is saved only on entering, so leaving restores the size and margins from
        // before full screen.
        if (!fullScreen) {
            normalLayout = new AppLayout(getLayoutWidth(), getLayoutHeight(),
                    getLayoutTopMargin(), getLayoutLeftMargin());
        }
        fullScreen = !fullScreen;
        // The full-screen layout depends on orientation: landscape uses getLandscapeLayout,
        // portrait getSlotLayout.
        AppLayout layout = fullScreen ? (getScreenOrientation() == ScreenOrientation.Landscape ?
                ViewLayout.getLandscapeLayout(fullScreen, getAppSlot()) :
                ViewLayout.getSlotLayout(fullScreen, getAppSlot())) :
                normalLayout;
        // Posted before setLayout and carries the new fullScreen value.
        EventBus.getDefault().post(new OnAppViewFullChangeEvent(getAppType(), getAppSlot(), fullScreen));
        setLayout(layout);
    }

    @Override
    public void onLayoutSizeChanged(int width, int height) {
        if (glove != null) {
            // The sub view follows every size change; while showing, a left margin equal to
            // landscapeWidth hides the glove and any other margin brings it back.
            subView.resize(width, height);
            if (isShowing()) {
                if (getLayoutLeftMargin() == ViewLayout.landscapeWidth
                        && glove.getVisibility() == View.VISIBLE) {
                    setGloveVisible(false);
                } else if (getLayoutLeftMargin() != ViewLayout.landscapeWidth
                        && glove.getVisibility() == View.INVISIBLE) {
                    setGloveVisible(true);
                }
            }
        }
    }

    @Override
    public void hideWhiteboard() {
        hide();
        hideContent();
        setShowing(false);
        setGloveVisible(false);
    }

    @Override
    public void showWhiteboard() {
        show();
        showContent();
        setShowing(true);
        setGloveVisible(true);
    }

    @Override
    protected void onCloseClicked() {
        // Close hides only the content; the app itself stays shown.
        setButtonVisibility(false, false, true);
        hideContent();
    }

    @Override
    public void hideContent() {
        displayView.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        displayView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onShowRightClicked() {
        setButtonVisibility(true, false, false);
        showContent();
    }

    @Override
    public void init(Context context) {
        setAppType(AppType.Other);
        CLog.info(TAG, "onCreateView");
        View root = LayoutInflater.from(context).inflate(R.layout.lc_app_whiteboard, this, true);
        displayView = root.findViewById(R.id.lc_app_wb_display);
        displayView.setClickable(true);
        displayView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A click toggles full screen and retries login when the last login failed.
                toggleFullScreen();
                presenter.login();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder = (AppHolder) root.findViewById(R.id.lc_app_wb_holder);
        holder.setRetryClick(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                presenter.login();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        glove = (GloveView) root.findViewById(R.id.lc_app_wb_glove);
        holder.setLoadingMsg("等待老师打开PPT...");

        // The sub view is created at the origin in landscape size; onLayoutSizeChanged resizes it
        // later.
        int width = ViewLayout.landscapeWidth;
        int height = ViewLayout.landscapeHeight;
        CLog.infoFormat(TAG, "create whiteboard view width:%d, height:%d", width, height);
        subView = glove.createSubView(0, 0, width, height);
        infoLayout = root.findViewById(R.id.lc_app_wb_info_layout);
        // Starts hidden with the glove invisible until the presenter calls showWhiteboard.
        setVisibility(View.INVISIBLE);
        setGloveVisible(false);
        // Registered last, so event handlers only see initialized views.
        EventBus.getDefault().register(this);
    }

    public void showGlove() {
        // Exceptions from glove.show are logged instead of thrown; hideGlove has no such guard.
        try {
            if (glove != null) {
                glove.show();
            }
        } catch (Exception e) {
            CLog.error(TAG, "show fail: " + e.getMessage());
        }
    }

    public void hideGlove() {
        if (glove != null) {
            glove.hide();
        }
    }

    @Override
    public void showLoading() {
        holder.showLoading();
    }

    @Override
    public void hideLoading() {
        holder.hideLoading();
    }

    @Override
    public void showError() {
        holder.showError();
    }

    public void onEventMainThread(OnEduActivityEvent event) {
        // The glove is shown on activity resume and hidden on stop; other activity events are
        // ignored.
        if (event.getActivityEvent() == ActivityEvent.RESUME) {
            showGlove();
        } else if (event.getActivityEvent() == ActivityEvent.STOP) {
            hideGlove();
        }
    }

    @Override
    public void setAppSlot(AppSlot slot) {
        super.setAppSlot(slot);
        // Each slot change is broadcast after the base class applies it.
        EventBus.getDefault().post(new OnWhiteboardAppSlotChangedEvent(slot));
    }

    @Override
    public void setBgColor(int color) {
        // Repeats are skipped, and bgColor changes only when the glove exists to receive it.
        if (glove != null && bgColor != color) {
            bgColor = color;
            glove.setBackgroundColor(bgColor);
        }
    }
}
