package com.zaltenex.edu.app.deskshare;

import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

/**
 * The desk share app: the view shows the share placeholder, or hides.
 */
public class DeskShareContract {
    public interface View extends IView<Presenter> {
        void hide2();

        /**
         * The flag tells whether the teacher shares, which selects the placeholder's state.
         */
        void showShareState(boolean teacherSharing);
    }

    public interface Presenter extends IPresenter<View> {
    }
}
