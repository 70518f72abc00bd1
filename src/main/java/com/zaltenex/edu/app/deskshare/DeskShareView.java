/*
 * Desk-share panel whose buttons and tap behaviour depend on its slot, the screen orientation and
 * whether its display layer is visible. The constructor styles it, builds the views, sets the left
 * button and starts hidden; the presenter then calls showShareState or hide2. Slot, orientation
 * and showing changes all recompute the buttons in updateLayout. In portrait, a tap on the display
 * asks the bus to move this app to the main screen. The close button collapses the display layer
 * and the right button reopens it.
 */
package com.zaltenex.edu.app.deskshare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.zaltenex.edu.R;
import com.zaltenex.edu.app.AppHolder;
import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.app.AppView;
import com.zaltenex.edu.app.common.message.ChangeMainDisplayEvent;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

public class DeskShareView extends AppView implements DeskShareContract.View {
    private static final String TAG = "LC:DeskShareView";

    private DeskShareContract.Presenter presenter;

    private AppHolder holder;
    private View displayView;

    public DeskShareView(Context context) {
        super(context);

        setColor(getResources().getColor(R.color.lc_white));
        setIcon(R.drawable.lc_btn_content_camera);

        initViews();

        setLeftButton(R.drawable.lc_btn_close_3);

        hide2();
    }

    /**
     * In the main slot or in landscape, no buttons show. In any other orientation, the first flag
     * is set while the display is visible and the third while it is collapsed, which matches what
     * onShowRightClicked and onCloseClicked set.
     */
    private void updateLayout() {
        AppSlot slot = getAppSlot();
        if (slot == AppSlot.Main) {
            setButtonVisibility(false, false, false);
        } else {
            ScreenOrientation orientation = getScreenOrientation();
            if (orientation == ScreenOrientation.Landscape) {
                setButtonVisibility(false, false, false);
            } else {
                if (isDisplayVisible()) {
                    setButtonVisibility(true, false, false);
                } else {
                    setButtonVisibility(false, false, true);
                }
            }
        }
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
    protected void onSlotChanged(AppSlot slot) {
        // Clickable only outside the main slot, so the tap-to-main handler cannot fire once this
        // panel is already main.
        displayView.setClickable(slot != AppSlot.Main);
        updateLayout();

        holder.setProgressBarSize(slot == AppSlot.Main);
    }

    @Override
    protected void onOrientationChanged(ScreenOrientation orientation) {
        updateLayout();
    }

    @Override
    protected void onShowingChanged(boolean showing) {
        updateLayout();
    }

    @Override
    public void init(Context context) {
        // The tap handler posts ChangeMainDisplayEvent with this type.
        setAppType(AppType.Other);
        View view = LayoutInflater.from(context).inflate(R.layout.lc_app_deskshare, this, true);

        displayView = view.findViewById(R.id.lc_app_desk_display);
        // Starts clickable; onSlotChanged turns this off whenever the slot is Main.
        displayView.setClickable(true);
        displayView.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (getScreenOrientation() == ScreenOrientation.Portrait) {
                    // 竖屏时点击将本组件切换到主屏
                    EventBus.getDefault().post(new ChangeMainDisplayEvent(getAppType()));
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        holder = (AppHolder) view.findViewById(R.id.lc_app_desk_holder);
        // Desktop-sharing icon by default; showShareState swaps it for the teacher-camera icon
        // when needed.
        holder.setTypeIcon(R.drawable.lc_content_type_share_desktop);
    }

    @Override
    protected void onShowLeftClicked() {
    }

    @Override
    protected void onCloseClicked() {
        // Collapses the display, giving the same button state that updateLayout chooses while the
        // display is hidden.
        setButtonVisibility(false, false, true);
        hideDisplay();
    }

    @Override
    protected void onShowRightClicked() {
        setButtonVisibility(true, false, false);
        showDisplay();
    }

    @Override
    public void destroy() {
        if (holder != null) {
            holder.release();
        }
        // presenter is not null-checked, so setPresenter must have run before destroy.
        presenter.detachView();
    }

    @Override
    public void hide2() {
        hide();
        setShowing(false);
    }

    @Override
    public void showShareState(boolean teacherSharing) {
        // The panel is shown and expanded before the icon swap, so it reopens expanded even if the
        // user had closed the display layer.
        show();
        showDisplay();
        setShowing(true);
        // Teacher camera gets the camera icon and a connecting message. Otherwise the panel shows
        // the desktop icon and a message saying it is waiting for the teacher to start sharing.
        if (teacherSharing) {
            holder.setTypeIcon(R.drawable.lc_content_type_camera_teacher);
            holder.setLoadingMsg("正在连接中...");
        } else {
            holder.setTypeIcon(R.drawable.lc_content_type_share_desktop);
            holder.setLoadingMsg("等待老师开启桌面分享...");
        }
    }

    @Override
    public void setPresenter(DeskShareContract.Presenter presenter) {
        this.presenter = presenter;
        this.presenter.attachView(this);
    }
}
