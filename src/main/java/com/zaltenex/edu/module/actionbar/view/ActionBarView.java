/*
 * Fragment implementing the action bar: a video checkbox with label, a slide (discuss) checkbox,
 * and mic, hang-up and camera-switch buttons. Clicks and checkbox changes are forwarded to the
 * presenter, which calls the setters here to reflect mic, camera and visibility state.
 * setPresenter must be called before onCreateView, because onCreateView attaches this view to the
 * presenter once the widgets are wired. Several lifecycle overrides also report to an analytics
 * tracking helper.
 */
package com.zaltenex.edu.module.actionbar.view;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.R;
import com.zaltenex.edu.component.mic.model.MicState;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

public class ActionBarView extends Fragment implements ActionBarContract.View, View.OnClickListener {
    private static final String TAG = "LC:ActionBarView";

    private ActionBarContract.Presenter presenter;

    private CheckBox videoCheckBox;
    private CheckBox discussCheckBox;
    private TextView videoLabel;
    private ImageView micButton;
    private ImageView hangUpButton;
    private ImageView switchCameraButton;
    private View micLayout;
    /**
     * This facing flag is toggled on each switch-camera press. It is reset to true when both mic
     * and camera become disabled.
     */
    private boolean cameraOn = true;

    @Override
    public void setVideoVisible(boolean visible) {
        // Widgets are null until onCreateView, so presenter calls made before then are ignored.
        // The label is covered by the same check because both widgets are found together.
        if (videoCheckBox != null) {
            videoCheckBox.setVisibility(visible ? View.VISIBLE : View.GONE);
            videoLabel.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public void destroy() {
        // Detaching leaves the presenter's state intact and stops it pushing updates to this view.
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        final int viewId = view.getId();
        if (viewId == R.id.lc_mic_iv) {
            // A selected button means muted, since setMicState selects it on Close. So a press on
            // an unmuted button selects it and asks the presenter to close the mic.
            boolean newState = !micButton.isSelected();
            micButton.setSelected(newState);
            presenter.setMicEnabled(newState);
        } else if (viewId == R.id.lc_hangup_iv) {
            presenter.hangUp();
        } else if (viewId == R.id.lc_switch_camera_iv) {
            // Each press flips the facing. Starting from true, the first press sends false and the
            // second sends true.
            cameraOn = !cameraOn;
            presenter.switchCamera(cameraOn);
        }
        // Tracking runs after every branch, including clicks on other ids.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        final int layoutId = R.layout.lc_fragment_action_bar;
        View rootView = inflater.inflate(layoutId, container, false);

        CLog.info(TAG, "onCreateView");

        videoCheckBox = rootView.findViewById(R.id.lc_actionbar_checkbox_video);
        videoLabel = rootView.findViewById(R.id.lc_actionbar_checkbox_lab);
        discussCheckBox = rootView.findViewById(R.id.lc_actionbar_checkbox_discuss);


        //麦克风
        micLayout = rootView.findViewById(R.id.lc_mic_layout);
        micButton = rootView.findViewById(R.id.lc_mic_iv);
        hangUpButton = rootView.findViewById(R.id.lc_hangup_iv);
        switchCameraButton = rootView.findViewById(R.id.lc_switch_camera_iv);

        micButton.setOnClickListener(this);
        hangUpButton.setOnClickListener(this);
        switchCameraButton.setOnClickListener(this);

        //课件视频
        videoCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (presenter != null) {
                    presenter.setSlideVideoVisible(isChecked);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
        //课件
        discussCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (presenter != null) {
                    presenter.setSlideVisible(isChecked);
                }
                // With slides hidden, the video checkbox is disabled and its drawable is chosen by
                // its current checked state. With slides shown, it gets the regular drawable back
                // and is re-enabled.
                if (!isChecked) {
                    if (videoCheckBox.isChecked()) {
                        videoCheckBox.setButtonDrawable(R.drawable.lc_checkbox_check_dis);
                    } else {
                        videoCheckBox.setButtonDrawable(R.drawable.lc_checkbox_dis);
                    }
                } else {
                    videoCheckBox.setButtonDrawable(R.drawable.lc_title_dam);
                }
                videoCheckBox.setEnabled(isChecked);
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        // Attached last, after the listeners exist, so state restored through setDiscussChecked
        // and setVideoChecked fires those listeners whenever a value changes. A presenter that was
        // never set makes this line throw a NullPointerException.
        presenter.attachView(this);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void setDiscussChecked(boolean checked) {
        if (discussCheckBox != null) {
            discussCheckBox.setChecked(checked);
        }
    }

    @Override
    public void setVideoChecked(boolean checked) {
        if (videoCheckBox != null) {
            videoCheckBox.setChecked(checked);
        }
    }

    @Override
    public void setPresenter(ActionBarContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setMicCameraControls(boolean microphoneEnable, boolean cameraEnable) {
        // When both are disabled, the mic layout and switch button are hidden and facing resets to
        // true. Otherwise the mic layout shows, and the switch button is made visible only when
        // the camera is enabled; the mic-only case leaves the switch button's visibility
        // unchanged.
        if (!microphoneEnable && !cameraEnable) {
            cameraOn = true;
            micLayout.setVisibility(View.GONE);
            switchCameraButton.setVisibility(View.GONE);
        } else {
            micLayout.setVisibility(View.VISIBLE);
            if (cameraEnable) {
                switchCameraButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setMicState(MicState state) {
        // Open clears the selection and Close sets it. Any other state, such as Disable, leaves
        // the button as it is.
        if (state == MicState.Open) {
            micButton.setSelected(false);
        } else if (state == MicState.Close) {
            micButton.setSelected(true);
        }
    }

    @Override
    public void hide() {
        // The isVisible guard avoids a redundant transaction. commitAllowingStateLoss lets the
        // change through even after the activity has saved its state, where commit would throw.
        if (isVisible()) {
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.hide(ActionBarView.this);
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void show() {
        if (!isVisible()) {
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.show(ActionBarView.this);
            transaction.commitAllowingStateLoss();
        }

    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Each tracking override calls super first, then reports the change to the analytics
        // helper.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
