package com.zaltenex.edu.module.failhandle.view;

import com.zaltenex.classroom.ClassRoomService;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.interactive.InteractiveService;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.whiteboard.WhiteboardService;

/**
 * The presenter of the room services' failures, made with the interaction, room, whiteboard and
 * classroom services.
 * EduActivity creates and destroys it; nothing else in the classroom calls it, so it holds
 * nothing more.
 */
public class FailHandlePresenter implements IPresenter<FailHandleView> {

    /**
     * None of the four services is stored.
     */
    public FailHandlePresenter(InteractiveService interactiveService, SuiteService suiteService,
            WhiteboardService whiteboardService, ClassRoomService classRoomService) {
    }

    /**
     * Nothing is held, so attach, detach and destroy may come in any order and more than once.
     */
    @Override
    public void attachView(FailHandleView view) {
    }

    @Override
    public void detachView() {
    }

    @Override
    public void destroy() {
    }
}
