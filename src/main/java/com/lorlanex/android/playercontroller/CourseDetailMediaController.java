/*
 * Drives the course-video player overlay: it builds the top, bottom, locked and side panels, keeps
 * the landscape, portrait, locked and thin portrait seek bars in step with the inherited
 * controller, and loads lessons from a list of course records. Every load goes through
 * setPlayVideoPath or playVideoAtPosition. Both check the mobile network, restore or set a start
 * position, reset the time keeper, point the CommonVideoView at the record's path and then fetch
 * lecture content on an IO thread. Overlays such as the completion, error and mobile-network
 * panels are inflated into contentLayout on first use, and visibility checks treat a missing
 * overlay as hidden. Host code drives the lesson list, the current record and ids, and the
 * callback listeners through setters. Position ticks from the parent may show a one-off QR code,
 * and a five-minute handler message reports back while the network stays up.
 */
package com.lorlanex.android.playercontroller;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.IVideoPlayer;

import com.bumptech.glide.Glide;
import com.velrono.data.models.CourseRecordDetailBean;
import com.velrono.data.server.entity.PlayRecord;
import com.zaltenex.ijkwrapper.IJKMediaPlayer;
import com.zaltenex.newclass.storage.DbStore;
import com.lorlanex.android.platform.stat.StatAgent;
import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.NetworkUtils;
import com.lorlanex.android.platform.utils.ToastUtil;
import com.lorlanex.android.platform.widgets.MyCountDownTimer;
import com.lorlanex.android.playercontroller.listener.IOnTimerUpdateListener;
import com.lorlanex.android.playercontroller.util.PrefUtils;
import com.lorlanex.android.service.ServiceFactory;
import com.yy.android.educommon.log.YLog;
import com.yy.yycwpack.WarePara;

import io.vov.vitamio.caidao.LectureView;
import io.vov.vitamio.caidao.TimeKeeper;
import io.vov.vitamio.caidao.TimeKeeperBean;
import io.vov.vitamio.utils.StringUtils;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseDetailMediaController extends TimeKeeperMediaController implements View.OnClickListener {

    private static final String TAG = "CourseDetailMediaContro";

    public static final int PORTRAIT_ORIENTATION = 0;
    public static final int LANDSCAPE_ORIENTATION = 1;
    /**
     * QR display window passed to the CountDownTimer in showQrCodeAndCountDown; with a 1000 ms
     * tick the timer reaches onFinish after this span and then hides the code.
     */
    private static final long HOMEWORK_HINT_DURATION_MS = 20 * 1000 + 1; //默认加1毫秒
    /**
     * Playback second at which getVideoPosition shows the QR code; because it compares position /
     * 1000, any position from 25000 to 25999 ms matches.
     */
    private static final int QR_CODE_SHOW_SECONDS = 25;

    private Context context;
    /**
     * Rate last chosen by initPlaySpeed or changePlaySpeed; each new load applies it again after
     * setVideoPath so a new source keeps the chosen speed.
     */
    private float playRate;
    /**
     * Set through setPlayRecordIds; a value of 1 adds the replay prefix to the title, and the
     * record getter passes it on unchanged.
     */
    private int playbackType;
    /**
     * Index of currentRecord inside recordList; playNextVideo, setPlayVideoByPos and
     * setRecordAndIndex move it, and showCompletionView compares it with the list size.
     */
    private int currentIndex;
    private long userId;
    /**
     * Keys the per-record QR show counter in PrefUtils and is passed to the play-record delegate.
     */
    private int recordId;
    private int courseId;
    /**
     * Wall-clock milliseconds of the last load call, exposed through getStartPlayTime.
     */
    private long startPlayTime;
    private String qrCodeUrl;
    /**
     * Filled on the IO thread by loadLectureContent and later read by showLecture on the main
     * thread; it is reset to "" at the start of each load so a failed lookup leaves no stale text.
     */
    private String lectureContent;
    private boolean replayVisible = false;
    /**
     * Armed by setQrCodeImageUrl and cleared after the first display, so one URL yields at most
     * one QR showing per arming.
     */
    private boolean qrCodeCountPending;
    /**
     * True once the QR timer has run out; setRightViewVisible(false) only brings the code back
     * while this is false and a timer exists.
     */
    private boolean qrCodeExpired;
    private Animation slideInAnimation;
    private Animation slideOutAnimation;
    /**
     * Owned by the host through setCourseRecordBeansList; showCompletionView and setPlayVideoByPos
     * index into it without a null check.
     */
    private List<CourseRecordDetailBean> recordList;
    private CourseRecordDetailBean currentRecord;
    private CountDownTimer qrCodeCountDownTimer;
    private IVideoPlayRecordDelegate playRecordDelegate;
    private HorizontalVideosListAdapter videosListAdapter;
    private LinearLayout topLayout;
    private RelativeLayout bottomLayout;;
    private RelativeLayout lockedBottomLayoutRoot;;
    private RelativeLayout contentLayout;;
    private RelativeLayout lockedRightLayout;;
    private RelativeLayout rightLayout;;
    private ImageView qrCodeImage;
    private ImageView landscapeStartIcon;
    private ImageView portraitPauseIcon;
    private ImageView landscapeReplayIcon;
    private ImageView portraitReplayIcon;
    private ImageView feedbackIcon;
    private ImageView settingIcon;
    private ImageView portraitShareIcon;
    private ImageView giftShareIcon;
    private ImageView moreIcon;
    private ImageView nextLessonIcon;
    private ImageView barrageTextIcon;
    private ImageView horizontalBarrageIcon;
    private View backView;
    private View speedListRoot;
    private View definitionRoot;
    private View videosListRoot;
    private View toggleScreenView;
    private View castView;
    private View completionView;
    private View homeworkEnterView;
    private View loadingErrorView;
    private View mobileNetNoticeView;
    private View sendBgView;
    private View sendTextBgView;
    private View horizontalBarrageClickView;
    private View portraitSendMsgView;
    private View horizontalSendMsgView;
    private View portraitBottomLayoutLeft;
    private View portraitBottomLayoutRight;
    private View horizontalSendView;
    private View videosListButton;
    private TextView completionNextLessonText;
    private View completionHomeworkView;
    private View lockedBottomLayout;
    private TextView titleText;
    private TextView landscapeCurrentTimeText;
    private TextView landscapeTotalTimeText;
    private TextView portraitCurrentTimeText;
    private TextView portraitTotalTimeText;
    private TextView speedText;
    private TextView watchLectureText;
    private TextView definitionText;
    private TextView nextLessonNameText;
    private CheckBox lockCheckBox;
    private CheckBox playNextCheckBox;
    private SeekBar verticalBottomSeekBar;
    private SeekBar landscapeSeekBar;
    private SeekBar portraitSeekBar;
    private SeekBar lockedSeekBar;
    private LectureView lectureView;
    private CourseVideoPlaySpeedView speedView;
    private CourseVideoDefinitionView definitionView;
    private Button seeMoreButton;
    private RelativeLayout verticalBottomLayout;
    private CommonVideoView videoView;
    /**
     * Five-second auto-advance shown on the completion panel. Each one-second tick prints the
     * remaining whole seconds (for example 3400 ms left shows 3), and on finish it loads the next
     * lesson and clears the overlays.
     */
    private MyCountDownTimer nextLessonCountDownTimer = new MyCountDownTimer(5000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            completionNextLessonText.setText("播放下一节 (" + millisUntilFinished / 1000 + "s )");
        }

        @Override
        public void onFinish() {
            playNextVideo();
            setContentViewVisible(false);
        }
    };
    public OnCourseMediaControlClickListener controlClickListener;
    private OnPlayNextCheckListener playNextCheckListener;
    private OnTopToolbarClickListener topToolbarClickListener;
    private OnShareImageClickListener shareImageClickListener;
    private OnCastViewClickListener castViewClickListener;
    private OnClickListener seeMoreClickListener;
    private IOnTimerUpdateListener timerUpdateListener;
    public CourseDetailMediaController(Context context) {
        this(context, null);
    }

    /**
     * Lookup order matters: inflateAndBindViews must run before initPlaySpeed and initDefinition,
     * because those write into speedText and definitionText, which only exist after inflation.
     * initAnimations reads the inherited show and hide animations for their durations. videoView
     * is taken from the parent before initPlaySpeed calls setRate on it.
     */
    public CourseDetailMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        topLayout = findViewById(R.id.common_controller_top_layout);
        bottomLayout = findViewById(R.id.common_controller_bottom_layout);
        lockedBottomLayoutRoot = findViewById(R.id.common_controller_locked_bottom_layout);
        contentLayout = findViewById(R.id.common_controller_content_layout);
        lockedRightLayout = findViewById(R.id.common_controller_locked_right_layout);
        rightLayout = findViewById(R.id.common_controller_right_layout);
        qrCodeImage = findViewById(R.id.common_iv_qrcode);
        verticalBottomLayout = findViewById(R.id.common_controller_vertical_bottom_layout);
        videoView = (CommonVideoView) super.getCommonVideoView();
        seeMoreButton = findViewById(R.id.btn_see_more);
        seeMoreButton.setOnClickListener(this);

        inflateAndBindViews();

        initPlaySpeed();
        initDefinition();
        initAnimations();

        userId = ServiceFactory.getAccountService().getUserId();
        // The delegate reads lesson and position data through recordParamGetter at save time, so
        // it always sees the current record rather than a copy taken here.
        playRecordDelegate = new CourseVideoPlayRecordDelegate(context, recordParamGetter);
    }

    /**
     * Created lazily the first time the screen toggle is pressed in portrait, so lockCheckBox
     * stays null, and isVideoLocked stays false, until then.
     */
    private void initLockCheckBox(){
        lockCheckBox = new CheckBox(context);
        lockCheckBox.setChecked(false);
        lockCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (controlClickListener != null) {
                    controlClickListener.onLockStateChanged(isChecked);
                }
                setBottomLayoutByLockState(isChecked);
            }
        });
        // A transparent drawable replaces the default check mark so that only the selector
        // background shows the locked and unlocked states.
        lockCheckBox.setButtonDrawable(new ColorDrawable(0));
        lockCheckBox.setBackground(context.getResources().getDrawable(R.drawable.video_lock_state_selector));
        // The view has to be added to the RelativeLayout first; only then does getLayoutParams
        // return RelativeLayout.LayoutParams that the cast below accepts, rather than null.
        lockedRightLayout.addView(lockCheckBox);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) lockCheckBox.getLayoutParams();
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.rightMargin = DisplayUtils.dip2px(context, 25);
        lockCheckBox.setLayoutParams(lp);
    }

    /**
     * Fades the QR image out only when it is currently shown, so repeated calls do not restart the
     * animation on an already hidden view.
     */
    private void hideQrCode() {
        if (qrCodeImage.getVisibility() != View.GONE && qrCodeImage.getVisibility() != View.INVISIBLE) {
            Animation fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
            qrCodeImage.setAnimation(fadeInAnimation);
            fadeInAnimation.start();
            qrCodeImage.setVisibility(GONE);
        }
    }

    /**
     * True while any blocking overlay (completion, loading error or mobile-network notice) is
     * visible. Each overlay is inflated lazily, so a null reference counts as not shown.
     * performClick and toggleControls use this to keep taps from reaching the controls behind a
     * panel.
     */
    private boolean isPanelShowing() {
        return (completionView != null && completionView.getVisibility() == VISIBLE)
                || (loadingErrorView != null && loadingErrorView.getVisibility() == VISIBLE)
                || (mobileNetNoticeView != null && mobileNetNoticeView.getVisibility() == VISIBLE);
    }

    private void showQrCode() {
        Animation fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        qrCodeImage.setAnimation(fadeInAnimation);
        fadeInAnimation.start();
        qrCodeImage.setVisibility(VISIBLE);
    }

    private void cancelNextLessonTimer() {
        if (nextLessonCountDownTimer != null) {
            if (!nextLessonCountDownTimer.isTimerCancelled()) {
                nextLessonCountDownTimer.cancel();
            }
        }
    }

    /**
     * Maps the player's current rate back to an index in SPEED_VALUES by exact float equality, so
     * the speed list can highlight it. If no entry matches, or there is no video view, it falls
     * back to the index saved in preferences.
     */
    private int getCurrentPlaySpeed() {
        if (videoView != null) {
            float currentPlayRate = videoView.getCurrentPlayRate();
            for (int i = 0; i < BaseVideoPlaySpeedView.SPEED_VALUES.length; i++) {
                if (BaseVideoPlaySpeedView.SPEED_VALUES[i] == currentPlayRate) {
                    return i;
                }
            }
        }
        return PrefUtils.getPlaySpeedIndex(context);
    }

    /**
     * The slide animations for the see-more button reuse the durations of the inherited top-bar
     * animations. The slide-out listener hides the button only when its animation ends.
     */
    private void initAnimations() {
        slideInAnimation = AnimationUtils.loadAnimation(getContext(),
                android.R.anim.slide_in_left);
        slideInAnimation.setDuration(showTopAnimation.getDuration());

        slideOutAnimation = AnimationUtils.loadAnimation(getContext(),
                android.R.anim.slide_out_right);
        slideOutAnimation.setAnimationListener(slideOutListener);
        slideOutAnimation.setDuration(hideTopAnimation.getDuration());
    }
    /**
     * Index 1 is the default. A saved index outside 0 to 5, for example 7, falls through to the
     * default branch and keeps the index-1 rate and label.
     */
    private void initPlaySpeed() {
        int speedInt = PrefUtils.getPlaySpeedIndex(context);
        String speedStr = BaseVideoPlaySpeedView.SPEED_NAMES[1];
        playRate = BaseVideoPlaySpeedView.SPEED_VALUES[1];
        switch (speedInt) {
            case 0:
                playRate = BaseVideoPlaySpeedView.SPEED_VALUES[0];
                speedStr = BaseVideoPlaySpeedView.SPEED_NAMES[0];
                break;
            case 1:
                playRate = BaseVideoPlaySpeedView.SPEED_VALUES[1];
                speedStr = BaseVideoPlaySpeedView.SPEED_NAMES[1];
                break;
            case 2:
                playRate = BaseVideoPlaySpeedView.SPEED_VALUES[2];
                speedStr = BaseVideoPlaySpeedView.SPEED_NAMES[2];
                break;
            case 3:
                playRate = BaseVideoPlaySpeedView.SPEED_VALUES[3];
                speedStr = BaseVideoPlaySpeedView.SPEED_NAMES[3];
                break;
            case 4:
                playRate = BaseVideoPlaySpeedView.SPEED_VALUES[4];
                speedStr = BaseVideoPlaySpeedView.SPEED_NAMES[4];
                break;
            case 5:
                playRate = BaseVideoPlaySpeedView.SPEED_VALUES[5];
                speedStr = BaseVideoPlaySpeedView.SPEED_NAMES[5];
                break;
            default:
                break;
        }
        // Applies the rate to the player at once and shows the matching label on the speed button.
        videoView.setRate(playRate);
        speedText.setText(speedStr);
    }

    private void initDefinition() {
        int videoDefinition = PrefUtils.getVideoDefinition(context);
        setCurrentPlayDefinitionViewText(videoDefinition);
    }

    /**
     * Inflates the orientation-specific layouts into the containers found by the constructor and
     * caches their child views. It then chooses the active seek bar and wires every clickable view
     * to this controller's onClick.
     */
    private void inflateAndBindViews() {
        LayoutInflater.from(context).inflate(R.layout.pc_course_video_top_layout, topLayout, true);
        // Two layouts are inflated into bottomLayout here, horizontal then vertical; the
        // child-count check below depends on exactly this order and count.
        LayoutInflater.from(context).inflate(R.layout.pc_course_video_bottom_horizontal_layout, bottomLayout, true);
        LayoutInflater.from(context).inflate(R.layout.pc_course_video_bottom_vertial_layout, bottomLayout, true);
        LayoutInflater.from(context).inflate(R.layout.pc_locked_seekbar_layout, lockedBottomLayoutRoot, true);
        LayoutInflater.from(context).inflate(R.layout.pc_bottom_seekbar_layout, verticalBottomLayout, true);
        verticalBottomSeekBar = verticalBottomLayout.findViewById(R.id.lock_sbar_controller);
        verticalBottomSeekBar.setPadding(0, 0, 0, 0);

        lockedBottomLayout = lockedBottomLayoutRoot.getChildAt(0);
        lockedSeekBar = lockedBottomLayoutRoot.findViewById(R.id.lock_sbar_controller);
        lockedSeekBar.setPadding(0, 0, 0, 0);
        lockedSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
        // Child 0 (the horizontal layout) is the one updateOrientationLayout shows in landscape,
        // and child 1 (the vertical layout) is the one it shows in portrait. If the count is not
        // 2, both stay null, and updateOrientationLayout would then fail on them.
        if (bottomLayout.getChildCount() == 2) {
            portraitBottomLayoutLeft = bottomLayout.getChildAt(0);
            portraitBottomLayoutRight = bottomLayout.getChildAt(1);
        }
        backView = findViewById(R.id.icon_video_controller_back_img);
        titleText = findViewById(R.id.icon_video_controller_title_view);
        portraitShareIcon = findViewById(R.id.icon_portrait_controller_share);
        giftShareIcon = findViewById(R.id.icon_portrait_controller_gift_share);
        castView = findViewById(R.id.icon_portrait_controller_cast);
        toggleScreenView = findViewById(R.id.btn_toggle_screen);

        landscapeSeekBar = findViewById(R.id.sbar_controller);
        landscapeSeekBar.setPadding(0, 0, 0, 0);
        landscapeSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);

        portraitSeekBar = findViewById(R.id.sbar_portrait_controller);
        portraitSeekBar.setPadding(0, 0, 0, 0);
        portraitSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);

        landscapeCurrentTimeText = findViewById(R.id.tv_horizontal_controller_current_time);
        landscapeTotalTimeText = findViewById(R.id.tv_horizontal_controller_total_time);
        portraitCurrentTimeText = findViewById(R.id.tv_portrait_controller_current_time);
        portraitTotalTimeText = findViewById(R.id.tv_portrait_controller_total_time);

        speedText = findViewById(R.id.tv_horizontal_controller_speed);
        definitionText = findViewById(R.id.tv_horizontal_controller_definition);

        videosListButton = findViewById(R.id.chk_horizontal_controller_videos);
        landscapeStartIcon = findViewById(R.id.chk_horizontal_controller_start);
        portraitPauseIcon = findViewById(R.id.icon_portrait_pause_btn);
        nextLessonIcon = findViewById(R.id.chk_horizontal_controller_next_lesson);
        portraitReplayIcon = findViewById(R.id.portrait_controller_replay_view);
        landscapeReplayIcon = findViewById(R.id.horizontal_controller_replay_view);

        lockedSeekBar = lockedBottomLayout.findViewById(R.id.lock_sbar_controller);
        // Runs before lockCheckBox exists, so the landscape branch always takes the unlocked path
        // here.
        updateOrientationLayout();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            seekBar = landscapeSeekBar;
        } else {
            seekBar = portraitSeekBar;
        }
        feedbackIcon = findViewById(R.id.icon_portrait_controller_feedback);
        settingIcon = findViewById(R.id.icon_portrait_controller_setting);
        moreIcon = findViewById(R.id.icon_portrait_controller_more);
        barrageTextIcon = findViewById(R.id.iv_barrage_text);
        horizontalBarrageIcon = findViewById(R.id.iv_pc_horizontal_barrage);

        sendBgView = findViewById(R.id.v_send_bg);
        sendTextBgView = findViewById(R.id.v_send_text_bg);
        horizontalBarrageClickView = findViewById(R.id.v_horizontal_barrage_click);
        horizontalSendView = findViewById(R.id.v_pc_send_horizontal);
        portraitSendMsgView = findViewById(R.id.pc_tv_send_msg);
        horizontalSendMsgView = findViewById(R.id.tv_send_msg_horizontal);
        // The icons and barrage layouts start out matching the saved barrage state; the onClick
        // barrage branches call the same helpers again to keep both orientations in step.
        setBarrageStatus(barrageTextIcon);
        setBarrageStatus(horizontalBarrageIcon);
        setBarrageLayout(portraitSendMsgView, sendBgView, sendTextBgView);
        setBarrageVisibility(horizontalSendMsgView, horizontalSendView);

        watchLectureText = findViewById(R.id.tv_horizontal_controller_watchTxt);
        watchLectureText.setOnClickListener(this);
        toggleScreenView.setOnClickListener(this);
        speedText.setOnClickListener(this);
        definitionText.setOnClickListener(this);
        videosListButton.setOnClickListener(this);
        landscapeStartIcon.setOnClickListener(this);
        portraitPauseIcon.setOnClickListener(this);
        nextLessonIcon.setOnClickListener(this);
        backView.setOnClickListener(this);
        portraitReplayIcon.setOnClickListener(this);
        landscapeReplayIcon.setOnClickListener(this);
        // The controls start hidden, and onClick ignores every click while bottomLayout is GONE.
        topLayout.setVisibility(GONE);
        bottomLayout.setVisibility(GONE);
        portraitShareIcon.setOnClickListener(this);
        castView.setOnClickListener(this);
        feedbackIcon.setOnClickListener(this);
        settingIcon.setOnClickListener(this);
        giftShareIcon.setOnClickListener(this);
        moreIcon.setOnClickListener(this);
        verticalBottomLayout.setVisibility(GONE);
        sendTextBgView.setOnClickListener(this);
        sendBgView.setOnClickListener(this);
        horizontalBarrageClickView.setOnClickListener(this);
        horizontalSendView.setOnClickListener(this);
    }

    private void showHomeworkEnter() {
        if (currentRecord.homeworkIds != null && currentRecord.homeworkIds.size() > 0) {
            if (homeworkEnterView == null) {
                LayoutInflater.from(context).inflate(R.layout.pc_course_video_play_homework_enter_layout, contentLayout, true);
                homeworkEnterView = contentLayout.findViewById(R.id.course_video_play_homework_enter_view);
                RelativeLayout.LayoutParams homeworkLp = (RelativeLayout.LayoutParams) homeworkEnterView.getLayoutParams();

                //底部右侧对齐
                homeworkLp.bottomMargin = DisplayUtils.dip2px(context, 55);
                homeworkLp.rightMargin = DisplayUtils.dip2px(context, 15);
                homeworkLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                homeworkLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                homeworkEnterView.setLayoutParams(homeworkLp);

                homeworkEnterView.setOnClickListener(this);
            }
            homeworkEnterView.setVisibility(VISIBLE);
            setContentViewVisible(true);

        } else {
            setContentViewVisible(false);
        }
    }

    /**
     * Seeks to the position stored in the local play-record table for this user and lesson, or to
     * 0 when none is stored. When lessonId is 0 or negative, the earlier start position is left as
     * it was.
     */
    private void restoreStartPosition() {
        if (currentRecord != null) {
            if (currentRecord.lessonId > 0) {
                PlayRecord localRecord = DbStore.getInstance().getPlayRecordDao().getPlayRecord(String.valueOf(ServiceFactory.getAccountService().getUserId()), currentRecord.lessonId);
                if (localRecord != null) {
                    setStartPosition((int) localRecord.getPosition());
                } else {
                    setStartPosition(0);
                }
            }

        }
    }

    /**
     * Creates the LectureView on first use and adds it to contentLayout. A tap on the lecture goes
     * to this controller's performClick, so it follows the same panel and right-layout rules as a
     * tap on the video.
     */
    private void showLecture() {
        if (lectureView == null) {
            lectureView = new LectureView(context);
            contentLayout.addView(lectureView);
            lectureView.setLactureOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performClick();
                }
            });
        }
        // Local files take their lecture from the IJK ware parameters, while streams use the
        // record's HTML; the view is told which source applies.
        boolean useIjkLocal = videoView.isLocalFile();
        lectureView.a(lectureContent, useIjkLocal);
        lectureView.setVisibility(VISIBLE);
        contentLayout.setVisibility(VISIBLE);
    }

    /**
     * The old image is cleared first so the previous code does not flash while Glide loads the new
     * URL. Any running timer is cancelled and replaced, so only one hide countdown is ever active.
     */
    private void showQrCodeAndCountDown() {
        qrCodeImage.setImageDrawable(null);
        qrCodeImage.setVisibility(VISIBLE);
        Glide.with(getContext()).load(qrCodeUrl).into(qrCodeImage);

        //设置隐藏倒计时
        if (qrCodeCountDownTimer != null) {
            qrCodeCountDownTimer.cancel();
            qrCodeCountDownTimer = null;
        }

        qrCodeCountDownTimer = new CountDownTimer(HOMEWORK_HINT_DURATION_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                qrCodeExpired = true;
                hideQrCode();
            }
        };
        // Cleared before start so that a right-panel close during the new countdown can show the
        // code again.
        qrCodeExpired = false;
        qrCodeCountDownTimer.start();
    }

    /**
     * Routes seek updates to whichever bar is on screen. Locking switches to the locked bar and
     * hides the full controls; unlocking returns to the landscape bar, because the lock box is
     * only created for landscape use.
     */
    private void setBottomLayoutByLockState(boolean isLocked) {
        if (isLocked) {
            this.isLocked = true;
            seekBar = lockedSeekBar;
            hideControlsNow();
            lockedBottomLayout.setVisibility(VISIBLE);

        } else {
            this.isLocked = false;
            seekBar = landscapeSeekBar;
            lockedBottomLayout.setVisibility(INVISIBLE);
            hideControlsOnBack();
        }
    }

    /**
     * Swaps the replay and play icons in both orientations together. Landscape icons use INVISIBLE
     * so the bar keeps its width, while portrait icons use GONE.
     */
    private void setReplayViewVisible(boolean visible) {
        if (visible) {
            landscapeReplayIcon.setVisibility(VISIBLE);
            landscapeStartIcon.setVisibility(INVISIBLE);
            portraitReplayIcon.setVisibility(VISIBLE);
            portraitPauseIcon.setVisibility(GONE);
        } else {
            landscapeStartIcon.setVisibility(VISIBLE);
            landscapeReplayIcon.setVisibility(INVISIBLE);
            portraitPauseIcon.setVisibility(VISIBLE);
            portraitReplayIcon.setVisibility(GONE);
        }
    }

    /**
     * Setting the check state fires the lock-box listener, so it also updates the host callback
     * and the bottom layout. It does nothing until the box has been created.
     */
    private void setVideoLockState(boolean lockState) {
        if (lockCheckBox != null) {
            lockCheckBox.setChecked(lockState);
        }
    }

    public void hideDefinitionText() {
        definitionText.setVisibility(GONE);
    }

    /**
     * Only acts while the lecture is showing. togglePlayback flips the play state once, and the
     * button text goes back to the lecture label.
     */
    public void hideLecture() {
        if (lectureView != null && lectureView.getVisibility() == VISIBLE) {
            setContentViewVisible(false);
            togglePlayback();
            watchLectureText.setText("看讲义");
        }
    }

    /**
     * Unlike hideQrCode, this also drops the timer, so setRightViewVisible(false) will not bring
     * the code back.
     */
    public void hideQrCodeAndCancelTimer() {
        if (qrCodeCountDownTimer != null) {
            qrCodeCountDownTimer.cancel();
            qrCodeCountDownTimer = null;
        }
        qrCodeImage.setVisibility(GONE);
    }

    /**
     * Starts the slide-out only when the button is visible; slideOutListener sets it to GONE once
     * the animation ends.
     */
    public void hideReplayAnimation() {
        replayVisible = false;
        if (seeMoreButton.getVisibility() == VISIBLE) {
            seeMoreButton.startAnimation(slideOutAnimation);
        }
    }

    public void hideVideosListButton() {
        videosListButton.setVisibility(GONE);
    }

    public boolean isVideoPlaying() {
        return videoView != null && videoView.isPlaying();
    }

    public boolean isVideoLocked() {
        return lockCheckBox != null && lockCheckBox.isChecked();
    }

    /**
     * Resumes the auto-advance countdown only while the completion panel is on screen and the
     * timer reports paused.
     */
    public void resumeNextLessonTimer() {
        if ((completionView != null) && (completionView.getVisibility() == VISIBLE) && (nextLessonCountDownTimer.isTimerPaused())) {
            nextLessonCountDownTimer.resume();
        }
    }

    public void showReplayAndUnlock() {
        setReplayViewVisible(true);
        setVideoLockState(false);
        showControlsImmediately();
    }

    /**
     * The isPlaying guard makes this a one-way pause, since togglePlayback alone would resume a
     * paused video; the play icon is then synced with the real state.
     */
    public void pauseOnTouch() {
        if (videoView != null && videoView.isPlaying()) {
            togglePlayback();
            setPlayStatus(videoView.isPlaying());
        }
    }

    /**
     * Advances to the next list entry if there is one. For example, with 5 records and index 4 the
     * last-lesson toast is shown instead. For an available next lesson, the host is told the new
     * index before currentRecord changes and the path loads.
     */
    public void playNextVideo() {
        if (recordList != null && recordList.size() > 0) {
            int maxSize = recordList.size();
            if (currentIndex < maxSize - 1) {
                currentIndex++;
                CourseRecordDetailBean record = recordList.get(currentIndex);
                if (!record.isVideoAvailable()) {
                    ToastUtil.showMessage(getContext(), "下一讲视频资源异常！");
                    return;
                } else {
                    if (controlClickListener != null) {
                        controlClickListener.onNextVideoSelected(currentIndex);
                    }
                    currentRecord = recordList.get(currentIndex);
                    setPlayVideoPath(true);
                }
            } else {
                ToastUtil.showMessage(getContext(), "当前已是最后一讲！");
            }
        }
    }

    /**
     * The reverse of pauseOnTouch: it toggles only when the video is not playing.
     */
    public void resumeOnTouch() {
        if (videoView != null && !videoView.isPlaying()) {
            togglePlayback();
            setPlayStatus(videoView.isPlaying());
        }
    }

    /**
     * Saves through the delegate, which reads the current record and position through
     * recordParamGetter. Callers must invoke it before replacing currentRecord, or the entry is
     * written for the wrong lesson.
     */
    public void recordPlayStop() {
        if (currentRecord == null) {
            return;
        }
        playRecordDelegate.savePlayRecord();
    }

    /**
     * Hides the lecture button, works out the lecture text on an IO thread, and shows the button
     * on the main thread only if text was found.
     */
    public void loadLectureContent() {
        watchLectureText.setVisibility(INVISIBLE);
        lectureContent = "";
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {

                //设备端本地文件
                if (videoView.isLocalFile()) {
                    String ijkLectureContent = getIJKMediaFileLectureContent();
                    if (!TextUtils.isEmpty(ijkLectureContent)) {
                        lectureContent = ijkLectureContent;
                    }
                } else {
                    //流媒体
                    if (currentRecord != null && !TextUtils.isEmpty(currentRecord.lectureHtml)) {
                        if (!TextUtils.isEmpty(Html.fromHtml(currentRecord.lectureHtml).toString())) {
                            lectureContent = currentRecord.lectureHtml;
                        }
                    }
                }

                if (!TextUtils.isEmpty(lectureContent)) {
                    subscriber.onNext(true);
                } else {
                    subscriber.onNext(false);
                }

                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        YLog.error(this, e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            watchLectureText.setVisibility(VISIBLE);
                        }
                    }
                });
    }

    /**
     * Reconfigures the bottom area for the current orientation and points the inherited seekBar at
     * the visible bar. updateProgress at the end then redraws that bar.
     */
    public void updateOrientationLayout() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (isVideoLocked()) {
                seekBar = lockedSeekBar;
                lockedBottomLayout.setVisibility(VISIBLE);
            } else {
                seekBar = landscapeSeekBar;
                portraitBottomLayoutLeft.setVisibility(View.VISIBLE);
            }
            portraitBottomLayoutRight.setVisibility(View.GONE);

            // nextLessonNameText is set only when the completion panel is inflated, so checking it
            // first keeps completionView non-null in the second test.
            if ((nextLessonNameText != null) && (completionView.getVisibility() == VISIBLE)) {
                updateCompletionWidth(true);
            }
            updateCompletionWidth(true);
            setLockedRightLayoutVisible(true);
            if (verticalBottomLayout != null) {
                verticalBottomLayout.setVisibility(GONE);
            }
        } else {
            seekBar = portraitSeekBar;
            portraitBottomLayoutRight.setVisibility(View.VISIBLE);
            portraitBottomLayoutLeft.setVisibility(View.GONE);
            lockedBottomLayout.setVisibility(GONE);
            setRightViewVisible(false);

            if ((nextLessonNameText != null) && (completionView.getVisibility() == VISIBLE)) {
                updateCompletionWidth(false);
            }
            // Leaving landscape always clears the lock, so portrait never starts out in the locked
            // layout.
            setVideoLockState(false);
            setLockedRightLayoutVisible(false);
            // The thin portrait bar stands in for the full controls and is shown only while those
            // controls are hidden.
            if (verticalBottomLayout != null && !controllerShown) {
                verticalBottomLayout.setVisibility(VISIBLE);
            }
        }
        updateProgress();
    }

    public void showCastAndShare() {
        castView.setVisibility(VISIBLE);
        moreIcon.setVisibility(VISIBLE);
    }

    /**
     * Inflates the completion panel on first use and wires its buttons, or shows it again later.
     * It starts the auto-advance countdown only when a next lesson exists: with 3 records, index 1
     * starts it and index 2 hides the next-lesson button.
     */
    public void showCompletionView() {
        if (completionView == null) {
            LayoutInflater.from(context).inflate(R.layout.pc_course_video_play_completion_layout, contentLayout, true);
            completionView = contentLayout.findViewById(R.id.course_video_completion_root_view);
            nextLessonNameText = contentLayout.findViewById(R.id.course_video_completion_next_lesson_name_view);
            completionHomeworkView = contentLayout.findViewById(R.id.course_video_completion_homework_enter_view);
            completionNextLessonText = contentLayout.findViewById(R.id.course_video_completion_next_lesson_enter_view);
            playNextCheckBox = contentLayout.findViewById(R.id.course_record_play_next_select_cbx);
            // An empty listener consumes taps so they do not fall through to the video controls
            // behind the panel.
            completionView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // Cancels the auto-advance and reloads the current record.
            completionHomeworkView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (nextLessonCountDownTimer != null) {
                        nextLessonCountDownTimer.cancel();
                    }
                    setPlayVideoPath(true);
                }
            });

            completionNextLessonText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    playNextVideo();
                    setContentViewVisible(false);
                }
            });

            playNextCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(playNextCheckListener != null) {
                        playNextCheckListener.onPlayNextChecked(isChecked);
                    }
                }
            });
        } else {
            completionView.setVisibility(VISIBLE);
        }

        // recordList must be set before this is called; a null list throws here.
        int size = recordList.size();
        if (currentIndex < (size - 1)) {
            completionNextLessonText.setVisibility(VISIBLE);
            nextLessonCountDownTimer.start();
        } else {
            completionNextLessonText.setVisibility(GONE);
        }

        boolean isHorizontal = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        updateCompletionWidth(isHorizontal);
        setContentViewVisible(true);
    }

    public void showGiftShareIcon() {
        giftShareIcon.setVisibility(VISIBLE);
    }

    /**
     * Pauses playback and shows the notice. Its continue button stores permission for mobile
     * playback and reloads, so the mobile check in setPlayVideoPath passes on the next attempt.
     */
    public void showMobileNetNotice() {
        pauseOnTouch();
        showTipsError();
        if (mobileNetNoticeView == null) {
            LayoutInflater.from(context).inflate(R.layout.pc_course_video_mobile_net_notice_layout, contentLayout, true);

            mobileNetNoticeView = contentLayout.findViewById(R.id.course_video_mobile_net_notice_root_view);
            mobileNetNoticeView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            View mobileNetContinueView = contentLayout.findViewById(R.id.course_video_mobile_net_continue_view);
            mobileNetContinueView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ServiceFactory.getAppService().setAllowMobilePlay(context, true);
                    if (currentRecord != null) {
                        setPlayVideoPath(true);
                    }
                }
            });
        }

        mobileNetNoticeView.setVisibility(VISIBLE);
        setContentViewVisible(true);
    }

    /**
     * The retry button reloads the current record only when a network is available; otherwise it
     * shows a toast.
     */
    public void showLoadingError() {
        showTipsError();

        if (loadingErrorView == null) {
            LayoutInflater.from(context).inflate(R.layout.pc_course_video_loading_error_layout, contentLayout, true);
            loadingErrorView = contentLayout.findViewById(R.id.course_video_loading_error_root_view);
            View loadingErrorRetryView = contentLayout.findViewById(R.id.course_video_loading_error_retry_view);
            loadingErrorRetryView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NetworkUtils.isNetworkAvailable(getContext())) {
                        if (currentRecord != null) {
                            setPlayVideoPath(true);
                        }
                    } else {
                        ToastUtil.showMessage(getContext(), "当前无网络！");
                    }
                }
            });
        } else {
            loadingErrorView.setVisibility(VISIBLE);
        }
        setContentViewVisible(true);
    }

    /**
     * Sets the button visible after starting the slide-in, so the animation runs on a view that is
     * being shown.
     */
    public void showReplayAnimation() {
        replayVisible = true;
        seeMoreButton.startAnimation(slideInAnimation);
        seeMoreButton.setVisibility(View.VISIBLE);
    }

    public void showShareIcon() {
        portraitShareIcon.setVisibility(VISIBLE);
    }

    /**
     * Queues message 6 five minutes (300000 ms) ahead. The hasMessages check stops a second chain
     * from starting. dispatchMessage posts the next message itself, so the check repeats every
     * five minutes while a network stays available.
     */
    public void scheduleNetworkCheck() {
        if (delayedHandler != null && !delayedHandler.hasMessages(6) && NetworkUtils.isNetworkAvailable(context)) {
            delayedHandler.postMessageDelayed(delayedHandler.obtainMessage(6), 5 * 60 * 1000);
        }
    }

    public int getCurrentCourseIndex() {
        return currentIndex;
    }

    public CourseRecordDetailBean getCurrentCourseRecordDetailBean() {
        return currentRecord;
    }

    public long getCurrentPosition() {
        if (videoView != null) {
            return videoView.getCurrentPosition();
        }
        return 0;
    }

    /**
     * Whole seconds, truncated: a 90500 ms duration gives 90.
     */
    public long getCurrentVideoSecondsLength() {
        if (videoView != null) {
            return videoView.getDuration() / 1000;
        }
        return 0;
    }

    public long getDuration() {
        if (videoView != null) {
            return videoView.getDuration();
        }
        return 0;
    }

    /**
     * Assumes the player is an IJKMediaPlayer, since the cast fails otherwise. It picks the first
     * ware entry whose time is later than the current second. For example, at 125 s with times 60,
     * 120 and 180, the 180 entry is chosen. It returns null when there is no player, no list, no
     * match or no content.
     */
    public String getIJKMediaFileLectureContent() {
        IJKMediaPlayer ijkMediaPlayer = (IJKMediaPlayer) videoView.getMediaPlayer();
        String lectureStr = null;
        if (ijkMediaPlayer == null) {
            return lectureStr;
        }
        List<WarePara> warePara = ijkMediaPlayer.getWareParaList();
        if (warePara != null) {
            long current = ijkMediaPlayer.getCurrentPosition() / 1000;
            WarePara para = null;
            for (int i = 0; i < warePara.size(); i++) {
                WarePara item = warePara.get(i);
                if (null != item && current < item.time) {
                    para = item;
                    break;
                }
            }
            if (null != para && para.contentLength > 0) {
                lectureStr = new String(para.content, 0, para.contentLength);
            }
        }
        return lectureStr;
    }

    public long getStartPlayTime() {
        return startPlayTime;
    }

    @Override
    public IVideoPlayer getVideoPlayer() {
        return videoView != null ? videoView.getMediaPlayer() : null;
    }

    /**
     * In portrait, the thin bottom bar appears whenever the full controls hide;
     * showControlsAnimated does the reverse, so the two are never shown together.
     */
    @Override
    protected void hideControlsAnimated() {
        super.hideControlsAnimated();
        if (verticalBottomLayout != null && getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            verticalBottomLayout.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

        // Every click routed here, including see-more, homework entry and barrage views, is
        // dropped while the bottom controls are hidden.
        if (bottomLayout.getVisibility() == GONE) {
            return;
        }

        if (v.getId() == R.id.tv_horizontal_controller_watchTxt) {

            // Closing the lecture toggles playback back and clears the overlays. Opening it shows
            // the lecture and calls pauseAndHideControls.
            if ((lectureView != null) && (lectureView.getVisibility() == VISIBLE)) {
                togglePlayback();
                setContentViewVisible(false);
                watchLectureText.setText("看讲义");
            } else {
                watchLectureText.setText("看视频");
                showLecture();
                pauseAndHideControls();
            }
        } else if (v.getId() == R.id.btn_toggle_screen) {
            // In landscape this press leaves full screen, so the lecture is closed and the lock
            // cleared. In portrait it creates the lock box that the landscape layout needs.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                hideLecture();
                setVideoLockState(false);
            }else {
                if(lockCheckBox == null) {
                    initLockCheckBox();
                }
            }
            if (controlClickListener != null) {
                controlClickListener.onScreenToggleClick();
            }
        } else if (v.getId() == R.id.tv_horizontal_controller_speed) {
            // The side panel is closed and then reopened so that every other sub-panel is hidden
            // and the QR code is dropped before the chosen panel is shown.
            setLockedRightLayoutVisible(false);
            setRightViewVisible(false);
            setRightViewVisible(true);
            if (speedListRoot == null) {
                speedView = new CourseVideoPlaySpeedView(context);
                rightLayout.addView(speedView);
                speedView.setOnCourseVideoSpeedItemClickListener((speed, text) -> changePlaySpeed(speed, text));
                speedView.setCurrentSelectedView(getCurrentPlaySpeed());
                speedListRoot = rightLayout.findViewById(R.id.course_horizontal_video_speed_root_view);
            }
            if (speedView != null) {
                speedView.setCurrentSelectedView(getCurrentPlaySpeed());
            }
            speedListRoot.setVisibility(VISIBLE);

        } else if (v.getId() == R.id.tv_horizontal_controller_definition) {
            setLockedRightLayoutVisible(false);
            setRightViewVisible(false);
            setRightViewVisible(true);
            if (definitionRoot == null) {
                definitionView = new CourseVideoDefinitionView(context);
                rightLayout.addView(definitionView);
                definitionView.setOnCourseVideoDefinitionClickListener(new CourseVideoDefinitionView.OnCourseVideoDefinitionClickListener() {
                    @Override
                    public void onDefinitionClick(int definition) {
                        changeDefinition(definition);
                    }
                });
                definitionRoot = rightLayout.findViewById(R.id.course_horizontal_definition_root_view);
            }

            // Refreshed on every opening so the options match the current record's three URLs and
            // the saved definition.
            if (definitionView != null && currentRecord != null) {
                definitionView.setDefinitionData(currentRecord.ultraUrl,
                        currentRecord.highUrl, currentRecord.standardUrl,
                        PrefUtils.getVideoDefinition(context));
            }
            definitionRoot.setVisibility(VISIBLE);
        } else if (v.getId() == R.id.chk_horizontal_controller_videos) {
            setLockedRightLayoutVisible(false);
            setRightViewVisible(false);
            setRightViewVisible(true);
            // The list is inflated once and then kept. Later openings only move the highlight to
            // the current lesson id and refresh the adapter.
            if (videosListRoot == null) {
                LayoutInflater.from(context).inflate(R.layout.pc_course_horizontal_videos_list_layout, rightLayout, true);
                videosListRoot = rightLayout.findViewById(R.id.course_horizontal_videos_list_root_view);
                RecyclerView videosListView = rightLayout.findViewById(R.id.course_horizontal_videos_recycler_view);

                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
                ((LinearLayoutManager) layoutManager).setAutoMeasureEnabled(true);
                videosListView.setLayoutManager(layoutManager);

                videosListAdapter = new HorizontalVideosListAdapter(context);
                videosListAdapter.setData(recordList);
                videosListView.setAdapter(videosListAdapter);
                videosListAdapter.setOnHorizontalItemVideoClickListener(new HorizontalVideosListAdapter.OnHorizontalItemVideoClickListener() {
                    @Override
                    public void onItemVideoClick(int position) {
                        if (controlClickListener != null) {
                            controlClickListener.onVideoListItemClick(position);
                        }
                        setPlayVideoByPos(position);
                    }
                });

                if (currentRecord != null) {
                    videosListAdapter.setSelectedLessonId(currentRecord.lessonId);
                }
            } else {
                if (videosListAdapter != null && currentRecord != null) {
                    videosListAdapter.setSelectedLessonId(currentRecord.lessonId);
                    videosListAdapter.notifyDataSetChanged();
                }
            }
            videosListRoot.setVisibility(VISIBLE);
        } else if (v.getId() == R.id.chk_horizontal_controller_start) {

            togglePlayback();

        } else if (v.getId() == R.id.icon_portrait_pause_btn) {
            togglePlayback();

        } else if (v.getId() == R.id.chk_horizontal_controller_next_lesson) {
            playNextVideo();
        } else if (v.getId() == R.id.icon_video_controller_back_img) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                hideLecture();
            }

            if (controlClickListener != null)
                controlClickListener.onBackClick();

        } else if (v.getId() == R.id.course_video_play_homework_enter_view) {
            if (controlClickListener != null)
                controlClickListener.onHomeworkEnterClick();

        } else if (v.getId() == R.id.portrait_controller_replay_view || v.getId() == R.id.horizontal_controller_replay_view) {
            // Replay stops any pending auto-advance and reloads the current record from its
            // restored start position.
            if (nextLessonCountDownTimer != null) {
                nextLessonCountDownTimer.cancel();
            }
            setPlayVideoPath(true);
        } else if (v.getId() == R.id.icon_portrait_controller_share) {
            if (shareImageClickListener != null) {
                shareImageClickListener.onShareClick();
            }
        } else if (v.getId() == R.id.btn_see_more) {
            if (seeMoreClickListener != null) {
                seeMoreClickListener.onClick(v);
            }
        } else if (v.getId() == R.id.icon_portrait_controller_cast) {
            if (castViewClickListener != null) {
                castViewClickListener.onCastClick(v);
            }
        } else if (v.getId() == R.id.icon_portrait_controller_feedback) {
            if (topToolbarClickListener != null) {
                topToolbarClickListener.onFeedbackClick(v);
            }
        } else if (v.getId() == R.id.icon_portrait_controller_setting) {
            if (topToolbarClickListener != null) {
                topToolbarClickListener.onSettingClick(v);
            }
        } else if (v.getId() == R.id.icon_portrait_controller_more) {
            // The more icon reports through the same callback as the settings icon.
            if (topToolbarClickListener != null) {
                topToolbarClickListener.onSettingClick(v);
            }
        } else if (v.getId() == R.id.icon_portrait_controller_gift_share) {
            if (topToolbarClickListener != null) {
                topToolbarClickListener.onGiftShareClick(v);
            }
        } else if (v.getId() == R.id.v_send_bg) {
            // Only acts while the barrage setting is on.
            if (!PrefUtils.isBarrageOpen(context)) {
                return;
            }
            if (barrageListener != null) {
                barrageListener.onBarrageCleared();
            }
        } else if (v.getId() == R.id.v_send_text_bg) {
            // Flips the portrait icon, then copies the new state to the landscape icon and both
            // send layouts so that the two orientations agree.
            toggleBarrage(barrageTextIcon);
            setBarrageStatus(horizontalBarrageIcon);
            setBarrageLayout(portraitSendMsgView, sendBgView, sendTextBgView);
            setBarrageVisibility(horizontalSendMsgView, horizontalSendView);
        } else if (v.getId() == R.id.v_horizontal_barrage_click) {
            toggleBarrage(horizontalBarrageIcon);
            setBarrageStatus(barrageTextIcon);
            setBarrageLayout(portraitSendMsgView, sendBgView, sendTextBgView);
            setBarrageVisibility(horizontalSendMsgView, horizontalSendView);
        } else if (v.getId() == R.id.v_pc_send_horizontal) {
            if (!PrefUtils.isBarrageOpen(context)) {
                return;
            }
            if (barrageListener != null) {
                barrageListener.onBarrageCleared();
            }
        }
    }

    /**
     * While an overlay is showing, the tap is swallowed. While the side panel is open, the first
     * tap only closes it. Otherwise the parent's click handling runs.
     */
    @Override
    public boolean performClick() {
        if (isPanelShowing()) {
            return false;
        }

        if (rightLayout.getVisibility() == VISIBLE) {
            setRightViewVisible(false);
            return false;
        }

        return super.performClick();
    }

    @Override
    protected long getVideoPosition() {

        // Besides returning the position, this arms the one-shot QR display and refreshes the thin
        // portrait bar on every position poll.
        long position = super.getVideoPosition();

        if (position / 1000 == QR_CODE_SHOW_SECONDS && qrCodeCountPending && !TextUtils.isEmpty(qrCodeUrl)) {
            int qrShowCount = PrefUtils.getQrCodeShowCount(context, recordId);
            PrefUtils.setQrCodeShowCount(context, recordId, (qrShowCount + 1));
            showQrCodeAndCountDown();
            qrCodeCountPending = false;
        }

        updateSeekProgress(position);
        return position;
    }

    /**
     * Showing sets only the container visible, so callers must also make their specific overlay
     * visible. Hiding clears the container and every overlay created so far.
     */
    protected void setContentViewVisible(boolean isVisible) {
        if (isVisible) {
            contentLayout.setVisibility(VISIBLE);
        } else {
            contentLayout.setVisibility(GONE);
            if (lectureView != null) {
                lectureView.setVisibility(GONE);
            }

            if (completionView != null) {
                completionView.setVisibility(GONE);
            }

            if (loadingErrorView != null) {
                loadingErrorView.setVisibility(GONE);
            }

            if (mobileNetNoticeView != null) {
                mobileNetNoticeView.setVisibility(GONE);
            }
        }
    }

    /**
     * If the side list already exists, it is refreshed in place.
     */
    public void setCourseRecordBeansList(List<CourseRecordDetailBean> list) {
        recordList = list;
        if (videosListAdapter != null) {
            videosListAdapter.setData(recordList);
            videosListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Definitions 1 to 3 map to labels; any other value leaves the current text unchanged.
     */
    public void setCurrentPlayDefinitionViewText(int definition) {

        switch (definition) {
            case 1:
                definitionText.setText("超清");
                break;
            case 2:
                definitionText.setText("高清");
                break;
            case 3:
                definitionText.setText("标清");
                break;
        }
    }

    /**
     * Hiding uses INVISIBLE rather than GONE, so the layout keeps its space.
     */
    public void setLockedRightLayoutVisible(boolean visible) {
        if (visible) {
            lockedRightLayout.setVisibility(VISIBLE);
        } else {
            lockedRightLayout.setVisibility(INVISIBLE);
        }
    }

    public void setOnCastViewClickListener(OnCastViewClickListener listener) {
        castViewClickListener = listener;
    }

    public void setOnCourseMediaControlClickListener(OnCourseMediaControlClickListener listener) {
        controlClickListener = listener;
    }

    public void setOnPlayNextCheckListener(OnPlayNextCheckListener listener) {
        this.playNextCheckListener = listener;
    }

    public void setOnShareImageClickListener(OnShareImageClickListener listener) {
        this.shareImageClickListener = listener;
    }

    public void setOnTimerUpdateListener(IOnTimerUpdateListener listener) {
        this.timerUpdateListener = listener;
    }

    public void setOnTopToolbarClickListener(OnTopToolbarClickListener listener) {
        this.topToolbarClickListener = listener;
    }

    public void setPlayStatus(boolean play) {
        if (play) {
            landscapeStartIcon.setImageResource(R.mipmap.pc_horizontal_media_controller_play_icon);
            portraitPauseIcon.setImageResource(R.mipmap.pc_vertical_media_controller_play_icon);
        } else {
            landscapeStartIcon.setImageResource(R.mipmap.pc_horizontal_media_controller_pause_icon);
            portraitPauseIcon.setImageResource(R.mipmap.pc_vertical_media_controller_pause_icon);
        }
    }

    /**
     * Requires currentRecord to be set and pos to be a valid index. Picking the lesson already
     * playing only refreshes the highlight and closes the panel. Otherwise the old lesson's record
     * is saved before currentRecord is swapped and the new path loads.
     */
    public void setPlayVideoByPos(int pos) {
        if (currentRecord == null) {
            return;
        }
        ToastUtil.showMessage(getContext(), recordList.get(pos).lessonName);
        currentIndex = pos;
        int lastCourseId = currentRecord.lessonId;

        CourseRecordDetailBean selectedBean = recordList.get(currentIndex);
        if (lastCourseId != selectedBean.lessonId) {
            recordPlayStop();
            currentRecord = selectedBean;
            setPlayVideoPath(true);
        }

        if (videosListAdapter != null) {
            videosListAdapter.setSelectedLessonId(currentRecord.lessonId);
            videosListAdapter.notifyDataSetChanged();
        }
        setRightViewVisible(false);
    }

    /**
     * Requires currentRecord. On a mobile network a streamed or empty path (type 2) stops here and
     * shows the notice unless mobile playback was allowed; a local path (type 1) plays anyway. A
     * passing load resets the replay UI, title, start position, time keeper and progress, then
     * sets the path and rate.
     */
    public void setPlayVideoPath(boolean isCancelTips) {
        cancelNextLessonTimer();

        if (contentLayout != null) {
            setContentViewVisible(false);

            if (NetworkUtils.isMobileNetwork(context)) {
                //移动网络
                int type = getNetworkType(currentRecord.getVideoPath());
                if (type != 1) {
                    //流媒体
                    if (ServiceFactory.getAppService().isAllowMobilePlay(context)) {
                        //已允许移动网络播放
                    } else {
                        showMobileNetNotice();
                        return;
                    }
                }
            }
        }

        setReplayViewVisible(false);
        hideReplayAnimation();

        // A playbackType of 1 puts the replay prefix in front of the lesson name.
        if (playbackType == 1) {
            titleText.setText("回放：" + currentRecord.lessonName);
        } else {
            titleText.setText(currentRecord.lessonName);
        }

        startPlayTime = System.currentTimeMillis();

        restoreStartPosition();

        TimeKeeper timeKeeper = getTimeKeeper();
        // The first load creates the keeper; later loads reuse it with a fresh bean keyed by the
        // lesson id.
        if (timeKeeper == null) {
            setTimeKeeper(new TimeKeeper(buildTimeKeeperBean(currentRecord.lessonId)));
        } else {
            //时长计时器
            timeKeeper.a(buildTimeKeeperBean(currentRecord.lessonId));
            timeKeeper.h();
        }

        resetProgress();
        videoView.setVideoPath(currentRecord.getVideoPath());
        videoView.setRate(playRate);

        // changeDefinition passes false, so any tips view stays on screen through a quality
        // switch.
        if (isCancelTips)
            hideTipsView();

        loadLectureContent();
    }

    /**
     * Arms the QR display; getVideoPosition shows it once when playback reaches the 25-second
     * window and the URL is not empty.
     */
    public void setQrCodeImageUrl(String url) {
        qrCodeUrl = url;
        qrCodeCountPending = true;
    }

    protected void setRightViewVisible(boolean visible) {
        if (visible) {
            rightLayout.setVisibility(VISIBLE);
            hideQrCode();
        } else {
            rightLayout.setVisibility(GONE);
            if (speedListRoot != null) {
                speedListRoot.setVisibility(GONE);
            }
            if (definitionRoot != null) {
                definitionRoot.setVisibility(GONE);
            }
            if (videosListRoot != null) {
                videosListRoot.setVisibility(GONE);
            }
            // Closing a side panel brings the QR code back while its display countdown is running.
            // Opening a panel hides it.
            if (!qrCodeExpired && qrCodeCountDownTimer != null) {
                showQrCode();
            }
        }
    }

    public void setSeeMoreClickListener(OnClickListener l) {
        seeMoreClickListener = l;
    }

    /**
     * Sets the position on the player and copies it into the current record, so the record always
     * holds the last start position.
     */
    public void setStartPosition(long position) {
        if (videoView != null) {
            videoView.setPosition(position);
        }
        if (currentRecord != null) {
            currentRecord.startPosition = position;
        }
    }

    /**
     * Completion width is recalculated for the current orientation, and the play icons replace the
     * replay icons before the controls hide.
     */
    @Override
    protected void onControlsHidden() {
        boolean isHorizontal = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        updateCompletionWidth(isHorizontal);

        setReplayViewVisible(false);
        hideControls();
    }

    @Override
    public void onPositionSync(long position) {
        // The parent handles the position first, then it goes to the timer listener if one is set.
        super.onPositionSync(position);
        if (timerUpdateListener != null) {
            timerUpdateListener.a(position);
        }
    }

    @Override
    protected void onPlayProgress(long position) {
        // Only the current orientation's time text is updated. In portrait the thin bar also
        // moves, in seconds; the cast applies before the division, so 125400 ms gives 125.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeCurrentTimeText.setText(StringUtils.a(position));

        } else {
            portraitCurrentTimeText.setText(StringUtils.a(position));
            if (verticalBottomSeekBar != null) {
                verticalBottomSeekBar.setProgress((int) position / 1000);
            }
        }
    }

    @Override
    protected void onBufferProgress(long duration) {
        // The value passed in is used as the total length: it sets the total-time text and, in
        // portrait, the thin bar's maximum in seconds.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscapeTotalTimeText.setText(StringUtils.a(duration));
        } else {
            portraitTotalTimeText.setText(StringUtils.a(duration));
            if (verticalBottomSeekBar != null) {
                verticalBottomSeekBar.setMax((int) duration / 1000);
            }
        }
    }

    @Override
    protected void toggleControls() {
        // While an overlay is showing, taps neither show nor hide the controls. When they do
        // toggle, the play icon is resynced.
        if (!isPanelShowing()) {
            super.toggleControls();
            setPlayStatus(videoView.isPlaying());
        }
    }

    @Override
    public void hideControlsNow() {
        super.hideControlsNow();
    }

    @Override
    protected void showControlsAnimated() {
        super.showControlsAnimated();
        if (verticalBottomLayout != null && getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
            verticalBottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs only in portrait while the full controls are hidden. It moves the thin bar and updates
     * its maximum from the inherited duration field; for example, a 3725000 ms video gives a
     * maximum of 3725.
     */
    private void updateSeekProgress(long position){
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE && !controllerShown) {
            if (verticalBottomSeekBar != null) {
                verticalBottomSeekBar.setProgress((int) position / 1000);
                if (videoView != null) {
                    duration = videoView.getDuration();
                    float seconds = (float) duration / 1000;
                    verticalBottomSeekBar.setMax((int) seconds);
                }
            }
        }
    }

    /**
     * Applies only while the completion panel is visible. Landscape uses half the screen width
     * (1920 px gives 960); portrait uses the full width less 20 dp.
     */
    private void updateCompletionWidth(boolean isHorizontal) {
        if (completionView != null && (completionView.getVisibility() == VISIBLE)) {
            if (isHorizontal) {
                ViewGroup.LayoutParams lp = nextLessonNameText.getLayoutParams();
                lp.width = DisplayUtils.getScreenWidth(context) / 2;
                nextLessonNameText.setLayoutParams(lp);
            } else {
                ViewGroup.LayoutParams lp = nextLessonNameText.getLayoutParams();
                lp.width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 20);
                nextLessonNameText.setLayoutParams(lp);
            }
        }
    }

    /**
     * Host callbacks. This class calls back, lock, next-video, screen toggle, list item, homework
     * entry and barrage send; onSpeedMenuShown fires both on a speed change and on each
     * five-minute network tick.
     */
    public interface OnCourseMediaControlClickListener {
        void onBackClick();

        void onDefinitionChanged(int definition);

        void onHomeworkEnterClick();

        void onNextVideoSelected(int index);

        void onLockStateChanged(boolean isLock);

        void onReplayClick();

        void onScreenToggleClick();

        void onSpeedMenuShown();

        void onVideoListItemClick(int index);

        void onBarrageSendClick();

        void onBarrageClick(View view, boolean isChecked);
    }

    public interface OnPlayNextCheckListener {
        void onPlayNextChecked(boolean isChecked);
    }

    public interface OnTopToolbarClickListener {
        void onFeedbackClick(View view);

        void onSettingClick(View view);

        void onGiftShareClick(View view);
    }

    public interface OnShareImageClickListener {
        void onShareClick();
    }

    public interface OnCastViewClickListener {
        void onCastClick(View view);
    }


    /**
     * Set before loading: the values feed the title prefix, the QR counter key and the play-record
     * getter.
     */
    public void setPlayRecordIds(int playbackType, int courseId, int recordId) {
        this.playbackType = playbackType;
        this.courseId = courseId;
        this.recordId = recordId;
    }

    /**
     * With findPlayVideo, currentIndex moves to the first list entry with the same lesson id. If
     * none matches, or the list is empty, the index keeps its old value.
     */
    public void setRecordAndIndex(CourseRecordDetailBean record, boolean findPlayVideo) {
        currentRecord = record;
        if (findPlayVideo && recordList != null && recordList.size() > 0) {
            for (int i = 0; i < recordList.size(); i++) {
                if (currentRecord.lessonId == recordList.get(i).lessonId) {
                    currentIndex = i;
                    break;
                }
            }
        }
    }

    /**
     * Clears every queued handler message, including the five-minute chain, and stops the
     * auto-advance countdown.
     */
    @Override
    public void release() {
        super.release();
        if (delayedHandler != null) {
            delayedHandler.removeCallbacksAndMessages(null);
        }
        if (nextLessonCountDownTimer != null) {
            nextLessonCountDownTimer.cancel();
        }
    }

    /**
     * Same sequence as setPlayVideoPath, except that the caller gives the start position instead
     * of it being read from the local play record.
     */
    public void playVideoAtPosition(boolean isCancelTips, long position) {
        cancelNextLessonTimer();

        if (contentLayout != null) {
            setContentViewVisible(false);
            if (NetworkUtils.isMobileNetwork(context)) {
                //移动网络
                int type = getNetworkType(currentRecord.getVideoPath());
                if (type != 1) {
                    //流媒体
                    if (ServiceFactory.getAppService().isAllowMobilePlay(context)) {
                        //已允许移动网络播放
                    } else {
                        showMobileNetNotice();
                        return;
                    }
                }
            }
        }

        setReplayViewVisible(false);
        hideReplayAnimation();

        if (playbackType == 1) {
            titleText.setText("回放：" + currentRecord.lessonName);
        } else {
            titleText.setText(currentRecord.lessonName);
        }

        startPlayTime = System.currentTimeMillis();
        setStartPosition(position);

        TimeKeeper timeKeeper = getTimeKeeper();
        if (timeKeeper == null) {
            setTimeKeeper(new TimeKeeper(buildTimeKeeperBean(currentRecord.lessonId)));
        } else {
            timeKeeper.h();
            timeKeeper.a(buildTimeKeeperBean(currentRecord.lessonId));
        }

        resetProgress();
        videoView.setVideoPath(currentRecord.getVideoPath());
        videoView.setRate(playRate);

        if (isCancelTips){
            hideTipsView();
        }

        loadLectureContent();
    }

    /**
     * Builds a fresh keeper bean with both long values zeroed, keyed by the lesson id.
     */
    private TimeKeeperBean buildTimeKeeperBean(int key) {
        TimeKeeperBean timeKeeperBean = new TimeKeeperBean();
        timeKeeperBean.a(0L);
        timeKeeperBean.b(0L);
        timeKeeperBean.a(key);
        return timeKeeperBean;
    }

    private int getNetworkType(String path) {
        return (TextUtils.isEmpty(path) || path.startsWith("http")) ? 2 : 1;
    }

    /**
     * Logs the old and new rate, notifies the host, and sends a stat event for the six known
     * labels (other labels send none). It then stores the rate so later loads reuse it, applies it
     * and closes the side panel.
     */
    public void changePlaySpeed(float speed, String name) {

        trackSettingChange("播放速度切换", String.valueOf(videoView.getCurrentPlayRate()), String.valueOf(speed));

        if (controlClickListener != null) {
            controlClickListener.onSpeedMenuShown();
        }
        switch (name) {
            case "0.8X":
                StatAgent.onEvent(getContext(), "FullScreen_SpeedPlayback_click0.8x");
                break;
            case "1.0X":
                StatAgent.onEvent(getContext(), "FullScreen_SpeedPlayback_click1.0x");
                break;
            case "1.2X":
                StatAgent.onEvent(getContext(), "FullScreen_SpeedPlayback_click1.2x");
                break;
            case "1.3X":
                StatAgent.onEvent(getContext(), "FullScreen_SpeedPlayback_click1.3x");
                break;
            case "1.5X":
                StatAgent.onEvent(getContext(), "FullScreen_SpeedPlayback_click1.5x");
                break;
            case "2.0X":
                StatAgent.onEvent(getContext(), "FullScreen_SpeedPlayback_click2.0x");
                break;
        }
        playRate = speed;
        videoView.setRate(speed);
        speedText.setText(name);
        setRightViewVisible(false);
    }

    /**
     * The previous definition is read before the new one is saved so both can be logged.
     * Definitions 1 to 3 point playUrl at the ultra, high or standard URL. The old lesson's record
     * is saved before the reload, and the reload keeps any tips view.
     */
    public void changeDefinition(int definition) {
        if (currentRecord == null) {
            return;
        }
        int lastDefivitionType = PrefUtils.getVideoDefinition(context);
        setCurrentPlayDefinitionViewText(definition);
        PrefUtils.setVideoDefinition(context, definition);
        switch (definition) {
            case 1:
                StatAgent.onEvent(getContext(), "FullScreen_VideoResolution_clickUltra");
                currentRecord.playUrl = currentRecord.ultraUrl;
                break;
            case 2:
                StatAgent.onEvent(getContext(), "FullScreen_VideoResolution_clickHD");
                currentRecord.playUrl = currentRecord.highUrl;
                break;
            case 3:
                StatAgent.onEvent(getContext(), "FullScreen_VideoResolution_clickSD");
                currentRecord.playUrl = currentRecord.standardUrl;
                break;
        }

        trackSettingChange("清晰度切换", definitionLabel(lastDefivitionType), definitionLabel(definition));
        recordPlayStop();
        setPlayVideoPath(false);
        setRightViewVisible(false);
    }

    /**
     * Unknown values get the same label as definition 2.
     */
    private String definitionLabel(int definition) {
        switch (definition) {
            case 1:
                return "超清";
            case 2:
                return "高清";
            case 3:
                return "标准";
        }
        return "高清";
    }

    public boolean isRemoteUrl(String path) {
        return !TextUtils.isEmpty(path) && !path.startsWith("http");
    }

    private void showLectureText(String text, boolean useIjkLocal) {
        if (!TextUtils.isEmpty(text)) {
            if (useIjkLocal) {
                lectureView.a(this.getIJKMediaFileLectureContent(), "");
            } else {
                lectureView.setContentHtml(lectureContent);
            }
        }
    }

    /**
     * Hides the see-more button only after the slide-out finishes, so it stays visible during the
     * animation.
     */
    private final Animation.AnimationListener slideOutListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            seeMoreButton.setVisibility(GONE);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Live accessors for the play-record delegate. Each value is read when it is asked for, and
     * record fields fall back to 0 or null while no current record is set.
     */
    CourseVideoPlayRecordDelegate.VideoPlayRecordParamGetter recordParamGetter = new CourseVideoPlayRecordDelegate.VideoPlayRecordParamGetter() {
        @Override
        public long getVideoDuration() {
            return getDuration();
        }

        @Override
        public int getLessonId() {
            return currentRecord != null ? currentRecord.lessonId : 0;
        }

        @Override
        public int getRecordId() {
            return recordId;
        }

        @Override
        public int getCourseId() {
            return courseId;
        }

        @Override
        public String getLessonName() {
            return currentRecord != null ? currentRecord.lessonName : null;
        }

        @Override
        public long getPlayPosition() {
            return getCurrentPosition();
        }

        @Override
        public int getCategoryId() {
            return currentRecord != null ? currentRecord.categoryId : 0;
        }

        @Override
        public String getClassName() {
            return currentRecord != null ? currentRecord.className : null;
        }

        @Override
        public int getPlaybackType() {
            return playbackType;
        }

        @Override
        public int getSecondCategoryId() {
            return currentRecord != null ? currentRecord.secondCategoryId : 0;
        }

        @Override
        public String getCategoryName() {
            return currentRecord != null ? currentRecord.categoryName : null;
        }
    };

    /**
     * The parent handles every message first. Message 6 posts the next five-minute check only
     * while a network is available and a listener is set, so losing either ends the chain. Message
     * 8 forwards a barrage send to the host.
     */
    @Override
    protected void dispatchMessage(CommonVideoController controller, Message msg) {
        super.dispatchMessage(controller, msg);

        switch (msg.what) {
            //网络可用时每5分钟回调一次
            case 6:
                if (NetworkUtils.isNetworkAvailable(context)) {
                    if (controlClickListener != null) {
                        controlClickListener.onSpeedMenuShown();
                        delayedHandler.postMessageDelayed(delayedHandler.obtainMessage(6), 5 * 60 * 1000);
                    }
                }
                break;

            case 8:

                if (controlClickListener != null) {
                    controlClickListener.onBarrageSendClick();
                }
                break;

        }
    }

    /**
     * Showing re-runs the layout helpers so the send views match the saved barrage state instead
     * of all appearing at once; hiding simply removes every barrage view in both orientations.
     */
    public void setBarrageVisible(boolean visible) {
        if (visible) {
            barrageTextIcon.setVisibility(VISIBLE);
            sendTextBgView.setVisibility(VISIBLE);
            sendBgView.setVisibility(VISIBLE);
            portraitSendMsgView.setVisibility(VISIBLE);
            horizontalBarrageClickView.setVisibility(VISIBLE);
            horizontalBarrageIcon.setVisibility(VISIBLE);
            horizontalSendMsgView.setVisibility(VISIBLE);
            horizontalSendView.setVisibility(VISIBLE);
            setBarrageLayout(portraitSendMsgView, sendBgView, sendTextBgView);
            setBarrageVisibility(horizontalSendMsgView, horizontalSendView);
        } else {
            barrageTextIcon.setVisibility(GONE);
            sendTextBgView.setVisibility(GONE);
            sendBgView.setVisibility(GONE);
            portraitSendMsgView.setVisibility(GONE);
            horizontalBarrageClickView.setVisibility(GONE);
            horizontalBarrageIcon.setVisibility(GONE);
            horizontalSendMsgView.setVisibility(GONE);
            horizontalSendView.setVisibility(GONE);
        }
    }
}
