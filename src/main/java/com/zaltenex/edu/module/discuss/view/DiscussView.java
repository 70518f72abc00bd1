/*
 * Portrait live-room fragment that shows the discussion panel: the message list, a pinned top
 * message, the input prompt, goods/share/consultation buttons and a mic/camera control bar. A
 * presenter passed to setPresenter drives it through the DiscussContract.View callbacks, and
 * clicks go back out as EventBus events or presenter calls. setPresenter must run before
 * onCreateView, which binds every view and then calls attachView; onDestroyView detaches and tears
 * down any running animation. The serviceState field decides what a tap on the input area does,
 * while expanded, animator and hideOffset work together to slide the whole fragment down when
 * collapsed and back up when expanded.
 */
package com.zaltenex.edu.module.discuss.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.zaltenex.edu.R;
import com.zaltenex.edu.base.event.LiveReportEvent;
import com.zaltenex.edu.component.chat.model.SmileysUtils;
import com.zaltenex.edu.component.message.message.ReLoginIMEvent;
import com.zaltenex.edu.component.message.widget.MessageListView;
import com.zaltenex.edu.component.message.widget.UrlClickableTextView;
import com.zaltenex.edu.component.mic.model.MicState;
import com.zaltenex.edu.component.viewstate.model.PortraitPage;
import com.zaltenex.edu.module.discuss.event.ConsultationShowOrHideEvent;
import com.zaltenex.edu.module.goods.message.ShowGoodsDetailEvent;
import com.zaltenex.edu.module.share.message.ShowShareEvent;
import com.zaltenex.edu.module.textinput.message.OpenPortraitTextInputEvent;
import com.zaltenex.ghost.utils.DisplayUtils;
import com.zaltenex.ghost.utils.ListUtils;
import com.zaltenex.ghost.utils.StringUtils;
import com.zaltenex.im.ServiceState;
import com.zaltenex.im.message.Message;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import de.greenrobot.event.EventBus;

import java.util.List;

public class DiscussView extends Fragment implements DiscussContract.View, View.OnClickListener {
    private static final String TAG = "DiscussView";

    private View msgLayout;
    private View micLayout;

    private NestedScrollView topMsgScrollView;
    private UrlClickableTextView topMsgText;
    private View consultationButton;
    private TextView inputMsgText;
    private ImageView msgIcon;
    private ImageView logoView;
    private TextView loadingView;

    private TextView goodsButton;
    private ImageView shareButton;

    private MessageListView messageListView;
    private TextView newMessageView;
    private ImageView closeButton;
    private ImageView discussButton;
    private ImageView micButton;
    private ImageView hangupButton;
    private ImageView switchCameraButton;

    private View consultationRedDot;
    /**
     * Holds at most one slide animation; it stays non-null only while that animation runs, since
     * onAnimationEnd and onDestroyView clear it, and animatePanel builds a new one only when it is
     * null.
     */
    private ValueAnimator animator;
    /**
     * Draft text handed to OpenPortraitTextInputEvent so the input page opens with it; it changes
     * only through setInputMessage.
     */
    private String inputMessage = "";
    /**
     * Null until updateAssistantState runs; while it is null or LOADING, taps on the input area do
     * nothing.
     */
    private ServiceState serviceState;

    /**
     * Flipped by togglePanel as soon as a slide is requested, not when it ends; resetAnimator and
     * updateMicCameraState read it to choose the close icon and the resting translation.
     */
    private boolean expanded = true;
    // 默认使用前置摄像头
    private boolean usingFrontCamera = true;

    /**
     * Distance the panel slides down when collapsed, in pixels, computed in onCreateView from
     * 54dp.
     */
    private int hideOffset;

    private DiscussContract.Presenter presenter;

    private boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    /**
     * 切换收起或展示讨论面板的动画
     */
    private void togglePanel() {
        // Expanded slides from 0 down to hideOffset; collapsed slides from hideOffset back up to
        // 0.
        if (expanded) {
            animatePanel(0, hideOffset);
        } else {
            animatePanel(hideOffset, 0);
        }
        expanded = !expanded;
    }

    /**
     * 点击事件上报
     */
    private void reportClick(String itemName) {
        EventBus.getDefault().post(new LiveReportEvent("LiveRoomClick", getString(R.string.event_belong_seat_discuss), itemName, null));
    }

    /**
     * Listeners are removed before cancel because cancel fires onAnimationEnd, which would call
     * this method again; afterwards the icon is set from expanded, hide icon when open and show
     * icon when collapsed.
     */
    private void resetAnimator() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            // destroy previous animator
            animator.cancel();
            animator = null;
        }
        if (expanded) {
            closeButton.setImageResource(R.drawable.lc_answer_card_hide);
        } else {
            closeButton.setImageResource(R.drawable.lc_answer_card_show);
        }
    }

    @Override
    public void setAssistantStatus(boolean available, boolean enable) {
        if (consultationButton != null) {
            // The consultation entry appears only when both flags are true.
            consultationButton.setVisibility(available && enable ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setFreeRoomState(boolean shared, boolean enabled) {
        if (shareButton != null) {
            shareButton.setVisibility(enabled && shared ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setAssistantEnabled(boolean enable) {
        // 只要 enabled 就可以显示
        if (consultationRedDot != null) {
            consultationRedDot.setVisibility(enable ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void clearMessages() {
        messageListView.clearMessages();
    }

    @Override
    public void clearInputMessage() {
        // Scrolls the list to its end and hides the new-message hint; the new-message hint tap
        // reuses it for exactly that.
        messageListView.scheduleScrollToEnd();
        newMessageView.setVisibility(View.GONE);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int viewId = view.getId();
        // The message layout and the discuss icon behave the same way.
        if (viewId == R.id.lc_p_discuss_msg_layout || viewId == R.id.lc_p_discuss_iv) {
            // SUCCESS opens the text input with the current draft, FAIL asks the IM layer to log
            // in again and shows a connecting prompt, and LOADING or null falls through with no
            // effect.
            if (serviceState == ServiceState.SUCCESS) {
                EventBus.getDefault().post(new OpenPortraitTextInputEvent(PortraitPage.Discuss, inputMessage));
            } else if (serviceState == ServiceState.FAIL) {
                // IM重连
                EventBus.getDefault().post(new ReLoginIMEvent());
                inputMsgText.setText("连接中...");
            }
        } else if (viewId == R.id.lc_p_btn_goods) {
            EventBus.getDefault().post(new ShowGoodsDetailEvent());
            reportClick(getString(R.string.event_button_discuss_goods));
        } else if (viewId == R.id.lc_p_shae_btn) {
            EventBus.getDefault().post(new ShowShareEvent());
            reportClick(getString(R.string.event_button_discuss_share));
        } else if (viewId == R.id.lc_p_consultation_btn) {
            EventBus.getDefault().post(new ConsultationShowOrHideEvent(true));
            reportClick(getString(R.string.event_button_discuss_consultation));
        } else if (viewId == R.id.lc_p_new_message_tv) {
            clearInputMessage();
        } else if (viewId == R.id.lc_p_close_iv) {
            // 收起或展开面板
            togglePanel();
        } else if (viewId == R.id.lc_p_mic_iv) {
            // 开启或者关闭麦克风
            boolean mute = !micButton.isSelected();
            // updateMicState maps Close to selected, so selected marks a closed mic; the new
            // selected value is passed as is to setMicEnabled.
            micButton.setSelected(mute);
            presenter.setMicEnabled(mute);
        } else if (viewId == R.id.lc_p_hangup_iv) {
            presenter.resetClassPermission();
        } else if (viewId == R.id.lc_p_switch_camera_iv) {
            // 切换摄像头
            usingFrontCamera = !usingFrontCamera;
            // The flag starts true for the front camera, so the first tap passes false, the next
            // true.
            presenter.setCameraEnabled(usingFrontCamera);
        }
        // Runs after every click, including ids that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.lc_p_fragment_discuss, container, false);

        msgLayout = view.findViewById(R.id.lc_p_discuss_msg_layout);
        msgLayout.setClickable(true);
        msgLayout.setOnClickListener(this);
        inputMsgText = (TextView) view.findViewById(R.id.lc_p_discuss_input_msg);
        msgIcon = (ImageView) view.findViewById(R.id.lc_p_discuss_msg_icon);
        logoView = (ImageView) view.findViewById(R.id.lc_p_logo_view);
        loadingView = (TextView) view.findViewById(R.id.lc_p_loading_view);
        goodsButton = (TextView) view.findViewById(R.id.lc_p_btn_goods);
        goodsButton.setOnClickListener(this);
        messageListView = (MessageListView) view.findViewById(R.id.lc_p_discuss_recyclerview);
        // autoScroll is set right after init, before any messages can arrive.
        messageListView.init(false, false);
        messageListView.autoScroll = true;
        topMsgScrollView = (NestedScrollView) view.findViewById(R.id.lc_top_msg_view);
        topMsgText = (UrlClickableTextView) view.findViewById(R.id.lc_top_msg_tv);
        shareButton = (ImageView) view.findViewById(R.id.lc_p_shae_btn);
        shareButton.setOnClickListener(this);
        consultationRedDot = view.findViewById(R.id.lc_p_tab_bar_consultation_red_dot);
        consultationButton = view.findViewById(R.id.lc_p_consultation_btn);
        consultationButton.setOnClickListener(this);
        newMessageView = (TextView) view.findViewById(R.id.lc_p_new_message_tv);
        newMessageView.setOnClickListener(this);
        // The hint starts hidden; only setMessages shows it.
        newMessageView.setVisibility(View.GONE);

        micLayout = view.findViewById(R.id.lc_p_mic_layout);
        closeButton = (ImageView) view.findViewById(R.id.lc_p_close_iv);
        closeButton.setOnClickListener(this);
        discussButton = (ImageView) view.findViewById(R.id.lc_p_discuss_iv);
        discussButton.setOnClickListener(this);
        micButton = (ImageView) view.findViewById(R.id.lc_p_mic_iv);
        micButton.setOnClickListener(this);
        hangupButton = (ImageView) view.findViewById(R.id.lc_p_hangup_iv);
        hangupButton.setOnClickListener(this);
        switchCameraButton = (ImageView) view.findViewById(R.id.lc_p_switch_camera_iv);
        switchCameraButton.setOnClickListener(this);

        // 收起时面板下移的距离
        hideOffset = DisplayUtils.dip2px(getActivity(), 54.0f);

        // Called last so that every view field is bound if the presenter calls back into this view
        // right away.
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with attachView in onCreateView; the animator teardown below mirrors resetAnimator
        // but skips the icon update, since the close button belongs to the view being destroyed.
        presenter.detachView();
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            // destroy previous animator
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void setPresenter(DiscussContract.Presenter presenter) {
        this.presenter = presenter;

    }

    @Override
    public void destroy() {

    }

    @Override
    public void updateMicState(MicState micState) {
        // Any other state leaves the button as it is.
        if (micState == MicState.Open) {
            micButton.setSelected(false);
        } else if (micState == MicState.Close) {
            micButton.setSelected(true);
        }
    }

    @Override
    public void updateMicCameraState(boolean closeOrOpenMic, boolean closeOrOpenCamera) {
        // If either mic or camera is on, the control bar replaces the message input; only when
        // both are off is the default layout restored.
        if (closeOrOpenMic || closeOrOpenCamera) {
            msgLayout.setVisibility(View.GONE);
            micLayout.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
            // 关闭摄像头的时候不显示切换摄像头
            if (closeOrOpenCamera) {
                switchCameraButton.setVisibility(View.VISIBLE);
            }
        } else {
            // 恢复默认使用前置摄像头
            usingFrontCamera = true;

            msgLayout.setVisibility(View.VISIBLE);
            micLayout.setVisibility(View.GONE);
            closeButton.setVisibility(View.GONE);
            switchCameraButton.setVisibility(View.GONE);

            // A slide still in flight is cancelled so it cannot move the view after the snap
            // below.
            if (isAnimating()) {
                resetAnimator();
            }
            final View view = getView();
            if (view != null) {
                // Snaps the panel to the rest position for the current state, 0 when expanded or
                // hideOffset when collapsed.
                if (expanded) {
                    view.setTranslationY(0);
                } else {
                    view.setTranslationY(hideOffset);
                }
            }
        }
    }

    @Override
    public void updateDiscussCount(boolean visible, int count) {
        if (goodsButton != null) {
            goodsButton.setVisibility(visible ? View.VISIBLE : View.GONE);
            // A zero count shows a fixed label in smaller 9sp text; any other count shows the
            // number at 12sp, so count 5 shows "5".
            if (count == 0) {
                goodsButton.setTextSize(9f);
                goodsButton.setText("课程");
            } else {
                goodsButton.setTextSize(12f);
                goodsButton.setText(count + "");
            }
        }
    }

    @Override
    public void showTopMessage(String name, String content) {
        // The pinned bar hides when either part is empty, and nothing below runs.
        if (StringUtils.isEmpty(name) || StringUtils.isEmpty(content)) {
            topMsgScrollView.setVisibility(View.GONE);
            return;
        }

        topMsgScrollView.setVisibility(View.VISIBLE);
        String m;
        m = name + ": " + content;

        // Falls back to the plain text if the smiley conversion throws, so the bar still shows.
        CharSequence sequence = m;
        try {
            sequence = SmileysUtils.getInstance().getSmiledText(getActivity(), m);
        } catch (Exception e) {
            Log.v(TAG, String.valueOf(e.getMessage()));
        }
        SpannableStringBuilder style = new SpannableStringBuilder(sequence);
        // The name and its colon get one color and the rest another; for name "Ann" and "Ann: hi",
        // 0 to 4 covers "Ann:" and 4 to the end covers " hi". Offsets come from the unconverted
        // name, so they assume the conversion keeps that prefix at the same length.
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lc_text_color3)),
                0, name.length() + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.lc_text_color2)),
                name.length() + 1, sequence.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        topMsgText.setData(style);
    }

    @Override
    public void showPanel() {
        // Shows only when hidden; commitAllowingStateLoss lets this run even after state is saved,
        // but the change is then not kept if the state is restored.
        if (!isVisible()) {
            FragmentTransaction trans = getFragmentManager().beginTransaction();
            trans.show(this);
            trans.commitAllowingStateLoss();
        }
    }

    @Override
    public void setInputMessage(String msg) {
        inputMessage = msg;
    }

    @Override
    public void setChatEnabled(boolean enabled) {
        if (inputMsgText != null) {
            if (enabled) {
                inputMsgText.setText("参与讨论...");
                msgIcon.setVisibility(View.GONE);
            } else {
                inputMsgText.setText("老师关闭了讨论");
                msgIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setTimestamp(long timestamp) {
        messageListView.setMyUid(timestamp);
    }

    @Override
    public void addMessage(Message message) {
        messageListView.replaceMessage(message);
    }

    /**
     * Slides the fragment root from start to end over 400ms; a call made while a slide runs
     * returns at once, and a new animator is built only when the last one has been cleared.
     */
    private void animatePanel(int start, int end) {
        if (isAnimating()) {
            return;
        }

        if (animator == null) { // create
            // Placing the view at the start position first keeps it from jumping on the first
            // frame.
            getView().setTranslationY(start);
            animator = ValueAnimator.ofFloat(start, end);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // Moves the whole fragment view on each frame; onDestroyView removes this
                    // listener before the view goes away.
                    getView().setTranslationY((float) valueAnimator.getAnimatedValue());
                }
            });
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // Clearing the animator here lets the next toggle build a fresh one and
                    // updates the close icon to match expanded.
                    resetAnimator();
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animator.setTarget(this);

            animator.setDuration(400);
            animator.start();
        }
    }

    @Override
    public void hidePanel() {
        if (isVisible()) {
            FragmentTransaction trans = getFragmentManager().beginTransaction();
            trans.hide(this);
            trans.commitAllowingStateLoss();
        }
    }

    @Override
    public void setMessages(List<Message> messages, boolean refresh) {
        // The teacher logo is hidden once the first non-empty batch arrives and is not shown again
        // here.
        if (logoView.getVisibility() == View.VISIBLE && !ListUtils.isEmpty(messages)) {
            logoView.setVisibility(View.GONE);
        }
        // Checked before addMessages so isAtBottom reflects the position before the new messages
        // land; the hint shows only for a non-empty, non-refresh batch while the user is scrolled
        // up.
        if (refresh || ListUtils.isEmpty(messages) || messageListView.isAtBottom()) {
            newMessageView.setVisibility(View.GONE);
        } else {
            newMessageView.setVisibility(View.VISIBLE);
        }
        messageListView.addMessages(messages);
    }

    @Override
    public void removeMessage(Message message) {
        messageListView.updateMessage(message);
    }

    @Override
    public void updateAssistantState(ServiceState serviceState, boolean teacherAvatarEnabled) {
        // The loading text is reset to its default first, then each state adjusts it; FAIL changes
        // it to a failure notice, SUCCESS hides it, and LOADING leaves the default shown.
        this.serviceState = serviceState;
        loadingView.setText("内容加载中...");
        loadingView.setVisibility(View.VISIBLE);
        if (this.serviceState == ServiceState.LOADING) {
            inputMsgText.setText("连接中...");
        } else if (this.serviceState == ServiceState.FAIL) {
            inputMsgText.setText("连接IM失败,点击重试");
            loadingView.setText("连接失败");
        } else if (this.serviceState == ServiceState.SUCCESS) {
            inputMsgText.setText("参与讨论...");
            loadingView.setVisibility(View.GONE);
            // The logo is only ever shown here, never hidden when the flag is false.
            if (teacherAvatarEnabled)
                logoView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        // Each lifecycle hook below calls super first and then forwards the same event to the
        // Sensors Data fragment tracker.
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
