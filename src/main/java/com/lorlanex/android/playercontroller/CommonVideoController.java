/*
 * A video player controller view that inflates its own layout, finds the video view and its top
 * and bottom bars, and slides those bars in and out. A delayedHandler carries timed messages back
 * into the controller: hiding the bars after four seconds, a progress tick of roughly one second
 * that moves the seek bar, a 1.5 second loop that shows network speed while buffering, and
 * dismissal of the brightness and volume popup. Seek bar drags, taps and the inherited gesture
 * callbacks all go through videoView, tipsView and the same handler. The constructor must run
 * initView before anything else. After f sets released, the handler drops every message. Barrage
 * state is kept in PrefUtils and reported to an optional IBarrageListener.
 */
package com.lorlanex.android.playercontroller;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.IBaseVideoView;
import base.IVideoPlayer;

import com.lorlanex.android.platform.utils.DisplayUtils;
import com.lorlanex.android.platform.utils.SignalHandler;
import com.lorlanex.android.platform.utils.StringUtils;
import com.lorlanex.android.playercontroller.util.PrefUtils;
import com.yy.android.educommon.log.YLog;

import io.vov.vitamio.caidao.BaseMediaController;
import io.vov.vitamio.caidao.BrightnessManager;
import io.vov.vitamio.caidao.ControllerTipsView;
import io.vov.vitamio.caidao.VolumeManager;
import io.vov.vitamio.utils.AnimationUtils;
import io.vov.vitamio.widget.SeekBarWindow;

public class CommonVideoController extends BaseMediaController {
    /**
     * These are the what codes for delayedHandler. MSG_SHOW_SEEKBAR has no case in the handler's
     * switch; only dispatchMessage reacts to it, by dismissing the popup. MSG_SEEK_TOUCH is posted
     * when a drag starts, but neither the handler nor dispatchMessage here reacts to it.
     */
    public static final int MSG_HIDE_CONTROLLER = 1;
    private static final int MSG_UPDATE_PROGRESS = 2;
    private static final int MSG_SHOW_SEEKBAR = 0;
    public static final int MSG_SHOW_BARRAGE = 6;
    public static final int MSG_UPDATE_NET_SPEED = 7;
    public static final int MSG_SEEK_TOUCH = 8;

    /**
     * The bars hide this long after the most recent delayHideControls call, because each call
     * restarts the countdown.
     */
    private static final int HIDE_DELAY_MS = 4000;
    /**
     * 300000 ms is 5 × 60 × 1000, or five minutes.
     */
    public static final int FIVE_MINUTES_MS = 300000;

    protected View topLayout, bottomLayout, contentLayout, lockedRightLayout;

    protected ImageView previewImage;

    protected TranslateAnimation showTopAnimation, hideTopAnimation, showBottomAnimation,
            hideBottomAnimation;

    protected SignalCommonControllerDelayedHandler delayedHandler;

    protected IBaseVideoView videoView;
    /**
     * The short duration is used for showing both bars and for hiding the bottom bar. The long one
     * is used only for hiding the top bar when a status bar height is set.
     */
    protected final long animDurationShort = 500, animDurationLong = 1000;
    private AudioManager audioManager;
    /**
     * This starts true, so the first tap after inflation hides the bars instead of showing them.
     */
    protected boolean controllerShown = true;
    /**
     * Only the top bar's animations set this flag. The bottom bar animates at the same time, so
     * the top bar's state stands for both. showControls and hideControls ignore calls while it is
     * true.
     */
    private boolean animating;
    protected SeekBar seekBar;
    private Context context;
    private SeekBarWindow seekBarWindow;
    /**
     * The total length in ms, as last read by updateDuration.
     */
    protected long duration;

    //控制器提示View
    private ControllerTipsView tipsView;
    protected IBarrageListener barrageListener;

    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        public void onAnimationStart(Animation animation) {
            if (animation.equals(showTopAnimation) || animation.equals(hideTopAnimation)) {
                animating = true;
            }
        }

        public void onAnimationRepeat(Animation animation) {
        }

        // Only the top animations matter here. The hide animation for the top bar can run 1000 ms
        // while the bottom one runs 500 ms, so both bars are set GONE only once the top bar
        // finishes.
        public void onAnimationEnd(Animation animation) {
            if (animation.equals(showTopAnimation) || animation.equals(hideTopAnimation)) {
                animating = false;
                if (animation.equals(hideTopAnimation)) {
                    bottomLayout.setVisibility(View.GONE);
                    topLayout.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * While data loads, a percent update refreshes the speed text, b() resets the tips and starts
     * the speed loop, and a() hides the loading view and stops that loop.
     */
    private IVideoPlayer.OnBufferingUpdateListener bufferingListener = new IVideoPlayer.OnBufferingUpdateListener() {
        @Override
        public void a(IVideoPlayer mp, int percent) {
            if (tipsView == null) {
                return;
            }
            resetTipsView();
            // The text shown is whatever StringUtils.a builds from the player's b() value.
            tipsView.setNetSpeedLoading(StringUtils.a(mp.b()));
        }

        @Override
        public void b() {
            resetTipsView();
            // This starts the MSG_UPDATE_NET_SPEED loop, which reposts itself every 1500 ms until
            // a() below removes the pending message.
            sendBufferingMessage();
        }

        @Override
        public void a() {
            resetTipsView();
            tipsView.hideLoadingView();
            // The handler reposts only while it is handling a message, so removing the pending one
            // ends the loop.
            if (delayedHandler.hasMessages(MSG_UPDATE_NET_SPEED)) {
                delayedHandler.removeMessages(MSG_UPDATE_NET_SPEED);
            }
        }
    };

    /**
     * This is true during a seek bar drag. While it is set, updateProgress and the progress tick
     * leave the thumb alone, so the timer cannot pull it back under the finger.
     */
    private boolean seeking;

    protected SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        // -1 means the start of the drag is unknown, and the end of the drag then reports nothing.
        private long dragStartPosition = -1;

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // While the inherited flag a is set, a drag starts no tracking and does not set
            // seeking.
            if (a) {
                return;
            }
            if (videoView != null) {
                double time = videoView.getDuration();
                double progress = seekBar.getProgress();
                // The seek bar counts in seconds (see updateDuration), so the position is duration
                // × progress / max. For example, 600000 ms × 150 / 600 = 150000 ms.
                dragStartPosition = (long) (time * (progress * 1.0 / seekBar.getMax()));
            } else {
                dragStartPosition = -1;
            }
            seeking = true;
            // With seekOnDrag, every move seeks right away, so the music stream is muted while
            // scrubbing.
            if (seekOnDrag) {
                audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            }
            // The pending auto-hide is cancelled so the bars stay up during the drag.
            // onStopTrackingTouch arms it again.
            if (delayedHandler.hasMessages(MSG_HIDE_CONTROLLER)) {
                delayedHandler.removeMessages(MSG_HIDE_CONTROLLER);
            }
            delayedHandler.a(delayedHandler.obtainMessage(MSG_SEEK_TOUCH));
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Calls to setProgress from updateProgress arrive with fromUser false, so the timer
            // never causes a seek here.
            if (!fromUser)
                return;
            if (seekOnDrag) {
                if (videoView != null) {
                    double time = videoView.getDuration();
                    long duration = (long) (time * (progress * 1.0 / seekBar.getMax()));
                    videoView.seekTo(duration);
                    onSeekProgress(duration);
                }
            }

            // This computes the same time again for the tips view, clamped to the range from 0 to
            // the duration, so the user sees the target while dragging.
            double time = videoView.getDuration();
            double progressTemp = seekBar.getProgress();
            long duration = (long) (time * (progressTemp * 1.0 / seekBar.getMax()));
            long currentTime = Math.min(duration, videoView.getDuration());
            if (currentTime < 0) {
                currentTime = 0;
            }
            if (tipsView == null) {
                return;
            }
            tipsView.g();
            tipsView.a(currentTime, videoView.getDuration());
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (a) {
                return;
            }
            // Without seekOnDrag, the real seek happens only once, on release, using the final
            // thumb position.
            if (!seekOnDrag && videoView != null) {
                double time = videoView.getDuration();
                double progress = seekBar.getProgress();
                long duration = (long) (time * (progress * 1.0 / seekBar.getMax()));

                videoView.seekTo(duration);
                onSeekProgress(duration);
                // The drag start and the drag end are passed to the inherited a together with a
                // label.
                if (dragStartPosition != -1) {
                    a("进度条拖拉", dragStartPosition, duration);
                }
                // A drag that ends while playback is paused also resumes it and restarts the hide
                // countdown.
                if (videoView != null && !videoView.isPlaying()) {
                    YLog.info(this, "进度条拖拉后 播放");
                    videoView.start();
                    delayHideControls();
                }
            }
            seeking = false;

            // If contentLayout is visible, the onControlsHidden hook runs.
            if (contentLayout.getVisibility() == View.VISIBLE) {
                onControlsHidden();
            }

            // Posting a progress tick makes the bar pick up the new position now that seeking is
            // false.
            sendProgressMessage();
            delayHideControls();//进度条拖拽后隐藏控制器
        }
    };

    private boolean seekOnDrag;
    private boolean released;
    private float playbackRate = 1.0f;

    /**
     * Seek进度回调
     */
    protected void onSeekProgress(long duration) {

    }

    public CommonVideoController(Context context) {
        this(context, null);
    }

    public CommonVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The popup is dismissed only while this view still has a window token, meaning it is
     * attached.
     */
    private void hideSeekBarWindow() {
        if (getWindowToken() != null) {
            seekBarWindow.dismiss();
        }
    }

    /**
     * This is called by the MSG_UPDATE_NET_SPEED loop. It skips the update when the view has no
     * media player yet.
     */
    private void updateNetSpeed() {
        if (videoView.getMediaPlayer() != null) {
            tipsView.setNetSpeedLoading(StringUtils.a(videoView
                    .getMediaPlayer().b()));
        }
    }

    /**
     * The popup is centered over this view. MSG_SHOW_SEEKBAR, posted 1000 ms later, makes
     * dispatchMessage dismiss it. Each further gesture shows it again and posts another dismissal.
     */
    private void showSeekBarWindow() {
        seekBarWindow.showAtLocation(this, Gravity.CENTER, 0, 0);
        delayedHandler.a(delayedHandler.obtainMessage(MSG_SHOW_SEEKBAR), 1000);
    }

    private void sendProgressMessage() {
        delayedHandler.a(delayedHandler.obtainMessage(MSG_UPDATE_PROGRESS));
    }

    private void sendBufferingMessage() {
        delayedHandler.a(delayedHandler.obtainMessage(MSG_UPDATE_NET_SPEED));
    }

    /**
     * The bar counts whole seconds, so 125400 ms gives progress 125.
     */
    private void setSeekBarProgress(long duration) {
        seekBar.setProgress((int) duration / 1000);
    }

    /**
     * For a TextureView only, the current frame is copied into previewImage and shown on top.
     * onMediaPause calls this, and showPreviewFrame later clears it.
     */
    public void captureFrame() {
        if (getCommonVideoView() instanceof TextureView) {
            TextureView textureView = (TextureView) getCommonVideoView();
            Bitmap bitmap = textureView.getBitmap();
            if (bitmap != null) {
                previewImage.setImageBitmap(bitmap);
                previewImage.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Unlike showControls, this skips the animating and shown checks, posts no progress tick and
     * leaves any pending hide in place.
     */
    public void showControlsLocked() {
        controllerShown = true;
        showControlsAnimated();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lockedRightLayout.setVisibility(VISIBLE);
        } else {
            lockedRightLayout.setVisibility(INVISIBLE);
        }
    }

    /**
     * This behaves like showControlsLocked, but first cancels the pending hide, so the bars stay
     * until something hides them.
     */
    public void showControlsImmediately() {
        if (delayedHandler.hasMessages(MSG_HIDE_CONTROLLER)) {
            delayedHandler.removeMessages(MSG_HIDE_CONTROLLER);
        }
        controllerShown = true;
        showControlsAnimated();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            lockedRightLayout.setVisibility(VISIBLE);
        } else {
            lockedRightLayout.setVisibility(INVISIBLE);
        }
    }

    public void play() {
        YLog.info(this, "commonVideoController start play video");
        videoView.start();
    }

    /**
     * This returns the position in ms, or 0 when there is no view or a drag is in progress. The
     * handler uses the return value to time the next tick.
     */
    public long updateProgress() {
        if (videoView != null && !seeking) {
            long currentPos = videoView.getCurrentPosition();
            if (seekBar != null) {
                setSeekBarProgress(currentPos);
            }
            onPlayProgress(currentPos);
            // The duration is read again on every tick, so the seek bar's max follows a duration
            // that is learned after playback starts.
            updateDuration();
            return currentPos;
        }
        return 0;
    }

    public IBaseVideoView getCommonVideoView() {
        return videoView;
    }

    /**
     * Runs from the constructor. The views must be found before the listeners below are attached
     * and before the handler exists, because handler messages and listeners reach these views.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(getControllerLayoutId(), this, true);

        previewImage = findViewById(R.id.video_preview);
        videoView = (IBaseVideoView) findViewById(R.id.common_surface_videoView);
        topLayout = findViewById(R.id.common_controller_top_layout);
        contentLayout = findViewById(R.id.common_controller_content_layout);
        lockedRightLayout = findViewById(R.id.common_controller_locked_right_layout);
        bottomLayout = findViewById(R.id.common_controller_bottom_layout);
        tipsView = findViewById(R.id.common_controller_tips_view);
        showTopAnimation = AnimationUtils.c(animDurationShort);
        final float statusBarHeight = context.getResources().getDimension(R.dimen.status_bar_height);
        // The hide animation for the top bar takes the long duration when status_bar_height is
        // positive, and the short one otherwise.
        hideTopAnimation = AnimationUtils.a(statusBarHeight, statusBarHeight > 0 ? animDurationLong : animDurationShort);
        showBottomAnimation = AnimationUtils.a(animDurationShort);
        hideBottomAnimation = AnimationUtils.b(animDurationShort);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        showTopAnimation.setAnimationListener(animationListener);
        hideTopAnimation.setAnimationListener(animationListener);

        this.context = context;
        seekBarWindow = new SeekBarWindow(context);
        delayedHandler = new SignalCommonControllerDelayedHandler(this);

        videoView.setOnBufferingUpdateListener(bufferingListener);
        // Field initializers, including playEventListener further down, have run by the time the
        // constructor calls initView, so it is not null here.
        videoView.a(playEventListener);

        // A CommonVideoView is given a reference back to this controller.
        if (videoView instanceof CommonVideoView) {
            ((CommonVideoView) videoView).setCommonVideoController(this);
        }
    }

    /**
     * Subclasses may return another layout, but it must contain every id looked up in initView.
     */
    protected int getControllerLayoutId() {
        return R.layout.pc_base_common_video_controller_layout;
    }

    /**
     * The handler calls this after its own switch for every message that passes the released
     * check. For progress and net speed, it receives the freshly reposted message, which carries
     * the same what.
     */
    protected void dispatchMessage(CommonVideoController view, Message msg) {
        if (msg.what == MSG_SHOW_SEEKBAR) {
            hideSeekBarWindow();
        }

        // On each progress tick, the barrage listener gets the current position, or 0 when there
        // is no view.
        if (msg.what == MSG_UPDATE_PROGRESS && barrageListener != null) {
            long position = videoView != null ? videoView.getCurrentPosition() : 0;
            barrageListener.onProgressUpdated(position);
        }
    }

    public void pauseVideo() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    /**
     * The bars are hidden only if they are shown, so hideControls does not run in vain.
     */
    public void pauseAndHideControls() {
        pauseVideo();
        if (controllerShown) {
            hideControls();
        }
    }

    /**
     * A single click toggles the bars and notifies the barrage listener first.
     */
    @Override
    public boolean performClick() {
        if (barrageListener != null) {
            barrageListener.onTap();
        }
        if (controllerShown) {
            hideControls();
        } else {
            showControls();
        }

        return super.performClick();
    }

    /**
     * While a is set, this only toggles the bars. Otherwise it flips playback: pausing shows the
     * bars and cancels the auto-hide, so they stay up while paused, and playing hides them.
     */
    @Override
    protected void g() {
        if (barrageListener != null) {
            barrageListener.onTap();
        }
        if (a) {
            if (controllerShown) {
                hideControls();
            } else {
                showControls();
            }
            return;
        }
        if (videoView.isPlaying()) {
            // The same position is passed twice, because playback state changes but position does
            // not.
            a("暂停",getCurrentProgress(),getCurrentProgress());

            YLog.info(this, "双击屏幕暂停");
            videoView.pause();
            showControlsImmediately();

        } else {
            a("播放",getCurrentProgress(),getCurrentProgress());

            YLog.info(this, "双击屏幕播放");
            videoView.start();
            if (controllerShown) {
                hideControls();
            }
        }
        super.g();
    }

    /**
     * This is the same flip as g, but it never shows the bars. Whichever way playback goes, shown
     * bars are then hidden.
     */
    public void togglePlayback() {
        if (a) {
            if (controllerShown) {
                hideControls();
            } else {
                showControls();
            }
            return;
        }

        if (videoView.isPlaying()) {
            a("暂停",getCurrentProgress(),getCurrentProgress());

            YLog.info(this, "暂停 没有动画");
            videoView.pause();
        } else {
            a("播放",getCurrentProgress(),getCurrentProgress());

            YLog.info(this, "播放 没有动画");
            videoView.start();
        }

        if (controllerShown) {
            hideControls();
        }
    }

    protected long getVideoPosition() {
        return videoView.getCurrentPosition();
    }

    public void onPositionSync(long position) {
        // 子类的回调
    }

    protected void onDurationKnown(long duration) {
        // 子类的duration回调
    }

    /**
     * 子类的播放进度回调
     */
    protected void onPlayProgress(long progress) {

    }

    public void onPositionChanged(long position) {

    }

    public void onSeekPosition(long position) {

    }

    /**
     * Returns 0 when there is no view, so callers never need a null check.
     */
    @Override
    protected long getCurrentProgress() {
        return videoView == null ? 0 : videoView.getCurrentPosition();
    }

    @Override
    protected void e() {
    }

    /**
     * released is set first, so any message the handler takes from here on is dropped before it
     * touches the released view. The play event listener is then unregistered.
     */
    @Override
    public void f() {
        released = true;
        super.f();
        if (videoView != null) {
            videoView.release();
            videoView.b(playEventListener);
        }
    }

    /**
     * On pause the current frame is captured as an overlay. On the a() event, showPreviewFrame
     * removes it.
     */
    private IBaseVideoView.OnPlayEventListener playEventListener = new IBaseVideoView.OnPlayEventListener() {
        @Override
        public void a() {
            showPreviewFrame();
        }

        @Override
        public void onMediaPause() {
            captureFrame();
        }
    };

    /**
     * While a is set, only the right layout and the hide countdown change. Otherwise a call made
     * during an animation, or while the bars are already shown, is ignored.
     */
    public void showControls() {
        if (a) {
            controllerShown = true;
            lockedRightLayout.setVisibility(VISIBLE);
            delayHideControls();
            return;
        }
        if (!controllerShown && !animating) {//animating 是否有动画 控制器布局的动画
            controllerShown = true;
            showControlsAnimated();
            // The progress tick is restarted so the bar is current as soon as it becomes visible.
            sendProgressMessage();
            delayHideControls();
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                lockedRightLayout.setVisibility(VISIBLE);
            } else {
                lockedRightLayout.setVisibility(INVISIBLE);
            }
            if (barrageListener != null) {
                barrageListener.onControlsVisibilityChanged(true);
            }
        }
    }

    /**
     * Calls hideControls.
     */
    protected void showControlsOnBack() {
        hideControls();
    }

    /**
     * Visibility is set before the animations start, because GONE views would not draw the
     * slide-in.
     */
    protected void showControlsAnimated() {
        topLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        topLayout.startAnimation(showTopAnimation);
        bottomLayout.startAnimation(showBottomAnimation);
    }

    /**
     * The bars become GONE only when hideTopAnimation ends, in animationListener. Until then,
     * animating blocks another toggle.
     */
    public void hideControls() {
        if (a) {
            controllerShown = false;
            lockedRightLayout.setVisibility(INVISIBLE);
            return;
        }
        if (controllerShown && !animating) {
            controllerShown = false;
            hideControlsAnimated();
            lockedRightLayout.setVisibility(INVISIBLE);
            if (barrageListener != null) {
                barrageListener.onControlsVisibilityChanged(false);
            }
        }
    }

    public void showTipsError() {
        if (tipsView == null) {
            return;
        }
        tipsView.e();
    }

    public void hideTipsView() {
        if (tipsView == null) {
            return;
        }
        tipsView.h();
    }

    /**
     * Calls c, d and b on the tips view, then turns its loading view on.
     */
    public void resetTipsView() {
        if (tipsView == null) {
            return;
        }
        tipsView.c();
        tipsView.d();
        tipsView.b();
        tipsView.showLoadingView();
    }

    public void hideTipsLoading() {
        if (tipsView == null) {
            return;
        }
        tipsView.hideLoadingView();
    }

    /**
     * After 200 ms, and only if the controller has not been released, the captured frame is
     * cleared. Setting the image to null before recycle keeps the view from drawing a recycled
     * bitmap.
     */
    public void showPreviewFrame() {
        if (previewImage.getVisibility() == View.VISIBLE) {
            previewImage.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!released) {
                        Drawable drawable = previewImage.getDrawable();
                        if (drawable != null && drawable instanceof BitmapDrawable) {
                            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                            if (bitmap != null && !bitmap.isRecycled()) {
                                previewImage.setImageBitmap(null);
                                bitmap.recycle();
                            }
                        }
                        previewImage.setVisibility(View.GONE);
                    }
                }
            }, 200);
        }
    }

    /**
     * The bars vanish at once, with no animation. animating, lockedRightLayout and the barrage
     * listener are left untouched.
     */
    public void hideControlsNow() {
        controllerShown = false;
        topLayout.clearAnimation();
        bottomLayout.clearAnimation();
        topLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
    }

    protected void hideControlsAnimated() {
        topLayout.startAnimation(hideTopAnimation);
        bottomLayout.startAnimation(hideBottomAnimation);
    }

    /**
     * The percent is scaled against BrightnessManager.f and rounded to a whole number for the
     * popup.
     */
    @Override
    protected void a(float percent) {
        if (tipsView == null) {
            return;
        }

        int brightness = Math.round(Math.round(percent
                / BrightnessManager.f * 100));
        seekBarWindow.d(R.drawable.icon_bright);
        seekBarWindow.a("亮度");
        seekBarWindow.f(brightness);
        showSeekBarWindow();
    }

    /**
     * After the base handling of the gesture, paused playback is resumed.
     */
    @Override
    protected void a(float percent, boolean isSeek, boolean isIncrease) {
        super.a(percent, isSeek, isIncrease);

        if (null != videoView) {
            if (!videoView.isPlaying()) {
                YLog.info(this, "滑动快进快退后播放");
                videoView.start();
            }
        }
    }

    /**
     * The target is clamped to the range from 0 to the duration and shown in the tips. When isSeek
     * is set, it seeks, runs the onSeekProgress hook and calls e, which is empty here.
     */
    @Override
    protected void a(long progress, boolean isSeek) {
        if (videoView == null) {
            return;
        }

        if (progress > videoView.getDuration()) {
            progress = videoView.getDuration();
        }

        if (progress < 0) {
            progress = 0;
        }

        if (tipsView == null) {
            return;
        }
        tipsView.g();
        tipsView.a(progress, videoView.getDuration());
        if (isSeek) {
            a(progress);
            onSeekProgress(progress);
            e();
        }
    }

    /**
     * The volume is scaled against VolumeManager.a(context).b(). A value that rounds to 0 gets the
     * silence icon.
     */
    @Override
    protected void b(float percent) {
        if (tipsView == null) {
            return;
        }
        int volume = Math.round(percent
                / VolumeManager.a(context).b() * 100);
        if (volume == 0) {
            seekBarWindow
                    .d(R.drawable.icon_silence);
        } else {
            seekBarWindow
                    .d(R.drawable.icon_voice);
        }
        seekBarWindow.a("音量");
        seekBarWindow.f(volume);
        showSeekBarWindow();
    }

    @Override
    protected void a(long position) {
        if (videoView == null) {
            return;
        }
        videoView.seekTo(position);
    }

    /**
     * Any pending hide is dropped first, so only one hide is ever pending and the 4000 ms count
     * restarts.
     */
    protected void delayHideControls() {
        if (delayedHandler.hasMessages(MSG_HIDE_CONTROLLER)) {
            delayedHandler.removeMessages(MSG_HIDE_CONTROLLER);
        }

        delayedHandler.sendMessageDelayed(
                delayedHandler.obtainMessage(MSG_HIDE_CONTROLLER),
                HIDE_DELAY_MS);
    }

    /**
     * Turns delayed messages into calls on the controller, reposting the progress tick and the net
     * speed loop.
     */
    protected static class SignalCommonControllerDelayedHandler extends SignalHandler<CommonVideoController> {
        public SignalCommonControllerDelayedHandler(CommonVideoController ctx) {
            super(ctx);
        }

        @Override
        protected void a(CommonVideoController ctx, Message msg) {
            // After f, every message is ignored, and dispatchMessage is not called either.
            if (ctx != null && ctx.released) {
                return;
            }
            switch (msg.what) {
                case CommonVideoController.MSG_HIDE_CONTROLLER: {
                    ctx.hideControls();
                    break;
                }
                case CommonVideoController.MSG_UPDATE_PROGRESS: {
                    long pos = 100L;
                    // Position is read only while the bars are shown and no drag is running, or
                    // while a is set. Otherwise pos stays 100.
                    if ((ctx.controllerShown && !ctx.seeking) || ctx.a) {
                        pos = ctx.updateProgress();
                    }
                    // onPositionSync is called on every tick, even when the bars are hidden.
                    ctx.onPositionSync(ctx
                            .getVideoPosition());
                    msg = obtainMessage(MSG_UPDATE_PROGRESS);
                    // The next tick lands near the next whole second, between 800 and 1000 ms. At
                    // pos 12300 ms, 1000 − 300 = 700 becomes 800. At 12050 it is 950. When
                    // updateProgress returns 0 it is 1000, and the default 100 gives 900.
                    a(msg, Math.min(Math.max(800,
                            1000 - (pos % 1000)), 1000));
                    break;
                }

                case CommonVideoController.MSG_UPDATE_NET_SPEED: {
                    if (ctx != null) {
                        ctx.updateNetSpeed();
                        msg = obtainMessage(MSG_UPDATE_NET_SPEED);
                        a(msg, 1500);
                    }
                    break;
                }
            }

            if (ctx != null) {
                ctx.dispatchMessage(ctx, msg);
            }
        }
    }

    /**
     * The seek bar's max is whole seconds, so 90500 ms gives 90. setTotalTime runs even without a
     * view, and then uses the previous duration.
     */
    protected void updateDuration() {
        if (videoView != null) {
            this.duration = videoView.getDuration();
            onDurationKnown(this.duration);
            float time = this.duration / 1000f;
            if (seekBar != null) {
                seekBar.setMax((int) time);
            }
        }
        super.setTotalTime(this.duration);
    }

    /**
     * The rate is stored only when a view takes it, so getCurrentRate returns the last rate that
     * was applied.
     */
    public void setPlaybackRate(float rate) {
        if (videoView != null) {
            videoView.setRate(rate);
            playbackRate = rate;
        }
    }

    public float getCurrentRate() {
        return playbackRate;
    }

    public IVideoPlayer getVideoPlayer() {
        if (videoView != null) {
            return videoView.getMediaPlayer();
        }
        return null;
    }

    /**
     * Callbacks to a barrage host: a toggle, the position on each tick, taps, bar visibility
     * changes and a clear.
     */
    public interface IBarrageListener {

        void onBarrageToggled(boolean visible);

        void onProgressUpdated(long positionMs);

        void onTap();

        void onControlsVisibilityChanged(boolean shown);

        void onBarrageCleared();
    }

    /**
     * The icon follows the stored preference, with no change to the preference itself.
     */
    protected void setBarrageStatus(ImageView ivBarrage) {
        boolean open = PrefUtils.a(context);
        if (open) {
            ivBarrage.setImageResource(R.mipmap.pc_ic_barrage_open);
        } else {
            ivBarrage.setImageResource(R.mipmap.pc_ic_barrage_close);
        }
    }

    public void setBarrageListener(IBarrageListener listener) {
        this.barrageListener = listener;
    }

    public void onSeekStart() {

    }

    public void onControlsTouched() {

    }

    protected void onControlsHidden() {

    }

    /**
     * When barrage is on, the width is set from DisplayUtils.a with 126 and the switch is shown.
     * When it is off, the width uses 34 and the switch is hidden. The layout params are changed in
     * place.
     */
    protected void setBarrageStatus(View barrageSwitch, View barrageHide, View barrageContent) {
        boolean open = PrefUtils.a(context);
        ConstraintLayout.LayoutParams contentParam = (ConstraintLayout.LayoutParams) barrageHide.getLayoutParams();
        if (open) {
            contentParam.width = DisplayUtils.a(context, 126F);
            barrageSwitch.setVisibility(VISIBLE);
            barrageContent.setBackgroundResource(R.drawable.pc_bg_barrage_text);
        } else {
            contentParam.width = DisplayUtils.a(context, 34F);
            barrageSwitch.setVisibility(GONE);
            barrageContent.setBackgroundResource(R.drawable.pc_bg_barrage_text_close);
        }
    }

    /**
     * Flips the stored preference, updates the icon to match, saves the new value and reports it
     * to the barrage listener.
     */
    protected void a(ImageView ivBarrage) {
        boolean open = !PrefUtils.a(context);
        if (open) {
            ivBarrage.setImageResource(R.mipmap.pc_ic_barrage_open);
        } else {
            ivBarrage.setImageResource(R.mipmap.pc_ic_barrage_close);
        }
        PrefUtils.a(context, open);

        if (barrageListener != null) {
            barrageListener.onBarrageToggled(open);
        }
    }

    /**
     * Both views are shown when the stored preference is on, and set GONE when it is off.
     */
    protected void a(View barrageSwitch, View barrageHide) {
        boolean open = PrefUtils.a(context);
        if (open) {
            barrageSwitch.setVisibility(VISIBLE);
            barrageHide.setVisibility(VISIBLE);
        } else {
            barrageSwitch.setVisibility(GONE);
            barrageHide.setVisibility(GONE);
        }
    }
}
