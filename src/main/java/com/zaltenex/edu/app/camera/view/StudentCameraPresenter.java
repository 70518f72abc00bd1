/*
 * Decides which stream the student camera view shows, using the teacher and buddy ids from the
 * course service. It picks a stream that belongs to neither of them when names arrive, when the
 * camera preview closes, when the class starts or when a stream stops; selectStream(0) clears the
 * view. It works on state inherited from CameraPresenter: currentStreamId, fullScreenPending,
 * pendingLandscape, mainDisplayActive, streamNames, orientation and view. previewing blocks
 * stream-stop handling while the local preview is open, and pendingStart defers a stop that came
 * before the class started until the class-state event arrives.
 */
package com.zaltenex.edu.app.camera.view;

import android.text.TextUtils;

import com.zaltenex.edu.CLog;
import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.app.AppType;
import com.zaltenex.edu.app.camera.message.OnCameraPreviewCreateEvent;
import com.zaltenex.edu.app.common.message.ChangeMainDisplayEvent;
import com.zaltenex.edu.app.control.message.OnAppViewFullChangeEvent;
import com.zaltenex.edu.component.classstate.message.OnClassStateChangedEvent;
import com.zaltenex.edu.component.classstate.model.ClassState;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.edu.service.media.MediaService;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.utils.TimeUtils;
import com.zaltenex.ghost.weak.WeakEventHandler;
import com.zaltenex.liveclass.SuiteService;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Logic for the student view.
 */
public class StudentCameraPresenter extends CameraPresenter {
    private static final String TAG = "StudentCameraPresenter";
    private boolean pendingStart = false;
    private CourseService courseService;
    private boolean previewing = false;

    public StudentCameraPresenter(MediaService mediaService, CourseService courseService , SuiteService suiteService) {
        super(mediaService, suiteService);
        this.courseService = courseService;
    }

    /**
     * While a full-screen switch is pending, the view releases its render views and pauses updates
     * on the current stream instead of clearing the selection.
     */
    private void resetView() {
        if (fullScreenPending && view != null) {
            view.showError();
            view.setStreamVisible(currentStreamId, true);
            return;
        }

        selectStream(0);
    }

    /**
     * Switching to the current stream again does nothing. A new stream sets fullScreenPending and
     * pauses view updates until tryShowStream clears them.
     */
    private void switchStream(long streamId) {
        if (currentStreamId == streamId) return;

        currentStreamId = streamId;
        fullScreenPending = true;
        view.setStreamVisible(streamId, true);
        // In landscape with the presenter hidden, only the tip is shown and pendingLandscape is
        // set so the stream can be shown later.
        if (!isVisible() && orientation == ScreenOrientation.Landscape) {
            view.showTip();
            pendingLandscape = true;
        } else {
            view.hideControls();
            onStreamShown();
            if (currentStreamId > 0) {
                String name = streamNames.get(String.valueOf(currentStreamId));
                if (!TextUtils.isEmpty(name)) {
                    view.setName(name);
                }
            }
        }
    }

    @Override
    protected void refreshLandscapeSlot() {
        // Only acts in landscape when the view is outside the main slot. A pending switch only
        // toggles the tip; otherwise the stream is shown when visible and reset when hidden.
        if (view == null || orientation != ScreenOrientation.Landscape
                || view.getAppSlot() == AppSlot.Main) return;

        if (isVisible()) {
            if (fullScreenPending) {
                view.hideTip();
            } else {
                tryShowStream();
            }
        } else {
            if (fullScreenPending) {
                view.showTip();
            } else {
                resetStream(true);
            }
        }
    }

    @Override
    protected void tryShowStream() {
        if(view==null){
            return;
        }
        // Stream 0 is never shown. With nothing playable the view falls back to the camera
        // placeholder, unless a switch is pending, in which case it is left as it is.
        if (currentStreamId != 0 && isStreamPlaying(currentStreamId)) {
            fullScreenPending = false;
            showStream(currentStreamId);
        } else if (!fullScreenPending) {
            // no playable stream
            view.showCamera();
        }
    }

    @Override
    protected void onNamesReady() {
        super.onNamesReady();

        // find a valid stream to show by default
        if (streamNames != null) {
            // A teacher id of 0 stops the search, because the teacher's stream could not be
            // excluded.
            long mainId = courseService.getTeacherId();
            if(mainId==0){
                return;
            }
            long buddyId = courseService.getBuddyId();
            long validId = 0;
            // support any stream over 0
            for (String key : streamNames.keySet()) {
                long id = Long.parseLong(key);
                if (id != mainId && id != buddyId && id > 0) {
                    validId = id;
                }
            }
            // If no stream qualifies but one is still selected, the selection is cleared.
            if (validId > 0) {
                switchStream(validId);
            } else if (currentStreamId > 0) {
                selectStream(0);
            }
        }
    }

    @Override
    protected void onStreamVideoChanged(long streamId, boolean hasVideo) {
        // A stream that gains video clears the selection, and showFullScreen makes the view rebind
        // on the next show.
        if (hasVideo) {
            selectStream(0);
            if (view != null) {
                view.showFullScreen();
            }
            return;
        }

        long userId = courseService.getTeacherId();
        if (userId == streamId) {
            return;
        }

        // If the only stream left is the teacher's or this one, the view is reset. Otherwise the
        // first unmuted stream that is neither is chosen. For example, with streams [3, 8],
        // teacher 3 and stream 8, nothing is chosen and nothing changes.
        List<Long> streams = mediaService.getStreamIds();
        int availableSize = streams.size();
        if (availableSize > 0 && userId > 0) {
            if (availableSize == 1 && (streams.get(0) == userId || streams.get(0) == streamId)) {
                resetView();
            } else {
                for (long otherId : streams) {
                    if (mediaService.isStreamMuted(otherId)
                            || otherId == userId
                            || otherId == streamId) continue;
                    selectStream(otherId);
                    return;
                }
            }
        } else {
            resetView();
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    protected void onStreamChanged(long streamId) {
        // With no view, no stream or the main slot, the only action left is ending an active main
        // display when the stream id is 0 or less.
        if (view == null || streamId <= 0 || view.getAppSlot() == AppSlot.Main) {
            if (!mainDisplayActive || streamId > 0) return;

            mainDisplayActive = false;
            restoreMainDisplay();
            return;
        }

        // Only the current stream or the buddy's stream can take over the main display.
        if (streamId != currentStreamId && streamId != courseService.getBuddyId()) {
            return;
        }
        mainDisplayActive = true;
        view.hideVideo();

        // make sure one stream is in the main view
        if (streamId == currentStreamId && !view.isVideoReady()) {
            tryShowStream();
        }
        // or switch back to the control view
        if (streamId == courseService.getBuddyId() && orientation == ScreenOrientation.Portrait) {
            EventBus.getDefault().post(new OnAppViewFullChangeEvent(AppType.Control, AppSlot.Control, false));
        }
        EventBus.getDefault().post(new ChangeMainDisplayEvent(view.getAppType()));
    }

    @Override
    protected void onStreamStopped(long streamId) {
        // don't change anything while the camera preview is shown
        if (previewing) return;

        if (streamId == courseService.getTeacherId()) return;

        // update our view according to the new available stream
        try {
            if (streamId != courseService.getBuddyId()) {
                if (!courseService.isClassStarted()) {
                    pendingStart = true;
                } else if (fullScreenPending && !view.isVideoReady() && view.getScreenOrientation() == ScreenOrientation.Portrait) {
                    // leave the fullscreen view
                    fullScreenPending = false;
                    view.setStreamVisible(streamId, false);
                } else {
                    selectStream(streamId);
                }
            }
        } catch (Exception e) {
            CLog.error(TAG, "onVideoStreamStart error" + e.getMessage());
        }
    }

    @Override
    protected void onStreamShown() {
    }

    @Override
    protected void onViewHidden() {
    }

    /**
     * Opening the preview clears the selection. Closing it selects the first stream that is
     * neither the teacher's nor the buddy's and marks the view muted.
     */
    public void onEventMainThread(OnCameraPreviewCreateEvent event) {
        previewing = event.created;
        if (previewing) {
            selectStream(0);
            return;
        }

        // otherwise show the first stream that is neither the teacher's nor the buddy's
        long userId = courseService.getTeacherId();
        if (userId > 0) {
            List<Long> streams = mediaService.getStreamIds();
            for (long stream : streams) {
                if (stream != userId && stream != courseService.getBuddyId()) {
                    selectStream(stream);
                    if (view != null) {
                        view.setMuted(true);
                    }
                    return;
                }
            }
        }
    }

    /**
     * A class turning on only acts if a stop was deferred. pendingStart is cleared even when no
     * stream qualifies. Any state other than On clears the selection.
     */
    public void onEventMainThread(OnClassStateChangedEvent event) {
        if (event.getClassState() == ClassState.On) {
            long userId = courseService.getTeacherId();
            if (pendingStart && userId > 0) {
                pendingStart = false;
                List<Long> streams = mediaService.getStreamIds();
                for (long stream : streams) {
                    if (stream != userId && stream != courseService.getBuddyId()) {
                        selectStream(stream);
                        return;
                    }
                }
            }
        } else {
            // stop the current stream
            selectStream(0);
        }
    }

    @Override
    public void selectStream(long streamId) {
        // Clearing the selection also drops any pending full-screen switch.
        if (streamId <= 0) fullScreenPending = false;
        super.selectStream(streamId);
    }

    /**
     * Periodically pushes the elapsed time to the view. startTime -1 means not started, and
     * removing queued messages before each send keeps at most one update pending.
     */
    private static class MyEventHandler extends WeakEventHandler<StudentCameraPresenter> {
        private static final int MSG_UPDATE_TIME = 104;
        private long startTime = -1;

        public void resetTimer() {
            startTime = -1;
            removeMessages(MSG_UPDATE_TIME);
        }

        public void updateTime() {
            StudentCameraPresenter presenter = getOwner();
            if (presenter == null) return;

            // The first update starts the clock, so the first value shown is close to zero.
            if (startTime < 0) {
                startTime = System.currentTimeMillis();
            }
            String time = TimeUtils.formatDuration(System.currentTimeMillis() - startTime);
            // Updates stop being rescheduled once the presenter or its view is gone.
            if (presenter.view != null) {
                presenter.view.setTime(time);
                removeMessages(MSG_UPDATE_TIME);
                sendEmptyMessageDelayed(MSG_UPDATE_TIME, 300);
            }
        }

        @Override
        public void handleEvent(StudentCameraPresenter activity, int what) {
            switch (what) {
                case MSG_UPDATE_TIME:
                    updateTime();
                    break;
            }
        }
    }
}
