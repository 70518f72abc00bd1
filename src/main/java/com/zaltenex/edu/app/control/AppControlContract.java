/*
 * Pairs the control bar's view and presenter. The presenter reads the app type and screen
 * orientation from the view and calls hide or show2 on it. The view reports its expand state
 * through setExpanded.
 */
package com.zaltenex.edu.app.control;

import com.zaltenex.edu.app.AppType;
import com.zaltenex.ghost.model.ScreenOrientation;
import com.zaltenex.ghost.pattern.mvp.IPresenter;
import com.zaltenex.ghost.pattern.mvp.IView;

public class AppControlContract {

    interface View extends IView<Presenter> {
        AppType getAppType();

        ScreenOrientation getScreenOrientation();

        void hide();

        void show2();
    }

    public interface Presenter extends IPresenter<View> {
        void setExpanded(boolean expanded);
    }

}
