/*
 * Keeps the teacher camera view on the teacher's stream and ignores video changes for other
 * streams. A stream stop before the class starts sets waitingForClass, and the class-start event
 * then selects the teacher's stream. selectStream replaces the base selection entirely, deferring
 * it in landscape.
 */
package com.zaltenex.edu.app.camera.view;

import android.text.TextUtils;

import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.edu.app.camera.message.HideTeacherCamearViewEvent;
import com.zaltenex.edu.app.camera.message.ShowVideoEvent;
import com.zaltenex.edu.app.camera.message.StopVideoEvent;
import com.zaltenex.edu.component.classstate.message.OnClassStateChangedEvent;
import com.zaltenex.edu.component.classstate.model.ClassState;
import com.zaltenex.edu.service.course.CourseService;
import com.zaltenex.edu.service.media.MediaService;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.liveclass.SuiteService;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Logic for the teacher's view.
 */
public class TeacherCameraPresenter extends CameraPresenter {
    private static final String TAG = "TeacherCameraPresenter";
    private boolean pendingRestore = false;
    private boolean waitingForClass = false;
    private CourseService courseService;

    public TeacherCameraPresenter(MediaService mediaService, CourseService courseService , SuiteService suiteService) {
        super(mediaService, suiteService);
        this.courseService = courseService;
    }

    @Override
    protected void onStreamVideoChanged(long streamId, boolean hasVideo) {
        // only the teacher's stream is handled here
        if (courseService.getTeacherId() != streamId) return;

        selectStream(0);
        EventBus.getDefault().post(new StopVideoEvent(true));
        if (pendingRestore) {
            mediaService.setStreamState(streamId, false);
            pendingRestore = false;
        }
        if (view != null) {
            view.setVideoSize(0, 0);
            if (hasVideo) {
                view.showFullScreen();
            }
        }
    }

    @Override
    protected void onStreamStopped(long streamId) {
        // wait for class if needed
        if (!courseService.isClassStarted()) {
            waitingForClass = true;
            return;
        }

        long userId = courseService.getTeacherId();
        // Only the teacher's stream, with a positive id, is selected and announced with
        // ShowVideoEvent.
        if (userId <= 0 || userId != streamId) return;

        selectStream(streamId);
        EventBus.getDefault().post(new ShowVideoEvent(true));
        if (pendingRestore) {
            mediaService.setStreamState(streamId, true);
        }
    }

    public void onEventMainThread(OnClassStateChangedEvent event) {
        // Any state other than On clears the selection. On a class start, a waiting flag leads to
        // the teacher's stream being selected if it is in the media service's list.
        if (event.getClassState() != ClassState.On) {
            selectStream(0);
            return;
        }

        long userId = courseService.getTeacherId();
        if (waitingForClass && userId > 0) {
            waitingForClass = false;
            List<Long> streams = mediaService.getStreamIds();
            for (long stream : streams) {
                if (stream == userId) {
                    selectStream(stream);
                    EventBus.getDefault().post(new ShowVideoEvent(true));
                    return;
                }
            }
        }
    }

    @Override
    public void selectStream(long streamId) {
        // Does not call super. The id is stored first so that a deferred landscape selection can
        // be shown later via pendingLandscape, and the name is set only for positive ids with a
        // known name.
        currentStreamId = streamId;
        if (!isVisible() && orientation == ScreenOrientation.Landscape
                && view != null && view.getAppSlot() != AppSlot.Main && !whiteboardVisible) {
            resetStream(true);
            pendingLandscape = true;
            return;
        }
        tryShowStream();
        if (currentStreamId > 0 && streamNames != null) {
            String name = streamNames.get(String.valueOf(currentStreamId));
            if (!TextUtils.isEmpty(name) && view != null) {
                view.setName(name);
            }
        }
    }

    public void onEventMainThread(HideTeacherCamearViewEvent event) {
        selectStream(0);
    }
}
