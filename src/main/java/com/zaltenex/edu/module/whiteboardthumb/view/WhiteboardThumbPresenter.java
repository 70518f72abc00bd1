package com.zaltenex.edu.module.whiteboardthumb.view;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.liveclass.SuiteService;
import com.zaltenex.whiteboard.WhiteboardService;

/**
 * The whiteboard thumbnails' presenter, made with the room and the whiteboard service.
 * EduActivity creates and destroys it; nothing else in the classroom calls it, so it holds
 * nothing more.
 */
public class WhiteboardThumbPresenter implements IPresenter<WhiteboardThumbView> {

    /**
     * Neither service is kept; attach, detach and destroy do nothing, so any call order is
     * harmless.
     */
    public WhiteboardThumbPresenter(SuiteService suiteService,
            WhiteboardService whiteboardService) {
    }

    @Override
    public void attachView(WhiteboardThumbView view) {
    }

    @Override
    public void detachView() {
    }

    @Override
    public void destroy() {
    }
}
