/*
 * Defines the MVP contract between the whiteboard presenter and its view: the presenter exposes
 * visibility, its whiteboard service and a login retry, while the view exposes its slot, loading
 * and error states, whiteboard and content visibility, background color and full-screen toggling.
 */
package com.zaltenex.edu.app.whiteboard;

import com.zaltenex.edu.app.AppSlot;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;
import com.zaltenex.whiteboard.WhiteboardService;

public class WhiteboardContract {

    public interface Presenter extends IPresenter<View> {
        boolean isVisible();

        WhiteboardService getWhiteboardService();

        void login();
    }

    interface View extends IView<Presenter> {
        AppSlot getAppSlot();
        void setBgColor(int color);
        void showLoading();
        void hideLoading();
        void showError();
        void showWhiteboard();
        void hideWhiteboard();
        void showContent();
        void hideContent();
        boolean isFullScreen();
        void toggleFullScreen();
    }
}
